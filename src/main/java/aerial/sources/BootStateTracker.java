package aerial.sources;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import app.orchard.tv.guard.HomeGuardService;

import java.io.File;

/**
 * Boot-scoped records of when the family home screen was shown, when a target was opened and
 * when the screen went off, kept in the "system" preferences.
 */
public final class BootStateTracker {

    /** Elapsed-realtime timestamp of the most recent family home presentation in this process. */
    public static long familyHomeElapsed = -1L;

    static { bootIdProvider = S.f_2.E(BootStateTracker::readBootIdFile); }

    /**
     * Evaluated once per process, on first use.
     */
    private static final kotlin.Lazy bootIdProvider;

    /** The boot id, read once per process on first use. */
    public static final kotlin.Lazy BOOT_ID = bootIdProvider;

    /** Identifier of the current boot, or null when none is available. */
    public static String getBootId() {
        return (String) bootIdProvider.getValue();
    }

    /** The kernel's boot id, or null when the file is missing, unreadable or blank. */
    private static String readBootIdFile() {
        try {
            String bootId = kotlin.io.FilesKt.readText(new File("/proc/sys/kernel/random/boot_id"), kotlin.text.Charsets.UTF_8).trim();
            return bootId.length() > 0 ? bootId : null;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Marks when the family home screen was presented, together with the current boot signals. */
    public static void recordFamilyHome(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Kept in memory too, since apply() below writes asynchronously.
        BootStateTracker.familyHomeElapsed = SystemClock.elapsedRealtime();
        SharedPreferences.Editor editor = context.getSharedPreferences("system", 0).edit();
        editor.putLong("family_home_elapsed", BootStateTracker.familyHomeElapsed);
        // A fresh presentation clears the wake flag that recordScreenOff sets.
        editor.remove("family_home_wake_pending");
        editor.putInt("family_home_boot_count", readBootCount(context));
        // Boot wall-clock time is now minus elapsed, e.g. 1,000,000 − 400,000 = 600,000 ms. It
        // stays nearly constant within a boot unless the clock is changed.
        editor.putLong("family_home_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime());
        editor.putString("family_home_boot_id", getBootId());
        // elapsedRealtime counts deep sleep and uptimeMillis doesn't, so the difference is time
        // asleep since boot.
        editor.putLong("family_home_asleep", SystemClock.elapsedRealtime() - SystemClock.uptimeMillis());
        editor.apply();
    }

    /**
     * The global `boot_count` on API 24+ when no boot id is available; -1 otherwise or when it
     * can't be read.
     */
    public static int readBootCount(Context context) {
        // The global boot_count setting is only read on API 24 and up.
        if (Build.VERSION.SDK_INT < 24) return -1;
        // A boot id makes the count unnecessary.
        if (getBootId() != null) return -1;
        Object bootCount;
        try {
            bootCount = Settings.Global.getInt(
                    context.getContentResolver(), "boot_count", -1);
        } catch (Throwable t) {
            bootCount = S0.e_2.q(t);
        }
        Object value = bootCount;
        // A failed read gives -1.
        if (value instanceof kotlin.Result.Failure) value = -1;
        return ((Number) value).intValue();
    }

    /** Records whether a target was opened, with the time and boot signals of the open. Committed synchronously. */
    public static void recordTargetOpened(Context context, boolean target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("system", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("opened_target", target);
        editor.putLong("boot_open_elapsed", SystemClock.elapsedRealtime())
                .putLong("boot_open_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime())
                .putLong("boot_open_asleep", SystemClock.elapsedRealtime() - SystemClock.uptimeMillis())
                .putString("boot_open_boot_id", getBootId());
        // commit() writes before returning, unlike apply() in recordFamilyHome.
        editor.commit();
    }

    /**
     * The screen just switched off: flags a pending family-home wake if the home screen was shown,
     * and records the off time with the boot signals. Committed synchronously.
     */
    public static void recordScreenOff(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("system", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
        SharedPreferences.Editor editor = prefs.edit();
        // The flag is set only once the home screen has been recorded at some time. The key is
        // never removed here, so a record from an earlier boot also counts.
        if (prefs.contains("family_home_elapsed")) {
            editor.putBoolean("family_home_wake_pending", true);
        }
        editor.putLong("screen_off_elapsed", SystemClock.elapsedRealtime())
                .putLong("screen_off_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime())
                .putString("screen_off_boot_id", getBootId());
        editor.commit();
    }

    /**
     * True when there is no open recorded in this boot, the device has slept more than 30 s since
     * the open, or the screen went off after it.
     */
    public static boolean isOpenStale(ContextWrapper wrapper) {
        SharedPreferences prefs = wrapper.getSharedPreferences("system", 0);
        long openMs = prefs.getLong("boot_open_elapsed", -1L);
        // Compares asleep offsets: 10,000 at the open and 45,000 now means 35 s asleep, so the
        // open is stale.
        return openMs < 0L || !isSameBoot(openMs, prefs.getLong("boot_open_boot", 0L),
                prefs.getString("boot_open_boot_id", null))
                || isSleepGapLong(prefs.getLong("boot_open_asleep", -1L),
                SystemClock.elapsedRealtime() - SystemClock.uptimeMillis()) || isScreenOffAfterOpen(prefs);
    }

    /** True when the home key was recorded in this boot less than 5 s ago. */
    public static boolean isHomeKeyRecent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("system", 0);
        long homeKeyMs = prefs.getLong("home_key_elapsed", -1L);
        // Missing keys give -1 and fail the check.
        return homeKeyMs >= 0L && isSameBoot(homeKeyMs, prefs.getLong("home_key_boot", 0L),
                prefs.getString("home_key_boot_id", null)) && SystemClock.elapsedRealtime() - homeKeyMs < 5000L;
    }

    /** True when both the open and a later screen-off were recorded in the current boot. */
    public static boolean isScreenOffAfterOpen(SharedPreferences prefs) {
        long openMs = prefs.getLong("boot_open_elapsed", -1L);
        if (openMs >= 0L && isSameBoot(openMs, prefs.getLong("boot_open_boot", 0L), prefs.getString("boot_open_boot_id", null))) {
            long screenOffMs = prefs.getLong("screen_off_elapsed", -1L);
            // Both times must belong to this boot to be comparable; equal times don't count as
            // after.
            if (screenOffMs >= 0L && isSameBoot(screenOffMs, prefs.getLong("screen_off_boot", 0L),
                    prefs.getString("screen_off_boot_id", null)) && screenOffMs > openMs) {
                return true;
            }
        }
        return false;
    }

    /** True when a target was opened in the current boot less than [windowMs] ago. */
    public static boolean isOpenedWithin(HomeGuardService service, long windowMs) {
        SharedPreferences sharedPreferences = service.getSharedPreferences("system", 0);
        // A missing flag reads as true, yet without boot_open_elapsed the result is still false.
        if (sharedPreferences.getBoolean("opened_target", true)) {
            long longElapsed = sharedPreferences.getLong("boot_open_elapsed", -1L);
            if (longElapsed >= 0 && isSameBoot(longElapsed, sharedPreferences.getLong("boot_open_boot", 0L), sharedPreferences.getString("boot_open_boot_id", null))) {
                return SystemClock.elapsedRealtime() - longElapsed < windowMs;
            }
        }
        return false;
    }

    /** True when the device has spent more than 30 s asleep between the two asleep offsets. */
    public static boolean isSleepGapLong(long longElapsed, long longUptimeDiff) {
        // A negative stored offset means unknown and never counts as long.
        if (longElapsed < 0) return false;
        return longUptimeDiff - longElapsed > 30_000L;
    }

    /**
     * Compares boot ids when both are known; otherwise accepts the record if its elapsed time fits
     * the current boot and its boot wall-clock time is within 2 minutes of the current one.
     */
    public static boolean isSameBoot(long longElapsed, long longBoot, String storedBootId) {
        String currentBootId = getBootId();
        // When both ids are known they decide alone, whatever the time fields say.
        if (storedBootId != null && currentBootId != null) return storedBootId.equals(currentBootId);
        // In the fallback, a missing boot time reads 0 and fails, and an elapsed time later than
        // now belongs to another boot. Boot times 600,000 and 650,000 differ by 50 s, within the
        // 2-minute tolerance.
        return longBoot > 0L && 0L <= longElapsed && longElapsed <= SystemClock.elapsedRealtime()
                && Math.abs(longBoot - (System.currentTimeMillis() - SystemClock.elapsedRealtime())) < 120_000L;
    }
}
