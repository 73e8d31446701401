/*
 * Mode 0 applies a LauncherSnapshot to the service, but only if the bind generation is unchanged
 * and the service is still live and connected. Any other mode releases a thumbnail loader, resets
 * the stuck-frame state in memory and in prefs, and logs the elapsed time. It then posts
 * ClockHours(8) to the main looper.
 */
package app.aerial.guard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import aerial.sources.DiagLog;
import app.orchard.tv.guard.HomeGuardService;
import app.wallpaper.MediaThumbnailLoader;
import app.wallpaper.FilmController;
import app.wallpaper.WallpaperUtils;

public final class WallpaperReloadTask implements Runnable {
    public final int mode;
    public final long stamp;
    public final Object target;
    public final Object result;

    public WallpaperReloadTask(long stamp, HomeGuardService service, LauncherSnapshot launcherSnapshot) {
        this.mode = 0;
        this.stamp = stamp;
        this.target = service;
        this.result = launcherSnapshot;
    }

    public WallpaperReloadTask(Object target, Object result, long stamp, int mode) {
        this.mode = mode;
        this.target = target;
        this.result = result;
        this.stamp = stamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                long bindStamp = this.stamp;
                HomeGuardService homeGuardService = (HomeGuardService) this.target;
                LauncherSnapshot launcherSnapshot = (LauncherSnapshot) this.result;
                // Only applies a refresh that is still current for a live service.
                if (bindStamp == homeGuardService.bindGeneration && !homeGuardService.destroyed && HomeGuardService.connectedService == homeGuardService) {
                    // The stock launch cache is emptied whenever a new launcher list is installed.
                    homeGuardService.stockLaunchCache.clear();
                    homeGuardService.fallbackComponents = launcherSnapshot.fallbacks;
                    // The same list object is stored in the instance field and in the static
                    // field.
                    HomeGuardService.publishedLaunchers = homeGuardService.launcherActivities = launcherSnapshot.launchers;
                    return;
                }
                return;
            default:
                MediaThumbnailLoader mediaThumbnailLoader = (MediaThumbnailLoader) this.target;
                FilmController wallpaperFrameLoader = (FilmController) this.result;
                long startedAt = this.stamp;
                mediaThumbnailLoader.release();
                Context context = wallpaperFrameLoader.getContext();
                // Both the in-memory flag and the stuck_boot preference are reset.
                WallpaperUtils.cachedStuckState = Boolean.FALSE;
                context.getSharedPreferences("wallpaper_frames", 0).edit().remove("stuck_boot").apply();
                DiagLog diagLog = DiagLog.instance;
                // Uses elapsedRealtime, so startedAt must come from the same clock.
                DiagLog.log("wallpaper film file returned after " + (SystemClock.elapsedRealtime() - startedAt) + " ms; read again");
                // A new Handler on the main looper makes ClockHours run on the main thread,
                // whatever thread runs this task.
                new Handler(Looper.getMainLooper()).post(new ClockHours(8));
                return;
        }
    }
}
