/*
 * Sets up film playback when its effect starts. It reads SystemClock.elapsedRealtime and builds a
 * FilmPlayerListener from that time together with the captured states, handler, tracker and
 * wallpaper list, then attaches the listener to the player. It then calls
 * ScreensaverScreens.applyWallpaperList from index 0 with intervalMs and sets the static
 * WallpaperScreenKt.initialized flag. Finally it returns a CleanupTask that holds the same
 * handler, player and listener instances.
 */
package app.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.AerialQualityTracker;

import java.util.List;

public final class ElapsedTimerEffect implements p3.c_2 {
    public final Context context;
    public final s1.q_2 player;
    public final C.m0_2 positionState;
    public final C.m0_2 indexState;
    public final C.m0_2 attemptState;
    public final Handler handler;
    public final C.g0_2 loadingState;
    public final C.g0_2 nextFilmState;
    public final AerialQualityTracker qualityTracker;
    public final C.g0_2 overlayState;
    public final long intervalMs;
    public final C.g0_2 filmState;
    public final C.g0_2 titleState;
    public final AerialQuality quality;
    public final List wallpapers;

    /**
     * Arguments are not stored in field order. i1, i2 and i3 go to indexState, attemptState and
     * positionState, and m1 to m5 go to filmState, titleState, loadingState, nextFilmState and
     * overlayState, so callers must keep this order.
     */
    public ElapsedTimerEffect(s1.q_2 p, long j, AerialQuality q, List r,
                              C.g0_2 m1, Context c, C.g0_2 m2,
                              C.m0_2 i1, C.m0_2 i2, C.m0_2 i3, Handler h1,
                              C.g0_2 m3, C.g0_2 m4,
                              AerialQualityTracker q2, C.g0_2 m5) {
        this.player = p;
        this.intervalMs = j;
        this.quality = q;
        this.wallpapers = r;
        this.filmState = m1;
        this.context = c;
        this.titleState = m2;
        this.indexState = i1;
        this.attemptState = i2;
        this.positionState = i3;
        this.handler = h1;
        this.loadingState = m3;
        this.nextFilmState = m4;
        this.qualityTracker = q2;
        this.overlayState = m5;
    }

    @Override
    public final Object a(Object input) {
        C.M_2 scope = (C.M_2) input;
        q3.j_2.e(scope, "$this$DisposableEffect");
        
        // The time is read once per call, so each listener built here gets the moment its own
        // effect run began.
        long elapsed = SystemClock.elapsedRealtime();
        
        // Create listener with all captured state
        FilmPlayerListener listener = new FilmPlayerListener(
            quality, player, wallpapers, elapsed, filmState, context, titleState, indexState, attemptState,
            positionState, handler, loadingState, nextFilmState, intervalMs, qualityTracker, overlayState
        );
        
        // Add listener to player
        s1.E_2 exo = (s1.E_2) player;
        exo.u.a(listener);
        
        ScreensaverScreens.applyWallpaperList(quality, qualityTracker, player, wallpapers, nextFilmState, overlayState, 0, intervalMs);
        
        // Mark as initialized
        WallpaperScreenKt.initialized = true;
        
        return new CleanupTask(handler, player, listener, 0);
    }
}
