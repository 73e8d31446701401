/*
 * Carries out one of several deferred guard jobs, picked by the integer mode given at
 * construction: scheduling boot checks, opening or retrying a boot-guard watch window, rechecking
 * or restoring the guard, reviving adbd, launching the app, or showing MainActivity while boot is
 * unfinished. The branches share state through fields on BootChecks, BootGuardWindow and
 * GuardController, several of which act as once-per-process flags. The ADB branch holds
 * GuardController.lock so its check-and-set of revivalStarted cannot interleave across threads.
 * MODE_LAUNCH_ASYNC only hands a MODE_LAUNCH instance to a new single-thread executor.
 */
package app.aerial.guard

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import app.display.AppLauncher
import app.display.LaunchRequest
import app.orchard.tv.MainActivity
import aerial.sources.DiagLog
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// A single Runnable for the guard's scheduled work; [mode] picks which task runs.
class BootGuardTask(private val context: Context, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            MODE_SCHEDULE_BOOT_CHECKS -> {
                // Once per process: queue the follow-up checks at 2 s, 15 s, 45 s and 90 s.
                if (BootChecks.context == null && GuardController.canEnableGuard(context)) {
                    // Storing the context first marks scheduling as done, so any later run of this
                    // mode skips the whole block.
                    BootChecks.context = context
                    // Each check gets its list index (0 to 3) and is both kept in pending and
                    // posted on the handler.
                    listOf(2000L, 15000L, 45000L, 90000L).forEachIndexed { index, delay ->
                        val check = BootCheckTask(context, index, 0)
                        BootChecks.pending.add(check)
                        BootChecks.handler.postDelayed(check, delay)
                    }
                }
            }
            MODE_GUARD_WATCH -> {
                if (!GuardController.canGuard(context)) return
                // Already watching: let the running window reach its deadline before starting a new one.
                if (BootGuardWindow.appContext != null) {
                    // Example: a window opened at 10 s has its deadline at 310 s, so a run at 200
                    // s returns, while a run at 320 s stops it and opens a fresh one.
                    if (SystemClock.elapsedRealtime() < BootGuardWindow.deadlineMls) return
                    BootGuardWindow.stopBootGuardWatch()
                }
                BootGuardWindow.guardRetries = 0
                BootGuardWindow.startBootGuardWindow(context, SystemClock.elapsedRealtime() + 300_000L)
            }
            MODE_GUARD_BOOT_RETRY -> {
                // At most 3 tries, and only within the first 5 minutes after boot.
                if (BootGuardWindow.appContext == null && BootGuardWindow.guardRetries < 3 && SystemClock.elapsedRealtime() < 300_000L) {
                    // The deadline passed is the absolute 300 s mark since boot, not 300 s from
                    // now, so a retry at 120 s gets 180 s of watching.
                    if (GuardController.canGuard(context)) BootGuardWindow.startBootGuardWindow(context, 300_000L)
                }
            }
            MODE_RECHECK_FRAME -> {
                // The flag is cleared before recovery runs, which lets a further recheck be
                // scheduled.
                GuardController.recheckScheduled = false
                GuardController.recoverGuard(context)
            }
            MODE_RESTORE -> GuardController.restoreComponents(context)
            MODE_ADB_RECOVERY -> {
                // If adbd is already listening there is nothing to do. Otherwise, once per boot and
                // only within the first 3 minutes, cycle adb_enabled so that adbd restarts.
                val port = GuardController.adbPort
                val responsive = try {
                    // A connection to the loopback port within 400 ms counts as adbd listening.
                    // Any exception, a timeout included, counts as not listening.
                    Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 400) }
                    true
                } catch (_: Exception) {
                    false
                }
                if (responsive) return
                synchronized(GuardController.lock) {
                    // Because this check and the set below happen under the lock, only one thread
                    // can start the toggle. Past 180 s of uptime nothing is tried.
                    if (GuardController.revivalStarted || SystemClock.elapsedRealtime() > 180_000L) {
                        return
                    }
                    if (!GuardController.canEnableGuard(context)) {
                        return
                    }
                    // The flag is set before the writes, so even a failed toggle is not repeated
                    // in this process.
                    GuardController.revivalStarted = true
                    GuardController.settingsChecked = true
                    try {
                        try {
                            Settings.Global.putInt(context.contentResolver, "adb_enabled", 0)
                            Thread.sleep(1000)
                            // The condition is checked again after the one-second pause. If
                            // enabling is no longer allowed, adb_enabled stays 0.
                            if (GuardController.canEnableGuard(context)) {
                                Settings.Global.putInt(context.contentResolver, "adb_enabled", 1)
                                Log.i("AerialGuard", "adb_enabled was on but adbd was not listening; toggled it to restart it")
                            }
                        } catch (t: Throwable) {
                            Log.w("AerialGuard", "could not toggle ADB debugging", t)
                        }
                    } finally {
                        // This runs even when the writes throw, so settingsChecked is true only
                        // while the toggle is in progress.
                        GuardController.settingsChecked = false
                    }
                }
            }
            MODE_LAUNCH_ASYNC -> {
                // Runs the launch on its own thread.
                ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                    .execute(BootGuardTask(context, MODE_LAUNCH))
            }
            MODE_LAUNCH -> AppLauncher.launch(context, LaunchRequest(1), AppLauncher.SINGLE, fromUser = false)
            else -> {
                // Boot still not completed: show Aerial instead of leaving the firmware's fallback home up.
                val bootCompleted = runCatching {
                    Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java).invoke(null, "sys.boot_completed") as String
                }.getOrNull()
                // If the reflective lookup fails, bootCompleted is null, which also differs from
                // "1" and so leads to showing Aerial.
                if (bootCompleted != "1") {
                    DiagLog.log("boot not finished 90 s after leaving it to the firmware's FallbackHome; showing Aerial")
                    runCatching {
                        context.startActivity(
                            Intent(context, MainActivity::class.java)
                                .setAction(Intent.ACTION_MAIN)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            }
        }
    }

    /**
     * Any mode value outside 0 to 7 falls to the else branch of run.
     */
    companion object {
        private const val MODE_SCHEDULE_BOOT_CHECKS = 0
        private const val MODE_GUARD_WATCH = 1
        private const val MODE_GUARD_BOOT_RETRY = 2
        private const val MODE_RECHECK_FRAME = 3
        private const val MODE_RESTORE = 4
        private const val MODE_ADB_RECOVERY = 5
        private const val MODE_LAUNCH_ASYNC = 6
        private const val MODE_LAUNCH = 7
    }
}
