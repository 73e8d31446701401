/*
 * Decides whether the launcher should bring Home to the front after an update, using only the
 * "halo_update_return" and "system" preference files. shouldClaimReturn uses the from, target and
 * at values if "from" was recorded; otherwise it falls back to tryClaimHome, which compares the
 * installer-open time with the package's lastUpdateTime. A successful claim writes claimed_code
 * 360 and home_at, and that makes later claims return false. isHomeRecent and resumeHome both call
 * shouldClaimReturn first. The first reports whether a claim was made in the last 30 s during the
 * same boot; the second launches Home only when a claim succeeds now.
 */
package app.update2;

import app.aerial.guard.GuardController;
import nav.HomeIntents;
import aerial.sources.BootStateTracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

/**
 * Возвращает на экран «Домой» ТОЛЬКО после обновления, которое запустил сам лаунчер
 * через установщик. Не вмешивается в обычный запуск HaloTV.
 */
public final class HomeReturn {
    public static final HomeReturn INSTANCE = new HomeReturn();

    public static boolean tryClaimHome(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("halo_update_return", Context.MODE_PRIVATE);
        // A stored claimed_code of 360 means the return was already claimed, so later calls stop
        // here.
        if (prefs.getInt("claimed_code", -1) == 360) return false;
        long installedAt = context.getSharedPreferences("system", Context.MODE_PRIVATE).getLong("installer_opened_at", 0L);
        if (installedAt <= 0L) return false;
        long elapsed = System.currentTimeMillis() - installedAt;
        // The window runs from 0 to 900000 ms (15 minutes) after the installer opened. A negative
        // elapsed time, as happens when the wall clock is set back, is rejected too.
        if (elapsed < 0L || elapsed >= 900001L) return false;
        Object result;
        try {
            result = Long.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
        } catch (Throwable th) {
            result = S0.e_2.q(th);
        }
        // If the package lookup fails, lastUpdate counts as 0. That is below any positive
        // installedAt, so the claim is rejected.
        long lastUpdate = ((Number) (result instanceof kotlin.Result.Failure ? 0L : result)).longValue();
        // Обновление должно быть установлено после открытия установщика.
        if (lastUpdate < installedAt) return false;
        // commit writes to disk before returning, so the claim is stored before true is given
        // back. The boot id lets isHomeRecent reject the claim after a reboot.
        prefs.edit()
            .putInt("claimed_code", 360)
            .putLong("home_at", SystemClock.elapsedRealtime())
            .putString("boot", BootStateTracker.getBootId())
            .commit();
        BootStateTracker.recordTargetOpened(context, false);
        return true;
    }

    /** НЕ опрашивает сеть. Только короткое состояние, которое лаунчер сам подтвердил при следующем запуске. */
    public synchronized boolean shouldClaimReturn(Context context) {
        // The lock is on the instance. Direct calls to the static tryClaimHome are not covered by
        // it.
        if (!GuardController.isUserUnlocked2(context)) return false;
        SharedPreferences prefs = context.getSharedPreferences("halo_update_return", Context.MODE_PRIVATE);
        int from = prefs.getInt("from", -1);
        if (from < 0) return tryClaimHome(context);
        if (prefs.getInt("claimed_code", -1) == 360) return false;
        // A missing "at" reads as -1, so age becomes uptime plus 1 ms. That only passes while the
        // device has been up for less than 900000 ms.
        long age = SystemClock.elapsedRealtime() - prefs.getLong("at", -1L);
        String boot = prefs.getString("boot", null);
        // This clears the whole file, including claimed_code and home_at, not just the pending
        // return.
        if (age < 0L || age >= 900001L) {
            context.getSharedPreferences("halo_update_return", Context.MODE_PRIVATE).edit().clear().commit();
            return false;
        }
        // A null stored boot id skips this check; a different boot id drops the pending return.
        if (boot != null && !kotlin.jvm.internal.Intrinsics.areEqual(BootStateTracker.getBootId(), boot)) {
            context.getSharedPreferences("halo_update_return", Context.MODE_PRIVATE).edit().clear().commit();
            return false;
        }
        // Засчитываем возврат, только если установленная версия новее исходной и не ниже целевой.
        if (!(360 > from) || !(360L >= prefs.getLong("target", Long.MAX_VALUE))) return false;
        // Removing from sends the next call down the tryClaimHome path, which then sees
        // claimed_code and returns false.
        prefs.edit().remove("from").remove("target")
            .putInt("claimed_code", 360)
            .putLong("home_at", SystemClock.elapsedRealtime())
            .commit();
        BootStateTracker.recordTargetOpened(context, false);
        return true;
    }

    public boolean isHomeRecent(Context context) {
        if (!GuardController.isUserUnlocked2(context)) return false;
        // Called for its side effect, so a pending claim is recorded before home_at is read. Its
        // return value is ignored.
        shouldClaimReturn(context);
        SharedPreferences prefs = context.getSharedPreferences("halo_update_return", Context.MODE_PRIVATE);
        long at = prefs.getLong("home_at", -1L);
        String boot = prefs.getString("boot", null);
        if (at < 0L) return false;
        long age = SystemClock.elapsedRealtime() - at;
        // 30000 + 1 as an exclusive limit means an age of up to 30000 ms still counts as recent.
        if (age < 0L || age >= 30000L + 1L) return false;
        if (boot != null && !kotlin.jvm.internal.Intrinsics.areEqual(BootStateTracker.getBootId(), boot)) return false;
        return true;
    }

    public void resumeHome(Context context) {
        if (!GuardController.isUserUnlocked2(context)) return;
        Object systemService = context.getSystemService("power");
        // If the service is missing or is not a PowerManager, this becomes null and the
        // interactive check is skipped.
        PowerManager powerManager = (PowerManager) (systemService instanceof PowerManager ? systemService : null);
        // Returning before shouldClaimReturn keeps the claim unused while the screen is off, so a
        // later call can still take it.
        if (powerManager != null && !powerManager.isInteractive()) return;
        if (!shouldClaimReturn(context)) return;
        Object result;
        try {
            // A failed startActivity is only logged. The claim was already committed, so this
            // install will not try Home again.
            context.startActivity(HomeIntents.homeIntent(context));
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            result = S0.e_2.q(th);
        }
        Throwable exception = a3.j_2.a(result);
        if (exception != null) Log.w("HaloUpdate", "Updated; Home will resume when the TV permits it", exception);
    }

}
