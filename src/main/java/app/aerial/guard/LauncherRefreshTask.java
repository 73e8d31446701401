/*
 * Mode 0 rebuilds the service's launcher map on the executing thread and, if that succeeds, posts
 * a WallpaperReloadTask carrying the stamp to apply it on the main handler. Mode 1 clears the
 * stored mouse filter keys. Any other mode does nothing.
 */
package app.aerial.guard;

import android.content.SharedPreferences;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

public final class LauncherRefreshTask implements Runnable {
    public final int mode;
    public final Object target;
    public final long stamp;

    public LauncherRefreshTask(Object target, long stamp, int mode) {
        this.mode = mode;
        this.target = target;
        this.stamp = stamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        long stamp = this.stamp;
        Object target = this.target;
        switch (currentMode) {
            case 0:
                HomeGuardService homeGuardService = (HomeGuardService) target;
                List list = HomeGuardService.recheckDelays;
                LauncherSnapshot launcherSnapshot = null;
                // A RuntimeException leaves launcherSnapshot null, so nothing is posted and the
                // service keeps its previous launcher list.
                try {
                    launcherSnapshot = homeGuardService.buildLauncherMap();
                } catch (RuntimeException e) {
                    Log.w("AerialGuard", "could not refresh launchers; keeping previous list", e);
                }
                if (launcherSnapshot != null) {
                    homeGuardService.mainHandler.post(new WallpaperReloadTask(stamp, homeGuardService, launcherSnapshot));
                    return;
                }
                return;
            case 1:
                // Clears the mouse filter only if it was not renewed since this task was queued.
                SharedPreferences sharedPreferences = (SharedPreferences) target;
                // For example, a task queued with stamp 1000 finds 2000 if the filter was renewed
                // since, and then leaves both keys in place.
                if (sharedPreferences.getLong("guard_mouse_filter_at", 0L) == stamp) {
                    sharedPreferences.edit().remove("guard_mouse_filter_at").remove("guard_mouse_filter_boot").apply();
                    return;
                }
                return;
        }
    }
}
