/*
 * Handles three home-screen steps for the launcher activity: clearing the loading state, fading a
 * rendered wallpaper in or out, and opening the app the TV should start on. clearLoading acts only
 * under auto-start while the view model is busy and loading. watchWallpaper renders off the main
 * thread and runs two fade animations side by side; with no wallpaper it either snaps them to zero
 * (motion selected) or fades them out, clearing the current image. launchApp resolves an intent
 * from the package or waits for the activity to supply one, then opens it only once the activity
 * is resumed and permits it.
 */
package app.wallpaper

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.withResumed
import app.animation.FadeAnimation
import app.launcher.SourcesViewModel
import app.orchard.tv.MainActivity
import aerial.sources.BootStateTracker as LaunchFlags
import aerial.sources.DiagLog as StatusLog
import app.update2.HomeReturn
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.Wallpaper
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class AppLauncher {
    suspend fun clearLoading(
        viewModel: SourcesViewModel,
        autoStart: Boolean,
        loading: MutableState<Boolean>,
        flag: MutableState<Boolean>,
        visible: MutableState<Boolean>,
        items: List<Any?>,
        itemMap: HashMap<String, Any?>
    ) {
        // All three conditions must hold; if any is false, no state is touched and busy stays as
        // it is.
        if (autoStart && viewModel.busyState.value && viewModel.isLoading()) {
            // Waits for the next frame before resetting the states, hiding, focusing index 0 and
            // clearing busy, in that order.
            withFrameNanos { }
            loading.value = false
            flag.value = false
            Animations.setVisible(visible, false)
            Animations.focusItemAt(items, itemMap, 0)
            viewModel.setBusy(false)
        }
    }

    suspend fun watchWallpaper(
        wallpaper: Wallpaper?,
        state: FadeAnimation,
        extra: FadeAnimation,
        current: MutableState<Any?>,
        autoStart: Boolean,
        transition: FadeSpec
    ) {
        if (wallpaper != null) {
            // The main animation restarts from 0 before rendering; the extra one is left as it is
            // until its fade starts.
            state.jumpTo(0.0f)
            // Rendering runs on Dispatchers.Default at the size stored on AerialWallpaperState; a
            // null render returns early, leaving current unchanged and state already at 0.
            val image = withContext(Dispatchers.Default) { AerialWallpaperState.renderItem(wallpaper, AerialWallpaperState.wallpaperWidth, AerialWallpaperState.wallpaperHeight)?.asImageBitmap() } ?: return
            current.value = image
            // coroutineScope returns only after both fades finish, so the two run concurrently and
            // the call suspends for the longer one.
            coroutineScope {
                launch { extra.fadeIn(transition, autoStart) }
                launch { state.fadeIn(transition, autoStart) }
            }
            return
        }
        // With motion selected, the old image is dropped at once instead of fading out.
        if (current.value != null && AerialWallpaperState.isMotionSelected()) {
            extra.jumpTo(0.0f)
            state.jumpTo(0.0f)
            current.value = null
            return
        }
        // If current is already null, nothing happens; otherwise current is cleared only after
        // both fade-outs complete.
        if (current.value != null) {
            coroutineScope {
                launch { extra.fadeOut() }
                launch { state.fadeOut() }
            }
            current.value = null
        }
    }

    suspend fun launchApp(
        packageName: String?,
        argument: String?,
        activity: MainActivity,
        label: String,
        autoStart: Boolean
    ) {
        // The leanback intent is preferred over the regular one; any exception, such as a package
        // that isn't installed, is turned into null by runCatching.
        var launchTarget: Pair<String, Intent>? = if (packageName != null) {
            runCatching {
                val leanback = activity.packageManager.getLeanbackLaunchIntentForPackage(packageName)
                    ?: activity.packageManager.getLaunchIntentForPackage(packageName)
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                leanback?.addFlags(270532608)?.let { intent ->
                    Pair(
                        activity.packageManager.getApplicationLabel(
                            activity.packageManager.getApplicationInfo(packageName, 0)
                        ).toString(),
                        intent
                    )
                }
            }.getOrNull()
        } else {
            null
        }
        if (launchTarget == null) {
            // Waits up to 30 s for the activity to provide a target; on timeout the skip is logged
            // and nothing opens.
            launchTarget = withTimeoutOrNull(30000L) { activity.awaitLaunchTarget(argument, packageName) }
            if (launchTarget == null) {
                StatusLog.log("$label: ${argument ?: packageName} not listed; not opening it")
                return
            }
        }
        if (argument == null) {
            // Only when there is no argument; a timeout here doesn't stop the launch.
            withTimeoutOrNull(20000L) { activity.awaitReady() }
        }
        // Copied into a val because a var can't be smart-cast to non-null inside the lambda.
        val target: Pair<String, Intent> = launchTarget
        // Suspends until the activity is at least resumed, then runs the block.
        activity.withResumed {
            // Opens only if the activity allows this boot target and home wasn't shown recently;
            // otherwise nothing is logged or started.
            if (activity.canOpenBootTarget(argument, packageName) && !HomeReturn.INSTANCE.isHomeRecent(activity)) {
                StatusLog.log("$label: opening ${target.first}, what the TV starts on")
                // The open is recorded and pendingApp and home are reset before the app starts.
                LaunchFlags.recordTargetOpened(activity, true)
                activity.pendingApp = null
                activity.resetHome()
                activity.startApp(target.second)
                if (autoStart && argument != null) {
                    val looper = Looper.getMainLooper()
                    // With auto-start and an argument, checkInput runs on the main thread 4 s
                    // after the app starts.
                    Handler(looper).postDelayed({ activity.checkInput() }, 4000L)
                }
            }
        }
    }
}
