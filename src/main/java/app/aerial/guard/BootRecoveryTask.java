package app.aerial.guard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import app.orchard.tv.guard.BootReceiver;

/** Runs the boot receiver's recovery off the main thread and then finishes the broadcast. */
public final class BootRecoveryTask implements Runnable {
    public final BootReceiver receiver;
    public final Context context;
    public final String action;
    public final long bootStartedAt;
    public final BroadcastReceiver.PendingResult pendingResult;

    public BootRecoveryTask(BootReceiver receiver, Context context, String action, long bootStartedAt, BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = receiver;
        this.context = context;
        this.action = action;
        this.bootStartedAt = bootStartedAt;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run() {
        try {
            BootReceiver.handleBootAction(context, action, bootStartedAt);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Throwable th) {
            Log.w("AerialGuard", "boot: recovery failed for " + action, th);
        } finally {
            pendingResult.finish();
        }
    }
}
