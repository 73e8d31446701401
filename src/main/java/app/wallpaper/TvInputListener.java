/*
 * Mirrors TvView input events into Compose state. videoAvailable tracks whether a picture is
 * showing. counter is reset to 0 whenever video arrives. weakSignal records whether the last loss
 * of picture was caused by a weak signal. Connection failures and missing video are also written
 * to DiagLog.
 */
package app.wallpaper;

import android.media.tv.TvView;

import aerial.sources.DiagLog;
import kotlin.jvm.internal.Intrinsics;

public final class TvInputListener extends TvView.TvInputCallback {
    public final androidx.compose.runtime.MutableState videoAvailable;
    public final androidx.compose.runtime.MutableIntState counter;
    public final androidx.compose.runtime.MutableState weakSignal;

    public TvInputListener(androidx.compose.runtime.MutableState videoAvailable, androidx.compose.runtime.MutableIntState counter, androidx.compose.runtime.MutableState weakSignal) {
        this.videoAvailable = videoAvailable;
        this.counter = counter;
        this.weakSignal = weakSignal;
    }

    @Override
    public final void onConnectionFailed(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        DiagLog diagLog = DiagLog.instance;
        DiagLog.log("input wallpaper: could not connect to " + id);
        this.videoAvailable.setValue(false);
    }

    @Override
    public final void onDisconnected(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // A disconnect clears availability but leaves weakSignal and counter as they were.
        this.videoAvailable.setValue(false);
    }

    @Override
    public final void onVideoAvailable(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.videoAvailable.setValue(true);
        this.counter.setIntValue(0);
    }

    @Override
    public final void onVideoUnavailable(String id, int reason) {
        Intrinsics.checkNotNullParameter(id, "id");
        DiagLog diagLog = DiagLog.instance;
        DiagLog.log("input wallpaper: no picture from " + id + " (reason " + reason + ")");
        this.videoAvailable.setValue(false);
        // Reason 2 is TvInputManager's weak-signal code; any other reason resets weakSignal to
        // false.
        this.weakSignal.setValue(reason == 2);
    }
}
