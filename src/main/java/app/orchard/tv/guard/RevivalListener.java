/*
 * Keeps revival checks running from a notification listener binding. onCreate and
 * onListenerConnected end by calling startChecks, which posts checkTask on the main-thread handler
 * once per service object. onListenerConnected publishes the live service in instance and, while
 * the user is unlocked, runs the guard recovery steps first. onListenerDisconnected clears
 * instance and, when recovery is allowed, asks for a rebind no more than once every 30 seconds
 * before starting checks. onDestroy sets destroyed, cancels the pending task and unregisters the
 * wake/unlock receiver, so later connect and start calls return early.
 */
package app.orchard.tv.guard;

import overlay.ScreenOnReceiver;

import app.preview.DispatchRunnable;

import app.aerial.guard.GuardHelper;
import app.aerial.guard.GuardController;
import app.aerial.guard.HomeGuardController;

import aerial.sources.DiagLog;

import S0.e_2;

import kotlin.Unit;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.util.Log;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

import q3.j_2;

/**
 * Notification listener that starts the revival checks when it is created, connected or
 * disconnected, and asks Android to rebind it after the binding drops.
 */
public final class RevivalListener extends NotificationListenerService {

    /**
     * Delays in milliseconds: 5 s, 5 s, 10 s, 15 s, 30 s and 60 s; startChecks waits entry 0, 5000
     * ms, before the first check.
     */
    public static final long[] retryDelays = {
            5 * 1000L, 5 * 1000L, 10 * 1000L, 15 * 1000L, 30 * 1000L, 60 * 1000L
    };

    /**
     * Set by startChecks and cleared in onDestroy; while it is set, further startChecks calls are
     * ignored, so attempts and outcome keep the first caller's values.
     */
    public boolean checking;
    public boolean destroyed;
    public int attempts;
    /**
     * Makes GuardController.recordRevival run at most once per service object, even if the
     * listener connects several times.
     */
    public boolean setupDone;
    public String outcome = "not started";
    /**
     * Becomes true only after registerReceiver returns, so onDestroy unregisters a receiver only
     * if it was actually registered.
     */
    public boolean receiverRegistered;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final DispatchRunnable checkTask = new DispatchRunnable(1, this);

    public final ScreenOnReceiver unlockReceiver = new ScreenOnReceiver(2, this);

    /**
     * Example: the first call with "service created" sets attempts to 0 and outcome to that
     * reason, then posts checkTask 5000 ms later; calls made while checking stays true, or after
     * destroy, return at once.
     */
    public final void startChecks(String reason) {
        if (destroyed || checking) return;
        checking = true;
        attempts = 0;
        outcome = reason;
        logEvent("starting checks: ".concat(reason));
        handler.postDelayed(checkTask, retryDelays[0]);
    }

    public static void logEvent(String message) {
        DiagLog.log("revival: " + message);

    }

    /**
     * Starts far in the past, so on the first disconnect now - lastRebindTime is about now + 2^62
     * and passes the 30 second test without the overflow Long.MIN_VALUE would cause. The field is
     * static, so the limit holds across service objects in one process.
     */
    public static long lastRebindTime = -4611686018427387904L;

    /**
     * Set in onListenerConnected; disconnect and destroy clear it only if it still points at this
     * object, so an older service cannot wipe a newer one.
     */
    public static volatile RevivalListener instance = null;

    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        j_2.e(writer, "writer");
        writer.println("Aerial revival: active=" + this.checking + " attempts=" + this.attempts + " outcome=" + this.outcome);
        boolean isUnlock = GuardController.isUserUnlocked2(this);
        List list = HomeGuardService.recheckDelays;
        writer.println("userUnlocked=" + isUnlock + " guardRunning=" + GuardHelper.isServiceBound());
        if (GuardController.isUserUnlocked2(this)) {
            try {
                writer.println(GuardHelper.describeState());
            } catch (Throwable e) {
                e_2.q(e);
            }
        }
        DiagLog.dumpTo(writer);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        Object q;

        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            // ACTION_USER_UNLOCKED exists from API 24, so older devices watch screen-on only.
            if (Build.VERSION.SDK_INT >= 24) {
                filter.addAction(Intent.ACTION_USER_UNLOCKED);
            }
            // If this throws, receiverRegistered stays false, a log line may follow, and the
            // checks still start below.
            registerReceiver(this.unlockReceiver,filter);
            this.receiverRegistered = true;
            q = Unit.INSTANCE;
        }
        catch (Throwable th) {
            q = e_2.q(th);
        }

        Throwable e = a3.j_2.a(q);
        if (e != null) {
            logEvent("could not watch wake/unlock: " + e.getMessage());
        }

        startChecks("service created");
    }

    @Override
    public final void onDestroy() {
        if (RevivalListener.instance == this) {
            RevivalListener.instance = null;
        }
        this.destroyed = true;
        this.checking = false;
        this.handler.removeCallbacks(this.checkTask);
        if(this.receiverRegistered) {
            try {
                unregisterReceiver(this.unlockReceiver);
            }
            catch (Throwable th) {
                e_2.q(th);
            }
        }
        this.receiverRegistered=false;
        super.onDestroy();
    }

    @Override
    public final void onListenerConnected() {
        boolean isUnlocked;
        if (this.destroyed) return;
        RevivalListener.instance = this;
        Log.i("AerialGuard", "revived by the notification listener binding");
        logEvent("notification listener connected");

        GuardController guardController = GuardController.INSTANCE;
        // The recovery steps run only for an unlocked user; on a locked device the method goes
        // straight to startChecks.
        isUnlocked = GuardController.isUserUnlocked2(this);
        if(isUnlocked) {
            Throwable t;
            Object q;
            try {
                DiagLog.INSTANCE.initLogFile(this);

                if (!this.setupDone) {
                    this.setupDone = true;
                    GuardController.recordRevival(this);
                }

                guardController.recoverGuard(this);

                if (GuardController.reviveIfNeeded(this)) {
                    logEvent("stopped over the stock launcher; Aerial started before the guard binds");
                }
                q = Unit.INSTANCE;
            }
            catch (Throwable th) {
                q = e_2.q(th);
            }

            // A throwable from the steps above is caught here, so startChecks below still runs.
            t = a3.j_2.a(q);
            if (t != null) {
                logEvent("initial recovery failed: " + t.getClass().getSimpleName() + ": " + t.getMessage());
            }
        }

        startChecks("listener connected");
    }

    @Override
    public final void onListenerDisconnected() {
        if (RevivalListener.instance == this) {
            RevivalListener.instance=null;
        }

        if (!this.destroyed) {
            // No rebind and no checks while the user is locked or auto recovery is off; instance
            // has already been cleared either way.
            if (!GuardController.isUserUnlocked2(this)) return;
            if (!HomeGuardController.INSTANCE.isAutoRecoveryEnabled(this)) return;

            logEvent("notification listener disconnected");
            if (Build.VERSION.SDK_INT >= 24) {
                long now = SystemClock.elapsedRealtime();
                // At most one rebind request every 30 seconds.
                if (now - RevivalListener.lastRebindTime >= 30 * 1000L) {
                    // The time is stored before the request, so a request that fails also waits
                    // out the 30 seconds.
                    RevivalListener.lastRebindTime = now;
                    Object q;
                    try {
                        NotificationListenerService.requestRebind(new ComponentName(this, RevivalListener.class));
                        q = Unit.INSTANCE;
                    } catch (Throwable th) {
                        q = e_2.q(th);
                    }
                    Throwable e = a3.j_2.a(q);
                    if (e != null) {
                        logEvent("notification rebind unavailable: " + e.getMessage());
                    }
                }
            }

            startChecks("listener disconnected");
        }

    }
}
