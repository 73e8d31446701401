/*
 * Turns TV input events for the wallpaper into updates of two shared state holders. A connection
 * failure, a disconnect or a lost picture marks the player as not connected. A picture becoming
 * available marks it connected and calls $listener.i(0).
 */
package app.wallpaper;

import android.media.tv.TvView;
import app.cec.DiagLog;
import q3.Intrinsics;

public final class WallpaperInputCallback extends TvView.TvInputCallback {
    public final C.m0_2 $listener;
    public final C.g0_2 $playerConnected$delegate;
    public final C.g0_2 $sourceUnavailable$delegate;

    public WallpaperInputCallback(C.g0_2 mutableState, C.m0_2 intCounter, C.g0_2 mutableState2) {
        this.$playerConnected$delegate = mutableState;
        this.$listener = intCounter;
        this.$sourceUnavailable$delegate = mutableState2;
    }

    @Override
    public final void onConnectionFailed(String str) {
        Intrinsics.e(str, "id");
        // Only connection failures and lost pictures are logged, and disconnects are silent.
        DiagLog.log("input wallpaper: could not connect to ".concat(str));
        this.$playerConnected$delegate.setValue(Boolean.FALSE);
    }

    @Override
    public final void onDisconnected(String str) {
        Intrinsics.e(str, "id");
        this.$playerConnected$delegate.setValue(Boolean.FALSE);
    }

    @Override
    public final void onVideoAvailable(String str) {
        Intrinsics.e(str, "id");
        this.$playerConnected$delegate.setValue(Boolean.TRUE);
        this.$listener.i(0);
    }

    @Override
    public final void onVideoUnavailable(String str, int i) {
        Intrinsics.e(str, "id");
        DiagLog.log("input wallpaper: no picture from " + str + " (reason " + i + ")");
        this.$playerConnected$delegate.setValue(Boolean.FALSE);
        // This is true only when the reason code is 2, and any other reason sets it to false.
        // Nothing in this class clears it when video becomes available again.
        this.$sourceUnavailable$delegate.setValue(Boolean.valueOf(i == 2));
    }
}
