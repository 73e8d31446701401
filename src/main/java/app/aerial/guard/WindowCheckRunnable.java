package app.aerial.guard;

import android.os.SystemClock;

import aerial.sources.DiagLog;
import app.orchard.tv.guard.HomeGuardService;

import java.util.Objects;

public final class WindowCheckRunnable implements Runnable {
    public final HomeGuardService service;

    public final long token;
    public final String packageName;
    public final boolean settled;
    public final GuardPollTask poller;

    public WindowCheckRunnable(HomeGuardService service, long token, String packageName, boolean settled, GuardPollTask poller) {
        this.service = service;
        this.token = token;
        this.packageName = packageName;
        this.settled = settled;
        this.poller = poller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeGuardService homeGuardService = this.service;
        long token = this.token;
        String packageName = this.packageName;
        boolean settled = this.settled;
        GuardPollTask guardPollTask = this.poller;
        // The latch is released first, even when the result is dropped, so the next poll can start
        // a check.
        homeGuardService.latchedFlag = false;
        // Every condition is tested again because the state may have changed while the check ran
        // off the main thread.
        if (homeGuardService.actionCount != token || !Objects.equals(homeGuardService.pendingTarget, packageName) || HomeGuardService.connectedService != homeGuardService || homeGuardService.accessibilityEventCount != homeGuardService.pendingFrameMark || homeGuardService.screenOff || SystemClock.uptimeMillis() > homeGuardService.pendingDeadline) {
            return;
        }
        if (settled) {
            // The target is cleared before acting, so the same target can't trigger a second
            // bring-back.
            homeGuardService.pendingTarget = null;
            DiagLog diagLog = DiagLog.instance;
            DiagLog.log("guard: " + packageName + " left with no window change and nothing came up; bringing Aerial back");
            HomeGuardService.bringHomeBack(homeGuardService, false, 3);
            return;
        }
        // Otherwise the check is polled again in 2 s with the same poller.
        homeGuardService.mainHandler.postDelayed(guardPollTask, 2000L);
    }
}
