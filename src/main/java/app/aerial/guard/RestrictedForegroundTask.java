package app.aerial.guard;

import android.content.Context;
import android.os.SystemClock;

import aerial.sources.DiagLog;
import app.family.RestrictionManager;
import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;
import nav.HomeIntents;

import java.util.List;

public final class RestrictedForegroundTask implements Runnable {
    public final int kind;
    public final Context context;
    public final boolean force;
    public final ForegroundRecord info;

    public RestrictedForegroundTask(int kind, Context context, boolean force, ForegroundRecord info) {
        this.kind = kind;
        this.context = context;
        this.force = force;
        this.info = info;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Context context = this.context;
        boolean force = this.force;
        ForegroundRecord info = this.info;
        // The probe flag is cleared first, so a new probe can start whichever path follows.
        KidsGuardKt.guardProbeRunning = false;
        // If stateVersion changed since the probe, this result is stale. A fresh tick runs instead
        // while the guard is active.
        if (kind != KidsGuardKt.stateVersion) {
            if (KidsGuardKt.needsFastTick()) {
                KidsGuardKt.startGuardProbe(context, System.currentTimeMillis());
            }
            return;
        }
        // A result that is not forced clears the cached target.
        if (!force) {
            KidsGuardKt.cachedTarget = null;
            return;
        }
        RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
        if (!RestrictionManager.isRestricting() || KidsGuardKt.onHomeScreen) {
            KidsGuardKt.cachedTarget = null;
            return;
        }
        // A null result keeps the previous cached target.
        if (info != null) {
            KidsGuardKt.cachedTarget = info;
        }
        if (info == null || info.closed) {
            return;
        }
        List list = HomeGuardService.recheckDelays;
        // Bring-back needs no open stock launcher visit, no current lock, blocking of others on,
        // and the app blocked.
        if (!GuardHelper.isStockLauncherAllowed() && RestrictionManager.getCurrentLock() == null && RestrictionManager.isBlockingOthers() && KidsGuardKt.isBlockedApp(context, info.pkg)) {
            // The report is sent on every pass, including those the 3 s throttle below stops.
            KidsGuardKt.reportBlockedApp(context, info.pkg);
            long now = SystemClock.uptimeMillis();
            // Bring-backs happen at most once per 3 s.
            if (now - KidsGuardKt.lastAlertAt < 3000) {
                return;
            }
            KidsGuardKt.lastAlertAt = now;
            DiagLog diagLog = DiagLog.instance;
            DiagLog.log("kids: bringing Aerial back, restricted foreground (usage stats)");
            HomeGuardService service = HomeGuardService.connectedService;
            // With no connected service, the activity is started directly from this context.
            // Failure is only logged.
            if (service == null) {
                Object result;
                try {
                    boolean resumed = MainActivity.skipSystemDream;
                    context.startActivity(HomeIntents.homeIntent(context));
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable th) {
                    result = S0.e_2.q(th);
                }
                Throwable error = a3.j_2.a(result);
                if (error != null) {
                    DiagLog diagLog2 = DiagLog.instance;
                    DiagLog.log("kids: could not bring Aerial back: " + error);
                    return;
                }
                return;
            }
            // Otherwise the service does the bring-back on its main handler.
            service.mainHandler.post(new HomeGuardTask(service, 21));
        }
    }

}
