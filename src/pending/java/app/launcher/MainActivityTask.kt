package app.launcher

import app.wallpaper2.AerialPhoneLink
import app.wallpaper2.AerialPlayer
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.DecoderCapabilities
import app.wallpaper2.ScreensaverOption
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.orchard.tv.MainActivity
import aerial.sources.HdmiCecMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.wallpaper.WallpaperUtils
import screensaver.screensaverSettings
import app.family.AppSettings
import app.update2.UpdateManager
import app.weather.WeatherLoader

suspend fun MainActivity.task0() {
    if (AerialWallpaperState.screensaverOption() == ScreensaverOption.Aerial) {
        val quality = DecoderCapabilities.resolveQuality(this, false)
        val cfg = screensaverSettings
        // A configured quality only wins when it is lower than what the decoder supports.
        val resolved = if (cfg == null) quality else
            cfg.second?.let { if (it.ordinal < quality.ordinal) it else quality } ?: quality
        // A null settings pair or a null second value leaves the decoder quality unchanged.
        AerialPlayer.prepareMedia(this, WallpaperUtils.pickWallpaper(this), resolved)
    }
}

suspend fun MainActivity.task1() {
    // Visibility is checked only after this 600 ms wait, so nothing runs if the view model is
    // hidden by then.
    delay(600L)
    if (viewModel.viewModelVisible()) {
        val sourcesViewModel = viewModel
        val currentRefreshJob = sourcesViewModel.refreshJob
        // A retry or refresh starts only when neither the refresh job nor the retry job is active.
        if (currentRefreshJob == null || !currentRefreshJob.isActive) {
            val currentRetryJob = sourcesViewModel.retryJob
            if (currentRetryJob == null || !currentRetryJob.isActive) {
                if (sourcesViewModel.canStartImmediateRefreshPass() && !sourcesViewModel.skipRetry) {
                    // Launched in viewModelScope, so the retry outlives this coroutine and is
                    // tracked in retryJob.
                    sourcesViewModel.retryJob = sourcesViewModel.viewModelScope.launch { sourcesViewModel.task10() }
                } else {
                    sourcesViewModel.refreshSources()
                }
            }
        }
        val statusViewModel = viewModel
        statusViewModel.refreshThrottled(minIntervalMs = 30_000L)
        val currentStatusJob = statusViewModel.statusJob
        val statusJobIsIdle = currentStatusJob == null || !currentStatusJob.isActive
        if (statusJobIsIdle) {
            statusViewModel.statusJob = statusViewModel.viewModelScope.launch { statusViewModel.refreshServerStatus() }
        }
        AerialWallpaperState.setRefreshFlag(false)
        AerialWallpaperState.refreshIfPhotoRotation()
        WeatherLoader.refreshIfStale(false)
        UpdateManager.checkForUpdates(7)
    }
}

suspend fun MainActivity.task2() {
    // The load runs on the IO dispatcher; the bitmap is published only after it finishes.
    withContext(Dispatchers.IO) { AerialPhoneLink.loadAvatar(this@task2) }
    AppSettings.avatarBitmap.value = AerialPhoneLink.avatarBitmap
}

suspend fun MainActivity.task3() {
    try {
        snapshotFlow { viewModel.activeOutput }.collect { activeOutput ->
            if (activeOutput?.fetchAuxiliaryStatus != false) {
                viewModel.refreshSources()
            }
        }
    } finally {
        // Runs when the collection is cancelled on leaving RESUMED, so every start is matched by
        // an unregister.
        HdmiCecMonitor.unregisterReceiver()
    }
}

suspend fun MainActivity.task4() {
    // Restarts the observer on each resume and cancels it on pause.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        task3()
    }
}

suspend fun MainActivity.task5() {
    // A new message list cancels announcements still in progress; at most the first two are
    // announced.
    snapshotFlow { viewModel.tickerMessages }.collectLatest { messages ->
        val activeMessages = messages.take(2)
        for (message in activeMessages) {
            tickerFeedback.announce(message)
        }
    }
}

suspend fun MainActivity.task6() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        task5()
    }
}
