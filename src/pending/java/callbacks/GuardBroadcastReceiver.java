/*
 * Receives broadcasts and routes them by $arity: value 4 posts work to a TaskQueue executor, and
 * every other value parses the intent into a StateTracker.
 */
package callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.launcher.PostedRunnable;

import work.TaskQueue;

import receiver.BroadcastParser;
import receiver.StateTracker;

public final class GuardBroadcastReceiver extends BroadcastReceiver {
    public final int $arity;
    public final Object captured;

    public GuardBroadcastReceiver(int arity, Object init) {
        this.$arity = arity;
        this.captured = init;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.$arity) {
            case 4:
                ((TaskQueue) captured).executor.execute(new PostedRunnable(this, 16, context));
                return;
            default:
                // A sticky broadcast replayed at registration is ignored. Others are parsed with
                // the tracker's own options and current state, and the result goes to update.
                if (!isInitialStickyBroadcast()) {
                    StateTracker tracker = (StateTracker) captured;
                    tracker.update(BroadcastParser.parse(context, intent, tracker.options, tracker.state));
                }
                return;
        }
    }
}
