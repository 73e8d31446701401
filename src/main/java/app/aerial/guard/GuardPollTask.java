package app.aerial.guard;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewConfiguration;

import aerial.sources.DiagLog;
import aerial.sources.InputSourceHelper;
import aerial.sources.SourceChangeDebouncer;
import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;
import nav.HomeIntents;

import java.util.Objects;

/**
 * Kind 0 is the 1 s front poll, kind 1 the locked-boot poll, kind 2 the check on a pending target,
 * and any other kind the volume key repeat.
 */
public final class GuardPollTask implements Runnable {
    public final int kind;

    public final HomeGuardService service;


    public GuardPollTask(HomeGuardService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Returning without re-posting ends the loop until something posts it again.
                if (this.service.screenOff) {
                    return;
                }
                if (!this.service.isServiceBound()) {
                    HomeGuardService service = this.service;
                    if (!service.pollWhileSettling || !service.isSettling()) {
                        return;
                    }
                }
                // The re-post comes first, so the loop keeps going whether or not a query starts
                // below.
                this.service.mainHandler.postDelayed(this, 1000L);
                GuardController guardController = GuardController.INSTANCE;
                if (GuardController.isUserUnlocked2(this.service) && SystemClock.uptimeMillis() >= HomeGuardService.bootHoldUntil) {
                    HomeGuardService service = this.service;
                    // pendingWake allows at most one query in flight. LauncherCheckTask clears it.
                    if (!service.pendingWake) {
                        service.pendingWake = true;
                        int session = service.sessionId;
                        Handler delayHandler = service.delayHandler();
                        delayHandler.post(new GuardMultiTask(this.service, session, this));
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                HomeGuardService service = this.service;
                // This polls every 2 s while waiting for unlock, until 600,000 ms (10 min) after
                // lockedBindAt.
                if (!service.released && service.waitingForUnlock) {
                    GuardController guardController = GuardController.INSTANCE;
                    if (GuardController.isUserUnlocked2(service)) {
                        this.service.onUnlocked("user unlocked (polled)");
                        return;
                    }
                    lockedBoot:
                    {
                        // This applies only when nothing ever appeared: no pending settle, screen
                        // on, no window seen, no front component, and Aerial not home.
                        if (!service.pendingSettle && !service.screenOff && !service.frontChecked && service.frontComponent == null && !HomeGuardService.aerialIsHome) {
                            String bootAnimStatus = HomeGuardService.readBootAnimStatus(this.service);
                            boolean stopped = Objects.equals(bootAnimStatus != null ? kotlin.text.StringsKt.trim((CharSequence) bootAnimStatus).toString() : null, "stopped");
                            if (stopped) {
                                int attempt = service.retryCount + 1;
                                service.retryCount = attempt;
                                Log.i("AerialGuard", "boot animation gone, no window ever and still locked (" + attempt + "/2); bringing Aerial back");
                                // Two polls in a row, 2 s apart, must see this. retryCount goes
                                // back to 0 whenever the condition fails.
                                if (service.retryCount >= 2) {
                                    if (service.released) {
                                        return;
                                    }
                                    // pendingSettle is set before the start, which shuts both
                                    // branches on later polls, so the start is tried once.
                                    service.pendingSettle = true;
                                    DiagLog diagLog = DiagLog.instance;
                                    DiagLog.log("guard: still locked, boot animation gone and no window ever; starting Aerial");
                                    Object result;
                                    try {
                                        boolean resumed = HomeGuardService.aerialIsHome;
                                        Intent launchIntent = HomeIntents.homeIntent(service);
                                        // released is checked again just before starting, since
                                        // the service may be released at any point.
                                        if (!service.released) {
                                            service.startActivity(launchIntent);
                                        }
                                        result = kotlin.Unit.INSTANCE;
                                    } catch (Throwable th) {
                                        // A failed start is only logged, and polling goes on.
                                        result = S0.e_2.q(th);
                                    }
                                    Throwable error = a3.j_2.a(result);
                                    if (error != null) {
                                        Log.w("AerialGuard", "could not start Aerial on a locked boot", error);
                                        DiagLog diagLog2 = DiagLog.instance;
                                        DiagLog.log("guard: could not start HaloTV on a locked boot: " + error.getClass().getSimpleName());
                                    }
                                }
                                break lockedBoot;
                            }
                        }
                        service.retryCount = 0;
                        if (!service.pendingSettle && !service.bootGraceActive && !service.screenOff) {
                            String bootAnimStatus = HomeGuardService.readBootAnimStatus(service);
                            boolean stopped = Objects.equals(bootAnimStatus != null ? kotlin.text.StringsKt.trim((CharSequence) bootAnimStatus).toString() : null, "stopped");
                            if (stopped) {
                                // bootGraceActive makes this log line appear once.
                                service.bootGraceActive = true;
                                DiagLog diagLog = DiagLog.instance;
                                Object screenEvent = service.lastWindowComponent;
                                if (screenEvent == null) {
                                    screenEvent = Boolean.valueOf(service.frontChecked);
                                }
                                kotlin.Pair pair = this.service.frontComponent;
                                String windowPackage = pair != null ? (String) pair.getFirst() : null;
                                boolean aerialResumed = HomeGuardService.aerialIsHome;
                                DiagLog.log("guard: locked boot, boot animation gone; start held back: screenEvent=" + screenEvent + " window=" + windowPackage + " aerialResumed=" + aerialResumed);
                            }
                        }
                    }
                    long elapsed = SystemClock.elapsedRealtime();
                    if (elapsed - service.lockedBindAt < 600000) {
                        service.mainHandler.postDelayed(this, 2000L);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                HomeGuardService service = this.service;
                String target = service.pendingTarget;
                if (target != null) {
                    // The target is dropped if any accessibility event came since it was set, the
                    // screen went off, or the deadline passed.
                    if (service.accessibilityEventCount != service.pendingFrameMark || service.screenOff || SystemClock.uptimeMillis() > service.pendingDeadline) {
                        service.pendingTarget = null;
                        return;
                    }
                    // latchedFlag allows only one window check in flight. A busy latch retries in
                    // 2 s.
                    if (service.latchedFlag) {
                        service.mainHandler.postDelayed(this, 2000L);
                        return;
                    } else {
                        service.latchedFlag = true;
                        long actionCount = service.actionCount;
                        // actionCount goes along as a token. WindowCheckRunnable drops the result
                        // if it changed meanwhile.
                        service.delayHandler().post(new WindowCheckStarter(service, actionCount, target, this));
                        return;
                    }
                }
                return;
            }
            default: {
                long now = SystemClock.uptimeMillis();
                HomeGuardService service = this.service;
                // Steps stop at volumeRepeatUntil even if the key never comes up.
                if (now > service.volumeRepeatUntil) {
                    Log.i("AerialGuard", "volume key still not up after 8 s; no more steps");
                    return;
                }
                InputSourceHelper.instance.adjustVolume(service.volumeRepeatDirection, service, true, service.volumeRepeatFromPress);
                SourceChangeDebouncer volumeKeyController = service.volumeKeyController;
                kotlin.jvm.functions.Function0 provider = (kotlin.jvm.functions.Function0) volumeKeyController.sourceProvider;
                volumeKeyController.lastSource = (kotlin.Pair) provider.invoke();
                // Repeats follow the platform key repeat delay.
                service.mainHandler.postDelayed(this, ViewConfiguration.getKeyRepeatDelay());
                return;
            }
        }
    }
}
