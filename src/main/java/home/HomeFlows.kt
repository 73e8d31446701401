package home

import android.content.SharedPreferences
import android.database.ContentObserver
import android.media.tv.TvContract
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshotFlow
import aerial.sources.DiagLog
import app.family.AppSettings
import app.launcher.task0
import app.launcher.task1
import app.launcher.task2
import app.orchard.tv.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.withContext

/** The long-running work of the home activity, each run in one of its coroutines. */
object HomeFlows {

    /** The return-home tasks: sources, readings, wallpaper, weather and the update check. */
    @JvmStatic
    suspend fun whileResumed(activity: MainActivity) {
        activity.task1()
    }

    /** Fetches the start of the aerial film the screensaver will show; a failure is only logged. */
    @JvmStatic
    suspend fun prefetchFilm(activity: MainActivity) {
        runCatching { activity.task0() }.exceptionOrNull()?.let { DiagLog.log("aerial prefetch: $it") }
    }

    /** A changed screensaver delay re-arms the idle timer. */
    @JvmStatic
    suspend fun watchSettings(activity: MainActivity) {
        snapshotFlow { AppSettings.screensaverMinutes.value }.drop(1).collect { activity.resetIdleTimer() }
    }

    /** Changed TV channels read the inputs again; the observer goes when the coroutine ends. */
    @JvmStatic
    suspend fun watchChannels(activity: MainActivity) {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                activity.viewModel.reloadSources()
            }
        }
        // A provider this app may not read leaves the channels unwatched.
        if (runCatching { activity.contentResolver.registerContentObserver(TvContract.Channels.CONTENT_URI, true, observer) }.isFailure) {
            return
        }
        try {
            awaitCancellation()
        } finally {
            activity.contentResolver.unregisterContentObserver(observer)
        }
    }

    /**
     * A screensaver mode stored while Home runs (from settings or the config receiver) re-arms the
     * idle timer, which keeps the screen on only for Home's own screensaver.
     */
    @JvmStatic
    suspend fun watchPreferences(activity: MainActivity) {
        val prefs = activity.getSharedPreferences("wallpaper", 0)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "screensaver") activity.runOnUiThread { activity.resetIdleTimer() }
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        try {
            awaitCancellation()
        } finally {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    /** Scans the apps and inputs again, as Home comes into view. */
    @JvmStatic
    suspend fun loadApps(activity: MainActivity) {
        withContext(Dispatchers.Main) { activity.viewModel.refreshApps() }
    }

    /** Loads the avatar Home shows, as Home comes into view. */
    @JvmStatic
    suspend fun loadWidgets(activity: MainActivity) {
        withContext(Dispatchers.Main) { activity.task2() }
    }
}
