/*
 * Static guard rules built on state that HomeGuardService keeps in static fields and in its
 * "system" preferences. One group detects a process death after the mouse key filter was switched
 * on and remembers it per system build. Another caches per-build flags for the first caller. A
 * third opens and closes the time window in which the stock launcher may stay in front, and a
 * fourth sorts packages into resolver, tracked and non-blocked homes. With no running service,
 * findStockHomeInFront falls back to usage stats, and describeState gives a one-line status
 * summary.
 */
package app.guard;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.cec.DiagLog;
import app.common.AppChecks;
import app.halo.wallpaper.DispatchTask;
import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class GuardRules {
    /**
     * Runs only with system access and only when a filter mark is stored. Both marks are removed
     * whatever the outcome, so each mark is judged once. A death is recorded only if all three
     * hold: the mark is at most 180 s old, it is from this boot, and this process started after
     * it.
     */
    public static final void checkMouseFilterDeath(HomeGuardService homeGuardService) {
        List<Integer> list = HomeGuardService.retryDelays;
        if (!GuardManager.INSTANCE.hasSystemAccess(homeGuardService)) {
            return;
        }
        SharedPreferences sharedPreferences = homeGuardService.getSharedPreferences("system", 0);
        long filterAt = sharedPreferences.getLong("guard_mouse_filter_at", 0);
        if (filterAt != 0) {
            long filterBoot = sharedPreferences.getLong("guard_mouse_filter_boot", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit().remove("guard_mouse_filter_at").remove("guard_mouse_filter_boot");
            long sinceFilter = System.currentTimeMillis() - filterAt;
            // Boot time in wall-clock terms is now minus elapsed realtime: with a stored boot of
            // 1,000,000, a wall clock of 5,000,000 and elapsed 3,995,000, the estimate is
            // 1,005,000, 5000 ms off, which is under 10000 and counts as the same boot.
            boolean sameBoot = Math.abs((System.currentTimeMillis() - SystemClock.elapsedRealtime()) - filterBoot) < 10000;
            // this process started after the filter was switched on, so the previous one died
            boolean restarted = false;
            if (Build.VERSION.SDK_INT >= 24) {
                // Process start is moved from elapsed to wall-clock time so it can be compared
                // with filterAt; below API 24 restarted stays false, so no death is ever recorded
                // there.
                if (Process.getStartElapsedRealtime() + (System.currentTimeMillis() - SystemClock.elapsedRealtime()) > filterAt) {
                    restarted = true;
                }
            }
            // A negative sinceFilter, as after the wall clock moves back, fails the range check
            // just like an age above 180000 ms.
            if (0 <= sinceFilter && sinceFilter < 180001 && sameBoot && restarted) {
                HomeGuardService.volumeKeyPassedOn = true;
                // Storing the build fingerprint makes isMouseDowned return true for this system
                // build only; a system update changes the fingerprint and clears the effect.
                editor.putString("guard_mouse_downed_system", Build.FINGERPRINT);
                long seconds = sinceFilter / ((long) 1000);
                Log.w("AerialGuard", "Aerial died " + seconds + " s after a mouse connected with the filter on; a mouse stops the filter from now on");
                DiagLog diagLog = DiagLog.INSTANCE;
                DiagLog.log("guard: Aerial died " + seconds + " s after a mouse connected with keys filtered; a mouse stops the filter from now on");
            }
            // Applied on every path, so the removal of both marks is saved even when no death is
            // recorded.
            editor.apply();
        }
    }

    /**
     * Calls allowStockLauncher(null) first, so every call opens the stock-launcher window. Without
     * a running service the answer is whatever dispatchTask returns. With a service, it returns
     * true once a step succeeds: the home action when the resolved home is pkg, then dispatchTask,
     * then the home action again.
     */
    public static final boolean isForegroundPackage(String pkg, DispatchTask dispatchTask) {
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        allowStockLauncher(null);
        HomeGuardService homeGuardService = HomeGuardService.runningService;
        if (homeGuardService == null) {
            return (Boolean) dispatchTask.invoke();
        }
        String homePackage;
        try {
            homePackage = homeGuardService.getHomePackage(65536);
        } catch (Throwable th) {
            homePackage = null;
        }
        if (Intrinsics.areEqual((Object) homePackage, (Object) pkg) && HomeGuardService.performHomeAction(homeGuardService)) {
            return true;
        }
        if ((Boolean) dispatchTask.invoke() || HomeGuardService.performHomeAction(homeGuardService)) {
            return true;
        }
        return false;
    }

    /**
     * Gives the service's last recorded front usage only while the service is running, not
     * destroyed and the screen is on; in every other case it returns null.
     */
    public static final ForegroundRecord getLastHomeEvent() {
        HomeGuardService homeGuardService;
        HomeGuardService running = HomeGuardService.runningService;
        if (!(running == null || running.destroyed || running.screenOff)) {
            homeGuardService = running;
        } else {
            homeGuardService = null;
        }
        if (homeGuardService != null) {
            return homeGuardService.frontUsage;
        }
        return null;
    }

    /**
     * The answer is cached in a static Boolean after the first read with system access. Without
     * access it returns false and caches nothing, so a later call with access still reads the
     * preference.
     */
    public static final boolean isMouseDowned(HomeGuardService homeGuardService) {
        Boolean bool = HomeGuardService.volumeKeyPassedOn;
        if (bool != null) {
            return bool.booleanValue();
        }
        if (!GuardManager.INSTANCE.hasSystemAccess(homeGuardService)) {
            return false;
        }
        // True only when the stored fingerprint equals the current build's; a missing value reads
        // as null and gives false.
        boolean areEqual = Intrinsics.areEqual((Object) homeGuardService.getSharedPreferences("system", 0).getString("guard_mouse_downed_system", (String) null), (Object) Build.FINGERPRINT);
        List<Integer> list = HomeGuardService.retryDelays;
        HomeGuardService.volumeKeyPassedOn = Boolean.valueOf(areEqual);
        return areEqual;
    }

    /**
     * Same caching pattern as isMouseDowned, using the guard_taken_volume_lift_seen preference and
     * the volumeLiftSeen cache.
     */
    public static final boolean isVolumeLiftTaken(HomeGuardService homeGuardService) {
        Boolean bool = HomeGuardService.volumeLiftSeen;
        if (bool != null) {
            return bool.booleanValue();
        }
        if (!GuardManager.INSTANCE.hasSystemAccess(homeGuardService)) {
            return false;
        }
        boolean areEqual = Intrinsics.areEqual((Object) homeGuardService.getSharedPreferences("system", 0).getString("guard_taken_volume_lift_seen", (String) null), (Object) Build.FINGERPRINT);
        List<Integer> list = HomeGuardService.retryDelays;
        HomeGuardService.volumeLiftSeen = Boolean.valueOf(areEqual);
        return areEqual;
    }

    /**
     * Same caching pattern again, for guard_volume_lift_unseen; it accepts any ContextWrapper,
     * since it only needs preferences and the access check.
     */
    public static final boolean isVolumeLiftUnseen(ContextWrapper context) {
        Boolean bool = HomeGuardService.volumeLiftUnseen;
        if (bool != null) {
            return bool.booleanValue();
        }
        if (!GuardManager.INSTANCE.hasSystemAccess(context)) {
            return false;
        }
        boolean areEqual = Intrinsics.areEqual((Object) context.getSharedPreferences("system", 0).getString("guard_volume_lift_unseen", (String) null), (Object) Build.FINGERPRINT);
        List<Integer> list = HomeGuardService.retryDelays;
        HomeGuardService.volumeLiftUnseen = Boolean.valueOf(areEqual);
        return areEqual;
    }

    /**
     * Both limits must hold: after allowStockLauncher at uptime 10,000 this is true only until
     * 12,000, even though allowanceUntil runs to 3,610,000.
     */
    public static final boolean isStockLauncherVisitActive() {
        List<Integer> list = HomeGuardService.retryDelays;
        return SystemClock.uptimeMillis() < HomeGuardService.allowanceUntil && SystemClock.uptimeMillis() - HomeGuardService.stockHomeAt < 2000L;
    }

    /**
     * Sets the in-memory window in uptime and the saved hold in elapsed realtime, both an hour
     * ahead. The context comes from the activity, or else from the running service. With neither,
     * only the static fields change, though the log line is still written.
     */
    public static final void allowStockLauncher(MainActivity mainActivity) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // the stock launcher may stay in front for an hour
        HomeGuardService.allowanceUntil = uptimeMillis + 3600000L;
        HomeGuardService.stockHomeAt = uptimeMillis;
        Context applicationContext = mainActivity != null ? mainActivity.getApplicationContext() : null;
        if (applicationContext == null) {
            HomeGuardService homeGuardService = HomeGuardService.runningService;
            if (homeGuardService != null) {
                applicationContext = homeGuardService.getApplicationContext();
            } else {
                applicationContext = null;
            }
        }
        if (applicationContext != null) {
            List<Integer> list = HomeGuardService.retryDelays;
            // Keeping the application context lets endStockLauncherVisit clear the saved hold
            // later without an activity or service at hand.
            HomeGuardService.appContext = applicationContext;
            GuardManager.setStockHold(applicationContext, Long.valueOf(SystemClock.elapsedRealtime() + 3600000L));
        }
        DiagLog diagLog = DiagLog.INSTANCE;
        DiagLog.log("guard: the stock launcher opened on purpose; leaving it in front");
    }

    /**
     * Clears the saved hold whenever a context was stored and resets allowanceUntil to 0, which
     * reads as no window because uptime is always above it. It logs only if the window had not yet
     * run out.
     */
    public static final void endStockLauncherVisit(String reason) {
        Context context = HomeGuardService.appContext;
        if (context != null) {
            GuardManager.setStockHold(context, null);
        }
        if (HomeGuardService.allowanceUntil != 0) {
            if (SystemClock.uptimeMillis() < HomeGuardService.allowanceUntil) {
                DiagLog diagLog = DiagLog.INSTANCE;
                DiagLog.log("guard: stock launcher visit over (" + reason + ")");
            }
            HomeGuardService.allowanceUntil = 0;
        }
    }

    /**
     * Matches the vendor framework's resolver by class suffix and the platform resolver by exact
     * class, so only those two chooser screens count.
     */
    public static final boolean isResolverActivity(String pkg, String cls) {
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(cls, "cls");
        if ((pkg.equals("com.xgimi.xgimiframeworkui") && cls.endsWith(".resolver.ResolverActivity")) || (pkg.equals("android") && cls.equals("com.android.internal.app.ResolverActivity"))) {
            return true;
        }
        return false;
    }

    /**
     * A package in the source, no-restore or excluded-launcher sets is never a non-blocked home.
     * One listed package counts only with its MainActivity class: any other class of it returns
     * false, while every unlisted package returns true.
     */
    public static final boolean isNonBlockedHome(String pkg, String cls) {
        boolean excluded;
        if (HomeGuardService.sourcePackages.contains(pkg) || HomeGuardService.noRestorePackages.contains(pkg) || HomeGuardService.excludedLaunchers.contains(pkg)) {
            excluded = true;
        } else {
            excluded = false;
        }
        if (excluded || (Intrinsics.areEqual((Object) pkg, (Object) "com.jmgo.tv") && !Intrinsics.areEqual((Object) cls, (Object) "com.jmgo.tv.MainActivity"))) {
            return false;
        }
        return true;
    }

    /**
     * Checks the running service's live launcher map first (skipped when it is null), then the
     * static cache, so a package known to either counts as tracked.
     */
    public static final boolean isTrackedPackage(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        HomeGuardService homeGuardService = HomeGuardService.runningService;
        if (homeGuardService != null) {
            Map<String, String> map = homeGuardService.launcherPackages;
            if (map != null && map.containsKey(packageName)) {
                return true;
            }
        }
        if (HomeGuardService.cachedLauncherPackages.containsKey(packageName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With no service it reports only bound=false and the static resumed flag. Otherwise it adds
     * the filter, screen, input-device, cached-flag, window, front-component, event-count,
     * resolved-home and launcher-map fields in a fixed order.
     */
    public static final String describeState() {
        HomeGuardService homeGuardService = HomeGuardService.runningService;
        if (homeGuardService == null) {
            return "Home Guard bound=false resumed=" + HomeGuardService.aerialInFront;
        }
        boolean resumed = HomeGuardService.aerialInFront;
        AccessibilityServiceInfo serviceInfo = homeGuardService.getServiceInfo();
        // flag 32: key event filtering requested
        boolean filter = !(serviceInfo != null && (serviceInfo.flags & 32) == 0);
        boolean screenOff = homeGuardService.screenOff;
        String gamepadName = homeGuardService.mouseDeviceName;
        // Prints the device name in quotes when known, otherwise false.
        Object gamepad = gamepadName != null ? "'" + gamepadName + "'" : Boolean.FALSE;
        boolean mouse = homeGuardService.mouseDetected;
        boolean mouseDowned = isMouseDowned(homeGuardService);
        boolean volumeLiftUnseen = isVolumeLiftUnseen(homeGuardService);
        boolean stockAllowed = SystemClock.uptimeMillis() < HomeGuardService.allowanceUntil;
        Pair<String, String> front = homeGuardService.frontComponent;
        long windowEvents = homeGuardService.accessibilityEventCount;
        String resolved = homeGuardService.getHomePackage(65536);
        Map<String, String> map = homeGuardService.launcherPackages;
        return "Home Guard bound=true resumed=" + resumed + " filter=" + filter + " screenOff=" + screenOff + " gamepad=" + gamepad + " mouse=" + mouse + " mouseDowned=" + mouseDowned + " volumeLiftUnseen=" + volumeLiftUnseen + " stockAllowed=" + stockAllowed + " front=" + front + " windowEvents=" + windowEvents + " resolved=" + resolved + " homes=" + map;
    }

    public static final boolean isServiceBound() {
        return HomeGuardService.runningService != null;
    }

    /* Without the running guard, looks in usage stats for a system Home that
       came to the front in the last 30 s. */
    public static Pair<String, String> findStockHomeInFront(Context context) {
        boolean bound = isServiceBound();
        Pair<String, String> stockHome = null;
        // Every gate must pass, outer first: the guard must not be bound, Aerial not in front, the
        // guard allowed and usage stats available. Then there must be no suppression, no open
        // stock-launcher window, no pause, suspension or block, usage access, and overlay
        // permission from API 29 on.
        if (!bound && !HomeGuardService.aerialInFront && AppChecks.allowsGuard(context) && UsageStatsReader.INSTANCE.isAvailable(context)) {
            if (!MainActivity.suppressGuard && SystemClock.uptimeMillis() >= HomeGuardService.allowanceUntil) {
                if (GuardManager.getPauseRemaining(context) <= 0L && !GuardManager.isGuardSuspended(context) && !AppChecks.blocksGuard(context) && hasUsageStatsAccess(context)
                        && (Build.VERSION.SDK_INT < 29 || Settings.canDrawOverlays(context))) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Asks for the latest foreground record within the last 30000 ms.
                    ForegroundRecord record = UsageStatsReader.lastForeground$default(context, currentTimeMillis, 30000L, 0L, 24);
                    long windowStart = currentTimeMillis - 30000L;
                    LauncherPickerFunction isSystemHome = new LauncherPickerFunction(context, 0);
                    if (record != null) {
                        if (!record.closed) {
                            long timestamp = record.timestamp;
                            // The timestamp must lie in [now - 30000, now]: with now at 100,000, a
                            // record at 65,000 is dropped as too old and one at 101,000 as in the
                            // future. It must also be a system Home by LauncherPickerFunction kind
                            // 0.
                            if (windowStart > timestamp || timestamp > currentTimeMillis || !(Boolean) isSystemHome.invoke(record.packageName, record.className)) {
                                record = null;
                            }
                        } else {
                            record = null;
                        }
                        if (record != null) {
                            stockHome = new Pair<>(record.packageName, record.className);
                        }
                    }
                }
            }
        }
        return stockHome;
    }

    public static boolean hasUsageStatsAccess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            AppOpsManager appOpsManager = ContextCompat.getSystemService(context, AppOpsManager.class);
            // Grants access only for mode 0, the allowed mode; default, ignored or errored modes,
            // a missing service or any thrown error give false.
            return appOpsManager != null && appOpsManager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName()) == 0;
        } catch (Throwable th) {
            return false;
        }
    }
}
