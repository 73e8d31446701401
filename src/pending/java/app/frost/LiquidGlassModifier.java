/*
 * Composed body of the liquidGlass modifier. It picks the source frame from WallpaperStore: the
 * pending frame in aerial mode, the frost image otherwise, and none when there is no backdrop.
 * That frame is remembered until the ids, its presence or the key change, and it feeds
 * rememberGlassState. With a zero radius, only a FontLambda draw is added. Otherwise the modifier
 * tracks size and offset through GlassPanelCallback, clips to a rounded shape and installs a
 * GlassDrawWithCache. Each return path closes every group it opened with p(false).
 */
package app.frost;

import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeUpdater;
import app.fonts.FontLambda;
import app.ui.geometry.PackedSize;
import app.ui.graphics.Bitmap2;
import app.wallpaper2.WallpaperStore;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import ui.units.DpUtils;

public final class LiquidGlassModifier implements Function3 {

    public final Object key;
    public final float radius;
    public final boolean tinted;
    public final boolean clipped;

    public LiquidGlassModifier(Object key, float radius, boolean tinted, boolean clipped) {
        this.key = key;
        this.radius = radius;
        this.tinted = tinted;
        this.clipped = clipped;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier $this$composed = (Modifier) obj;
        C.u_2 composer = (C.u_2) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter($this$composed, "$this$composed");
        composer.b0(-719493114);
        WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
        boolean isAerial = WallpaperStore.isAerialMode();
        Bitmap2 bitmap = isAerial ? (Bitmap2) WallpaperStore.pendingFrame.getValue() : WallpaperStore.getFrost();
        // With no backdrop the frame is dropped. GlassDrawWithCache then gets a null image, and
        // the drawer falls back to non-shader drawing.
        if (WallpaperStore.getBackdrop() == null) bitmap = null;
        // True only in aerial mode, while playing, with no frame. It is passed on as isDark, which
        // switches GlassContentDrawer to its simple draw.
        boolean isAerialAndIsPlaying = isAerial && ((Boolean) WallpaperStore.playing.getValue()).booleanValue() && bitmap == null;

        String selectedId = WallpaperStore.getSelectedId();
        String aerialId = WallpaperStore.getAerialId();
        boolean changed = composer.f(selectedId);
        boolean changed2 = composer.f(aerialId) | changed;
        boolean noBitmap = bitmap == null;
        // The remembered frame is replaced only when the selected id, the aerial id, the frame's
        // presence or the key changes. A new frame that leaves all of these unchanged keeps the
        // old one.
        boolean shouldUpdate = composer.g(noBitmap) | changed2 | composer.f(this.key);

        Object rememberedValue;
        Object next = composer.P();

        if (shouldUpdate || next == ComposeConstants.EMPTY) {
            rememberedValue = bitmap;
            composer.l0(rememberedValue);
            next = rememberedValue;
        }

        Triple triple = LiquidGlassDefaults.rememberGlassState((Bitmap2) next, composer);
        Bitmap2 bitmap3 = (Bitmap2) triple.getFirst();
        Bitmap2 bitmap4 = (Bitmap2) triple.getSecond();
        Function0 function0 = (Function0) triple.getThird();

        // Two state slots are created once: state starts as PackedSize 0 and state2 as I0.k_2(0).
        // GlassPanelCallback kind 0 writes both.
        Object next3 = composer.P();
        if (next3 == ComposeConstants.EMPTY) {
            rememberedValue = ComposeUpdater.mutableStateOf(new PackedSize(0));
            composer.l0(rememberedValue);
            next3 = rememberedValue;
        }
        MutableState state = (MutableState) next3;

        Object next4 = composer.P();
        if (next4 == ComposeConstants.EMPTY) {
            rememberedValue = ComposeUpdater.mutableStateOf(new I0.k_2(0));
            composer.l0(rememberedValue);
            next4 = rememberedValue;
        }
        MutableState state2 = (MutableState) next4;

        float f = this.radius;
        y.d_2 shape = y.e_2.b(f);
        boolean equal = DpUtils.isEqual(f, 0);
        // A zero radius returns early after closing both this group and the outer one, which skips
        // layout tracking and clipping.
        if (equal) {
            composer.b0(1764479826);
            boolean changed5 = composer.h(bitmap3) | composer.h(bitmap4);
            Object next6 = composer.P();
            if (changed5 || next6 == ComposeConstants.EMPTY) {
                next6 = new FontLambda(bitmap3, 8, bitmap4);
                composer.l0(next6);
            }
            Function1 function1 = (Function1) next6;
            Modifier result = androidx.compose.ui.draw.a_2.b($this$composed, function1);
            composer.p(false);
            composer.p(false);
            return result;
        }
        // This group opens and closes at once, so the non-zero branch matches the zero-radius
        // branch's group structure.
        composer.b0(1759184220);
        composer.p(false);

        Object next7 = composer.P();
        if (next7 == ComposeConstants.EMPTY) {
            next7 = new GlassPanelCallback(state, state2, 0);
            composer.l0(next7);
        }
        Function1 function12 = (Function1) next7;

        Modifier m = androidx.compose.ui.layout.a_2.c($this$composed, function12);

        Modifier b = androidx.compose.ui.graphics.a_2.b(m, shape, 518143);

        boolean changed6 = composer.h(bitmap3) | composer.h(bitmap4) | composer.c(f);
        boolean changed7 = composer.g(true) | changed6 | composer.g(isAerialAndIsPlaying);
        boolean changed8 = changed7 | composer.g(this.tinted);
        // A change in either frame, the radius, the playing flag, tint, clip or the progress
        // supplier rebuilds the cache block.
        boolean changed9 = changed8 | composer.g(this.clipped) | composer.f(function0);

        Object next12 = composer.P();
        if (changed9 || next12 == ComposeConstants.EMPTY) {
            // state2 goes in as sizeState and state as offsetState. This is the order
            // GlassContentDrawer's casts expect: I0.k_2 for size and PackedSize for offset.
            next12 = new GlassDrawWithCache(bitmap3, bitmap4, f, isAerialAndIsPlaying, this.tinted, this.clipped, function0, state2, state);
            composer.l0(next12);
        }
        Function1 function13 = (Function1) next12;

        Modifier b5 = androidx.compose.ui.draw.a_2.b(b, function13);
        composer.p(false);
        return b5;
    }
}
