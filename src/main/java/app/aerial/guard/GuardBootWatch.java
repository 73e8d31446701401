package app.aerial.guard;

import android.content.Context;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

/** Requests from boot and revival code to get the Home Guard bound and working again. */
public final class GuardBootWatch {

    private GuardBootWatch() {
    }

    /** Puts the guard back into the enabled services, and rebinds it when it stays unbound. */
    public static void requestBinding(Context context) {
        final Context app = context.getApplicationContext();
        MainHandlerHolder.handler.post(() -> {
            if (!GuardController.canGuard(app)) {
                return;
            }
            GuardController.recoverGuard(app);
            if (!HomeGuardService.isServiceBound()) {
                GuardController.repairStaleBinding(app);
            }
        });
    }

    /** The guard is bound again: it looks for a stock launcher in front and takes Home back. */
    public static void requestRecovery(Context context) {
        final Context app = context.getApplicationContext();
        MainHandlerHolder.handler.post(() -> {
            HomeGuardService service = HomeGuardService.connectedService;
            if (service == null) {
                GuardController.recoverGuard(app);
                return;
            }
            if (!service.screenOff) {
                Log.i("AerialGuard", "guard bound again after a revival; checking the front");
                service.scheduleRecheck("bound again after a revival", false);
            }
        });
    }
}
