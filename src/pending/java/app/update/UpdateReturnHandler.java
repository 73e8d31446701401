/*
 * Decides once per build whether to return the user to Home after an update opened through the
 * installer, using a private preferences file as the record. tryClaim accepts either a stored
 * handoff (from and target codes, an elapsed-realtime time, a boot id) or, when none is stored, a
 * recent installer_opened_at time checked against the package's lastUpdateTime. A successful claim
 * writes claimed_code and home_at, so later claims for this build return false. resumeHome starts
 * Home after a claim while the screen is interactive; wasHomeRecent reports a claim within 30
 * seconds on the same boot.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import app.cec.BootStateTracker;
import app.guard.GuardManager;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * A one-shot Home return after opening an update installer.
 */
public final class UpdateReturnHandler {

    /**
     * 900000 ms is 15 minutes, the age limit for both the stored handoff and the installer record.
     */
    private static final long MAX_AGE = 900000;

    /**
     * The build code compared with the stored codes; claimed_code equal to it means this build was
     * already handled.
     */
    private static final int VERSION_CODE = 317;

    private static final String PREFS_NAME = "halo_update_return";

    private static final String KEY_FROM = "from";

    private static final String KEY_TARGET = "target";

    private static final String KEY_AT = "at";

    private static final String KEY_CLAIMED_CODE = "claimed_code";

    private static final String KEY_BOOT = "boot";

    private static final String KEY_HOME_AT = "home_at";

    public static final UpdateReturnHandler instance = new UpdateReturnHandler();

    /**
     * Synchronized so the read, check and write of the preferences run as one step per instance.
     */
    public final synchronized boolean tryClaim(final Context context) {
        // Recognize only one bounded upgrade
        if (!GuardManager.INSTANCE.isEnabled(context)) return false;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int from = prefs.getInt(KEY_FROM, -1);
        // A missing from code means no stored handoff, so the installer record decides instead.
        if (from < 0) return UpdateReturnHandler.claimFromInstaller(context);
        // Already claimed for this build
        if (prefs.getInt(KEY_CLAIMED_CODE, -1) == VERSION_CODE) return false;
        long at = prefs.getLong(KEY_AT, -1L);
        // elapsedRealtime restarts at each boot, so a stored time from before a reboot can give a
        // negative or wrong gap; the range and boot checks below reject those.
        long elapsed = SystemClock.elapsedRealtime() - at;
        String priorBoot = prefs.getString(KEY_BOOT, null);
        // Handle short-lived handoffs only
        boolean fresh = 0L <= elapsed && elapsed <= MAX_AGE;
        // Example: at 1,000,000 and now 1,600,000 gives 600,000, which is fresh; now 2,000,000
        // gives 1,000,000, so the whole file is cleared.
        if (!fresh) {
            // Clear expired handoff
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
            return false;
        }
        // With no stored boot id the reboot check is skipped.
        if (priorBoot != null) {
            String currentBoot = BootStateTracker.getBootId();
            // Reject reboot-spanning claim
            if (!Intrinsics.areEqual(currentBoot, priorBoot)) {
                // Clear stale handoff
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
                return false;
            }
        }
        // Claims only when 317 is above from and not below target. From 316 with target 317
        // passes; from 317, or target 318, fails. A missing target reads as Long.MAX_VALUE and
        // also fails, and these returns leave the record in place.
        if (VERSION_CODE <= from || VERSION_CODE < prefs.getLong(KEY_TARGET, Long.MAX_VALUE)) return false;
        // Mark newer package as handled
        prefs.edit()
                .remove(KEY_FROM)
                .remove(KEY_TARGET)
                .putInt(KEY_CLAIMED_CODE, VERSION_CODE)
                .putLong(KEY_HOME_AT, SystemClock.elapsedRealtime()).commit();
        BootStateTracker.recordTargetOpened(context, false);
        return true;
    }

    /**
     * Reports whether Home was resumed for an update claim within the last 30 seconds
     * of the same boot.
     */
    public final boolean wasHomeRecent(final Context context) {
        // Checked before tryClaim so a disabled guard never writes a claim here.
        if (!GuardManager.INSTANCE.isEnabled(context)) return false;
        // Its result is ignored; it is called so that a pending handoff writes home_at before it
        // is read.
        tryClaim(context);
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long homeAt = prefs.getLong(KEY_HOME_AT, -1L);
        String priorBoot = prefs.getString(KEY_BOOT, null);
        if (homeAt < 0L) return false;
        long elapsed = SystemClock.elapsedRealtime() - homeAt;
        // Example: home_at 10,000 and now 35,000 gives 25,000, which is recent; now 45,000 gives
        // 35,000, which is too old.
        if (elapsed < 0L || elapsed > 30000L) return false;
        // Ignore a return recorded before a reboot
        if (priorBoot != null && !Intrinsics.areEqual(BootStateTracker.getBootId(), priorBoot)) return false;
        return true;
    }

    /**
     * Brings the user back to Home after a claimed update while the screen is interactive.
     *
     * Failure to start Home is only logged.
     */
    public final void resumeHome(final Context context) {
        if (!GuardManager.INSTANCE.isEnabled(context)) return;
        Object systemService = context.getSystemService(Context.POWER_SERVICE);
        // A null or unexpected service leaves manager null, which the next line treats as
        // interactive.
        PowerManager manager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
        boolean interactive = manager == null || manager.isInteractive();
        if (!interactive) return;
        // Claiming after the interactivity check leaves the record unclaimed while the screen is
        // off, so a later call can still claim.
        if (!tryClaim(context)) return;
        Object result;
        try {
            context.startActivity(HomeIntents.homeIntent(context));
            result = Unit.INSTANCE;
        } catch (final Throwable $error) {
            result = ResultKt.createFailure($error);
        }

        // claimed_code is already committed, so a failed start is only logged and this build is
        // not claimed again.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) Log.w("HaloUpdate", "Updated; Home will resume when the TV permits it", error);
    }

    public static boolean claimFromInstaller(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getInt(KEY_CLAIMED_CODE, -1) == VERSION_CODE) return false;
        SharedPreferences systemPrefs = context.getSharedPreferences("system", Context.MODE_PRIVATE);
        // Require a recent installer-opened record
        long openedAt = systemPrefs.getLong("installer_opened_at", 0L);
        // A zero or negative time means no installer record, so nothing is claimed.
        if (0 < openedAt) {
            // Uses wall-clock milliseconds, unlike the elapsed-realtime handoff; opened 300,000 ms
            // ago is fresh, 1,000,000 ms is not.
            long elapsed = System.currentTimeMillis() - openedAt;
            boolean fresh = 0L <= elapsed && elapsed <= MAX_AGE;
            if (!fresh) return false;
            // Match installed update to its session
            Object lastUpdate;
            try {
                lastUpdate = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            } catch (final Throwable $error) {
                lastUpdate = ResultKt.createFailure($error);
            }
            // A failed lookup counts as 0, which is below any positive openedAt, so the claim is
            // refused.
            if (lastUpdate instanceof Result.Failure) lastUpdate = 0L;
            long lastUpdateTime = ((Number) lastUpdate).longValue();
            // Reject stale record
            if (lastUpdateTime < openedAt) {
                return false;
            }
        }
        else {
            return false;
        }

        // Candidate update is installed
        SharedPreferences.Editor editor = prefs.edit().putInt(KEY_CLAIMED_CODE, VERSION_CODE)
                .putLong(KEY_HOME_AT, SystemClock.elapsedRealtime());
        // The current boot id lets wasHomeRecent ignore this claim after a reboot; from is not
        // written, so later tryClaim calls come back here and stop at claimed_code.
        editor.putString(KEY_BOOT, BootStateTracker.getBootId()).commit();
        BootStateTracker.recordTargetOpened(context, false);
        return true;
    }
}
