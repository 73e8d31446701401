/*
 * Builds the glass modifier for a composition. It picks a bitmap from AerialWallpaperState and
 * remembers it, keyed on the selected ids, on whether the bitmap is null, and on key.
 * GlassUtils.rememberGlassState turns that bitmap into a sheet, a screenshot and a frame function.
 * Two remembered MutableStates for size and position are then shared by a GlassSheetStateUpdater
 * and a GlassDrawWithCache in the full branch. When the size is exactly zero and enabled is false,
 * a lighter ActionContinuation draw block is attached instead. Each remembered slot is read in a
 * fixed order on every composition.
 */
package app.aerial.uhd;

import app.animation.ActionContinuation;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import androidx.compose.ui.Modifier;
import app.wallpaper2.AerialWallpaperState;

public final class ComposedModifier implements Function3 {
    public final Object key;
    public final float size;
    public final boolean enabled;
    public final boolean reverse;
    public final boolean animate;

    public ComposedModifier(
            Object key, float size, boolean enabled, boolean reverse,
            boolean animate
    ) {
        this.key = key;
        this.size = size;
        this.enabled = enabled;
        this.reverse = reverse;
        this.animate = animate;
    }

    @Override public final Object invoke(Object receiver, Object composerArg, Object changed) {
        Modifier composed = (Modifier) receiver;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(
                composed,
                "$this$composed"
        );
        // Each path closes this outer group. The first branch ends it at its bottom; the second
        // ends its own group and then this one.
        composer.startReplaceableGroup(1739272290);

        boolean video = AerialWallpaperState.INSTANCE.isMotionSelected();
        // With motion selected the backdrop state is read, otherwise the still image. A missing
        // display then forces null whichever one was picked.
        AndroidImageBitmap bitmap = video
                ? (AndroidImageBitmap) AerialWallpaperState.INSTANCE.getBackdrop().getValue()
                : (AndroidImageBitmap) AerialWallpaperState.INSTANCE.getClear();
        if (AerialWallpaperState.INSTANCE.getDisplay() == null) {
            bitmap = null;
        }
        // Loading is true only when motion is selected, the busy flag is set and no bitmap is
        // available. A still-image selection never counts as loading.
        boolean loading = video && AerialWallpaperState.INSTANCE.getBusy()
                .getValue().booleanValue() && bitmap == null;
        String videoId = AerialWallpaperState.INSTANCE.getSelectedId();
        String wallpaperId = AerialWallpaperState.INSTANCE.getSelectedAerialId();
        // The non-short-circuit | runs every changed() call on each composition, keeping the
        // composer's recorded keys in step. With || a true first key would skip recording the
        // rest.
        boolean invalidate = (composer.changed(videoId) | composer.changed(wallpaperId))
                | composer.changed(bitmap == null) | composer.changed(key);
        Object value = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The remembered bitmap is replaced only when a key changes. If the bitmap swaps for
        // another non-null object while both ids and key stay the same, the old remembered bitmap
        // is still used.
        if (invalidate || value == empty) {
            value = bitmap;
            composer.updateRememberedValue(value);
        }
        // The Triple is read back by position: sheet first, screenshot second, frame function
        // third.
        Triple png = GlassUtils.rememberGlassState(
                (AndroidImageBitmap) value,
                composer
        );
        AndroidImageBitmap sheet = (AndroidImageBitmap) png.getFirst();
        AndroidImageBitmap screenshot = (AndroidImageBitmap) png.getSecond();
        Function0 frame = (Function0) png.getThird();
        // The size and position states are created only on the first composition and have no keys,
        // so later compositions always get the same two objects. These remember blocks cannot be
        // reordered or made conditional without shifting every slot after them.
        Object sizeValue = composer.rememberedValue();
        if (sizeValue == empty) {
            MutableState it = ComposerKt.mutableStateOf(U.b_2.box(0L));
            composer.updateRememberedValue(it);
            sizeValue = it;
        }
        MutableState sheetSize = (MutableState) sizeValue;
        Object positionValue = composer.rememberedValue();
        if (positionValue == empty) {
            MutableState it = ComposerKt.mutableStateOf(I0.g_2.box(0L));
            composer.updateRememberedValue(it);
            positionValue = it;
        }
        MutableState sheetPosition = (MutableState) positionValue;
        float maxSheetHeight = this.size;
        float clippedHeight = maxSheetHeight;
        boolean zeroHeight = Float.compare(maxSheetHeight, 0.0f) == 0;
        // Only a size of exactly 0.0f together with enabled false takes the second branch. For
        // example, size 0 with enabled true still builds the full modifier.
        if (!zeroHeight || this.enabled) {
            composer.startReplaceableGroup(172014208);
            composer.endReplaceableGroup();
            Object updater = composer.rememberedValue();
            if (updater == empty) {
                // The updater and the draw cache below receive the same two state objects, which
                // is the only link between them in this method.
                Object it = new GlassSheetStateUpdater(
                        sheetSize,
                        sheetPosition,
                        0
                );
                composer.updateRememberedValue(it);
                updater = it;
            }
            // When not enabled (not circular), the content is clipped to corners of size dp. A
            // circular glass is drawn round instead.
            Modifier sizeInClip = (androidx.compose.ui.layout.a_2.c(composed, (Function1) updater)).then(!this.enabled ? S.f_2.i(
                    Modifier.Companion,
                    y.e_2.b(clippedHeight)
            ) : Modifier.Companion);
            // A change to the sheet or screenshot instance, the flags, the size or the frame
            // function rebuilds the draw cache. The two states are not keys, because the same
            // objects persist.
            boolean invalidateDraw = composer.changedInstance(sheet)
                    | composer.changedInstance(screenshot)
                    | composer.changed(this.enabled) | composer.changed(maxSheetHeight)
                    | composer.changed(true) | composer.changed(loading)
                    | composer.changed(reverse) | composer.changed(animate)
                    | composer.changed(frame);
            Object drawCache = composer.rememberedValue();
            if (invalidateDraw || drawCache == empty) {
                Object it = new GlassDrawWithCache(
                        sheet,
                        screenshot,
                        this.enabled,
                        maxSheetHeight,
                        loading,
                        reverse,
                        animate,
                        frame,
                        sheetPosition,
                        sheetSize
                );
                composer.updateRememberedValue(it);
                drawCache = it;
            }
            Modifier modifier = androidx.compose.ui.draw.a_2.b(
                    sizeInClip,
                    (Function1) drawCache
            );
            composer.endReplaceableGroup();
            return modifier;
        } else {
            composer.startReplaceableGroup(177409014);
            // Only the sheet and screenshot instances are keys here, and no size or position state
            // is involved.
            boolean invalidateDraw = composer.changedInstance(sheet)
                    | composer.changedInstance(screenshot);
            Object drawBlock = composer.rememberedValue();
            if (invalidateDraw || drawBlock == empty) {
                drawBlock = new ActionContinuation(
                        sheet,
                        9,
                        screenshot
                );
                composer.updateRememberedValue(drawBlock);
            }
            // The draw block is attached straight to the receiver, with no clip or size tracking.
            Modifier modifier = androidx.compose.ui.draw.a_2.b(
                    composed,
                    (Function1) drawBlock
            );
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            return modifier;
        }
    }
}
