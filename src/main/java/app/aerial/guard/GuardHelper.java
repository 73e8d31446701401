package app.aerial.guard;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;

import aerial.sources.DiagLog;
import app.util.SystemUtilsKt;

import java.util.List;
import java.util.Map;

public final class GuardHelper {
    /**
     * Marks mice as stopping the key filter once the service dies within 3 minutes of a mouse
     * connecting with the filter on. The mark is tied to the current build fingerprint.
     */
    public static final void checkMouseFilterRecord(HomeGuardService service) {
        List list = HomeGuardService.sharedList;
        AccessibilityRebinder accessibilityRebinder = AccessibilityRebinder.INSTANCE;
        if (AccessibilityRebinder.isServiceAttached(service)) {
            SharedPreferences sharedPreferences = service.getSharedPreferences("system", 0);
            long j = sharedPreferences.getLong("guard_mouse_filter_at", 0L);
            if (j == 0) {
                return;
            }
            long j2 = sharedPreferences.getLong("guard_mouse_filter_boot", 0L);
            // The record is removed whenever it is read, match or not, so each filter start is
            // judged at most once.
            SharedPreferences.Editor remove = sharedPreferences.edit().remove("guard_mouse_filter_at").remove("guard_mouse_filter_boot");
            // Wall-clock milliseconds since the filter started, despite the name.
            long elapsedRealtime = System.currentTimeMillis() - j;
            // Same boot as the recorded filter start
            boolean zAbs = Math.abs((System.currentTimeMillis() - SystemClock.elapsedRealtime()) - j2) < 10000;
            // This process started after the filter was switched on
            boolean startedAfter = false;
            // Process start time exists only from API 24. Below that startedAfter stays false and
            // the mark is never set.
            if (Build.VERSION.SDK_INT >= 24) {
                long bootWallTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                if (android.os.Process.getStartElapsedRealtime() + bootWallTime > j) {
                    startedAfter = true;
                }
            }
            // The window is 0 to 180000 ms inclusive. A negative age from a clock change is
            // ignored.
            if (0 <= elapsedRealtime && elapsedRealtime < 180001 && zAbs && startedAfter) {
                HomeGuardService.mouseDowned = Boolean.TRUE;
                remove.putString("guard_mouse_downed_system", Build.FINGERPRINT);
                long j3 = elapsedRealtime / 1000;
                Log.w("AerialGuard", "Aerial died " + j3 + " s after a mouse connected with the filter on; a mouse stops the filter from now on");
                DiagLog diagLog = DiagLog.instance;
                DiagLog.log("guard: Aerial died " + j3 + " s after a mouse connected with keys filtered; a mouse stops the filter from now on");
            }
            remove.apply();
        }
    }

    public static final boolean isStockLauncherAllowed() {
        List list = HomeGuardService.sharedList;
        // The stock launcher is allowed only inside the one-hour allowance and within 2 s of the
        // open.
        return SystemClock.uptimeMillis() < HomeGuardService.stockAllowedUntil && SystemClock.uptimeMillis() - HomeGuardService.stockOpenedAt < 2000;
    }

    public static void openStockLauncher(MainActivity mainActivity) {
        long jUptimeMillis = SystemClock.uptimeMillis();
        // The allowance is one hour of uptime in memory. The persisted copy uses elapsedRealtime,
        // which also counts deep sleep.
        HomeGuardService.stockAllowedUntil = jUptimeMillis + 3600000;
        HomeGuardService.stockOpenedAt = jUptimeMillis;
        // With neither an activity nor a bound service there is no context, so only the in-memory
        // fields are set.
        Context applicationContext = mainActivity != null ? mainActivity.getApplicationContext() : null;
        if (applicationContext == null) {
            Context context = HomeGuardService.instance;
            applicationContext = context != null ? context.getApplicationContext() : null;
        }
        if (applicationContext != null) {
            List list = HomeGuardService.sharedList;
            HomeGuardService.stockVisitContext = applicationContext;
            AccessibilityRebinder accessibilityRebinder = AccessibilityRebinder.INSTANCE;
            AccessibilityRebinder.setStockVisit(applicationContext, SystemClock.elapsedRealtime() + 3600000);
        }
        DiagLog diagLog = DiagLog.instance;
        DiagLog.log("guard: the stock launcher opened on purpose; leaving it in front");
    }

    public static boolean isExemptActivity(String str, String str2) {
        // False for excluded, ignored or skipped packages and for jmgo activities other than its
        // MainActivity, true otherwise.
        return true ^ (HomeGuardService.excludedPackages.contains(str) || HomeGuardService.ignoredPackages.contains(str) || HomeGuardService.skippedPackages.contains(str) || (q3.j_2.a(str, "com.jmgo.tv") && !q3.j_2.a(str2, "com.jmgo.tv.MainActivity")));
    }

    /**
     * Returns the package and class of a foreign system home activity seen in front within the
     * last 30 s. Returns null if any precondition fails.
     */
    public static kotlin.Pair findStockLauncherCandidate(Context context) {
        ForegroundRecord foregroundRecordQueryRecentUsage;
        if (isServiceBound() || HomeGuardService.aerialIsHome || !SystemUtilsKt.isTvInteractive(context) || !HomeGuardController.INSTANCE.isAutoRecoveryEnabled(context)) {
            return null;
        }
        boolean z = MainActivity.skipSystemDream;
        if (MainActivity.wasScreensaverShown || SystemClock.uptimeMillis() < HomeGuardService.stockAllowedUntil) {
            return null;
        }
        AccessibilityRebinder accessibilityRebinder = AccessibilityRebinder.INSTANCE;
        // Usage access is always required, and overlay permission too from API 29.
        if (AccessibilityRebinder.getStockVisitRemaining(context) > 0 || AccessibilityRebinder.isBootSourceSet(context) || SystemUtilsKt.isRecentlyInstalled(context) || !GuardHelper.hasUsageStatsAccess(context) || (Build.VERSION.SDK_INT >= 29 && !Settings.canDrawOverlays(context))) {
            return null;
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        foregroundRecordQueryRecentUsage = HomeGuardController.queryRecentUsage(context, jCurrentTimeMillis, 30000L, 56);
        long j = jCurrentTimeMillis - 30000;
        StockLauncherContent stockLauncherContent = new StockLauncherContent(context, 0);
        if (foregroundRecordQueryRecentUsage != null) {
            boolean z2 = foregroundRecordQueryRecentUsage.closed;
            if (z2) {
                foregroundRecordQueryRecentUsage = null;
            } else {
                long j2 = foregroundRecordQueryRecentUsage.at;
                // The record must fall in the closed range now-30000 to now.
                if (z2 || ((j > j2 || j2 > jCurrentTimeMillis) ? 0 : 1) == 0 || !((Boolean) stockLauncherContent.h(foregroundRecordQueryRecentUsage.pkg, foregroundRecordQueryRecentUsage.cls)).booleanValue()) {
                    foregroundRecordQueryRecentUsage = null;
                }
            }
            if (foregroundRecordQueryRecentUsage != null) {
                return new kotlin.Pair(foregroundRecordQueryRecentUsage.pkg, foregroundRecordQueryRecentUsage.cls);
            }
        }
        return null;
    }

    public static String describeState() {
        HomeGuardService homeGuardService = HomeGuardService.instance;
        if (homeGuardService == null) {
            return "Home Guard bound=false resumed=" + HomeGuardService.aerialIsHome;
        }
        boolean z = HomeGuardService.aerialIsHome;
        AccessibilityServiceInfo serviceInfo = homeGuardService.getServiceInfo();
        // Flag 32 is FLAG_REQUEST_FILTER_KEY_EVENTS. A missing serviceInfo reports filter=true.
        boolean z2 = (serviceInfo != null && (serviceInfo.flags & 32) == 0) ? false : true;
        boolean z3 = homeGuardService.screenOff;
        String str = homeGuardService.gamepad;
        // The gamepad name is quoted, or reported as false when absent.
        Object strWrapWith = str != null ? A.l_2.F("'", str, "'") : null;
        if (strWrapWith == null) {
            strWrapWith = Boolean.FALSE;
        }
        Object obj = strWrapWith;
        boolean z4 = homeGuardService.mouseConnected;
        boolean zIsMouseDowned = GuardHelper.isMouseDowned(homeGuardService);
        boolean zIsVolumeLiftUnseen = GuardHelper.isVolumeLiftUnseen(homeGuardService);
        long jUptimeMillis = SystemClock.uptimeMillis();
        return "Home Guard bound=true resumed=" + z + " filter=" + z2 + " screenOff=" + z3 + " gamepad=" + obj + " mouse=" + z4 + " mouseDowned=" + zIsMouseDowned + " volumeLiftUnseen=" + zIsVolumeLiftUnseen + " stockAllowed=" + (jUptimeMillis < HomeGuardService.stockAllowedUntil) + " front=" + homeGuardService.frontComponent + " windowEvents=" + homeGuardService.accessibilityEventCount + " resolved=" + homeGuardService.resolveHomePackage(65536) + " homes=" + homeGuardService.launcherActivities;
    }

    public static void endStockLauncherVisit(String str) {
        Context context = HomeGuardService.stockVisitContext;
        // The persisted visit is cleared even if the in-memory one is already over.
        if (context != null) {
            AccessibilityRebinder accessibilityRebinder = AccessibilityRebinder.INSTANCE;
            AccessibilityRebinder.setStockVisit(context, null);
        }
        // Zero means no visit is pending and nothing is logged.
        if (HomeGuardService.stockAllowedUntil == 0) {
            return;
        }
        // Logs only when the visit ends before its hour runs out.
        if (SystemClock.uptimeMillis() < HomeGuardService.stockAllowedUntil) {
            DiagLog diagLog = DiagLog.instance;
            DiagLog.log("guard: stock launcher visit over (" + str + ")");
        }
        HomeGuardService.stockAllowedUntil = 0L;
    }

    public static boolean isResolverActivity(String str, String str2) {
        q3.j_2.e(str, "pkg");
        q3.j_2.e(str2, "cls");
        return (str.equals("com.xgimi.xgimiframeworkui") && kotlin.text.StringsKt.endsWith(str2, ".resolver.ResolverActivity", false)) || (str.equals("android") && str2.equals("com.android.internal.app.ResolverActivity"));
    }

    public static boolean isServiceBound() {
        return HomeGuardService.instance != null;
    }

    /**
     * True if the live service lists the package or the static knownHomes map has it.
     */
    public static boolean isPackageWatched(String str) {
        q3.j_2.e(str, "packageName");
        HomeGuardService homeGuardService = HomeGuardService.instance;
        if (homeGuardService != null) {
            Map map = homeGuardService.launcherActivities;
            if (map != null && map.containsKey(str)) {
                return true;
            }
        }
        return HomeGuardService.knownHomes.containsKey(str);
    }

    /**
     * Cached after the first read. While the service is detached it returns false without caching,
     * so a later call reads the preference again.
     */
    public static boolean isMouseDowned(HomeGuardService homeGuardService) {
        Boolean bool = HomeGuardService.mouseDowned;
        if (bool != null) {
            return bool.booleanValue();
        }
        AccessibilityRebinder accessibilityRebinder = AccessibilityRebinder.INSTANCE;
        if (!AccessibilityRebinder.isServiceAttached(homeGuardService)) {
            return false;
        }
        // Matches only when the stored fingerprint equals the current build, so a system update
        // clears the mark.
        boolean z = q3.j_2.a(homeGuardService.getSharedPreferences("system", 0).getString("guard_mouse_downed_system", null), Build.FINGERPRINT);
        List list = HomeGuardService.sharedList;
        HomeGuardService.mouseDowned = Boolean.valueOf(z);
        return z;
    }

    public static boolean isForegroundPackage(String str, kotlin.jvm.functions.Function0<Boolean> dispatchTask) {
        Object objCreateFailure;
        q3.j_2.e(str, "pkg");
        // Calling this always opens a stock-launcher allowance first, even when the result is
        // false.
        GuardHelper.openStockLauncher(null);
        HomeGuardService homeGuardService = HomeGuardService.instance;
        if (homeGuardService == null) {
            return dispatchTask.invoke().booleanValue();
        }
        try {
            objCreateFailure = homeGuardService.resolveHomePackage(65536);
        } catch (Throwable th) {
            // A thrown exception becomes a failure value that compares as null below.
            objCreateFailure = S0.e_2.q(th);
        }
        if (q3.j_2.a(objCreateFailure instanceof kotlin.Result.Failure ? null : objCreateFailure, str)) {
            if (HomeGuardService.isActive(homeGuardService)) {
                return true;
            }
        }
        // dispatchTask runs whenever the resolved home differs or the service is inactive.
        return dispatchTask.invoke().booleanValue() || HomeGuardService.isActive(homeGuardService);
    }

    /** Writes a guard line to the diagnostic log. */
    public static void log(String message) {
        DiagLog.log("guard: " + message);
    }

    /**
     * True while the guard steps the volume itself for a press it did not pass on, so the key's
     * repeats reaching Home are not stepped again.
     */
    public static boolean isBusy(Context context) {
        HomeGuardService homeGuardService = HomeGuardService.instance;
        return homeGuardService != null && (homeGuardService.volumeRepeatPending || SystemClock.uptimeMillis() <= homeGuardService.volumeRepeatUntil);
    }

    public static boolean isVolumeLiftSeen(HomeGuardService homeGuardService) {
        Boolean bool = HomeGuardService.takenVolumeLiftSeen;
        if (bool != null) {
            return bool.booleanValue();
        }
        AccessibilityRebinder accessibilityRebinder = AccessibilityRebinder.INSTANCE;
        if (!AccessibilityRebinder.isServiceAttached(homeGuardService)) {
            return false;
        }
        boolean zAreEqual = q3.j_2.a(homeGuardService.getSharedPreferences("system", 0).getString("guard_taken_volume_lift_seen", null), Build.FINGERPRINT);
        List list = HomeGuardService.sharedList;
        HomeGuardService.takenVolumeLiftSeen = Boolean.valueOf(zAreEqual);
        return zAreEqual;
    }

    public static boolean hasUsageStatsAccess(Context context) {
        q3.j_2.e(context, "context");
        Object objCreateFailure;
        try {
            AppOpsManager appOpsManager = androidx.core.content.ContextCompat.getSystemService(context, AppOpsManager.class);
            // Mode 0 is MODE_ALLOWED. A missing AppOpsManager or any exception yields false.
            objCreateFailure = Boolean.valueOf(appOpsManager != null && appOpsManager.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName()) == 0);
        } catch (Throwable th) {
            objCreateFailure = S0.e_2.q(th);
        }
        Boolean bool = Boolean.FALSE;
        if (objCreateFailure instanceof kotlin.Result.Failure) {
            objCreateFailure = bool;
        }
        return ((Boolean) objCreateFailure).booleanValue();
    }

    /**
     * Same caching and fingerprint rule as isMouseDowned, under its own key.
     */
    public static boolean isVolumeLiftUnseen(ContextWrapper contextWrapper) {
        Boolean bool = HomeGuardService.volumeLiftUnseen;
        if (bool != null) {
            return bool.booleanValue();
        }
        AccessibilityRebinder accessibilityRebinder = AccessibilityRebinder.INSTANCE;
        if (!AccessibilityRebinder.isServiceAttached(contextWrapper)) {
            return false;
        }
        boolean z = q3.j_2.a(contextWrapper.getSharedPreferences("system", 0).getString("guard_volume_lift_unseen", null), Build.FINGERPRINT);
        List list = HomeGuardService.sharedList;
        HomeGuardService.volumeLiftUnseen = Boolean.valueOf(z);
        return z;
    }
}
