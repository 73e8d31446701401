/*
 * Runs on the service's main handler and decides, from the previous front component or a usage
 * record, whether stock Home is in front. If it is, the task logs the reason and calls
 * launchAerialHome. A changed session id, a run 3000 or more after startedAt, or a disallowed
 * takeover makes the task do nothing.
 */
package app.aerial.guard;

import android.os.SystemClock;

import aerial.sources.BootStateTracker;
import aerial.sources.DiagLog;
import app.orchard.tv.guard.HomeGuardService;
import kotlin.Pair;

public final class StockHomeConfirmTask implements Runnable {
    public final int generation;
    public final ForegroundRecord candidate;
    public final String reason;
    public final HomeGuardService service;
    public final long startedAt;
    public final boolean usePrevious;

    public StockHomeConfirmTask(int generation, HomeGuardService service, long startedAt, ForegroundRecord candidate, String reason, boolean usePrevious) {
        this.generation = generation;
        this.service = service;
        this.startedAt = startedAt;
        this.candidate = candidate;
        this.reason = reason;
        this.usePrevious = usePrevious;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean reopenStock = false;
        int generation = this.generation;
        HomeGuardService homeGuardService = this.service;
        // For example, a task started at uptime 50000 still acts at 52999 but does nothing at
        // 53000.
        if (generation == homeGuardService.sessionId && SystemClock.uptimeMillis() - this.startedAt < 3000L && homeGuardService.isTakeoverAllowed()) {
            long currentTimeMillis = System.currentTimeMillis();
            long windowStart = currentTimeMillis - 30000;
            Pair front = homeGuardService.frontComponent;
            Pair confirmed = null;
            // The last known front component counts only if it was seen as stock Home within the last 30 seconds.
            if (front != null && this.usePrevious) {
                long stockSeenAt = homeGuardService.stockSeenAt;
                // Both ends of the window are inclusive; a stockSeenAt in the future also fails
                // the test.
                if (windowStart <= stockSeenAt && stockSeenAt <= currentTimeMillis && homeGuardService.isStockHome((String) front.getFirst(), (String) front.getSecond())) {
                    confirmed = front;
                }
            }
            ForegroundRecord foregroundRecord = this.candidate;
            // The usage record is consulted when the previous front did not qualify, or when the
            // record is not older than the last stock sighting.
            if (confirmed == null || (foregroundRecord != null && homeGuardService.stockSeenAt <= foregroundRecord.at)) {
                confirmed = homeGuardService.frontTargetFor(foregroundRecord, currentTimeMillis, windowStart, false);
            }
            if (confirmed != null) {
                DiagLog diagLog = DiagLog.instance;
                Object first = confirmed.getFirst();
                Object second = confirmed.getSecond();
                DiagLog.log("guard: " + this.reason + ", confirmed stock Home " + first + "/" + second);
                // Reopening stock is chosen only after a recent source switch on a device with a
                // remote setup, and only if no Home key was recent.
                if (homeGuardService.isSourceSwitchRecent() && homeGuardService.hasRemoteSetup()) {
                    if (!BootStateTracker.isHomeKeyRecent(homeGuardService)) {
                        reopenStock = true;
                    }
                }
                // The second argument can be true only when reopenStock is.
                homeGuardService.launchAerialHome(reopenStock, reopenStock && homeGuardService.canReopenStock());
            }
        }
    }
}
