/*
 * Decides whether a change to the global adb_enabled setting should switch keep_adb off or only
 * trigger a guard recheck. On each change it measures the time since the later of the service's
 * last system-show and connect timestamps. If all of these hold, it stores keep_adb false in the
 * "system" preferences, cancels MainThreadTasks and logs: the guard is not disabled, it has system
 * access, keep_adb is set, ADB reads 0, boot was at least 3 minutes ago, that later timestamp is
 * at least a minute old, and the screen is interactive. Every other path ends in
 * GuardManager.recheckGuard.
 */
package app.guard;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import app.cec.DiagLog;
import app.orchard.tv.guard.HomeGuardService;

/* Watches the ADB setting. When ADB is switched off while the TV is in use,
   keep_adb is switched off instead of turning ADB back on. */
public final class AdbSettingObserver extends ContentObserver {
    public final HomeGuardService service;

    public AdbSettingObserver(HomeGuardService homeGuardService, Handler handler) {
        super(handler);
        this.service = homeGuardService;
    }

    @Override
    public final void onChange(boolean selfChange) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Taking the minimum measures from whichever event was most recent: shown 30 s ago and
        // connected 5 min ago gives 30000, below the 60000 limit, so keep_adb is left alone.
        long min = Math.min(elapsedRealtime - this.service.lastSystemShowAt, elapsedRealtime - this.service.connectedAt);
        GuardManager guardManager = GuardManager.INSTANCE;
        HomeGuardService homeGuardService = this.service;
        // A missing adb_enabled value defaults to 1 and counts as on, so only an explicit 0
        // qualifies; 180000 ms of elapsed realtime keeps the first 3 minutes after boot out.
        if (!GuardManager.disabled && guardManager.hasSystemAccess(homeGuardService) && guardManager.isKeepAdbSet(homeGuardService) && Settings.Global.getInt(homeGuardService.getContentResolver(), "adb_enabled", 1) == 0 && SystemClock.elapsedRealtime() >= 180000 && min >= 60000) {
            Object systemService = homeGuardService.getSystemService("power");
            // A missing or unexpected power service becomes null, which skips the branch instead
            // of throwing.
            PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
            if (powerManager != null && powerManager.isInteractive()) {
                homeGuardService.getSharedPreferences("system", 0).edit().putBoolean("keep_adb", false).apply();
                MainThreadTasks.cancelAll();
                Log.i("AerialGuard", "ADB debugging switched off with the TV in use; keep_adb is off now");
                DiagLog diagLog = DiagLog.INSTANCE;
                DiagLog.log("guard: ADB switched off with the TV in use; keep_adb switched off, not turning it back on");
                // Returning here skips the recheck, so the guard does not act on this change.
                return;
            }
        }
        GuardManager.recheckGuard(this.service);
    }
}
