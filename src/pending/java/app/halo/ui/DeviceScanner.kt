/*
 * Runs one of two scans chosen by caseId, each only with autoMode on and after one frame. Case 0
 * passes a chosen value to t_2.b and then polls the sources until cancelled; case 1 resolves a
 * package name and passes its wallpaper entry to t_2.b.
 */
package app.halo.ui

import T.t_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import aerial.sources.InputSource
import aerial.tiles.AppEntry
import app.launcher.SourcesViewModel
import app.wallpaper.WallpaperUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Case 0 triggers the initial target and then rescans the sources while the scope is
 * active; case 1 picks the selected entry (or the first one) and triggers its target.
 */
internal class DeviceScanner(
    private val autoMode: Boolean,
    private val hasPermission: Boolean,
    // Typed per case; cast in [runScan].
    private val devices: Any,
    private val selectedValue: Any,
    private val fallbackValue: Any,
    private val deviceMap: Any,
    private val caseId: Int,
) {
    suspend fun runScan(scope: CoroutineScope) {
        if (caseId == 0) {
            val deviceManager = devices as SourcesViewModel
            if (!autoMode) {
                return
            }
            withFrameNanos { }
            // && binds tighter than ||, so an empty sources list always picks fallbackValue; e.g.
            // hasPermission true with no sources still takes fallbackValue.
            val requester =
                if (!hasPermission && deviceManager.getKnownSources().isNotEmpty() ||
                    deviceManager.getSourcesList().isEmpty()
                ) {
                    fallbackValue as t_2
                } else {
                    selectedValue as t_2
                }
            // A throw or a false result from the first t_2.b call sends deviceMap to t_2.b
            // instead.
            if (!runCatching { t_2.b(requester) }.getOrDefault(false)) {
                t_2.b(deviceMap as t_2)
            }
            // Polls until the scope is cancelled; each pass rescans with 0L and then sleeps.
            while (scope.isActive) {
                deviceManager.maybeScanSources(0L)
                val sources = deviceManager.getSourcesList()
                val intervalMs =
                    if (sources.isEmpty()) {
                        3_000L
                    } else {
                        // Only an all-Usb list keeps the short interval: [Usb, Usb] waits 3000 ms,
                        // while any other kind in the list gives 12000 ms.
                        val hasUsbRoot = sources.all { it.kind == InputSource.Usb }
                        if (hasUsbRoot) 3_000L else 12_000L
                    }
                delay(intervalMs)
            }
            return
        }
        val sources = devices as List<AppEntry>
        val selected = selectedValue as MutableState<String?>
        val detectedPackages = fallbackValue as MutableState<String?>
        val chooserNames = deviceMap
        if (!autoMode) return
        val granted = hasPermission
        if (!granted) return
        withFrameNanos { }
        // The selected value wins over detectedPackages; it is cleared before matching, so it is
        // used once even when no target is found.
        var pick = selected.value
        if (pick == null) pick = detectedPackages.value
        selected.value = null
        val target =
            if (pick != null) {
                // An unmatched pick falls back to the first entry. An empty list ends the
                // scan without a target.
                sources.firstOrNull { it.packageName == pick }?.packageName ?: sources.firstOrNull()?.packageName ?: return
            } else {
                sources.firstOrNull()?.packageName ?: return
            }
        // Any exception here, including from the cast of deviceMap, is swallowed.
        runCatching {
            t_2.b(WallpaperUtils.entryFor(chooserNames as HashMap<Any?, Any?>, target))
        }
    }
}
