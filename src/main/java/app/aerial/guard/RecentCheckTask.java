/*
 * Queries usage records from the last 30 seconds of wall time on the executing thread. It then
 * posts a StockHomeConfirmTask to the service's main handler, with that result and all of this
 * task's inputs.
 */
package app.aerial.guard;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

public final class RecentCheckTask implements Runnable {
    public final HomeGuardService service;
    public final boolean forceCheck;
    public final String label;
    public final int requestId;
    /**
     * Compared in StockHomeConfirmTask against uptimeMillis, with a 3000 limit.
     */
    public final long startedAt;

    public RecentCheckTask(HomeGuardService service, int requestId, long startedAt, String label, boolean forceCheck) {
        this.service = service;
        this.requestId = requestId;
        this.startedAt = startedAt;
        this.label = label;
        this.forceCheck = forceCheck;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list = HomeGuardService.recheckDelays;
        // Uses wall-clock time, the same clock StockHomeConfirmTask uses for its own 30-second
        // window.
        long since = System.currentTimeMillis() - 30000;
        HomeGuardService homeGuardService = this.service;
        ForegroundRecord queryUsageSince = homeGuardService.queryUsageSince(since);
        homeGuardService.mainHandler.post(new StockHomeConfirmTask(this.requestId, this.service, this.startedAt, queryUsageSince, this.label, this.forceCheck));
    }
}
