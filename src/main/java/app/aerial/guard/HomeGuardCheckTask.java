/*
 * Judges a usage-stats ForegroundRecord on the service's main handler and decides whether to call
 * HomeGuardService.bringBack. Such records come, for example, from a LaunchCheckTask query. The
 * two constructors differ only in parameter order, and that order is what selects mode 0 or mode
 * 1. Each branch compares a stored stamp or generation with the service's current counter, so a
 * task queued before a newer event reschedules or does nothing. If mode 0 finds no conclusive
 * answer, it repolls through homeCheckRunnable every 20 ms until the takeover deadline. Mode 1
 * retries through homeTimeoutTask, using stepDelays measured from the Home press.
 */
package app.aerial.guard;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import aerial.sources.DiagLog;
import app.orchard.tv.guard.HomeGuardService;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import checks.Checks;

import java.util.List;

public final class HomeGuardCheckTask implements Runnable {
    public final int mode;
    public final ForegroundRecord candidate;
    /**
     * Holds the session id in mode 0 and the focus change count in mode 1.
     */
    public final int generation;
    public final HomeGuardService service;
    /**
     * Holds the takeover generation in mode 0 and the Home press time in mode 1.
     */
    public final long timestamp;

    public HomeGuardCheckTask(HomeGuardService service, long timestamp, int generation, ForegroundRecord candidate) {
        this.mode = 0;
        this.service = service;
        this.timestamp = timestamp;
        this.generation = generation;
        this.candidate = candidate;
    }

    /**
     * Swapping the int and long arguments relative to the mode 0 constructor selects mode 1.
     */
    public HomeGuardCheckTask(HomeGuardService service, int generation, long timestamp, ForegroundRecord candidate) {
        this.mode = 1;
        this.service = service;
        this.generation = generation;
        this.timestamp = timestamp;
        this.candidate = candidate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeGuardService homeGuardService = this.service;
                long takeoverStamp = this.timestamp;
                int sessionGeneration = this.generation;
                ForegroundRecord record = this.candidate;
                // Cleared before any check, so the flag is false on every exit path.
                homeGuardService.bringBackPosted = false;
                // Gives up without repolling when the service is destroyed, the screen is off,
                // another service is connected, or the uptime deadline has passed.
                if (!homeGuardService.destroyed && !homeGuardService.screenOff && HomeGuardService.connectedService == homeGuardService && SystemClock.uptimeMillis() <= homeGuardService.takeoverDeadline) {
                    // A changed takeover generation means this record is stale, so
                    // scheduleTakeover starts over instead.
                    if (takeoverStamp != homeGuardService.takeoverGeneration) {
                        homeGuardService.scheduleTakeover();
                    } else if (sessionGeneration == homeGuardService.sessionId && homeGuardService.canTakeOver(false)) {
                        // A null or closed record skips every test and falls through to the 20 ms
                        // repoll.
                        if (record != null && !record.closed) {
                            long seenAt = record.at;
                            // The record may be at most 2000 older than the last volume stamp.
                            // With a volume stamp of 10000, a record at 8000 passes, while one at
                            // 7999 repolls.
                            if (seenAt >= homeGuardService.lastVolumeStamp - 2000L) {
                                // When stock Home was already seen at or after this record, the
                                // check continues only if the record names the current front
                                // component; otherwise it returns without repolling.
                                if (homeGuardService.stockSeenAt >= seenAt) {
                                    Pair front = homeGuardService.frontComponent;
                                    String pkg = record.pkg;
                                    String cls = record.cls;
                                    if (!Intrinsics.areEqual(front, new Pair(pkg, cls))) {
                                        return;
                                    }
                                }
                                if (homeGuardService.isStockHome(record.pkg, record.cls)) {
                                    Log.i("AerialGuard", "usage stats confirmed the stock home; bringing Aerial back");
                                    String pkg = record.pkg;
                                    String cls = record.cls;
                                    homeGuardService.frontComponent = new Pair(pkg, cls);
                                    HomeGuardService.bringBack(homeGuardService, false, 3);
                                    return;
                                }
                                // A non-stock record at most 100 before the volume stamp ends the
                                // check. With a stamp of 10000, a record at 9950 stops, while one
                                // at 9000 repolls.
                                if (record.at >= homeGuardService.lastVolumeStamp - 100L) {
                                    return;
                                }
                            }
                        }
                        // Nothing conclusive yet; poll again shortly.
                        homeGuardService.mainHandler.postDelayed(homeGuardService.homeCheckRunnable, 20L);
                    }
                }
                return;
            default:
                HomeGuardService guardService = this.service;
                int focusGeneration = this.generation;
                long pressedAt = this.timestamp;
                ForegroundRecord foregroundRecord = this.candidate;
                // Stale if another focus change happened since this task was queued, or if front
                // recovery is no longer due.
                if (focusGeneration == guardService.focusChangeCount && guardService.isFrontRecoveryDue()) {
                    Pair target = guardService.frontTargetFor(foregroundRecord, System.currentTimeMillis(), pressedAt, true);
                    if (target == null) {
                        // Not confirmed yet: retry after the next step delay, counted from the Home press.
                        int attempt = guardService.launchCount + 1;
                        guardService.launchCount = attempt;
                        long[] delays = HomeGuardService.stepDelays;
                        Checks.checkParam(delays, "<this>");
                        Long delay;
                        // An attempt outside the array yields no delay, so retries stop after the
                        // last entry of stepDelays.
                        if (attempt >= 0 && attempt < delays.length) {
                            delay = delays[attempt];
                        } else {
                            delay = null;
                        }
                        if (delay != null) {
                            long delayMs = delay;
                            long elapsed = SystemClock.uptimeMillis() - guardService.homePressAt;
                            Handler handler = guardService.mainHandler;
                            Runnable timeoutTask = guardService.homeTimeoutTask;
                            // The delay counts from the Home press, not from now. With a step of
                            // 500 and 200 already elapsed, the task runs in 300; if elapsed
                            // exceeds the step, it runs at once.
                            long remaining = delayMs - elapsed;
                            handler.postDelayed(timeoutTask, remaining < 0L ? 0L : remaining);
                        }
                    } else {
                        DiagLog diagLog = DiagLog.instance;
                        Object first = target.getFirst();
                        Object second = target.getSecond();
                        DiagLog.log("guard: Home pressed; usage stats confirmed stock Home " + first + "/" + second);
                        // The double-tap bookkeeping runs only on API 24 and up, before the first
                        // key is seen, for stock Home that is either newly in front or was last
                        // seen before this press.
                        if (Build.VERSION.SDK_INT >= 24 && !HomeGuardService.sawFirstKey && guardService.isStockHome((String) target.getFirst(), (String) target.getSecond())
                                && (!Intrinsics.areEqual(guardService.frontComponent, target) || guardService.stockSeenAt < pressedAt)) {
                            long homePressAt = guardService.homePressAt;
                            long sincePrevious = homePressAt - guardService.prevHomeAt;
                            // Gaps from 1 to 120000 inclusive count. For example, presses at 5000
                            // and then 9000 give 4000 and set lastDoubleTapAt, while a gap of 0
                            // does not.
                            if (1L <= sincePrevious && sincePrevious < 120001L) {
                                guardService.lastDoubleTapAt = homePressAt;
                            }
                            // Updated whatever the gap, so the next press is measured from this
                            // one.
                            guardService.prevHomeAt = homePressAt;
                        }
                        guardService.frontComponent = target;
                        List list = HomeGuardService.recheckDelays;
                        GuardHelper.endStockLauncherVisit("Home pressed, seen by usage stats");
                        HomeGuardService.bringBack(guardService, false, 3);
                    }
                }
                return;
        }
    }
}
