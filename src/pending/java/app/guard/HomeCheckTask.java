/*
 * Runs a delayed home check in one of two modes, chosen by which constructor built it: the (int,
 * long) constructor makes mode 1 and the (long, int) one mode 0. Mode 0 brings Aerial back only
 * when it is still the live service, its queue generation and session still match and the record
 * confirms the stock launcher. Otherwise it re-queues the check, posts the wake runnable after 20
 * ms or stops. Mode 1 handles a Home press: it brings Aerial back when usage stats name a front
 * app, and otherwise re-posts the press runnable on a fixed delay schedule.
 */
package app.guard;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.cec.DiagLog;
import app.orchard.tv.guard.HomeGuardService;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/* Delayed usage-stats checks that bring Aerial back once the stock home is
   confirmed in front. Mode 1 handles a Home press. */
public final class HomeCheckTask implements Runnable {
    /**
     * Any value other than 0 takes the Home-press branch.
     */
    public final int mode;
    public final HomeGuardService service;
    /**
     * In mode 0 this holds the session id; in mode 1 it holds the front-change count seen when the
     * task was queued.
     */
    public final int generation;
    public final ForegroundRecord event;
    /**
     * In mode 0 this holds the queued unbind generation; in mode 1 it holds the Home event time.
     */
    public final long time;

    /**
     * The argument order (int before long) is the only thing that selects mode 1, so swapping the
     * argument types silently picks the other mode.
     */
    public HomeCheckTask(HomeGuardService homeGuardService, int generation, long time, ForegroundRecord foregroundRecord) {
        this.mode = 1;
        this.service = homeGuardService;
        this.generation = generation;
        this.time = time;
        this.event = foregroundRecord;
    }

    public HomeCheckTask(HomeGuardService homeGuardService, long time, int generation, ForegroundRecord foregroundRecord) {
        this.mode = 0;
        this.service = homeGuardService;
        this.time = time;
        this.generation = generation;
        this.event = foregroundRecord;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeGuardService homeGuardService = this.service;
                long queuedGeneration = this.time;
                int queuedSession = this.generation;
                ForegroundRecord foregroundRecord = this.event;
                // Cleared first so that scheduleHomeCheck below, or any later key, can queue a
                // fresh check.
                homeGuardService.keyCheckQueued = false;
                // Past takeoverDeadline, with the screen off, or once a different service instance
                // is running, the task ends without acting.
                if (!homeGuardService.destroyed && !homeGuardService.screenOff && HomeGuardService.runningService == homeGuardService && SystemClock.uptimeMillis() <= homeGuardService.takeoverDeadline) {
                    // If the unbind generation moved on, the check is re-queued with current
                    // values instead of acting on a stale record.
                    if (queuedGeneration != homeGuardService.unbindGeneration) {
                        homeGuardService.scheduleHomeCheck();
                        break;
                    } else if (queuedSession == homeGuardService.sessionId && homeGuardService.canTakeOver(false)) {
                        if (foregroundRecord == null || foregroundRecord.closed) {
                            homeGuardService.mainHandler.postDelayed(homeGuardService.wakeRunnable, 20L);
                            break;
                        } else {
                            long recordTime = foregroundRecord.timestamp;
                            // A record more than 2 s older than the last key is stale: with the
                            // last key at 10,000, a record at 7,500 is below 8,000, so the wake
                            // runnable runs.
                            if (recordTime < homeGuardService.lastKeyEventAt - 2000) {
                                homeGuardService.mainHandler.postDelayed(homeGuardService.wakeRunnable, 20L);
                                break;
                            } else if (homeGuardService.lastHomeDownAt < recordTime || Intrinsics.areEqual((Object) homeGuardService.frontComponent, (Object) new Pair(foregroundRecord.packageName, foregroundRecord.className))) {
                                if (homeGuardService.isStockLauncher(foregroundRecord.packageName, foregroundRecord.className)) {
                                    Log.i("AerialGuard", "usage stats confirmed the stock home; bringing Aerial back");
                                    homeGuardService.frontComponent = new Pair<>(foregroundRecord.packageName, foregroundRecord.className);
                                    HomeGuardService.bringAerialBack$default(homeGuardService, false, 3);
                                    break;
                                } else if (foregroundRecord.timestamp < homeGuardService.lastKeyEventAt - 100) {
                                    homeGuardService.mainHandler.postDelayed(homeGuardService.wakeRunnable, 20L);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                HomeGuardService homeGuardService2 = this.service;
                int frontChange = this.generation;
                long eventTime = this.time;
                ForegroundRecord foregroundRecord2 = this.event;
                // A front change since queueing makes this press out of date, so nothing is done.
                if (frontChange == homeGuardService2.frontChangeCount && homeGuardService2.isWakeRecoveryDue()) {
                    Pair<String, String> pickFrontApp = homeGuardService2.pickFrontApp(foregroundRecord2, System.currentTimeMillis(), eventTime, true);
                    if (pickFrontApp == null) {
                        int attempt = homeGuardService2.frontLaunchCount + 1;
                        homeGuardService2.frontLaunchCount = attempt;
                        long[] delays = HomeGuardService.keyRepeatDelays;
                        // The counter is increased before indexing, so the first retry reads index
                        // 1 and index 0 is never used here. Past the end of the table retries
                        // stop.
                        Long nextDelay = attempt >= 0 && attempt < delays.length ? delays[attempt] : null;
                        if (nextDelay != null) {
                            long longValue = nextDelay.longValue();
                            long uptimeMillis = SystemClock.uptimeMillis() - homeGuardService2.lastHomeTapTime;
                            // The delay is counted from the Home tap: a 500 ms entry with 200 ms
                            // already gone posts after 300 ms, and an overdue entry posts at once.
                            homeGuardService2.mainHandler.postDelayed(homeGuardService2.pressRunnable, Math.max(0L, longValue - uptimeMillis));
                            break;
                        } else {
                            break;
                        }
                    } else {
                        DiagLog diagLog = DiagLog.INSTANCE;
                        DiagLog.log("guard: Home pressed; usage stats confirmed stock Home " + pickFrontApp.getFirst() + "/" + pickFrontApp.getSecond());
                        if (Build.VERSION.SDK_INT >= 24 && !HomeGuardService.enabledByUser) {
                            String stockPackage = pickFrontApp.getFirst();
                            String stockClass = pickFrontApp.getSecond();
                            if (homeGuardService2.isStockLauncher(stockPackage, stockClass) && (!Intrinsics.areEqual((Object) homeGuardService2.frontComponent, (Object) pickFrontApp) || homeGuardService2.lastHomeDownAt < eventTime)) {
                                long tapTime = homeGuardService2.lastHomeTapTime;
                                long sinceLastSeen = tapTime - homeGuardService2.lastFrontSeenAt;
                                // A gap of 1 to 120000 ms between the last front sighting and this
                                // tap stores the tap time as lastVolumeAt; a gap of 0 or over 2
                                // minutes does not.
                                if (1 <= sinceLastSeen && sinceLastSeen < 120001) {
                                    homeGuardService2.lastVolumeAt = tapTime;
                                }
                                homeGuardService2.lastFrontSeenAt = tapTime;
                            }
                        }
                        homeGuardService2.frontComponent = pickFrontApp;
                        // The stock-launcher window is closed before Aerial returns, so the
                        // launcher is not left allowed in front.
                        GuardRules.endStockLauncherVisit("Home pressed, seen by usage stats");
                        HomeGuardService.bringAerialBack$default(homeGuardService2, false, 3);
                        break;
                    }
                }
                break;
        }
    }
}
