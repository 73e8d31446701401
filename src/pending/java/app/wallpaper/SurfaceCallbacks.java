/*
 * Recomposition entry that re-runs VideoWallpaperHelper.WallpaperContent with the eleven values
 * captured at construction and the Composer passed to invoke. Nothing is computed here; the lambda
 * only replays its stored arguments. Each recomposition therefore sees the same FilmPlayer, flags
 * and callbacks the caller first supplied.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceCallbacks implements Function2 {
    public final boolean $secure;
    public final boolean $useTextureView;
    public final boolean $transparentBackground;
    public final boolean $showScheduleOverlay;
    public final FilmPlayer $holder;
    public final boolean $avoidInitialSurfaceFlash;
    public final Function0 $onReady;
    public final Function0 $onSizeChanged;
    public final l.c_2 $onError;
    public final boolean $snapshotAllowed;
    public final boolean $posterAllowed;

    /**
     * The eleven arguments before the final int map one to one onto the fields, in the same order.
     */
    public SurfaceCallbacks(boolean secure, boolean useTextureView, boolean transparentBackground,
            boolean showScheduleOverlay, FilmPlayer holder, boolean avoidInitialSurfaceFlash,
            Function0 onReady, Function0 onSizeChanged, l.c_2 onError, boolean snapshotAllowed,
            boolean posterAllowed, int i) {
        this.$secure = secure;
        this.$useTextureView = useTextureView;
        this.$transparentBackground = transparentBackground;
        this.$showScheduleOverlay = showScheduleOverlay;
        this.$holder = holder;
        this.$avoidInitialSurfaceFlash = avoidInitialSurfaceFlash;
        this.$onReady = onReady;
        this.$onSizeChanged = onSizeChanged;
        this.$onError = onError;
        this.$snapshotAllowed = snapshotAllowed;
        this.$posterAllowed = posterAllowed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and unboxed, then discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean secure = this.$secure;
        boolean useTextureView = this.$useTextureView;
        boolean transparentBackground = this.$transparentBackground;
        boolean showScheduleOverlay = this.$showScheduleOverlay;
        FilmPlayer holder = this.$holder;
        boolean avoidInitialSurfaceFlash = this.$avoidInitialSurfaceFlash;
        Function0 onReady = this.$onReady;
        Function0 onSizeChanged = this.$onSizeChanged;
        l.c_2 onError = this.$onError;
        boolean snapshotAllowed = this.$snapshotAllowed;
        boolean posterAllowed = this.$posterAllowed;
        // Seven of the arguments are booleans, several in a row, so the order must match
        // WallpaperContent's parameters or flags swap without a compile error. The changed-flags
        // value is fixed at updateChangedFlags(0x8000001) rather than derived from the caller's
        // flags.
        VideoWallpaperHelper.WallpaperContent(secure, useTextureView, transparentBackground, showScheduleOverlay, holder, avoidInitialSurfaceFlash, onReady, onSizeChanged, onError, snapshotAllowed, posterAllowed, composer, RecomposeScopeImplKt.updateChangedFlags(0x8000001));
        return Unit.INSTANCE;
    }
}
