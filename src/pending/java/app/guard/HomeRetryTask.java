/*
 * Runs one posted step of the home guard, chosen by the integer action fixed at construction,
 * against a single service whose fields it reads and updates. Many branches first re-check state
 * that may have changed since posting, such as whether the guard is enabled, whether Aerial is in
 * front, whether the screen is interactive and how long ago the last wake happened. Only then do
 * they call back into the service, usually bringAerialBack$default, takeOverHome, recoverAerial or
 * postLaunchCheck. Some branches hand the decision on by posting further work to the service's
 * work or main handler instead of acting at once.
 */
package app.guard;

import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.TextView;

import app.base.ValuePair;
import app.cec.Brightness;
import app.cec.DiagLog;
import app.cec.GuardCandidate;
import app.check.Equality;
import app.compat.ServiceAccess;
import app.func.Producer;
import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;
import app.result.Results;
import app.text.TextOps;

public final class HomeRetryTask implements Runnable {
    /**
     * Selects the branch run() takes; any value above 20 falls to the default, which brings Aerial
     * back unconditionally.
     */
    public final int action;
    public final HomeGuardService service;

    public HomeRetryTask(HomeGuardService homeGuardService, int i) {
        this.action = i;
        this.service = homeGuardService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Scratch values shared by several branches; found mirrors frontPackage where both are
        // set, and case 10 reuses found on its own.
        ValuePair chooser = null;
        String frontPackage = null;
        Object found = null;
        HomeGuardService homeGuardService = this.service;
        switch (this.action) {
            case 0:
                // Cleared whether or not the guard is enabled, so the boot-restore mark never
                // outlives this run.
                homeGuardService.restoredAtBoot = false;
                if (homeGuardService.isGuardEnabled()) {
                    String str = homeGuardService.pendingReason;
                    boolean z = homeGuardService.startupTakeover;
                    // The same startupTakeover flag is passed for both boolean arguments.
                    homeGuardService.recoverAerial(str, z, z);
                    return;
                }
                return;
            case 1:
                if (homeGuardService.bootTakeoverArmed) {
                    // Disarmed before acting, so a second run of this task finds the flag false
                    // and cannot take Home twice.
                    homeGuardService.bootTakeoverArmed = false;
                    GuardRules.endStockLauncherVisit("the boot hold is over");
                    DiagLog diagLog = DiagLog.INSTANCE;
                    // The log records whether bootHomeRestored was set, that is, whether the stock
                    // launcher reported itself at boot.
                    DiagLog.log("guard: stock launcher left on screen at boot (" + (homeGuardService.bootHomeRestored ? "it showed" : "it never said so") + "); taking Home");
                    homeGuardService.takeOverHome("after the stock launcher showed at boot", true);
                    return;
                }
                return;
            case 2:
                if (homeGuardService.hdmiHomeHeld) {
                    GuardMatcher guardMatcher = GuardMatcher.instance;
                    ValuePair pair3 = homeGuardService.frontComponent;
                    if (pair3 != null) {
                        frontPackage = (String) pair3.first;
                        found = frontPackage;
                    }
                    // Acts only when the front package, or null if no front component is known,
                    // gives a home-hold match.
                    if (guardMatcher.findHomeHold(homeGuardService, frontPackage) != null) {
                        // Marks the HDMI Home hold as used and resets homeTapAt to the constant
                        // shown before bringing Aerial back.
                        homeGuardService.hdmiHomeUsed = true;
                        homeGuardService.homeTapAt = -4611686018427387904L;
                        Log.i("AerialGuard", "HDMI Home held; returning to Aerial");
                        HomeGuardService.bringAerialBack$default(homeGuardService, false, 3);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Cleared first so that a later press can arm another repeat check.
                homeGuardService.volumeRepeatPending = false;
                // The volume is stepped here only when the reading still equals the state saved at
                // the key press, meaning the press had no effect; any change means it was already
                // handled.
                if (Equality.areEqual(homeGuardService.readVolume(), homeGuardService.volumeKeyState)) {
                    DiagLog diagLog2 = DiagLog.INSTANCE;
                    DiagLog.log("guard: the volume did not move for a press not passed on; stepping it");
                    Brightness.instance.stepVolume(homeGuardService, homeGuardService.volumeDirection, true, true);
                    // Refreshes the saved reading and recomputes the volume hold value from its
                    // supplier, so later comparisons start from the stepped level.
                    homeGuardService.lastVolumeState = homeGuardService.readVolume();
                    GuardCandidate guardCandidate = homeGuardService.volumeHold;
                    guardCandidate.value = (ValuePair) ((Producer) guardCandidate.supplier).produce();
                    return;
                }
                return;
            case 4:
                homeGuardService.updateServiceFlags();
                return;
            case 5:
                if (homeGuardService.isWakeRecoveryDue()) {
                    // The window starts 250 ms before the last boot event, and a Home key-down at
                    // or after it counts as part of that event; a boot event at 10000 gives 9750,
                    // so a Home down at 9800 qualifies.
                    long j = homeGuardService.lastBootEventAt - 250;
                    if (homeGuardService.lastHomeDownAt >= j) {
                        ValuePair pair4 = homeGuardService.frontComponent;
                        // A resolver activity in front while this app is not the default home
                        // package sends Aerial back at once.
                        if (pair4 != null && GuardRules.isResolverActivity((String) pair4.first, (String) pair4.second) && !Equality.areEqual(homeGuardService.getHomePackage(0), homeGuardService.getPackageName())) {
                            HomeGuardService.bringAerialBack$default(homeGuardService, false, 3);
                            return;
                        }
                    }
                    // Otherwise the decision goes to DelayedHomeTask on the work handler, which
                    // receives the current front-change count and the same threshold.
                    homeGuardService.getWorkHandler().post(new DelayedHomeTask(homeGuardService.frontChangeCount, homeGuardService, j));
                    return;
                }
                return;
            case 6:
                homeGuardService.homeDoubleTapped = true;
                Log.i("AerialGuard", "Home held; opening recent apps");
                homeGuardService.openRecents();
                return;
            case 7:
                TextView textView = homeGuardService.statusView;
                if (textView != null) {
                    try {
                        // removeView throws when the view is not attached to that window manager;
                        // the failure is wrapped and dropped so statusView is still cleared below.
                        ViewManager windowManager = (WindowManager) ServiceAccess.get(homeGuardService, WindowManager.class);
                        if (windowManager != null) {
                            windowManager.removeView(textView);
                        }
                    } catch (Throwable th) {
                        Results.failure(th);
                    }
                }
                homeGuardService.statusView = null;
                return;
            case 8:
                if (homeGuardService.wasRecentlyLaunched() && homeGuardService.isGuardEnabled()) {
                    if (homeGuardService.launcherPackages.isEmpty()) {
                        // Fills the launcher list first if it is empty.
                        homeGuardService.refreshLaunchers();
                    }
                    // Within the first 180000 ms of elapsed realtime the recovery runs at once;
                    // later the check is posted as a late-boot launch check instead.
                    if (SystemClock.elapsedRealtime() < 180000) {
                        homeGuardService.recoverAerial("looking again after boot", false, true);
                        return;
                    } else {
                        homeGuardService.postLaunchCheck("looking again after late boot", true);
                        return;
                    }
                }
                return;
            case 9:
                // The incremented generation is both stored on the service and passed to the
                // dispatcher.
                long j2 = homeGuardService.generation + 1;
                homeGuardService.generation = j2;
                homeGuardService.getWorkHandler().post(new NodeDispatcher(homeGuardService, j2, 0));
                return;
            case 10:
                // Does nothing while Aerial is in front or before the allowance time has passed.
                if (!HomeGuardService.aerialInFront && SystemClock.uptimeMillis() >= HomeGuardService.allowanceUntil) {
                    long uptimeMillis = SystemClock.uptimeMillis() - homeGuardService.lastWakeAt;
                    // At least 1000 ms must have passed since the last wake before the front app
                    // is judged.
                    if (uptimeMillis >= 1000) {
                        ValuePair pair5 = homeGuardService.frontComponent;
                        if (pair5 != null) {
                            found = (String) pair5.first;
                        }
                        // Goes on when no front package is known, when this app is in front, or
                        // when a known launcher is; any other app is left alone.
                        if (found == null || found.equals(homeGuardService.getPackageName()) || homeGuardService.launcherPackages.containsKey(found)) {
                            // Acts now above API level 30, when Aerial was shown since the wake,
                            // or once 5500 ms have passed; otherwise it waits out the rest, so at
                            // 2000 ms after wake it reposts delayedCheckRunnable with a 3500 ms
                            // delay.
                            if (Build.VERSION.SDK_INT > 30 || HomeGuardService.lastShowAt >= homeGuardService.lastWakeAt || uptimeMillis >= 5500) {
                                Log.i("AerialGuard", "the stock launcher came back just after Aerial did; bringing Aerial back again");
                                HomeGuardService.bringAerialBack$default(homeGuardService, false, 3);
                                return;
                            } else {
                                homeGuardService.mainHandler.postDelayed(homeGuardService.delayedCheckRunnable, 5500 - uptimeMillis);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                if (!HomeGuardService.aerialInFront) {
                    Log.i("AerialGuard", "a Home press did not bring Aerial back; starting it instead from now on");
                    // firstRun is cleared before Aerial is brought back.
                    homeGuardService.firstRun = false;
                    HomeGuardService.bringAerialBack$default(homeGuardService, false, 3);
                    return;
                }
                return;
            case 12:
                long uptimeMillis2 = SystemClock.uptimeMillis() - homeGuardService.lastVolumeAt;
                // Only within 0 to 4000 ms of the last volume event, with the guard enabled,
                // Aerial in front and the main activity not paused with the screensaver.
                if (0 <= uptimeMillis2 && uptimeMillis2 < 4001 && homeGuardService.isGuardEnabled() && HomeGuardService.aerialInFront && !MainActivity.pausedWithScreensaver) {
                    View view = HaloOverlayHolder.overlayView;
                    // Rebinds only when the overlay view is missing or detached and enabledByUser
                    // is not yet set; setting it on success stops a second rebind.
                    if ((view == null || !view.isAttachedToWindow()) && !HomeGuardService.enabledByUser) {
                        GuardWindowRebinder guardWindowRebinder = GuardWindowRebinder.instance;
                        // Needs API level 24 or higher; a failed rebind leaves enabledByUser
                        // false, so a later run may try again.
                        if (Build.VERSION.SDK_INT >= 24 && guardWindowRebinder.rebindHalo(homeGuardService, true, true)) {
                            HomeGuardService.enabledByUser = true;
                            DiagLog diagLog3 = DiagLog.INSTANCE;
                            DiagLog.log("guard: repeated Home transitions were missing window events; rebinding only HaloTV");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 13:
                if (homeGuardService.isGuardEnabled()) {
                    ValuePair pair6 = homeGuardService.frontComponent;
                    // Acts only if the front window is still a resolver activity; otherwise
                    // nothing is done.
                    if (pair6 != null && GuardRules.isResolverActivity((String) pair6.first, (String) pair6.second)) {
                        chooser = pair6;
                    }
                    if (chooser == null) {
                        return;
                    }
                    Log.i("AerialGuard", "Back did not close the Home chooser (" + ((String) chooser.first) + "); bringing Aerial back");
                    HomeGuardService.bringAerialBack$default(homeGuardService, false, 3);
                    return;
                }
                return;
            case 14:
                if (homeGuardService.launcherPackages.isEmpty()) {
                    homeGuardService.refreshLaunchers();
                }
                // Only when no accessibility event has arrived since binding and the boot takeover
                // is not yet marked done.
                if (!homeGuardService.accessibilityEventSeen && !HomeGuardService.bootTakeoverDone) {
                    String str2 = homeGuardService.stockHomePackage;
                    // With a stock home package known, accessibility is left alone and
                    // bootTakeoverDone stays false.
                    if (str2 != null) {
                        Log.i("AerialGuard", "no window change since bound, with " + str2 + " in front; not switching accessibility off and on");
                        return;
                    }
                    // Marked done before restarting accessibility, so a later run of this branch
                    // skips the restart.
                    HomeGuardService.bootTakeoverDone = true;
                    Log.i("AerialGuard", "no window change since bound; switching accessibility off and on");
                    GuardWindowRebinder.instance.restartAccessibility(homeGuardService);
                    return;
                }
                return;
            case 15:
                // Requires the guard enabled, at least 1000 ms since the last wake, and Aerial not
                // in front.
                if (homeGuardService.isGuardEnabled() && SystemClock.uptimeMillis() - homeGuardService.lastWakeAt >= 1000 && !HomeGuardService.aerialInFront) {
                    Log.i("AerialGuard", "Home pressed with an unknown app in front and nothing came up; bringing Aerial back");
                    GuardRules.endStockLauncherVisit("Home pressed");
                    HomeGuardService.bringAerialBack$default(homeGuardService, false, 3);
                    return;
                }
                return;
            case 16:
                if (HomeGuardService.aerialInFront) {
                    return;
                }
                // When the service has marked the screen off, the front app is left untouched.
                if (homeGuardService.screenOff) {
                    DiagLog diagLog4 = DiagLog.INSTANCE;
                    DiagLog.log("guard: bound again after Aerial's own update; the screen is off, leaving it");
                    return;
                }
                PowerManager powerManager = (PowerManager) ServiceAccess.get(homeGuardService, PowerManager.class);
                // A missing PowerManager or a screen that isn't interactive falls through to the
                // screen-off log at the end.
                if (powerManager != null && powerManager.isInteractive()) {
                    ValuePair pair7 = homeGuardService.frontComponent;
                    if (pair7 != null) {
                        String str3 = (String) pair7.first;
                        if (str3 != null) {
                            // This app's own package doesn't count as a front app, so the
                            // usage-based lookup below gets a chance.
                            String str4 = str3.equals(homeGuardService.getPackageName()) ? null : str3;
                            if (str4 != null) {
                                frontPackage = str4;
                                found = frontPackage;
                            }
                        }
                    }
                    // Fall back to the usage-based front app only when the window front gave nothing
                    if (found == null) {
                        ValuePair usageFront = homeGuardService.getUsageFront();
                        if (usageFront != null) {
                            frontPackage = (String) usageFront.first;
                            found = frontPackage;
                        }
                    }
                    if (found != null) {
                        // Aerial is brought back when the front package name contains installer,
                        // equals one of the two listed packages, or is tracked by GuardRules; any
                        // other known app stays in front.
                        if (!TextOps.contains(frontPackage, "installer", false)) {
                            if (!found.equals("com.android.vending") && !found.equals("com.dangbeimarket")) {
                                if (!GuardRules.isTrackedPackage(frontPackage)) {
                                    DiagLog diagLog5 = DiagLog.INSTANCE;
                                    DiagLog.log("guard: bound again after Aerial's own update with " + frontPackage + " in front; leaving it there");
                                    return;
                                }
                            }
                        }
                        DiagLog diagLog6 = DiagLog.INSTANCE;
                        DiagLog.log("guard: bound again after Aerial's own update; bringing Aerial back over the installer");
                        HomeGuardService.bringAerialBack$default(homeGuardService, false, 3);
                        return;
                    }
                    // With no front package from either source, Aerial is brought back as well.
                    DiagLog diagLog7 = DiagLog.INSTANCE;
                    DiagLog.log("guard: bound again after Aerial's own update; bringing Aerial back over the installer");
                    HomeGuardService.bringAerialBack$default(homeGuardService, false, 3);
                    return;
                }
                DiagLog diagLog8 = DiagLog.INSTANCE;
                DiagLog.log("guard: bound again after Aerial's own update; the screen is off, leaving it");
                return;
            case 17:
                homeGuardService.scheduleHomeCheck();
                return;
            case 18:
                homeGuardService.postLaunchCheck("late boot completed", true);
                return;
            case 19:
                homeGuardService.postLaunchCheck("rebound after process restart", false);
                return;
            case 20:
                // Runs only once per service: the service must not be destroyed, must still be the
                // running instance, and lastLaunchAt must be unset; setting lastLaunchAt at once
                // stops a repeat.
                if (!homeGuardService.destroyed && HomeGuardService.runningService == homeGuardService && homeGuardService.lastLaunchAt == 0) {
                    homeGuardService.lastLaunchAt = SystemClock.elapsedRealtime();
                    // If the user was locked and the window binding needs renewing, the unlock
                    // takeover replaces the rest of this branch.
                    if (homeGuardService.userLocked && GuardWindowRebinder.needsRebind(homeGuardService)) {
                        homeGuardService.takeoverAfterUnlock("boot completed while the unlock was unheard");
                        return;
                    }
                    if (!homeGuardService.isGuardEnabled()) {
                        return;
                    }
                    if (!HomeGuardService.aerialInFront) {
                        // Before 180000 ms of elapsed realtime Home is taken at once; later the
                        // boot check is posted 1500 ms ahead instead.
                        if (SystemClock.elapsedRealtime() < 180000) {
                            homeGuardService.takeOverHome("boot completed", true);
                        } else {
                            homeGuardService.mainHandler.postDelayed(homeGuardService.bootCheckRunnable, 1500L);
                        }
                    }
                    // Retries are scheduled whether or not Aerial was already in front.
                    homeGuardService.scheduleRetries();
                    return;
                }
                return;
            default:
                HomeGuardService.bringAerialBack$default(homeGuardService, false, 3);
                return;
        }
    }
}
