package app.aerial.guard;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

import aerial.sources.DiagLog;

/**
 * Turns ADB back on after any settings change, except when the user switches it off while the TV
 * is in use.
 */
public final class AdbSettingsObserver extends ContentObserver {
    public final HomeGuardService service;

    public AdbSettingsObserver(HomeGuardService homeGuardService, Handler handler) {
        super(handler);
        this.service = homeGuardService;
    }

    @Override
    public final void onChange(boolean z) {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        HomeGuardService homeGuardService = this.service;
        // Time since the later of the last settle and the service connecting.
        long jMin = Math.min(jElapsedRealtime - homeGuardService.lastSettleAt, jElapsedRealtime - homeGuardService.connectedAt);
        AccessibilityRebinder accessibilityRebinder = AccessibilityRebinder.INSTANCE;
        Context context = this.service;
        // A user switching ADB off while the TV is in use is respected instead of re-enabled
        if (GuardController.settingsChecked || !GuardController.isServiceAttached(context) || !GuardController.isSetupComplete(context) || Settings.Global.getInt(context.getContentResolver(), "adb_enabled", 1) != 0 || SystemClock.elapsedRealtime() < 180000 || jMin < 60000) {
            AccessibilityRebinder.keepAdbEnabled(this.service);
            return;
        }
        Object systemService = context.getSystemService("power");
        PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
        // A missing PowerManager counts as not in use.
        if (powerManager == null || !powerManager.isInteractive()) {
            AccessibilityRebinder.keepAdbEnabled(this.service);
            return;
        }
        // Persisting keep_adb=false makes later changes leave ADB off.
        context.getSharedPreferences("system", 0).edit().putBoolean("keep_adb", false).apply();
        MainHandlerHolder.handler.removeCallbacksAndMessages(null);
        Log.i("AerialGuard", "ADB debugging switched off with the TV in use; keep_adb is off now");
        DiagLog diagLog = DiagLog.instance;
        DiagLog.log("guard: ADB switched off with the TV in use; keep_adb switched off, not turning it back on");
    }
}
