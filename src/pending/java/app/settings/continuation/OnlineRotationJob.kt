/*
 * Runs one of many small tasks inside a single SuspendLambda subclass, with the variant number
 * choosing the body. The tasks include saving app names, importing photos, fetching online images,
 * tidying update files and syncing downloaded icons. The values each body needs sit in target and
 * argument, whose types depend on the variant and are cast back where the body reads them. invoke
 * calls create to build a fresh instance holding the same values, then runs invokeSuspend on it,
 * which switches on variant. Each body runs straight through on the calling thread and returns its
 * value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.settings.continuation

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.media3.exoplayer.ExoPlayer
import app.bing.BingClient
import app.halo.wallpaper.BingEntry
import app.bing.BingImage
import app.diagnostics.Diagnostics
import app.home.AppSelection
import app.home.DisplayViewModel
import app.home.NoSelection
import app.home.PictureSelection
import app.home.Selection
import app.icons.AerialIcons
import app.icons.AppEntry
import app.icons.AppNameStore
import app.session.Trigger
import app.peltedex.AppSettings
import app.settings.InstallLock
import app.ui.ImageColors
import app.ui.PlaybackVisibility
import app.update.InstallPrompt
import app.update.PendingInstall
import app.update.UpdateInfo
import app.update.UpdateManager
import app.wallpaper2.BitmapEncoder
import app.wallpaper2.FramePair
import app.wallpaper.ImageLoader
import app.wallpaper2.OnlineRotationManager
import app.wallpaper2.WallpaperStore
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every constructor receives target, and argument is set after construction. The arity of 2 given
 * to SuspendLambda matches the two-parameter invoke below.
 */
class OnlineRotationJob(val target: Any?, completion: Continuation<*>?, val variant: Int) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * For variants 0, 1, 7, 8, 11, 18, 19 and the fallback, this holds the value passed to create.
     * For all other variants it is copied from the instance that create was called on.
     */
    var argument: Any? = null

    /**
     * Used by create for variants that carry their argument over unchanged. The primary
     * constructor runs first, so argument is only assigned after target and variant are set.
     */
    constructor(argument: Any?, target: Any?, completion: Continuation<*>?, variant: Int) : this(target, completion, variant) {
        this.argument = argument
    }

    /**
     * Builds variant 4, where target is the callback to fire and argument is the counter checked
     * against the threshold.
     */
    constructor(onThreshold: () -> Any?, counter: MutableIntState, completion: Continuation<*>?) : this(onThreshold, completion, 4) {
        this.argument = counter
    }

    /** Stores or clears the custom display name of an app and persists all names. */
    private fun saveAppNames(result: Result<Any?>): Any? {
        // Rethrows a failed resume before any work, as every body here does first.
        result.throwOnFailure()
        val packageName = argument as String
        val name: String?
        val filtered: String?
        name = (target as LinkedHashMap<*, *>)["name"] as String?
        if (name != null) {
            // Trims, keeps at most 24 characters and turns an empty result into null. For example,
            // "  Living Room  " becomes "Living Room", and "   " becomes null, which removes the
            // custom name.
            filtered = name.trim().toString().take(24).ifEmpty { null }
        } else {
            filtered = null
        }
                        val cur = AppNameStore.appNames
                        val existing = cur.value
                        // A null name removes the entry. A non-null name adds or replaces it
                        // through a new map, so the state gets a new value rather than a mutated
                        // one.
                        val next = if (filtered == null) {
                            existing.toMutableMap().apply { remove(packageName) }.let { removed ->
                                when (removed.size) {
                                    0 -> emptyMap()
                                    1 -> removed.toMap()
                                    else -> removed
                                }
                            }
                        } else {
                            existing + (packageName to filtered)
                        }
                        // The state is written before serialising, so the JSON below is built from
                        // exactly the map just published.
                        cur.value = next
                        val json = JSONObject()
                        cur.value.forEach { (key, value) -> json.put(key, value) }
                        // The whole map is stored each time under one key, so the saved JSON
                        // always mirrors the in-memory state. apply() writes asynchronously.
                        AppNameStore.app
                            .getSharedPreferences("settings", Context.MODE_PRIVATE)
                            .edit().putString("app_names", json.toString()).apply()
                        return Unit
    }
    /** Copies an uploaded image into the photo set, downscaled and rotated, with an optional credit file. */
    private fun importPhoto(result: Result<Any?>): Any? {
// Optional author name. A null or blank value skips the credit file.
val credit = argument as String?
        result.throwOnFailure()
// The upload stream is copied to a temporary cache file first, because BitmapFactory is then run
// over the same file twice.
val tmp = java.io.File.createTempFile("upload", ".bin", WallpaperStore.app.cacheDir)
            try {
                java.io.FileOutputStream(tmp).use { out -> (target as java.io.InputStream).copyTo(out, 8192) }
                val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
                // This decode reads only the dimensions. A file that is not a decodable image
                // leaves them at zero or below, and the method returns null.
                android.graphics.BitmapFactory.decodeFile(tmp.path, bounds)
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                    tmp.delete()
                    return null
                }
                val rot = BitmapEncoder.exifRotation(tmp)
                require(bounds.outWidth > 0 && bounds.outHeight > 0)
                // Example: a 6000 px longest side gives 6000 > 2560 at sample 1, 3000 > 2560 at
                // sample 2, and 1500 at sample 4, so the image is decoded at a quarter size.
                val longest = maxOf(bounds.outWidth, bounds.outHeight).toLong()
                var sample = 1
                // Power-of-two step until the longer side, rounded up, is at most 2560 px.
                while ((longest + sample - 1L) / sample > 2560L) sample *= 2
                val opts = android.graphics.BitmapFactory.Options().apply { inSampleSize = sample }
                val bmp = android.graphics.BitmapFactory.decodeFile(tmp.path, opts)
                    ?: run {
                        tmp.delete()
                        return null
                    }
                // Applies the EXIF rotation read from the temp file, so the saved JPEG is upright
                // without orientation metadata.
                val oriented = BitmapEncoder.rotate(bmp, rot)
                // The id is the current millisecond time in base 36. It names both the photo and
                // its credit file and is returned as "photo:<id>".
                val id = System.currentTimeMillis().toString(36)
                val out = java.io.File(WallpaperStore.photoDir, "$id.jpg")
                java.io.FileOutputStream(out).use { oriented.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
                oriented.recycle()
                // Credit file next to the photo, written only when an author is given.
                if (credit != null && !credit.isBlank()) {
                    val creditFile = java.io.File(WallpaperStore.photoDir, "$id.credit.json")
                    val page = "https://photo-archive.example/"
                    creditFile.writeText(JSONObject().put("author", credit).put("page", page).toString())
                }
                tmp.delete()
                return "photo:$id"
            } catch (t: Throwable) {
                tmp.delete()
                throw t
            }
    }
    /**
     * Writes the pair's frame as a JPEG at quality 90 into the file held in argument. Returns
     * compress's Boolean, and use closes the stream even on the early return.
     */
    private fun compressBitmap(result: Result<Any?>): Any? {
        result.throwOnFailure()
java.io.FileOutputStream(argument as java.io.File).use {
            val ok = (target as FramePair).frame.compress(Bitmap.CompressFormat.JPEG, 90, it)
            return ok
        }
    }
    /**
     * Disconnects the captured connection and ignores any exception it throws.
     */
    private fun disconnectConnection(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val connection = target as HttpURLConnection
runCatching { connection.disconnect() }
        return Unit
    }
    /**
     * Registers the lifecycle scope as an observer while the lifecycle is at least INITIALIZED.
     * Only the DESTROYED state orders below that, and in that case the job of the captured scope
     * is cancelled.
     */
    private fun addLifecycleObserver(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val scope = argument as CoroutineScope
val lifecycleScope = target as LifecycleCoroutineScopeImpl
        val lifecycle = lifecycleScope.lifecycle
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            lifecycle.addObserver(lifecycleScope)
        } else {
            val j = scope.coroutineContext[Job]
            j?.cancel(null)
        }
        return Unit
    }
    /**
     * Returns a Pair of the bytes of memory the system reports as available and the result of
     * Diagnostics.check on the view model's config.
     */
    private fun readAvailableMemory(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val info = ActivityManager.MemoryInfo()
(target as ActivityManager).getMemoryInfo(info)
                        val avail = info.availMem
                        return Pair(avail, Diagnostics.check((argument as DisplayViewModel).config(), true))
    }
    /**
     * Runs the body on a new instance at once with a successful Unit resume. The listed variants
     * return Unit whatever their body produced, while the others return the body's value.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val job = create(scope, completion as Continuation<*>) as OnlineRotationJob
        return when (variant) {
            2, 4, 5, 9, 12, 15, 18, 19 -> {
                job.invokeSuspend(Result.success<Any?>(Unit))
                Unit
            }
            else -> job.invokeSuspend(Result.success<Any?>(Unit))
        }
    }
    /**
     * Variant 4 needs its own constructor because its argument is the counter. Any variant outside
     * the listed numbers becomes 22, which runs the icon sync in the else branch of invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0, 1, 7, 8, 11, 18, 19 -> OnlineRotationJob(target, completion, variant).also { it.argument = value }
            2, 3, 5, 6, 9, 10, 12, 13, 14, 15, 16, 17, 20, 21 -> OnlineRotationJob(argument, target, completion, variant)
            4 -> OnlineRotationJob(target as () -> Any?, argument as MutableIntState, completion)
            else -> OnlineRotationJob(target, completion, 22).also { it.argument = value }
        }
    }
    override fun invokeSuspend(result: Result<Any?>): Any? {
                        when (variant) {
                            0 -> {
                                result.throwOnFailure()
                                // argument is the scope given to create, and its job decides when
                                // the running block is interrupted.
                                val context = (argument as CoroutineScope).coroutineContext
                                val block = target as () -> Any?
                                try {
                                    // Interrupts this thread while the block runs once the job is cancelled.
                                    val threadState = ThreadState(context.job)
                                    threadState.setup()
                                    try {
                                        // block() runs directly on this thread.
                                        return block()
                                    } finally {
                                        // Cleared in finally, so an interrupt meant for the block
                                        // does not leak to later work on the thread.
                                        threadState.clearInterrupt()
                                    }
                                } catch (e: InterruptedException) {
                                    // A thread interrupt is reported as cancellation, with the
                                    // InterruptedException kept as the cause.
                                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                                        .initCause(e)
                                }
                            }
                            1 -> {
                                result.throwOnFailure()
                                val image = target as ImageBitmap
                                // Colour extraction errors are swallowed, and null is returned
                                // instead.
                                return runCatching { ImageColors.extract(image.asAndroidBitmap()) }.getOrNull()
                            }
                            2 -> {
                                result.throwOnFailure()
                                // Mutates the captured map in place. Example: with keys {a, b, c}
                                // and entries with ids a and c, key b is removed.
                                val keys = (argument as HashMap<String, *>).keys
                                keys.retainAll((target as List<AppEntry>).mapTo(HashSet()) { it.id })
                                return Unit
                            }
                            3 -> {
                                val viewModel = target as DisplayViewModel
                                result.throwOnFailure()
                                val selection = argument as Selection
                                // Only app and picture selections carry a package. Any other
                                // selection ends the body without a change.
                                val packageName = (selection as? AppSelection)?.packageName
                                    ?: (selection as? PictureSelection)?.packageName
                                    ?: return Unit
                                val pictures = viewModel.picturesByApp()[packageName]
                                // Nothing left to show for this app.
                                if (pictures.isNullOrEmpty()) {
                                    viewModel.select(NoSelection)
                                }
                                return Unit
                            }
                            4 -> {
                                result.throwOnFailure()
                                // Example: a count of 2 does nothing, while a count of 3 or more
                                // invokes the callback once for this run.
                                if ((argument as MutableIntState).intValue >= 3) {
                                    (target as () -> Any?)()
                                }
                                return Unit
                            }
                            5 -> {
                                result.throwOnFailure()
                                // Nothing happens while the player state is still null.
                                val player = (target as State<ExoPlayer?>).value
                                if (player != null) {
                                    // Volume is 1 only when playback is visible and not muted.
                                    // Every other combination silences the player.
                                    val volume = if ((argument as PlaybackVisibility).isVisible()) {
                                        if (!AppSettings.muted.value) 1.0f else 0.0f
                                    } else {
                                        0.0f
                                    }
                                    player.volume = volume
                                }
                                return Unit
                            }
                            6 -> {
                                result.throwOnFailure()
                                return ImageLoader.load(argument as Context, target as String)
                            }
                            7 -> {
                                result.throwOnFailure()
                                // The first four characters of the date pick the yearly JSON file,
                                // and the entry is then matched on the full date string.
                                val date = (target as BingEntry).date
                                return runCatching {
                                    val bytes = BingClient.fetch("https://photo-archive.example/data/" + date.take(4) + ".json", 2000000)
                                    val array = JSONArray(String(bytes, Charsets.UTF_8))
                                    val entry = (0 until array.length()).asSequence()
                                        .map { array.getJSONObject(it) }
                                        .first { it.optString("date") == date }
                                    val url = entry.getString("url")
                                    val uri = URI(url)
                                    // Images are only loaded over https from the known hosts.
                                    require(uri.scheme == "https" && uri.host in setOf("www.bing.com", "cdn.bimg.cc"))
                                    val bitmap = BingClient.decode(BingClient.fetch(url, 16000000))
                                        ?: throw IllegalStateException("Invalid image")
                                    // Returns the image description with its uhd flag, together
                                    // with the decoded bitmap.
                                    Pair(BingImage(url, entry.optBoolean("uhd")), bitmap.asImageBitmap())
                                }.getOrNull()
                            }
                            8 -> {
                                result.throwOnFailure()
                                val image = target as BingImage
                                val url = image.url
                                // Example: a URL ending in _1920x1080.jpg becomes one ending in
                                // _UHD.jpg. A URL without that suffix is left unchanged.
                                val uhdUrl = url.replace("_1920x1080.jpg", "_UHD.jpg")
                                return if (image.uhd) {
                                    // Falls back to the regular size when the UHD file cannot be loaded.
                                    runCatching { BingClient.fetch(uhdUrl, 32000000) }
                                        .getOrElse { BingClient.fetch(url, 16000000) }
                                } else {
                                    // In both branches, a failure of the final fetch is not caught
                                    // and propagates to the caller.
                                    BingClient.fetch(url, 16000000)
                                }
                            }
                            9 -> {
                                result.throwOnFailure()
                                // The callback runs only when the trigger is set. Otherwise the
                                // body just returns Unit.
                                if ((argument as Trigger).isSet()) {
                                    (target as () -> Any?)()
                                }
                                return Unit
                            }
                            10 -> {
                                result.throwOnFailure()
                                // Returns false without publishing a prompt while the install lock
                                // is active.
                                if (InstallLock.isActive()) {
                                    return false
                                }
                                val pending = PendingInstall(argument as File, target as String)
                                InstallPrompt.pending.value = pending
                                // The prompt expires after ten minutes.
                                InstallPrompt.handler.postDelayed({
                                    // The identity check stops this timer from clearing a newer
                                    // prompt published after it was scheduled.
                                    if (InstallPrompt.pending.value === pending) {
                                        InstallPrompt.pending.value = null
                                    }
                                }, 600000L)
                                return true
                            }
                            11 -> {
                                result.throwOnFailure()
                                val update = target as UpdateInfo
                                return runCatching {
                                    val context = UpdateManager.appContext
                                    // True only when the stored package verifies against this
                                    // update. Any exception counts as false.
                                    UpdateManager.verifiedPackage(context, UpdateManager.apkFile(context), update) != null
                                }.getOrDefault(false)
                            }
                            12 -> {
                                val context = target as Context
                                result.throwOnFailure()
                                // The stored package is deleted only when no update info was given
                                // and its file is more than 604800000 ms, or seven days, old.
                                if (argument as UpdateInfo? == null) {
                                    // A downloaded package is kept for a week.
                                    val file = UpdateManager.apkFile(context)
                                        .takeIf { System.currentTimeMillis() - it.lastModified() > 604800000L }
                                    file?.delete()
                                }
                                // Files in this cache folder older than 3600000 ms, or one hour,
                                // are always deleted. A missing folder gives a null listing and is
                                // skipped.
                                File(context.cacheDir, "phone-update").listFiles()?.forEach { file ->
                                    if (System.currentTimeMillis() - file.lastModified() > 3600000L) {
                                        file.delete()
                                    }
                                }
                                return Unit
                            }
                            13 -> {
                                result.throwOnFailure()
                                // The supplier runs only for an applicable update. Otherwise the
                                // result is null.
                                return if (UpdateManager.isApplicable(argument as UpdateInfo)) (target as () -> PackageInfo?)() else null
                            }
                            14 -> {
                                result.throwOnFailure()
                                // The coroutine context of this instance. The callback lets
                                // randomImage stop early once the job is cancelled.
                                val context = this.context
                                return try {
                                    OnlineRotationManager.randomImage(argument as String, target as String, true) { context.ensureActive() }
                                } catch (e: CancellationException) {
                                    // Cancellation is rethrown before the general catch, so it is
                                    // neither logged nor turned into null.
                                    throw e
                                } catch (e: Exception) {
                                    Log.w("OnlineRotation", "unable to obtain a random image", e)
                                    null
                                }
                            }
                            15 -> return saveAppNames(result)
                            16 -> return importPhoto(result)
                            17 -> return compressBitmap(result)
                            18 -> return disconnectConnection(result)
                            19 -> return addLifecycleObserver(result)
                            20 -> return readAvailableMemory(result)
                            21 -> {
                                result.throwOnFailure()
                                // Delegates to loadApps with the view model and application, and
                                // returns its result.
                                return DisplayViewModel.loadApps(argument as DisplayViewModel, target as Application)
                            }
                            else -> {
                                result.throwOnFailure()
                                // Returns false, meaning nothing changed, when the icon directory
                                // is not set up or another sync already holds the mutex. tryLock
                                // does not wait for the mutex.
                                if (!AerialIcons.isDirInitialized) {
                                    return false
                                }
                                AerialIcons.ensureLoaded()
                                if (!AerialIcons.mutex.tryLock()) {
                                    return false
                                }
                                try {
                                    val now = System.currentTimeMillis()
                                    var changed = false
                                    // The index is fetched at most every 12 hours per app version and every 10 minutes per attempt.
                                    val checkedRecently = now - AerialIcons.prefs.getLong("checked_at", 0L) <= 43200000L &&
                                        AerialIcons.prefs.getInt("checked_by", 0) == 317
                                    if (!checkedRecently && now - AerialIcons.lastIndexFetch > 600000L) {
                                        // The time is recorded before fetching, so a failed
                                        // attempt also waits 600000 ms before the next one.
                                        AerialIcons.lastIndexFetch = now
                                        val body = runCatching {
                                            val connection = URL("https://icon-mirror.example/icons/index.json")
                                                .openConnection() as HttpURLConnection
                                            connection.connectTimeout = 8000
                                            connection.readTimeout = 15000
                                            try {
                                                connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
                                            } finally {
                                                connection.disconnect()
                                            }
                                        }
                                        body.exceptionOrNull()?.let { Log.w("AerialIcons", "could not read the icon index", it) }
                                        val text = body.getOrNull()
                                        val parsed = text?.let { AerialIcons.parse(it) }
                                        // State and preferences change only when the body was read
                                        // and parsed. A failure leaves the previous index in
                                        // place.
                                        if (text != null && parsed != null) {
                                            val (index, extras) = parsed
                                            File(AerialIcons.dir, "index.json").writeText(text)
                                            // changed compares only the picture paths per package,
                                            // so changes to other fields of an entry do not count.
                                            changed = index.mapValues { entry -> entry.value.map { it.path } } !=
                                                AerialIcons.pictures.mapValues { entry -> entry.value.map { it.path } }
                                            AerialIcons.pictures = index
                                            AerialIcons.extras = extras
                                            AerialIcons.indexHash = AerialIcons.hashOf(text)
                                            val editor = AerialIcons.prefs.edit()
                                            editor.putLong("checked_at", now)
                                            editor.putInt("checked_by", 317)
                                            editor.apply()
                                            Log.i("AerialIcons", "icon index: " + index.size + " apps, " + index.values.sumOf { it.size } + " pictures")
                                        }
                                    }
                                    val keep = HashSet<String>()
                                    // target is the set of packages whose icons are wanted. The
                                    // keep set collects each file name they use, including the
                                    // picture currently selected for the package.
                                    for (packageName in target as HashSet<String>) {
                                        val pictures = AerialIcons.pictures[packageName] ?: emptyList()
                                        val all = pictures + listOfNotNull(AerialIcons.selectedFor(packageName)?.second)
                                        for (picture in all) {
                                            // Files are stored flat under the last path segment,
                                            // so two paths that share a final name map to the same
                                            // file.
                                            val file = File(AerialIcons.dir, picture.path.substringAfterLast('/'))
                                            keep.add(file.name)
                                            if (!file.exists()) {
                                                val failedAt = AerialIcons.failedAt[file.name]
                                                // A failed download is retried after ten minutes.
                                                if (now - (failedAt ?: 0L) >= 600000L) {
                                                    runCatching { AerialIcons.download(file, "https://icon-mirror.example/icons/" + picture.path) }
                                                        .onSuccess {
                                                            AerialIcons.failedAt.remove(file.name)
                                                            // A successful download marks the result as changed,
                                                            // so the caller sees new icons even when the index
                                                            // is unchanged.
                                                            changed = true
                                                        }
                                                        .onFailure {
                                                            AerialIcons.failedAt[file.name] = now
                                                            Log.w("AerialIcons", "could not fetch " + picture.path, it)
                                                        }
                                                }
                                            }
                                        }
                                    }
                                    // Removes icons no longer needed, sparing recent files.
                                    AerialIcons.dir.listFiles()?.forEach { file ->
                                        if (file.name != "index.json" && !keep.contains(file.name) &&
                                            now - file.lastModified() >= 600000L
                                        ) {
                                            // The index file, every kept name and any file touched
                                            // within the last ten minutes survive the cleanup.
                                            file.delete()
                                        }
                                    }
                                    // True when the index paths changed or at least one icon was
                                    // downloaded.
                                    return changed
                                } finally {
                                    // Released in finally, so an exception in any step cannot
                                    // leave the mutex held and block later syncs.
                                    AerialIcons.mutex.unlock()
                                }
                            }
                        }
    }
}
