package app.aerial.guard;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

/**
 * Bounded boot-time watch: observes the accessibility settings and, until a deadline, puts the
 * guard back or rebinds it at most three times.
 */
public final class BootGuardWindow {
    /** Set between start and stop; a check returns at once without it. */
    public static Context appContext;
    /** Elapsed-realtime end of the watch. */
    public static long deadlineMls;
    /** Counted attempts; three end the watch. */
    public static int guardRetries;
    public static ContentObserver observer;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable checkTask = () -> check(false);
    public static final Runnable settleTask = () -> check(true);
    public static final Runnable deadlineTask = BootGuardWindow::stopBootGuardWatch;

    private BootGuardWindow() {
    }

    /** Observes the settings and checks the guard until deadline (elapsed realtime). */
    public static void startBootGuardWindow(Context context, long deadline) {
        appContext = context.getApplicationContext();
        deadlineMls = deadline;
        ContentObserver settings = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                if (observer == this) {
                    handler.removeCallbacks(settleTask);
                    handler.postDelayed(settleTask, 1500L);
                }
            }
        };
        try {
            appContext.getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES), false, settings);
            appContext.getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.ACCESSIBILITY_ENABLED), false, settings);
            observer = settings;
        } catch (Exception e) {
            try {
                appContext.getContentResolver().unregisterContentObserver(settings);
            } catch (Throwable th) {
                // not registered
            }
            Log.i("AerialGuard", "guard boot watch: observer unavailable; bounded checks only");
        }
        handler.postDelayed(checkTask, 6000L);
        handler.postDelayed(deadlineTask, Math.max(0L, deadlineMls - SystemClock.elapsedRealtime()));
    }

    /**
     * Puts a missing guard back, or rebinds an unbound one. After a settings change
     * (fromSettings) it acts only when the guard left the list, and does not reschedule.
     */
    public static void check(boolean fromSettings) {
        Context context = appContext;
        if (context == null) {
            return;
        }
        if (SystemClock.elapsedRealtime() >= deadlineMls || !GuardController.canGuard(context)) {
            stopBootGuardWatch();
            return;
        }
        boolean missing = !GuardController.isGuardListed(context);
        if (fromSettings && !missing) {
            return;
        }
        if ((missing || !HomeGuardService.isServiceBound()) && guardRetries < 3) {
            boolean done;
            try {
                done = missing ? GuardController.recoverGuard(context) : GuardController.rebindQuietly(context);
            } catch (Throwable th) {
                Log.w("AerialGuard", "guard boot watch recovery failed", th);
                done = false;
            }
            if (done) {
                guardRetries++;
                Log.i("AerialGuard", "guard boot watch: " + (missing ? "restored missing entry" : "requested binding") + " (" + guardRetries + "/3)");
            }
        }
        if (guardRetries >= 3) {
            stopBootGuardWatch();
            return;
        }
        if (!fromSettings) {
            handler.removeCallbacks(checkTask);
            handler.postDelayed(checkTask, 30000L);
        }
    }

    /** Ends the watch; repeat calls are harmless. */
    public static void stopBootGuardWatch() {
        handler.removeCallbacks(checkTask);
        handler.removeCallbacks(settleTask);
        handler.removeCallbacks(deadlineTask);
        Context context = appContext;
        ContentObserver settings = observer;
        appContext = null;
        observer = null;
        if (context != null && settings != null) {
            try {
                context.getContentResolver().unregisterContentObserver(settings);
            } catch (Throwable th) {
                // already gone
            }
        }
    }
}
