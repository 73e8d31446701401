package app.aerial.guard;

import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import aerial.sources.DiagLog;
import aerial.sources.InputSourceHelper;
import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;

/** Runs one of the posted guard tasks of {@link HomeGuardService}, picked by {@code action}. */
public final class HomeGuardTask implements Runnable {
    public final int action;
    public final HomeGuardService guard;

    public HomeGuardTask(HomeGuardService homeGuardService, int action) {
        this.action = action;
        this.guard = homeGuardService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each action number picks one branch below. Any number outside 0 to 20 falls to the
        // default branch, which brings Aerial home.
        kotlin.Pair front;
        int which = this.action;
        HomeGuardService homeGuardService = this.guard;
        switch (which) {
            case 0:
                // This flag is cleared even when the guard is inactive, so a later takeover is
                // never treated as the boot one.
                homeGuardService.startedAtBoot = false;
                if (homeGuardService.isGuardActive()) {
                    String reason = homeGuardService.pendingReason;
                    boolean wakeFlag = homeGuardService.pendingWakeFlag;
                    // The one saved flag is passed for both of the last two arguments.
                    homeGuardService.takeOverHome(reason, wakeFlag, wakeFlag);
                    return;
                }
                return;
            case 1:
                if (homeGuardService.bootRetryActive) {
                    // The flag is cleared before anything else, so a second copy of this task
                    // posted for the same hold does nothing.
                    homeGuardService.bootRetryActive = false;
                    GuardHelper.endStockLauncherVisit("the boot hold is over");
                    DiagLog.log("guard: stock launcher left on screen at boot (" + (homeGuardService.bootRetryPending ? "it showed" : "it never said so") + ")" + "; taking Home");
                    homeGuardService.scheduleRecheck("after the stock launcher showed at boot", true);
                    return;
                }
                return;
            case 2:
                if (homeGuardService.hdmiHomeDown) {
                    CecHomeResolver cecHomeResolver = CecHomeResolver.INSTANCE;
                    front = homeGuardService.frontComponent;
                    // Without a known front component, the lookup gets a null package name.
                    if (cecHomeResolver.findCecHomeSource(homeGuardService, front != null ? (String) front.getFirst() : null) != null) {
                        homeGuardService.hdmiHomeUsed = true;
                        homeGuardService.hdmiHomeDownTime = -4611686018427387904L;
                        Log.i("AerialGuard", "HDMI Home held; returning to Aerial");
                        // Only reached when an HDMI Home source was found. Otherwise the hold is
                        // left alone and no flags change.
                        HomeGuardService.bringHomeBack$default(homeGuardService, false, 3);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Cleared first, so a new repeat can be queued whichever branch runs.
                homeGuardService.volumeRepeatPending = false;
                if (q3.j_2.a(homeGuardService.readVolumeState(), homeGuardService.volumeStartState)) {
                    DiagLog.log("guard: the volume did not move for a press not passed on; stepping it");
                    InputSourceHelper.instance.adjustVolume(homeGuardService.volumeDirection, homeGuardService, true, true);
                    // The state is read again after stepping, so the next comparison starts from
                    // the stepped value and not from the one before the press.
                    homeGuardService.lastVolumeState = homeGuardService.readVolumeState();
                    homeGuardService.volumeKeyController.lastSource = (kotlin.Pair) ((kotlin.jvm.functions.Function0) homeGuardService.volumeKeyController.sourceProvider).invoke();
                    return;
                }
                return;
            case 4:
                if (homeGuardService.isFrontRecoveryDue()) {
                    // Example: with unusedTime at 10000, a press at 9800 counts and one at 9700
                    // does not.
                    long pressThreshold = homeGuardService.unusedTime - 250;
                    // The direct bring-back happens only when all of these hold: a recent press, a
                    // resolver in front, and some other package resolving as Home. Anything else
                    // is left to the delayed check.
                    if (homeGuardService.lastPressAt < pressThreshold || (front = homeGuardService.frontComponent) == null || !GuardHelper.isResolverActivity((String) front.getFirst(), (String) front.getSecond()) || kotlin.jvm.internal.Intrinsics.areEqual(homeGuardService.resolveHomePackage(0), homeGuardService.getPackageName())) {
                        int focusChangeCount = homeGuardService.focusChangeCount;
                        // The delayed check gets the focus count as it is now, together with the
                        // same threshold.
                        homeGuardService.delayHandler().post(new LaunchCheckTask(focusChangeCount, homeGuardService, pressThreshold));
                        return;
                    } else {
                        HomeGuardService.bringHomeBack$default(homeGuardService, false, 3);
                        return;
                    }
                }
                return;
            case 5:
                homeGuardService.updateKeyFilterFlags();
                return;
            case 6:
                homeGuardService.homeDoublePressed = true;
                Log.i("AerialGuard", "Home held; opening recent apps");
                homeGuardService.openRecents();
                return;
            case 7:
                if (homeGuardService.isSourceSwitchRecent() && homeGuardService.isGuardActive()) {
                    if (homeGuardService.launcherActivities.isEmpty()) {
                        homeGuardService.refreshLaunchers();
                    }
                    // elapsedRealtime counts from boot, so this branch covers the first 180000 ms
                    // (three minutes). Later, only a front check is posted.
                    if (SystemClock.elapsedRealtime() < 180000) {
                        homeGuardService.takeOverHome("looking again after boot", false, true);
                        return;
                    } else {
                        homeGuardService.postFrontCheck("looking again after late boot", true);
                        return;
                    }
                }
                return;
            case 8:
                TextView textView = homeGuardService.overlayView;
                if (textView != null) {
                    try {
                        WindowManager windowManager = androidx.core.content.ContextCompat.getSystemService(homeGuardService, WindowManager.class);
                        if (windowManager != null) {
                            windowManager.removeView(textView);
                        }
                    } catch (Throwable th) {
                        S0.e_2.q(th);
                    }
                }
                // The field is cleared even when removal threw or no WindowManager was found, so
                // the view is never removed twice.
                homeGuardService.overlayView = null;
                return;
            case 9:
                // The generation is bumped before posting, so each posted CounterTask carries its
                // own number.
                long generation = homeGuardService.bindGeneration + 1;
                homeGuardService.bindGeneration = generation;
                homeGuardService.delayHandler().post(new LauncherRefreshTask(homeGuardService, generation, 0));
                return;
            case 10:
                if (!HomeGuardService.aerialIsHome && SystemClock.uptimeMillis() >= HomeGuardService.bootHoldUntil) {
                    long sinceTakeover = SystemClock.uptimeMillis() - homeGuardService.lastTakeoverAt;
                    // Does nothing for the first 1000 ms after a takeover.
                    if (sinceTakeover >= 1000) {
                        kotlin.Pair current = homeGuardService.frontComponent;
                        String frontPackage = current != null ? (String) current.getFirst() : null;
                        if (frontPackage == null || frontPackage.equals(homeGuardService.getPackageName()) || homeGuardService.launcherActivities.containsKey(frontPackage)) {
                            if (Build.VERSION.SDK_INT <= 30 && HomeGuardService.lastShowUptime < homeGuardService.lastTakeoverAt && sinceTakeover < 5500) {
                                // Waits until 5500 ms after the takeover. Example: a sinceTakeover
                                // of 2000 gives a delay of 3500. Since sinceTakeover is at least
                                // 1000 here, the delay is never more than 4500.
                                homeGuardService.mainHandler.postDelayed(homeGuardService.recheckAfterInputTask, 5500 - sinceTakeover);
                                return;
                            } else {
                                Log.i("AerialGuard", "the stock launcher came back just after Aerial did; bringing Aerial back again");
                                HomeGuardService.bringHomeBack$default(homeGuardService, false, 3);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                if (!HomeGuardService.aerialIsHome) {
                    Log.i("AerialGuard", "a Home press did not bring Aerial back; starting it instead from now on");
                    homeGuardService.initialBootPending = false;
                    HomeGuardService.bringHomeBack$default(homeGuardService, false, 3);
                    return;
                }
                return;
            case 12:
                if (homeGuardService.isGuardActive() && (front = homeGuardService.frontComponent) != null && GuardHelper.isResolverActivity((String) front.getFirst(), (String) front.getSecond())) {
                    Log.i("AerialGuard", "Back did not close the Home chooser (" + front.getFirst() + "); bringing Aerial back");
                    HomeGuardService.bringHomeBack$default(homeGuardService, false, 3);
                    return;
                }
                return;
            case 13:
                long sinceTransition = SystemClock.uptimeMillis() - homeGuardService.lastTransitionAt;
                // The window is 0 to 4000 ms inclusive. A negative gap, where lastTransitionAt
                // lies ahead of now, is excluded.
                if (0 <= sinceTransition && sinceTransition < 4001 && homeGuardService.isGuardActive() && HomeGuardService.aerialIsHome && !MainActivity.wasScreensaverShown && !HomeGuardService.sawFirstKey) {
                    GuardController guardController = GuardController.INSTANCE;
                    // sawFirstKey is set only when the rebind succeeded, so a failed rebind can be
                    // tried again on a later transition. Below API 24 it is never tried.
                    if (Build.VERSION.SDK_INT >= 24 && guardController.rebindGuard(homeGuardService, true, true)) {
                        HomeGuardService.sawFirstKey = true;
                        DiagLog.log("guard: repeated Home transitions were missing window events; rebinding only HaloTV");
                        return;
                    }
                    return;
                }
                return;
            case 14:
                if (homeGuardService.launcherActivities.isEmpty()) {
                    homeGuardService.refreshLaunchers();
                }
                // Once a window change was seen, or the boot takeover already started, nothing is
                // switched.
                if (homeGuardService.windowChanged || HomeGuardService.bootTakeoverStarted) {
                    return;
                }
                String pendingTarget = homeGuardService.pendingTarget;
                if (pendingTarget != null) {
                    Log.i("AerialGuard", "no window change since bound, with " + pendingTarget + " in front; not switching accessibility off and on");
                    return;
                }
                // The static flag is set before the services are touched, so the switch happens at
                // most once while it stays set.
                HomeGuardService.bootTakeoverStarted = true;
                Log.i("AerialGuard", "no window change since bound; switching accessibility off and on");
                GuardController.INSTANCE.removeGuardFromServices(homeGuardService);
                return;
            case 15:
                if (homeGuardService.isGuardActive() && SystemClock.uptimeMillis() - homeGuardService.lastTakeoverAt >= 1000 && !HomeGuardService.aerialIsHome) {
                    Log.i("AerialGuard", "Home pressed with an unknown app in front and nothing came up; bringing Aerial back");
                    GuardHelper.endStockLauncherVisit("Home pressed");
                    HomeGuardService.bringHomeBack$default(homeGuardService, false, 3);
                    return;
                }
                return;
            case 16:
                if (!HomeGuardService.aerialIsHome) {
                    // If the screen is off or not interactive, control falls through to the log
                    // below and Aerial is left where it is.
                    if (!homeGuardService.screenOff) {
                        PowerManager powerManager = androidx.core.content.ContextCompat.getSystemService(homeGuardService, PowerManager.class);
                        if (powerManager != null && powerManager.isInteractive()) {
                            kotlin.Pair shown = homeGuardService.frontComponent;
                            String inFront = null;
                            String shownPackage = shown != null ? (String) shown.getFirst() : null;
                            // Aerial itself in front gives no answer, so the front app is queried
                            // instead.
                            if (shownPackage != null && shownPackage.equals(homeGuardService.getPackageName())) {
                                shownPackage = null;
                            }
                            if (shownPackage == null) {
                                kotlin.Pair queried = homeGuardService.queryFrontApp();
                                if (queried != null) {
                                    inFront = (String) queried.getFirst();
                                }
                            } else {
                                inFront = shownPackage;
                            }
                            // An unknown front app is treated like an installer, and Aerial is
                            // brought back.
                            if (inFront == null || kotlin.text.StringsKt.contains(inFront, "installer", false)) {
                                DiagLog.log("guard: bound again after Aerial's own update; bringing Aerial back over the installer");
                                HomeGuardService.bringHomeBack$default(homeGuardService, false, 3);
                                return;
                            } else {
                                if (inFront.equals("com.android.vending") || inFront.equals("com.dangbeimarket")) {
                                    DiagLog.log("guard: bound again after Aerial's own update; bringing Aerial back over the installer");
                                    HomeGuardService.bringHomeBack$default(homeGuardService, false, 3);
                                    return;
                                }
                                // Any other package is left in front unless GuardHelper watches
                                // it.
                                if (!GuardHelper.isPackageWatched(inFront)) {
                                    DiagLog.log("guard: bound again after Aerial's own update with " + inFront + " in front; leaving it there");
                                    return;
                                } else {
                                    DiagLog.log("guard: bound again after Aerial's own update; bringing Aerial back over the installer");
                                    HomeGuardService.bringHomeBack$default(homeGuardService, false, 3);
                                    return;
                                }
                            }
                        }
                    }
                    DiagLog.log("guard: bound again after Aerial's own update; the screen is off, leaving it");
                    return;
                }
                return;
            case 17:
                homeGuardService.scheduleTakeover();
                return;
            case 18:
                homeGuardService.postFrontCheck("late boot completed", true);
                return;
            case 19:
                homeGuardService.postFrontCheck("rebound after process restart", false);
                return;
            case 20:
                if (!homeGuardService.unbinding) {
                    // sourceSwitchAt is zero only until the first run for this connection, so the
                    // steps below run once per bound service.
                    if (HomeGuardService.connectedService == homeGuardService && homeGuardService.sourceSwitchAt == 0) {
                        // It is stamped before the unlock check, so an early return there still
                        // counts as the one run.
                        homeGuardService.sourceSwitchAt = SystemClock.elapsedRealtime();
                        if (homeGuardService.waitingForUnlock) {
                            if (GuardController.isUserUnlocked2(homeGuardService)) {
                                homeGuardService.onUnlocked("boot completed while the unlock was unheard");
                                return;
                            }
                        }
                        if (homeGuardService.isGuardActive()) {
                            if (!HomeGuardService.aerialIsHome) {
                                // Within three minutes of boot a full recheck is scheduled. Later,
                                // a key recheck is posted after 1500 ms.
                                if (SystemClock.elapsedRealtime() < 180000) {
                                    homeGuardService.scheduleRecheck("boot completed", true);
                                } else {
                                    homeGuardService.mainHandler.postDelayed(homeGuardService.keyRecheckDelayedTask, 1500L);
                                }
                            }
                            // The bind checks are scheduled whenever the guard is active, even
                            // when Aerial is already Home.
                            homeGuardService.scheduleBindChecks();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                HomeGuardService.bringHomeBack$default(homeGuardService, false, 3);
                return;
        }
    }
}
