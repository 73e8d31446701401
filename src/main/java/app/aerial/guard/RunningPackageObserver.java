package app.aerial.guard;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

// watches the running package setting and rechecks at once when a launcher comes to the front
public final class RunningPackageObserver extends ContentObserver {
    public final HomeGuardService service;


    public RunningPackageObserver(HomeGuardService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        List list = HomeGuardService.recheckDelays;
        HomeGuardService service = this.service;
        // Changes are ignored while the guard is inactive, the screen is off, or no takeover is
        // allowed.
        if (!service.isGuardActive() || service.screenOff || !service.canTakeOver(false)) {
            return;
        }
        PowerManager powerManager = ContextCompat.getSystemService(service, PowerManager.class);
        // A missing PowerManager does not block the check. Only a known non-interactive state
        // does.
        if (powerManager != null && !powerManager.isInteractive()) {
            return;
        }
        Object setting;
        try {
            setting = Settings.Global.getString(service.getContentResolver(), "running_package_name");
        } catch (Throwable th) {
            setting = S0.e_2.q(th);
        }
        // A failed read or an absent setting yields null, and nothing is done.
        String runningPackage = (String) (setting instanceof kotlin.Result.Failure ? null : setting);
        if (runningPackage == null) {
            return;
        }
        // The launcher map is refilled when empty, so an early change is not missed.
        if (service.launcherActivities.isEmpty()) {
            service.refreshLaunchers();
        }
        if (service.launcherActivities.containsKey(runningPackage)) {
            service.runImmediateCheck();
        }
    }
}
