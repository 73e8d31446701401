/*
 * Static queue of intents that takePendingIntent hands out front first, one per call; lastTime
 * records when the last intent was handed out.
 */
package aerial.sources;

import android.content.Intent;
import android.os.SystemClock;

import java.util.List;

public abstract class PendingIntentBuffer {
    public static List pending = kotlin.collections.CollectionsKt.emptyList();
    public static long lastTime;

    public static final Intent takePendingIntent() {
        List toProcess = pending;
        // The queue is cleared before the check, so an empty or expired queue is dropped entirely
        // rather than kept for a later call.
        pending = kotlin.collections.CollectionsKt.emptyList();
        // Pending intents expire 800 ms after the last one was taken.
        if (toProcess.isEmpty() || SystemClock.uptimeMillis() - lastTime > 800) {
            return null;
        }
        pending = kotlin.collections.CollectionsKt.drop(toProcess, 1);
        lastTime = SystemClock.uptimeMillis();
        return (Intent) kotlin.collections.CollectionsKt.first(toProcess);
    }
}
