package app.aerial.guard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import aerial.sources.BootStateTracker;
import aerial.sources.DiagLog;
import app.orchard.tv.guard.HomeGuardService;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

// kind: 0 = Dangbei shutdown, 1 = system dialogs closed (home key), 2 = reschedules the key recheck,
// 3 = screen on/off, anything else = user unlocked
public final class HomeGuardReceiver extends BroadcastReceiver {
    public final int kind;

    public final HomeGuardService service;


    public HomeGuardReceiver(HomeGuardService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The kind is fixed at construction, so one receiver class can serve several
        // registrations, each taking exactly one branch.
        switch (this.kind) {
            case 0: {
                DiagLog diagLog = DiagLog.instance;
                DiagLog.log("guard: Dangbei shutdown broadcast; out of the list before the firmware stops Aerial");
                GuardController.INSTANCE.onShutdownAnnounced(this.service);
                return;
            }
            case 1: {
                String reason = intent.getStringExtra("reason");
                // Only "homekey" closes count, and only while the guard is active. Presses within
                // 1500 ms of lastGlobalActionAt are ignored.
                if (!Objects.equals(reason, "homekey") || !this.service.isGuardActive() || SystemClock.uptimeMillis() - this.service.lastGlobalActionAt < 1500) {
                    return;
                }
                // elapsedRealtime counts from boot, so the press is saved only in the first 180 s
                // after boot, and only once the user is unlocked.
                if (SystemClock.elapsedRealtime() < 180000) {
                    GuardController guardController = GuardController.INSTANCE;
                    if (GuardController.isUserUnlocked2(this.service)) {
                        kotlin.Lazy lazy = BootStateTracker.BOOT_ID;
                        SharedPreferences prefs = this.service.getSharedPreferences("system", 0);
                        SharedPreferences.Editor edit = prefs.edit();
                        // home_key_boot is the wall-clock boot time. For example,
                        // currentTimeMillis 1,000,000 minus elapsed 200,000 gives 800,000. The
                        // boot id is stored with it so a reader can match the press to this boot.
                        edit.putLong("home_key_elapsed", SystemClock.elapsedRealtime()).putLong("home_key_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime()).putString("home_key_boot_id", BootStateTracker.getBootId());
                        // commit writes synchronously, so the values are stored before the rest of
                        // the handling runs.
                        edit.commit();
                    }
                }
                if (this.service.hasGuardFeature()) {
                    HomeGuardService service = this.service;
                    long now = SystemClock.uptimeMillis();
                    // Presses are tracked only while Aerial is home or within 1 s of the last
                    // takeover.
                    if (HomeGuardService.aerialIsHome || now - service.lastTakeoverAt <= 1000) {
                        // a second press within 600 ms counts as a double press
                        if (now - service.homePressAt < 600) {
                            // This is -2^62. Now minus it stays positive without overflow and far
                            // above 600, so the next press can't pair with this one.
                            service.homePressAt = -4611686018427387904L;
                            service.recentsRequestedAt = now;
                            Log.i("AerialGuard", "Home pressed twice; recent apps once Aerial is back");
                        } else {
                            service.homePressAt = now;
                        }
                        service.lastHomePressAt = now;
                    }
                }
                kotlin.Pair frontComponent = this.service.frontComponent;
                String frontPackage = frontComponent != null ? (String) frontComponent.getFirst() : null;
                if (frontPackage != null && !this.service.launcherActivities.containsKey(frontPackage)) {
                    HomeGuardService service = this.service;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // A negative gap is not treated as recent, so a stamp ahead of now still lets
                    // the check run.
                    long sinceLastCheck = uptimeMillis - service.lastHomeCheckAt;
                    // Presses closer than 180 ms to the last check collapse into that check.
                    if (0 <= sinceLastCheck && sinceLastCheck < 180) {
                        return;
                    }
                    service.lastHomeCheckAt = uptimeMillis;
                    service.unusedTime = System.currentTimeMillis();
                    service.launchCount = 0;
                    int focusChanges = service.focusChangeCount;
                    service.focusChangeCount = focusChanges + 1;
                    // Removing before posting keeps at most one step task pending.
                    service.mainHandler.removeCallbacks(service.homeStepTask);
                    Handler handler = service.mainHandler;
                    HomeGuardTask homeStepTask = service.homeStepTask;
                    long[] stepDelays = HomeGuardService.stepDelays;
                    // stepDelays must not be empty. The first step runs stepDelays[0] ms after the
                    // press.
                    if (stepDelays.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    handler.postDelayed(homeStepTask, stepDelays[0]);
                    return;
                }
                HomeGuardService service = this.service;
                long now = SystemClock.uptimeMillis();
                // A press within 1 s of a takeover is treated as part of that takeover.
                if (now - service.lastTakeoverAt < 1000) {
                    return;
                }
                // With the front unknown, the check waits 400 ms. Re-posting restarts the timer,
                // so quick presses give one check.
                if (frontPackage == null) {
                    service.mainHandler.removeCallbacks(service.homeDelayTask);
                    Handler handler = service.mainHandler;
                    handler.postDelayed(service.homeDelayTask, 400L);
                    return;
                }
                Log.i("AerialGuard", "Home pressed with " + frontPackage + " in front; bringing Aerial back");
                List list = HomeGuardService.recheckDelays;
                GuardHelper.endStockLauncherVisit("Home pressed");
                HomeGuardService.bringHomeBack(this.service, false, 3);
                return;
            }
            case 2: {
                HomeGuardService service = this.service;
                // The generation bump sets later work apart from work tagged before it. The
                // recheck runs 1 s after the last broadcast.
                long generation = service.bindGeneration + 1;
                service.bindGeneration = generation;
                Handler handler = service.mainHandler;
                HomeGuardTask keyRecheckTask = service.keyRecheckTask;
                handler.removeCallbacks(keyRecheckTask);
                handler.postDelayed(keyRecheckTask, 1000L);
                return;
            }
            case 3: {
                String action = intent.getAction();
                // Any action other than SCREEN_OFF counts as screen on.
                this.service.screenOff = Objects.equals(action, "android.intent.action.SCREEN_OFF");
                this.service.updateKeyFilterFlags();
                HomeGuardService service = this.service;
                if (service.screenOff) {
                    // LauncherCheckTask compares sessionId, so bumping it drops front queries
                    // still in flight.
                    service.sessionId++;
                    service.lastFrontEntry = null;
                    int focusChanges = service.focusChangeCount;
                    service.focusChangeCount = focusChanges + 1;
                    // Every pending check is dropped and both stamps go back to the -2^62 sentinel
                    // while the screen is off.
                    service.mainHandler.removeCallbacks(service.frontPollTask);
                    service.mainHandler.removeCallbacks(service.recheckTask);
                    service.mainHandler.removeCallbacks(service.keyRecheckDelayedTask);
                    service.mainHandler.removeCallbacks(service.homeStepTask);
                    service.mainHandler.removeCallbacks(service.homeDelayTask);
                    service.mainHandler.removeCallbacks(service.bootRecheckTask);
                    service.mainHandler.removeCallbacks(service.queryTask);
                    service.homeStampA = -4611686018427387904L;
                    service.homeStampB = -4611686018427387904L;
                    GuardController guardController = GuardController.INSTANCE;
                    if (GuardController.isUserUnlocked2(service)) {
                        kotlin.Lazy lazy = BootStateTracker.BOOT_ID;
                        BootStateTracker.recordScreenOff(this.service);
                    }
                    if (GuardController.isGuardOffInStandby(this.service)) {
                        guardController.onScreenOff(this.service);
                        return;
                    }
                    return;
                }
                // LauncherCheckTask treats the 15 s after this stamp as soon after screen on.
                service.lastSettleAt = SystemClock.elapsedRealtime();
                this.service.schedulePoll();
                this.service.scheduleRecheck("screen on", true);
                this.service.scheduleKeyRecheck(0, 15);
                return;
            }
            default: {
                HomeGuardService service = this.service;
                List list = HomeGuardService.recheckDelays;
                service.onUnlocked("user unlocked");
                return;
            }
        }
    }
}
