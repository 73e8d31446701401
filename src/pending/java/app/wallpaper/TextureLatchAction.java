/*
 * Handles a latched texture buffer, but only while this action is still current: viewState must
 * still hold this surfaceView and playerState must still hold this player, both compared by
 * reference, so an action left from a replaced view or player does nothing. When both match, it
 * logs how long the latch took and passes the player and all captured state to
 * VideoWallpaperListener.revealOnFirstFrame. It returns Unit either way.
 */
package app.wallpaper;

import android.os.SystemClock;
import android.view.View;

import app.cec.DiagLog;
import app.frost.FilmSurface;
import j$.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextureLatchAction implements Function0 {
    public final FilmSurface surfaceView;
    public final s1.E_2 player;
    public final long latchStartMillis;
    public final C.g0_2 viewState;
    public final C.g0_2 playerState;
    public final FilmPlayer filmPlayer;
    public final FlagHolder flags;
    public final C1.i_2 frame;
    public final q3.o_2 listenerState;
    public final C.c1_2 sizeState;
    public final C.g0_2 visibleState;
    public final C.g0_2 coverState;
    public final C.g0_2 readyState;

    public TextureLatchAction(FilmSurface surfaceView, s1.E_2 player, long latchStartMillis, C.g0_2 viewState, C.g0_2 playerState, FilmPlayer filmPlayer, FlagHolder flags, C1.i_2 frame, q3.o_2 listenerState, C.c1_2 sizeState, C.g0_2 visibleState, C.g0_2 coverState, C.g0_2 readyState) {
        this.surfaceView = surfaceView;
        this.player = player;
        this.latchStartMillis = latchStartMillis;
        this.viewState = viewState;
        this.playerState = playerState;
        this.filmPlayer = filmPlayer;
        this.flags = flags;
        this.frame = frame;
        this.listenerState = listenerState;
        this.sizeState = sizeState;
        this.visibleState = visibleState;
        this.coverState = coverState;
        this.readyState = readyState;
    }

    @Override
    public final Object invoke() {
        ConcurrentHashMap playerCache = VideoWallpaperHelper.playerCache;
        if ((View) this.viewState.getValue() == this.surfaceView) {
            C.g0_2 mutableState = this.playerState;
            s1.q_2 value = (s1.q_2) mutableState.getValue();
            s1.E_2 player = this.player;
            if (value == player) {
                long latchStartMillis = this.latchStartMillis;
                // A latchStartMillis of 0 or less skips only the log, and the reveal still runs.
                // With a start of 5000 and a current elapsedRealtime of 5320, the log reports 320
                // ms.
                if (latchStartMillis > 0L) {
                    DiagLog diagLog = DiagLog.INSTANCE;
                    DiagLog.log("local texture latched a buffer in " + (SystemClock.elapsedRealtime() - latchStartMillis) + " ms");
                }
                VideoWallpaperListener.revealOnFirstFrame(player, this.filmPlayer, this.flags, this.frame, this.listenerState, mutableState, this.sizeState, this.visibleState, this.coverState, this.readyState);
            }
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
