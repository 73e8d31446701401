/*
 * Suspending MainActivity tasks that prepare screensaver media, run the periodic foreground
 * refreshes and load the avatar. task0 prepares aerial media only in Aerial mode, using the lower
 * of the decoder quality and any configured quality. task1 waits briefly and then, only while the
 * view model is visible, starts source and status refreshes and the wallpaper, weather and update
 * checks. The view model's refreshJob and statusJob are shared with other callers; checking them
 * stops a second refresh from starting while one is still running.
 */
package app.launcher

import app.wallpaper2.AerialPhoneLink
import app.wallpaper2.AerialPlayer
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.WebRouter
import app.wallpaper2.DecoderCapabilities
import app.wallpaper2.ScreensaverOption
import androidx.lifecycle.viewModelScope
import app.orchard.tv.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.wallpaper.WallpaperUtils
import screensaver.screensaverSettings
import app.family.AppSettings
import app.update2.UpdateManager
import app.weather.WeatherLoader

suspend fun MainActivity.task0() {
    if (AerialWallpaperState.screensaverMode() == ScreensaverOption.Aerial) {
        val quality = DecoderCapabilities.INSTANCE.resolveQuality(this, false)
        // If screensaverSettings or its second value is null, the decoder quality is used. For
        // example, decoder ordinal 2 with configured ordinal 1 uses the configured quality, while
        // configured ordinal 3 keeps ordinal 2.
        val cfg = screensaverSettings
        // A configured quality only wins when it is lower than what the decoder supports.
        val resolved = if (cfg == null) quality else
            cfg.second?.let { if (it.ordinal < quality.ordinal) it else quality } ?: quality
        AerialPlayer.prepareMedia(this, WallpaperUtils.pickWallpaper(this), resolved)
    }
}

suspend fun MainActivity.task1() {
    // Visibility is checked only after this 600 ms wait, so a view model hidden during the wait
    // gets no refreshes.
    delay(600L)
    if (viewModel.viewModelVisible()) {
        val sourcesViewModel = viewModel
        val currentRefreshJob = sourcesViewModel.refreshJob
        // A refresh starts only when no refresh job is active.
        if (currentRefreshJob == null || !currentRefreshJob.isActive) {
            sourcesViewModel.refreshSources()
        }
        val statusViewModel = viewModel
        statusViewModel.refreshThrottled(minIntervalMs = 30_000L)
        val currentStatusJob = statusViewModel.statusJob
        val statusJobIsIdle = currentStatusJob == null || !currentStatusJob.isActive
        if (statusJobIsIdle) {
            // The launched job is stored so that the next call sees it active and skips a
            // duplicate status request.
            statusViewModel.statusJob = statusViewModel.viewModelScope.launch { statusViewModel.refreshServerStatus() }
        }
        AerialWallpaperState.refreshDailyIfDue(false)
        AerialWallpaperState.onRotationTick()
        WeatherLoader.refreshIfStale(false)
        UpdateManager.checkForUpdates()
    }
}

suspend fun MainActivity.task2() {
    withContext(Dispatchers.IO) { WebRouter.avatarStore.loadAvatar(this@task2) }
    // This runs only after the IO load has finished, because withContext suspends until its block
    // returns.
    AppSettings.avatarBitmap.value = AerialPhoneLink.avatarBitmap
}
