package app.aerial.guard;

import android.content.Context;

import app.orchard.tv.guard.HomeGuardService;

/**
 * One follow-up check after boot: puts the guard back when it left the list, rebinds it when it
 * stays unbound, and has a bound guard look at the front.
 */
public final class BootCheckTask implements Runnable {
    public final Context context;
    public final int index;
    public final int mode;

    public BootCheckTask(Context context, int index, int mode) {
        this.context = context;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void run() {
        BootChecks.pending.remove(this);
        if (!GuardController.canGuard(context)) {
            return;
        }
        GuardController.recoverGuard(context);
        HomeGuardService service = HomeGuardService.connectedService;
        if (service == null) {
            GuardController.repairStaleBinding(context);
        } else if (!service.screenOff) {
            service.postFrontCheck("boot check " + (index + 1), true);
        }
    }
}
