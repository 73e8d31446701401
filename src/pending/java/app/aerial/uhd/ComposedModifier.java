package app.aerial.uhd;

import app.animation.ActionContinuation;
import app.compose.ComposeEmpty;
import app.compose.ComposeSlotMarker;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.compose.MutableState2;
import app.floats.FloatWrapper;
import app.floats.PackedPosition;
import app.func.Action;
import app.func.AnimatedContent;
import kotlin.jvm.functions.Function1;
import app.graphics.BitmapHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import app.lazy.LazyFactory;
import androidx.compose.ui.Modifier;
import app.ui.ModifierCompanion;
import app.units.Dimens;
import androidx.compose.ui.unit.Dp;
import app.units.PackedSize;
import app.wallpaper2.AerialWallpaperState;

/**
 * Builds a glass-style draw modifier from the current wallpaper bitmap, remembering its state and
 * draw blocks across recompositions.
 */
public final class ComposedModifier implements AnimatedContent {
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
        // Every path must close what it opens. The first branch closes its inner group at once and
        // the outer one at return, and the second closes both before returning.
        composer.startReplaceableGroup(1739272290);

        boolean video = AerialWallpaperState.isLiveOrVideo();
        BitmapHolder bitmap = video
                ? AerialWallpaperState.previewBitmap()
                : AerialWallpaperState.getSnapshot();
        // With no live bitmap, the chosen bitmap is dropped whether or not video is active.
        if (AerialWallpaperState.getLiveBitmap() == null) {
            bitmap = null;
        }
        // Loading is reported only for video while the loading flag is set and no bitmap is
        // available yet.
        boolean loading = video && ((Boolean) AerialWallpaperState.loadingState
                .getValue()).booleanValue() && bitmap == null;
        String videoId = AerialWallpaperState.currentWallpaperId();
        String wallpaperId = AerialWallpaperState.selectedAerialId();
        // The non-short-circuit | makes every changed() call run and take its slot each time. With
        // || the slot sequence would shift between compositions.
        boolean invalidate = (composer.changed(videoId) | composer.changed(wallpaperId))
                | composer.changed(bitmap == null) | composer.changed(key);
        Object value = composer.rememberedValue();
        ComposeEmpty empty = ComposeSlotMarker.Empty;
        // The remembered bitmap is replaced only on first composition or when an id, bitmap
        // presence or key changes.
        if (invalidate || value == empty) {
            value = bitmap;
            composer.updateRememberedValue(value);
        }
        Triple png = GlassUtils.rememberGlassState(
                (BitmapHolder) value,
                composer
        );
        BitmapHolder sheet = (BitmapHolder) png.getFirst();
        BitmapHolder screenshot = (BitmapHolder) png.getSecond();
        Action frame = (Action) png.getThird();
        // Remembered values are read by position, so these reads must stay in the same order on
        // every composition.
        Object sizeValue = composer.rememberedValue();
        if (sizeValue == empty) {
            MutableState2 it = ComposerKt.mutableStateOf(new PackedSize(0L));
            composer.updateRememberedValue(it);
            sizeValue = it;
        }
        MutableState2 sheetSize = (MutableState2) sizeValue;
        Object positionValue = composer.rememberedValue();
        if (positionValue == empty) {
            MutableState2 it = ComposerKt.mutableStateOf(new PackedPosition(0L));
            composer.updateRememberedValue(it);
            positionValue = it;
        }
        MutableState2 sheetPosition = (MutableState2) positionValue;
        float maxSheetHeight = this.size;
        Dp clippedHeight = Dimens.dp(maxSheetHeight);
        // A zero size with enabled off takes the simpler second branch.
        boolean zeroHeight = FloatWrapper.areEqual(maxSheetHeight, 0);
        if (!zeroHeight || this.enabled) {
            composer.startReplaceableGroup(172014208);
            composer.endReplaceableGroup(false);
            Object updater = composer.rememberedValue();
            if (updater == empty) {
                Object it = new GlassSheetStateUpdater(
                        sheetSize,
                        sheetPosition,
                        0
                );
                composer.updateRememberedValue(it);
                updater = it;
            }
            // When not enabled, the height is capped at size dp. When enabled it is left
            // unconstrained.
            Modifier sizeInClip = (androidx.compose.ui.layout.a_2.c(composed, (Function1) updater)).then(!this.enabled ? LazyFactory.sizeIn(
                    ModifierCompanion.INSTANCE,
                    clippedHeight
            ) : ModifierCompanion.INSTANCE);
            // changed(true) always compares a constant, but it still takes a slot so later slot
            // positions stay fixed.
            boolean invalidateDraw = composer.changedInstance(sheet)
                    | composer.changedInstance(screenshot)
                    | composer.changed(this.enabled) | composer.changed(maxSheetHeight)
                    | composer.changed(true) | composer.changed(loading)
                    | composer.changed(reverse) | composer.changed(animate)
                    | composer.changed(frame);
            Object drawCache = composer.rememberedValue();
            // The draw block is rebuilt whenever any of its inputs change. The two size states are
            // passed as the same remembered instances.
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
            composer.endReplaceableGroup(false);
            return modifier;
        } else {
            composer.startReplaceableGroup(177409014);
            boolean invalidateDraw = composer.changedInstance(sheet)
                    | composer.changedInstance(screenshot);
            Object drawBlock = composer.rememberedValue();
            // This block depends only on the sheet and screenshot instances.
            if (invalidateDraw || drawBlock == empty) {
                drawBlock = new ActionContinuation(
                        sheet,
                        9,
                        screenshot
                );
                composer.updateRememberedValue(drawBlock);
            }
            Modifier modifier = androidx.compose.ui.draw.a_2.b(
                    composed,
                    (Function1) drawBlock
            );
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(false);
            return modifier;
        }
    }
}
