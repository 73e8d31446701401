/*
 * Hands out queued intents one per poll, but only while each poll comes within 800 ms of the
 * previous successful one.
 */
package app.cec;

import android.content.Intent;
import android.os.SystemClock;

import java.util.List;

public abstract class RecentIntentQueue {

    public static List pending = b3.y_2.i;
    public static long lastPollMillis;

    public static Intent pollRecent() {
        List list = pending;
        pending = b3.y_2.i;
        // pending is reset before this check, so an empty or late poll also discards everything
        // that was queued.
        if (list.isEmpty()
                || SystemClock.uptimeMillis() - lastPollMillis
                        > 800L)
            return null;
        pending = b3.r_2.q0(1, list);
        lastPollMillis = SystemClock.uptimeMillis();
        return (Intent) b3.r_2.s0(list);
    }
}
