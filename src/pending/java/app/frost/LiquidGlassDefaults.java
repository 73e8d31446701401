/*
 * Shared state and helpers for the glass effect. A modifier entry point defers to
 * LiquidGlassModifier. Composition-slot bookkeeping keeps the current and previous frames, with an
 * animation driving the switch between them. An edge bitmap is looked up by its inputs, and a
 * shader matrix maps a backdrop bitmap onto the layout. The static fields are built once at class
 * load and are read directly by the drawers in this package.
 */
package app.frost;

import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeUpdater;
import app.ui.animation.AnimationRunner;
import B.ComponentProvider;
import app.ui.draw.BackgroundExecutor;
import app.ui.geometry.PackedSize;
import app.ui.graphics.Bitmap2;
import app.ui.graphics.Color2;
import app.ui.graphics.ColorFilterWrapper;
import app.ui.graphics.ColorOps;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import island.AnimateBitmapLambda;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;

import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiquidGlassDefaults {

    public static final long whiteEdgeColor = Color2.fromLong(3675858231L);
    public static final long lightTint = Color2.fromLong(4283059025L);
    public static final long darkTint = Color2.fromInt(-1119994043);
    public static final Lazy backdropState;
    public static final ColorFilterWrapper glassColorFilter;

    public static final Bitmap2 glassEdgeBitmap(float cornerRadius, float strokeWidth, int width, int height) {
        // The key list holds a label, the width, height, radius and stroke, and TRUE, so inputs
        // that differ in any of these give a different key.
        return (Bitmap2) GlassShapes.getOrCompute(b3.n_2.P(new Object[]{"glass-edge", Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(cornerRadius), Float.valueOf(strokeWidth), Boolean.TRUE}), new GlassBitmapFactory(cornerRadius, strokeWidth, width, height, 0));
    }

    public static final int computeTintArgb(float alpha) {
        // Applies the given alpha to highlightBase and converts the result to an ARGB int for
        // Paint and shader colours.
        return Color2.toArgb(ColorOps.withAlpha(ColorOps.highlightBase, alpha));
    }

    public static Modifier liquidGlass(Modifier $this$liquidGlass, float radius, boolean tinted, Boolean key, int mask) {
        // Mask bits mark defaulted arguments. Bit 4 forces tinted to false, bit 8 turns clipped
        // off (it is on otherwise), and bit 16 replaces the key with null.
        boolean isTinted = (mask & 4) == 0 ? tinted : false;
        boolean isClipped = (mask & 8) == 0;
        Boolean glassKey = (mask & 16) == 0 ? key : null;
        Intrinsics.checkNotNullParameter($this$liquidGlass, "$this$liquidGlass");
        LiquidGlassModifier liquidGlassModifier = new LiquidGlassModifier(glassKey, radius, isTinted, isClipped);
        return $this$liquidGlass.then(new O.k_2(liquidGlassModifier));
    }

    public static final void updateShaderMatrix(MutableState sizeState, MutableState offsetState, BitmapShader shader, Bitmap2 backdropBitmap) {
        Matrix matrix = new Matrix();
        float layoutWidth = (float) ((int) (((I0.k_2) sizeState.getValue()).a >> 32));
        Bitmap bitmap = backdropBitmap.bitmap;
        // Scales by layout size over bitmap size, then shifts by the negative offset. For example,
        // a 1080x2400 bitmap in a 540x1200 layout at offset (0,300) is scaled by 0.5 and moved up
        // 300 pixels.
        matrix.setScale(layoutWidth / bitmap.getWidth(), (float) ((int) (((I0.k_2) sizeState.getValue()).a & 0xFFFFFFFFL)) / bitmap.getHeight());
        matrix.postTranslate(-Float.intBitsToFloat((int) (((PackedSize) offsetState.getValue()).value >> 32)), -Float.intBitsToFloat((int) (((PackedSize) offsetState.getValue()).value & 0xFFFFFFFFL)));
        shader.setLocalMatrix(matrix);
    }

    /**
     * Uses five composition slots in a fixed order: current frame, previous frame, animatable,
     * effect lambda and progress supplier. It must therefore be called at the same point in every
     * composition.
     */
    public static final Triple rememberGlassState(Bitmap2 input, C.u_2 composer) {
        Object next = composer.P();
        if (next == ComposeConstants.EMPTY) {
            next = ComposeUpdater.mutableStateOf(input);
            composer.l0(next);
        }
        MutableState currentState = (MutableState) next;
        Object next2 = composer.P();
        if (next2 == ComposeConstants.EMPTY) {
            next2 = ComposeUpdater.mutableStateOf((Bitmap2) null);
            composer.l0(next2);
        }
        MutableState previousState = (MutableState) next2;
        Object next3 = composer.P();
        if (next3 == ComposeConstants.EMPTY) {
            next3 = AnimationRunner.create(1.0f);
            composer.l0(next3);
        }
        Animatable animatable = (Animatable) next3;

        // The effect lambda is rebuilt when the input or the animatable changes, and the launched
        // effect is keyed on the input.
        boolean changed = composer.h(input) | composer.h(animatable);
        Object next4 = composer.P();
        if (changed || next4 == ComposeConstants.EMPTY) {
            next4 = new AnimateBitmapLambda(input, animatable, currentState, previousState, null, 3);
            composer.l0(next4);
        }

        ComposeUpdater.launchedEffect(composer, input, (Function2) next4);
        Bitmap2 frame = (Bitmap2) currentState.getValue();
        Bitmap2 backdrop = (Bitmap2) previousState.getValue();
        boolean animatableChanged = composer.h(animatable);
        Object next5 = composer.P();
        if (animatableChanged || next5 == ComposeConstants.EMPTY) {
            next5 = new FloatSupplier(animatable, 0);
            composer.l0(next5);
        }
        Function0 progress = (Function0) next5;
        // The two frames are read from state, so the caller recomposes when the effect updates
        // them.
        return new Triple(frame, backdrop, progress);
    }

    static {
        new WeakHashMap<>();
        // backdropState is created through BackgroundExecutor.lazy; drawers call getValue() on it
        // and cast the result to Bitmap2.
        Lazy lazy = BackgroundExecutor.lazy(new ComponentProvider(17));
        // Each of R, G and B is multiplied by 0.48 and then raised by 14 on the 0 to 255 scale,
        // while alpha is left unchanged. A channel of 200 becomes 110, and 0 becomes 14.
        float[] glassColorMatrix = new float[]{
                0.48f, 0.0f, 0.0f, 0.0f, 14.0f,
                0.0f, 0.48f, 0.0f, 0.0f, 14.0f,
                0.0f, 0.0f, 0.48f, 0.0f, 14.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        };
        ColorFilterWrapper matrixDarkener = new ColorFilterWrapper(new ColorMatrixColorFilter(glassColorMatrix));
        // The raw matrix is kept on the wrapper as well as inside the filter.
        matrixDarkener.matrix = glassColorMatrix;
        backdropState = lazy;
        glassColorFilter = matrixDarkener;
    }
}
