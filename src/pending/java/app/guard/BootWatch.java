package app.guard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import app.cec.DiagLog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bounded boot-time watch: observes the accessibility settings and, until a deadline, retries
 * restoring or binding the guard at most three times.
 */
public abstract class BootWatch {

    /**
     * Non-null only between start and stop; check returns at once when it is null.
     */
    public static Context context;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static int retries;
    /** Elapsed-realtime end of the bounded watch window. */
    public static long deadline;
    /** True while a settings change is settling before the boot watch re-patches once. */
    public static boolean restorePending;
    public static GuardSettingObserver observer;
    public static final WatchTask checkTask = new WatchTask(1);
    public static final WatchTask settleTask = new WatchTask(2);
    public static final WatchTask deadlineTask = new WatchTask(3);

    /** Observe Settings and run the bounded boot-watch window until [deadlineAt]. */
    public static void start(Context context, long deadlineAt) {
        BootWatch.context = context;
        deadline = deadlineAt;
        // Watch setting changes; degrade to bounded checks alone when observer registration fails.
        GuardSettingObserver obs = new GuardSettingObserver(context, handler, 0);
        try {
            context.getContentResolver().registerContentObserver(
                    Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES),
                    false, obs);
            context.getContentResolver().registerContentObserver(
                    Settings.Secure.getUriFor(Settings.Secure.ACCESSIBILITY_ENABLED),
                    false, obs);
            // Set only after both registrations succeed, so stop unregisters only a fully
            // registered observer.
            observer = obs;
        } catch (Exception exception) {
            try {
                context.getContentResolver().unregisterContentObserver(obs);
            } catch (Throwable exception2) {
                // Best effort; the observer may not have been registered.
            }
            DiagLog.log("guard boot watch: observer unavailable; bounded checks only");
        }
        // The first check runs 6 s after start. Later non-restore checks reschedule it every 30 s.
        handler.postDelayed(checkTask, 6_000L);
        // A deadline already passed gives zero delay. Example: deadline 10 000 and now 12 000
        // gives 0, not −2 000.
        long remaining = deadline - SystemClock.elapsedRealtime();
        if (remaining < 0L) {
            remaining = 0L;
        }
        handler.postDelayed(deadlineTask, remaining);
    }

    /**
     * fromRestore checks come after a settle. They act only when the flag reads FALSE and never
     * reschedule the periodic check.
     */
    public static void check(boolean fromRestore) {
        Context context = BootWatch.context;
        if (context == null) {
            return;
        }
        // The watch ends at the deadline or when the guard is unsupported, whichever comes first.
        if (SystemClock.elapsedRealtime() >= deadline || !GuardManager.isSupported(context)) {
            stop();
            return;
        }
        boolean wanted = Intrinsics.areEqual(GuardManager.readFlag(context), Boolean.FALSE);
        if (fromRestore && !wanted) {
            return;
        }

        // Acts when the flag reads FALSE or the service is unbound. It is skipped while a bind is
        // pending or once three attempts have counted.
        if (wanted || !GuardRules.isServiceBound()) {
            if (!GuardManager.isBindingPending(context) && retries < 3) {
                boolean repaired = false;
                try {
                    boolean alreadyBound = GuardManager.INSTANCE.isBound(context);
                    if (!alreadyBound && !wanted) {
                        repaired = GuardManager.INSTANCE.requestBind(context, false, false);
                    }
                    // Only an already-bound state or a successful bind request counts toward the
                    // three retries. A failed request or an exception does not count.
                    if (alreadyBound || repaired) {
                        retries++;
                        DiagLog.log("guard boot watch: " + (wanted
                                ? "restored missing entry" : "requested binding")
                                + " (" + retries + "/3)");
                    }
                } catch (Throwable exception) {
                    DiagLog.logError("guard boot watch recovery failed", exception);
                }
            }
        }

        // Three counted attempts end the watch even before the deadline.
        if (retries >= 3) {
            stop();
            return;
        }

        if (!fromRestore) {
            // Removing first keeps at most one periodic check queued.
            handler.removeCallbacks(checkTask);
            handler.postDelayed(checkTask, 30_000L);
        }
    }

    public static void postRecheck(Context ctx) {
        Context app = ctx.getApplicationContext();
        // Posts with the application context so the queued task does not hold the caller's
        // context.
        handler.post(new GuardTask(app, 2));
    }

    public static void postRebind(Context ctx) {
        Context app = ctx.getApplicationContext();
        handler.post(new GuardTask(app, 1));
    }

    /**
     * Repeat calls are harmless. It clears all three tasks and the pending flag. It unregisters
     * only when both context and observer were set, and nulls both fields first.
     */
    public static void stop() {
        handler.removeCallbacks(checkTask);
        handler.removeCallbacks(settleTask);
        restorePending = false;
        handler.removeCallbacks(deadlineTask);
        Context context = BootWatch.context;
        GuardSettingObserver observer = BootWatch.observer;
        BootWatch.context = null;
        BootWatch.observer = null;
        if (context != null && observer != null) {
            try {
                context.getContentResolver().unregisterContentObserver(observer);
            } catch (Throwable exception) {
                // Best effort; the observer may already be gone.
            }
        }
    }
}
