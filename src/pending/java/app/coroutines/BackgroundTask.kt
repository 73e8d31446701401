/*
 * Runs one of nineteen small background bodies, chosen by caseIndex 0 to 18, and returns that
 * body's result as Any?. Each case casts capture and argument to the types it expects, so a caller
 * must pair them correctly or a ClassCastException follows. The cases cover blocking calls that
 * can be interrupted, image and random online image loading, screen and player updates, update
 * prompts and cache cleanup, lifecycle binding and memory diagnostics. Cases 13 and 14 delegate to
 * updateAppName and uploadPhoto, which persist a user-chosen app name and import a photo.
 */
package app.coroutines

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.media3.exoplayer.ExoPlayer
import app.apps.AerialIcons
import aerial.tiles.AppEntry
import app.apps.AppNames
import aerial.tiles.IconEntry
import app.diagnostics.Diagnostics
import app.main.DetailScreen
import app.main.GroupScreen
import app.main.HomeScreen
import app.main.MainViewModel
import app.main.Screen
import app.media.MediaRef
import app.media.MediaRefs
import app.family.AppSettings
import app.settings.UpdateSettings
import app.state.Trigger
import app.ui.ImageLoading
import app.ui.VisibilityState
import app.update.PendingUpdate
import app.update.UpdateInfo
import app.update.UpdatePrompt
import app.update.Updater
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.BitmapUtils
import app.wallpaper.DecodedImage
import app.wallpaper.ImageResolver
import app.wallpaper.OnlineImages
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import org.json.JSONObject

// Runs the coroutine body picked by caseIndex; capture and argument carry that body's inputs.
class BackgroundTask<T>(private val caseIndex: Int, private val capture: Any?, private var argument: T?) {

    /**
     * The invokeOnCompletion overload with onCancelling is internal coroutine API, hence the
     * opt-in.
     */
    @OptIn(InternalCoroutinesApi::class)
    suspend fun run(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            0 -> {
                val block = capture as () -> Any?
                try {
                    val thread = Thread.currentThread()
                    // The handler interrupts the running thread as soon as the scope's job starts
                    // cancelling; invokeImmediately fires it at once if the job is already
                    // cancelling.
                    val handle = scope.coroutineContext.job.invokeOnCompletion(
                        onCancelling = true, invokeImmediately = true
                    ) { thread.interrupt() }
                    try {
                        block()
                    } finally {
                        // The handler is disposed before the flag is cleared, so no interrupt can
                        // arrive after the clearing below.
                        handle.dispose()
                        // Clears an interrupt left over from cancellation.
                        Thread.interrupted()
                    }
                } catch (e: InterruptedException) {
                    // An interrupted block surfaces as a coroutine CancellationException that
                    // keeps the InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            // Any failure while opening or loading the media yields null.
            1 -> runCatching { ImageLoading.load(MediaRefs.open(capture as MediaRef)) }.getOrNull()
            2 -> {
                // Removes, in place, every key of the argument map whose package is not among
                // entries; the result is Unit.
                val entries = capture as List<AppEntry>
                (argument as HashMap<String, Any?>).keys.retainAll(entries.mapTo(HashSet()) { it.packageName })
                Unit
            }
            3 -> {
                val viewModel = capture as MainViewModel
                val screen = argument as Screen
                // Only GroupScreen and DetailScreen carry a group id; for other screens key is
                // null and nothing happens.
                val key = (screen as? GroupScreen)?.groupId ?: (screen as? DetailScreen)?.groupId
                if (key != null && viewModel.groups[key].isNullOrEmpty()) {
                    viewModel.navigate(HomeScreen)
                }
                Unit
            }
            4 -> {
                // The callback runs only once the counter has reached 3.
                if ((argument as MutableIntState).intValue >= 3) {
                    (capture as () -> Any?)()
                }
                Unit
            }
            5 -> {
                val player = (capture as State<ExoPlayer?>).value
                if (player != null) {
                    // Volume is 1 only while visible and not muted, else 0; a null player is left
                    // alone.
                    player.volume =
                        if ((argument as VisibilityState).isVisible() && !AppSettings.muteVideo.value) 1.0f else 0.0f
                }
                Unit
            }
            6 -> ImageResolver.load(argument as Context, capture as String)
            7 -> {
                if ((argument as Trigger).isReady()) {
                    (capture as () -> Any?)()
                }
                Unit
            }
            // In silent mode it returns false and shows no prompt.
            8 -> if (UpdateSettings.isSilent()) {
                false
            } else {
                val pending = PendingUpdate(argument as File, capture as String)
                UpdatePrompt.pending.value = pending
                // The prompt is offered for ten minutes.
                UpdatePrompt.handler.postDelayed({
                    // The identity check keeps a newer prompt from being cleared by an older
                    // timer.
                    if (UpdatePrompt.pending.value === pending) UpdatePrompt.pending.value = null
                }, 600000L)
                true
            }
            9 -> {
                val info = capture as UpdateInfo
                // Any exception while locating a downloaded update gives false.
                runCatching {
                    val context = Updater.appContext
                    Updater.findDownloaded(context, Updater.apkFile(context), info) != null
                }.getOrDefault(false)
            }
            10 -> {
                val context = capture as Context
                // With no argument, an APK older than seven days (604,800,000 ms) is deleted.
                // Files in phone-update older than one hour are deleted in every case.
                if (argument == null) {
                    val apk = Updater.apkFile(context)
                    if (System.currentTimeMillis() - apk.lastModified() > 604800000L) {
                        apk.delete()
                    }
                }
                File(context.cacheDir, "phone-update").listFiles()?.forEach {
                    if (System.currentTimeMillis() - it.lastModified() > 3600000L) it.delete()
                }
                Unit
            }
            // The callback runs only for a newer update; otherwise the result is null.
            11 -> if (Updater.isNewer(argument as UpdateInfo)) (capture as () -> PackageInfo?)() else null
            12 -> {
                // The caller's context is captured so the fetch's callback can stop a cancelled
                // download through ensureActive.
                val context = coroutineContext
                try {
                    OnlineImages.fetchRandom(argument as String, capture as String, true) { context.ensureActive() }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("OnlineRotation", "unable to obtain a random image", e)
                    null
                }
            }
            13 -> {
                updateAppName(argument as String, capture as LinkedHashMap<String, String>)
                Unit
            }
            14 -> uploadPhoto(argument as String?, capture as InputStream)
            // The result is the Boolean from compress, at JPEG quality 90.
            15 -> FileOutputStream(argument as File).use {
                (capture as DecodedImage).bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            16 -> {
                val connection = capture as HttpURLConnection
                runCatching { connection.disconnect() }
                Unit
            }
            17 -> {
                val scopeImpl = capture as LifecycleCoroutineScopeImpl
                val lifecycle = scopeImpl.lifecycle
                // DESTROYED is the only state below INITIALIZED, so a destroyed lifecycle cancels
                // the job instead of adding an observer.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(scopeImpl)
                } else {
                    scope.coroutineContext[Job]?.cancel(null)
                }
                Unit
            }
            18 -> {
                val info = ActivityManager.MemoryInfo()
                (capture as ActivityManager).getMemoryInfo(info)
                // Returns the available memory together with a diagnostics snapshot of the storage
                // root.
                Pair(info.availMem, Diagnostics.snapshot((argument as MainViewModel).storageRoot(), true))
            }
        }
    }

    /**
     * The name is trimmed and capped at 24 characters, so "  My Long Application Name Here "
     * becomes "My Long Application Name". A blank or absent name removes the package's entry.
     */
    private fun updateAppName(packageName: String, fields: LinkedHashMap<String, String>) {
        val name = fields["name"]?.trim()?.take(24)?.ifEmpty { null }
        val names = AppNames.names
        // The map is replaced, not mutated, so observers of names see a new value.
        names.value = if (name == null) names.value - packageName else names.value + (packageName to name)
        val json = JSONObject()
        // The whole map is rewritten as one JSON object under app_names on each call.
        for ((key, value) in names.value) {
            json.put(key, value)
        }
        val editor = AppNames.app.getSharedPreferences("settings", 0).edit()
        editor.putString("app_names", json.toString())
        editor.apply()
    }

    /**
     * Copies the stream to a temp file, decodes it downsampled and orientation-corrected, and
     * saves it as a JPEG in photoDir. It returns "photo:<id>", or null if the data is not a
     * decodable image. The temp file is deleted in every case.
     */
    private suspend fun uploadPhoto(author: String?, stream: InputStream): String? {
        val context = AerialWallpaperState.app
        val cacheFile = File.createTempFile("upload", ".bin", context.cacheDir)
        try {
            FileOutputStream(cacheFile).use { stream.copyTo(it, DEFAULT_BUFFER_SIZE) }
            val bounds = BitmapFactory.Options().also { it.inJustDecodeBounds = true }
            BitmapFactory.decodeFile(cacheFile.path, bounds)
            // A bounds-only decode that gives no size means the data is not an image.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            val orientation = BitmapUtils.readOrientation(cacheFile)
            require(bounds.outWidth > 0 && bounds.outHeight > 0)
            var sample = 1
            val longEdge = maxOf(bounds.outWidth, bounds.outHeight)
            // Doubles sample until the rounded-up long edge fits 2560; for a 6000 px edge, 1 gives
            // 6000 and 2 gives 3000, so it stops at 4 (1500).
            while ((longEdge + sample.toLong() - 1) / sample > 2560) sample *= 2
            val sampled = BitmapFactory.decodeFile(cacheFile.path,
                BitmapFactory.Options().also { it.inSampleSize = sample }) ?: return null
            val oriented = BitmapUtils.applyOrientation(sampled, orientation)
            // The id is the current millisecond time in base 36.
            val id = java.lang.Long.toString(System.currentTimeMillis(), 36)
            File(AerialWallpaperState.photoDir, "$id.jpg").outputStream().use { oriented.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            oriented.recycle()
            // A credit file is written only for a non-blank author.
            if (!author.isNullOrBlank()) {
                File(AerialWallpaperState.photoDir, "$id.credit.json").writeText(org.json.JSONObject()
                    .put("author", author).put("page", "https://wallpaper-credits.example/").toString())
            }
            return "photo:$id"
        } finally {
            cacheFile.delete()
        }
    }
}
