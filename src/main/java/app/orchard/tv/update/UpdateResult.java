/*
 * Handles PackageInstaller status broadcasts. Intents with a nonzero app.orchard.tv.update.SELF
 * extra are self compile sessions: success is logged, a pending confirmation page is shown when
 * possible, and otherwise the session is abandoned and the failure logged. All other intents
 * belong to UpdateManager sessions. For those, late answers for abandoned sessions are dropped,
 * the scheduled check is cancelled, and the status decides between confirming, returning home,
 * going idle, retrying the install or opening the installer.
 */
package app.orchard.tv.update;

import A.l_2;

import app.aerial.guard.GuardMultiTask;

import aerial.sources.DiagLog;

import app.update2.FailedState;
import app.update2.HomeReturn;
import app.update2.IdleState;
import app.update2.PendingState;
import app.update2.SkipReason;
import app.update2.UpdateManager;

import S0.e_2;

import kotlin.Result.Failure;
import kotlin.Unit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * The package installer answers here, for the updater's sessions and for the self compile
 * sessions.
 */
public final class UpdateResult extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Context applicationContext;
        String stringExtra;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        applicationContext = context.getApplicationContext();

        // 0 is STATUS_SUCCESS, -1 STATUS_PENDING_USER_ACTION and 3 STATUS_FAILURE_ABORTED; a
        // missing extra reads as 1, STATUS_FAILURE, and takes the failure paths.
        int status = intent.getIntExtra("android.content.pm.extra.STATUS", 1);

        // Any nonzero value marks a self compile session, and 2 flags it as carrying dex metadata.
        int intExtra2 = intent.getIntExtra("app.orchard.tv.update.SELF", 0);

        if(intExtra2!=0) {
            Intrinsics.checkNotNull(applicationContext);

            boolean withDm = intExtra2 == 2;

            int sessionId2 = intent.getIntExtra("android.content.pm.extra.SESSION_ID", -1);

            if (status == 0) {
                DiagLog.log("self compile: installed");
            }

                else {

                // Only sessions without dex metadata get the confirmation page;
                // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
                // context.
                if (status == -1 && !withDm) {
                    Intent confirm = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");

                    if (confirm != null) {
                        Object q;
                        try {
                            applicationContext.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            q = Unit.INSTANCE;
                        }
                        catch (Throwable th3) {
                            q = e_2.q(th3);
                        }
                        // Once the page has started, the session stays open for the user; if the
                        // start failed, the code falls through and abandons the session.
                        if (!(q instanceof Failure)) {
                            return;
                        }
                    }
                }
                // Example: status -1, SELF 2 and session 7 skip the page, abandon session 7 and
                // log "not installed (-1, ...)". A missing session id reads as -1, and then
                // nothing is abandoned.
                if (status == -1 && sessionId2 >= 0) {
                    try {
                        applicationContext.getPackageManager().getPackageInstaller().abandonSession(sessionId2);
                    } catch (Throwable th4) {
                        e_2.q(th4);
                    }
                }
                stringExtra = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");

                Log.w("AerialUpdates", "self compile: not installed (" + status + ", " + stringExtra + ")");

                DiagLog.log("self compile: not installed (" + status + ", " + stringExtra + ")");
            }

            return;
        }

        int sessionId3 = intent.getIntExtra("android.content.pm.extra.SESSION_ID", -1);

        // A session UpdateManager already gave up on is only logged here, so its late answer
        // cannot change the state again.
        if (UpdateManager.abandonedSessions.contains(sessionId3)) {
            Log.i("AerialUpdates", l_2.D("session ", sessionId3, " answered (", status, ") after it was given up"));
            return;
        }

            UpdateManager.cancelScheduledCheck(sessionId3);

            switch (status) {
                case -1:
                    Intent confirm2 = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                    // With no confirmation intent there is nothing to show, so the session is
                    // abandoned and the installer opened.
                    if (confirm2 == null) {
                        Intrinsics.checkNotNull(applicationContext);
                        UpdateManager.abandonAndOpenInstaller(sessionId3, applicationContext, "session " + sessionId3 + " asks to confirm but has no page");
                        return;
                    } else if (UpdateManager.resumed) {
                        Intrinsics.checkNotNull(applicationContext);
                        UpdateManager.confirmInstall(applicationContext, sessionId3, confirm2);
                        return;
                    }
                        else {
                            Intrinsics.checkNotNull(applicationContext);

                        UpdateManager.scheduleCheck(applicationContext, sessionId3, 4000L, "confirmation page of session " + sessionId3 + " did not come up", true,
                                new GuardMultiTask(applicationContext, sessionId3, confirm2, 2));
                    }
                    break;

                case 0:
                    UpdateManager.setState(IdleState.INSTANCE);
                    Intrinsics.checkNotNull(applicationContext);
                    HomeReturn.INSTANCE.resumeHome(applicationContext);
                    break;
                case 3:
                    // The user declined or the session was aborted: the halo_update_return
                    // preferences are cleared with a synchronous commit before the state goes
                    // idle.
                    Log.i("AerialUpdates", "update not confirmed");
                    Intrinsics.checkNotNull(applicationContext);
                    applicationContext.getSharedPreferences("halo_update_return", 0).edit().clear().commit();
                    UpdateManager.setState(IdleState.INSTANCE);
                    break;

                default:
                    // Any other status, including 1 from a missing extra, lands here.
                    String statusMessage = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");

                    Intrinsics.checkNotNull(applicationContext);

                    File file = UpdateManager.apkFile(applicationContext);

                    String message = statusMessage == null ? "" : statusMessage;

                    // The install is retried only if the session was made with dex metadata, the
                    // message mentions DEX_METADATA in any case, the API level is 28 or higher and
                    // the APK still exists.
                    if(intent.getBooleanExtra("app.orchard.tv.update.WITH_DM", false) && kotlin.text.StringsKt.contains(message, "DEX_METADATA", true) && Build.VERSION.SDK_INT >= 28 && file.isFile()) {
                        Log.w("AerialUpdates", "install session refused the dex metadata (" + statusMessage + "); without it");
                        UpdateManager.setState(PendingState.INSTANCE);
                        kotlinx.coroutines.BuildersKt.launch(UpdateManager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, UpdateManager.installBlock(applicationContext, file));
                    }
                    else {
                        Log.w("AerialUpdates", "install session failed (" + status + ", " + statusMessage + "); opening the installer");

                        DiagLog.log("update: session failed (" + status + ", " + statusMessage + "); installer");

                        // Falls back to the installer page; only when that cannot be opened is the update blocked.
                        if(!file.isFile() || !UpdateManager.openInstaller(applicationContext, applicationContext, file, false)) {
                            UpdateManager.setState(new FailedState(SkipReason.Blocked));
                        }
                    }
                    break;

            }

    }
}
