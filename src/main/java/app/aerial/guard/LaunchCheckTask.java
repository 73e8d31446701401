/*
 * Runs a usage-stats query on the executing thread and posts the result to a main handler as a
 * follow-up task. Modes 0 and 1 query through the HomeGuardService and post a HomeGuardCheckTask
 * of the same mode. Any other mode checks usage access on a plain Context and posts a
 * RestrictedForegroundTask on KidsGuardKt.mainHandler.
 */
package app.aerial.guard;

import android.content.Context;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

public final class LaunchCheckTask implements Runnable {
    public final int mode;
    public final int generation;
    public final Context context;
    /**
     * Holds a takeover stamp in mode 0 and a since-time or start time otherwise; it is passed on
     * unchanged.
     */
    public final long timeoutMs;

    /**
     * Always builds a mode 1 task, with the context being the service itself.
     */
    public LaunchCheckTask(int generation, HomeGuardService service, long timeoutMs) {
        this.mode = 1;
        this.generation = generation;
        this.context = service;
        this.timeoutMs = timeoutMs;
    }

    public LaunchCheckTask(Context context, long timeoutMs, int generation, int mode) {
        this.mode = mode;
        this.context = context;
        this.timeoutMs = timeoutMs;
        this.generation = generation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeGuardService frontService = (HomeGuardService) this.context;
                long stamp = this.timeoutMs;
                int frontGeneration = this.generation;
                List list = HomeGuardService.recheckDelays;
                ForegroundRecord queryFront = frontService.queryFront(2000L);
                frontService.mainHandler.post(new HomeGuardCheckTask(frontService, stamp, frontGeneration, queryFront));
                return;
            case 1:
                int focusGeneration = this.generation;
                HomeGuardService homeGuardService = (HomeGuardService) this.context;
                long since = this.timeoutMs;
                // Checked before the query as well, so a task made stale by a newer focus change
                // posts nothing. HomeGuardCheckTask checks the count again when it runs.
                if (focusGeneration == homeGuardService.focusChangeCount) {
                    ForegroundRecord queryUsageSince = homeGuardService.queryUsageSince(since);
                    homeGuardService.mainHandler.post(new HomeGuardCheckTask(homeGuardService, focusGeneration, since, queryUsageSince));
                    return;
                }
                return;
            default:
                Context context = this.context;
                long startedAt = this.timeoutMs;
                int requestGeneration = this.generation;
                List list2 = HomeGuardService.recheckDelays;
                boolean hasUsageStatsAccess = GuardHelper.hasUsageStatsAccess(context);
                // Without usage-stats access, the query is skipped, and null is passed on together
                // with the false flag.
                ForegroundRecord queryRecentUsage = hasUsageStatsAccess ? HomeGuardController.queryRecentUsage(context, startedAt, 60000L, 56) : null;
                KidsGuardKt.mainHandler.post(new RestrictedForegroundTask(requestGeneration, context, hasUsageStatsAccess, queryRecentUsage));
                return;
        }
    }
}
