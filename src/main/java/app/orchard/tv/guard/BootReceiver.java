/*
 * Handles boot, unlock and package-replace broadcasts by restoring and rebinding the home guard
 * off the main thread. onReceive accepts four actions, keeps the broadcast alive with goAsync and
 * starts an "AerialBoot" thread running BootRecoveryTask with the action, receipt time and pending
 * result. handleBootAction takes that action and time and blocks with Thread.sleep where it waits.
 * LOCKED_BOOT_COMPLETED only tries guard recovery; MY_PACKAGE_REPLACED also clears old handed-off
 * packages and resumes home; BOOT_COMPLETED checks the connected guard service and may wait and
 * retry within an 8500 ms budget counted from receipt.
 */
package app.orchard.tv.guard;

import app.aerial.guard.GuardController;
import app.aerial.guard.GuardHelper;
import app.aerial.guard.BootGuardTask;
import app.aerial.guard.BootRecoveryTask;
import app.aerial.guard.GuardBootWatch;
import app.aerial.guard.HomeGuardController;
import app.aerial.guard.HomeGuardTask;
import app.aerial.guard.MainHandlerHolder;

import kotlin.collections.SetsKt;

import app.update2.HomeReturn;

import aerial.sources.DiagLog;

import kotlin.ResultKt;

import app.text.StringUtils;
import kotlin.text.StringsKt;

import a3.j_2;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.io.File;

import androidx.core.content.ContextCompat;

public final class BootReceiver extends BroadcastReceiver {

    public static final HomeGuardController guardStore = new HomeGuardController();
    public static boolean restoreStarted;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (action != null &&
                SetsKt.setOf(new String[]{"android.intent.action.BOOT_COMPLETED", "android.intent.action.LOCKED_BOOT_COMPLETED", "android.intent.action.MY_PACKAGE_REPLACED", "android.intent.action.USER_UNLOCKED"}).contains(action)) {
            // goAsync lets the work outlive onReceive; the pending result travels with the task.
            final PendingResult pendingResult = this.goAsync();
            // Base time for every budget check in handleBootAction.
            long bootStartedAt = SystemClock.elapsedRealtime();
            new Thread(new BootRecoveryTask(this, context, action, bootStartedAt, pendingResult), "AerialBoot").start();
        }
    }

    public static void handleBootAction(Context context, String action, long bootStartedAt) throws InterruptedException {
        if (!action.equals("android.intent.action.LOCKED_BOOT_COMPLETED")) {
            GuardBootWatch.requestBinding(context);
            Context applicationContext = context.getApplicationContext();
            MainHandlerHolder.handler.post(new BootGuardTask(applicationContext, 0));
        }

        Object rawRecoverResult;
        try {
            // A thrown failure is captured as a result so one failed recovery does not stop the
            // later steps.
            rawRecoverResult = GuardController.INSTANCE.recoverGuard(context);
        } catch (Throwable e) {
            rawRecoverResult = ResultKt.createFailure(e);
        }

        // A non-null Throwable from this result is only logged.
        Throwable recoveryFailure = j_2.a(rawRecoverResult);
        if (recoveryFailure != null) {
            DiagLog.logError("boot: initial guard restore failed", recoveryFailure);
        }

        long recoveryFinishedAt = SystemClock.elapsedRealtime();
        if (action.equals("android.intent.action.LOCKED_BOOT_COMPLETED")) {
            return;
        }

        if (action.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
            File installerHandoffDir = new File(context.getApplicationInfo().dataDir, "app_installer_handoff");
            // listFiles gives null when the directory is missing, which skips the cleanup.
            File[] handoffApks = installerHandoffDir.listFiles();
            if (handoffApks != null) {
                for (File handoffApk : handoffApks) {
                    String name = handoffApk.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // Example: "HaloTV-from-359.apk" gives 359 and is deleted;
                    // "HaloTV-from-360.apk" is kept; "HaloTV-from-0359.apk" parses to 359, but the
                    // rebuilt name "HaloTV-from-359.apk" differs, so it is kept; a non-numeric
                    // middle gives null and is kept.
                    Integer handoffBuild = StringUtils.toIntOrNull(StringsKt.removeSuffix(StringsKt.removePrefix(name, "HaloTV-from-"), ".apk"));
                    // Drop handed-off packages from builds older than 360
                    if (Intrinsics.areEqual(handoffApk.getName(), "HaloTV.apk") || handoffBuild != null && Intrinsics.areEqual(handoffApk.getName(), "HaloTV-from-" + handoffBuild + ".apk") && handoffBuild.intValue() < 360) {
                        handoffApk.delete();
                    }
                }
            }
            HomeReturn.INSTANCE.resumeHome(context);
        }

        GuardController.INSTANCE.repairStaleBinding(context);
        if (!action.equals("android.intent.action.MY_PACKAGE_REPLACED") && !action.equals("android.intent.action.USER_UNLOCKED")) {
            // Only BOOT_COMPLETED reaches this block.
            HomeGuardService connected = HomeGuardService.connectedService;
            if (connected == null) {
                HomeGuardController.checkAfterBoot(context);
            } else {
                connected.mainHandler.post(new HomeGuardTask(connected, 20));
            }
            // A result of 0 is PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_SECURE_SETTINGS") == 0 && GuardController.isUserUnlocked2(context)) {
                long checkedAt = SystemClock.elapsedRealtime();
                // Wait for the guard only if it still fits in the boot time budget
                Long retryDelay = null;
                // The wait is computed only when the three timestamps are in order.
                if (recoveryFinishedAt >= bootStartedAt && checkedAt >= recoveryFinishedAt) {
                    // Example: boot at 1000, recovery done at 1500, checked at 1600: delay = 1500
                    // + 5100 - 1600 = 5000, and 600 + 5000 + 1700 = 7300 fits 8500, so it waits
                    // 5000 ms. With recovery at 3000 and check at 3200, 2200 + 4900 + 1700 = 8800
                    // exceeds it, so no retry.
                    long delay = recoveryFinishedAt + 5100L - checkedAt;
                    if (delay < 0L) {
                        delay = 0L;
                    }

                    if (checkedAt - bootStartedAt + delay + 1700L <= 8500L) {
                        retryDelay = delay;
                    }
                }

                if (retryDelay != null) {
                    long wait = retryDelay.longValue();
                    if (wait > 0L) {
                        Thread.sleep(wait);
                    }

                    HomeGuardService service = HomeGuardService.connectedService;
                    if (service == null) {
                        HomeGuardController.checkAfterBoot(context);
                        DiagLog.log("boot: guard unbound after startup; retrying");
                        GuardController.INSTANCE.recoverGuard(context);
                        // 6800 leaves room for the 1700 ms wait inside the 8500 ms budget.
                        if (!GuardHelper.isServiceBound() && SystemClock.elapsedRealtime() - bootStartedAt <= 6800L) {
                            GuardController.INSTANCE.rebindQuietly(context);
                            // Example: if 6100 ms have passed, remaining is 2400 and the sleep is
                            // min(1700, 2400) = 1700.
                            long remaining = 8500L - (SystemClock.elapsedRealtime() - bootStartedAt);
                            if (remaining > 0L) {
                                Thread.sleep(Math.min(1700L, remaining));
                            }
                        }
                    } else {
                        service.mainHandler.post(new HomeGuardTask(service, 20));
                    }
                }
            }
            return;
        }

        // Reached only for MY_PACKAGE_REPLACED and USER_UNLOCKED.
        GuardController.INSTANCE.rebindQuietly(context);
    }
}
