/*
 * Holds shared static state: a main-looper handler that DelayedTask posts memory reports through,
 * a last timestamp and a pending count.
 */
package app.cec;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static volatile Long lastTimestamp = null;
    public static int pendingCount = 0;
}
