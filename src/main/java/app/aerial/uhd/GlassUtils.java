/*
 * Holds the shared colors, sheen image and color filter for the glass effect, plus helpers that
 * connect the other classes. liquidGlass turns default-argument mask bits into flags for a
 * composed modifier, and glassEdgeBitmap fetches kind 0 edge images through BitmapCache.
 * updateShaderMatrix maps a shader's image onto a size and offset before GlassDrawBehind records
 * its layer. rememberGlassState keeps its states in composer slots across recompositions.
 */
package app.aerial.uhd;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import providers.SystemProvider;

import app.ui.AppCoroutine;

import android.graphics.BitmapShader;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;

import java.util.WeakHashMap;

public abstract class GlassUtils {
    public static final long lightColor;
    public static final long darkColor;
    public static final long tintColor;
    public static final kotlin.Lazy sheenImage;
    public static final androidx.compose.ui.graphics.ColorFilter sheenColorFilter;

    /**
     * The key combines size, radius and stroke, so each combination is built once by
     * GlassEdgeBitmapFactory kind 0, whose AndroidImageBitmap result this cast expects.
     */
    public static final androidx.compose.ui.graphics.AndroidImageBitmap glassEdgeBitmap(float cornerRadius, float strokeWidth, int width, int height) {
        return (androidx.compose.ui.graphics.AndroidImageBitmap) BitmapCache.getOrPut(kotlin.collections.ArraysKt.asList(new Object[]{"glass-edge", width, height, cornerRadius, strokeWidth, Boolean.TRUE}), new GlassEdgeBitmapFactory(cornerRadius, strokeWidth, width, height, 0));
    }

    /**
     * The result is used as a color int in the kind 0 edge gradients, with f ranging from 0.06 to
     * 0.55.
     */
    public static final int colorOf(float f) {
        return V.M_2.s(V.u_2.b(V.u_2.c, f));
    }

    /**
     * A set mask bit means that argument was omitted: 4 forces circular to false, 8 clears
     * highlighted, 0x10 makes dark null and 0x20 clears tinted. highlighted and tinted have no
     * argument of their own, so they are true unless their bit is set; mask 0x24 gives circular
     * false, tinted false, highlighted true and dark as passed. cornerRadius is used as passed
     * whatever the mask holds.
     */
    public static androidx.compose.ui.Modifier liquidGlass$default(androidx.compose.ui.Modifier modifier, float cornerRadius, boolean circular, Boolean dark, int mask) {
        boolean circularValue = (mask & 4) != 0 ? false : circular;
        boolean highlighted = (mask & 8) == 0;
        Boolean darkValue = (mask & 0x10) != 0 ? null : dark;
        boolean tinted = (mask & 0x20) == 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$this$liquidGlass");
        return androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new ComposedModifier(darkValue, cornerRadius, tinted, circularValue, highlighted));
    }

    /** liquidGlass$default under the name the callers use; mask marks the omitted arguments the same way. */
    public static androidx.compose.ui.Modifier liquidGlass(androidx.compose.ui.Modifier modifier, float cornerRadius, boolean circular, Boolean dark, int mask) {
        return liquidGlass$default(modifier, cornerRadius, circular, dark, mask);
    }

    /**
     * The first state is read as an IntSize and the second as an Offset, whatever the parameter
     * names say. The scale maps glassImage onto the size, then the offset is subtracted in scaled
     * space: a 540 by 1200 image over 1080 by 2400 scales by 2, and an offset of (100, 300) shifts
     * it by (-100, -300).
     */
    public static final void updateShaderMatrix(MutableState sizeState, MutableState positionState, BitmapShader sheenShaderHolder, androidx.compose.ui.graphics.AndroidImageBitmap glassImage) {
        Matrix matrix = new Matrix();
        matrix.setScale(((float) ((int) (((androidx.compose.ui.unit.IntSize) sizeState.getValue()).getPackedValue() >> 32))) / glassImage.getWidth(), ((float) ((int) (((androidx.compose.ui.unit.IntSize) sizeState.getValue()).getPackedValue() & 4294967295L))) / glassImage.getHeight());
        matrix.postTranslate(-Float.intBitsToFloat((int) (((androidx.compose.ui.geometry.Offset) positionState.getValue()).getPackedValue() >> 32)), -Float.intBitsToFloat((int) (((androidx.compose.ui.geometry.Offset) positionState.getValue()).getPackedValue() & 4294967295L)));
        sheenShaderHolder.setLocalMatrix(matrix);
    }

    /**
     * Composer slots are matched by call order, so these rememberedValue calls must keep the same
     * order and count on every composition.
     */
    public static final kotlin.Triple rememberGlassState(androidx.compose.ui.graphics.AndroidImageBitmap contourImage, androidx.compose.runtime.Composer composer) {
        Object next = composer.rememberedValue();
        Object composeSlotMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (next == composeSlotMarker) {
            next = C.b_2.u(contourImage);
            composer.updateRememberedValue(next);
        }
        MutableState mutableState = (MutableState) next;
        Object next2 = composer.rememberedValue();
        if (next2 == composeSlotMarker) {
            next2 = C.b_2.u(null);
            composer.updateRememberedValue(next2);
        }
        MutableState mutableState2 = (MutableState) next2;
        Object next3 = composer.rememberedValue();
        if (next3 == composeSlotMarker) {
            next3 = l.d_2.a(1.0f);
            composer.updateRememberedValue(next3);
        }
        androidx.compose.animation.core.Animatable measure = (androidx.compose.animation.core.Animatable) next3;
        // The coroutine object is rebuilt when contourImage or the measure instance changes, then
        // passed to C.b_2.f together with contourImage.
        boolean changed = composer.changedInstance(contourImage) | composer.changedInstance(measure);
        Object next4 = composer.rememberedValue();
        if (changed || next4 == composeSlotMarker) {
            next4 = new AppCoroutine(contourImage, measure, mutableState, mutableState2, null, 3);
            composer.updateRememberedValue(next4);
        }
        C.b_2.f(composer, contourImage, (kotlin.jvm.functions.Function2) next4);
        androidx.compose.ui.graphics.AndroidImageBitmap bitmapHolder = (androidx.compose.ui.graphics.AndroidImageBitmap) mutableState.getValue();
        androidx.compose.ui.graphics.AndroidImageBitmap bitmapHolder2 = (androidx.compose.ui.graphics.AndroidImageBitmap) mutableState2.getValue();
        boolean changed2 = composer.changedInstance(measure);
        Object next5 = composer.rememberedValue();
        if (changed2 || next5 == composeSlotMarker) {
            next5 = new FloatSupplier(measure, 0);
            composer.updateRememberedValue(next5);
        }
        // Returns the current values of both states plus a FloatSupplier over measure, which is
        // created once per measure instance.
        return new kotlin.Triple(bitmapHolder, bitmapHolder2, (kotlin.jvm.functions.Function0) next5);
    }

    static {
        new WeakHashMap<>();
        lightColor = V.M_2.d(3675858231L);
        darkColor = V.M_2.d(4283059025L);
        tintColor = V.M_2.c(-1119994043);
        // sheenImage is a kotlin.Lazy, so the image is built on its first getValue, which comes
        // from GlassDrawWithCache or SheenBitmapProvider.
        sheenImage = S.f_2.E(new SystemProvider(18));
        // In Android ColorMatrix rows, red, green and blue each become 0.48 times themselves plus
        // 14, with alpha unchanged; 200 becomes 110 and 0 becomes 14, so the image is dimmed and
        // its contrast reduced.
        float[] fArr = {0.48f, 0.0f, 0.0f, 0.0f, 14.0f, 0.0f, 0.48f, 0.0f, 0.0f, 14.0f, 0.0f, 0.0f, 0.48f, 0.0f, 14.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        androidx.compose.ui.graphics.ColorFilter tintFilter = androidx.compose.ui.graphics.AndroidColorFilter_androidKt.asComposeColorFilter(new ColorMatrixColorFilter(fArr));
        sheenColorFilter = tintFilter;
    }
}
