/*
 * Keeps two timed wallpaper rotations: one for archived daily photos fetched over the network and
 * one that steps through the available aerial videos. Interval setters and apply callbacks store
 * their state in SharedPreferences, bump a shared request generation and cancel the photo job, and
 * then restart the local rotation job. rotateIfDue compares the stored due times with the clock
 * and either starts a photo request or advances the aerial id in place. Photo fetching reads an
 * index, picks shuffled dates and downloads an image with size, host and cancellation checks.
 */
package app.wallpaper2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.cec.ConnectionFactory
import app.schedule.isRotationDue
import app.util.nextIndex
import app.wallpaper.ActionCallable
import app.wallpaper.TextPathFunction
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URI
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray

internal object OnlineRotationManager {
  /**
   * SupervisorJob keeps one failed child from cancelling the scope's other jobs, and every launch
   * runs on the main dispatcher.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  val prefs: SharedPreferences by lazy { app.getSharedPreferences("photo_location", Context.MODE_PRIVATE) }
  /**
   * Setters clamp both intervals to -1 through 10,080 minutes (one week), and 0 turns a rotation
   * off. Only positive values produce a future due time in nextTimeMillis.
   */
  val bingMinutes = mutableIntStateOf(0)
  val videoMinutes = mutableIntStateOf(0)
  val state = mutableStateOf(LoadState.Idle)
  /**
   * Each call that changes photo settings bumps this value. Jobs capture it at launch and pass it
   * on, so their results can be matched against the settings they started under.
   */
  private var requestGeneration = 0
  private var bingJob: Job? = null
  private var rotationJob: Job? = null
  var returnTracking = false
  /**
   * This must be assigned before prefs is first read or before setVideoInterval runs, or the
   * lateinit access throws.
   */
  lateinit var app: Context

  private fun nextTimeMillis(minutes: Int): Long {
    // For example, 30 minutes gives now plus 1,800,000 ms. Zero or -1 gives 0.
    return if (minutes > 0) System.currentTimeMillis() + minutes * 60_000L else 0L
  }

  private fun rescheduleLocalRotation(startFromIntervalChange: Boolean = false) {
    // If neither interval is positive there is nothing to schedule, so the job is only cancelled.
    // Otherwise the old job is cancelled before a new one starts, so at most one job runs.
    if (bingMinutes.intValue <= 0 && videoMinutes.intValue <= 0) {
      rotationJob?.cancel()
      rotationJob = null
      return
    }
    rotationJob?.cancel()
    rotationJob = scope.launch { runRescheduling(startFromIntervalChange) }
  }

  fun markReturnPending() {
    // Both markers are written only while returnTracking is on. Otherwise the stored flag stays as
    // it was.
    if (returnTracking) {
      prefs.edit().putBoolean("return_pending", true).apply()
    }
  }

  fun clearReturnPending() {
    if (returnTracking) {
      prefs.edit().putBoolean("return_pending", false).apply()
    }
  }

  fun onBingApplied(
    target: String?,
    category: String?,
    date: String,
  ) {
    // Bumping the generation and cancelling bingJob stops any photo request that is still in
    // flight from counting after this apply.
    requestGeneration++
    bingJob?.cancel()
    setState(if (bingMinutes.intValue != 0) LoadState.Started else LoadState.Idle)
    prefs.edit().apply {
      putString("bing_target", target)
      category?.let { putString("bing_category", it) }
      putString("bing_last_date", date)
      putLong("bing_next", nextTimeMillis(bingMinutes.intValue))
    }.apply()
    rescheduleLocalRotation()
  }

  fun setBingInterval(
    category: String,
    minutes: Int,
  ) {
    // Out-of-range input is clamped. For example, 20,000 becomes 10,080 and -5 becomes -1.
    bingMinutes.intValue = minutes.coerceIn(-1, 7 * 24 * 60)
    requestGeneration++
    bingJob?.cancel()
    val id = BackgroundController.id
    setState(if (bingMinutes.intValue != 0) LoadState.Loading else LoadState.Idle)
    prefs.edit()
      .putInt("bing_minutes", bingMinutes.intValue)
      .putString("bing_category", category)
      .apply {
        // The current background id becomes the target, so rotateIfDue fetches only while that
        // background is still shown.
        if (bingMinutes.intValue != 0) putString("bing_target", id)
      }
      .putLong("bing_next", if (bingMinutes.intValue != 0) System.currentTimeMillis() else 0L)
      .apply()
    rescheduleLocalRotation()
    if (bingMinutes.intValue != 0) {
      // The generation is captured after the increment above, so this task matches the new
      // settings.
      val generation = requestGeneration
      scope.launch {
        runBingRotationTask(generation)
      }
    }
  }

  fun restartVideoTimer() {
    prefs.edit().putLong("video_next", nextTimeMillis(videoMinutes.intValue)).apply()
    rescheduleLocalRotation()
  }

  fun setVideoInterval(minutes: Int) {
    videoMinutes.intValue = minutes.coerceIn(-1, 7 * 24 * 60)
    requestGeneration++
    bingJob?.cancel()
    // Only Loading is reset, because the photo job that would have ended it was just cancelled.
    if (state.value == LoadState.Loading) setState(LoadState.Idle)
    prefs.edit()
      .putInt("video_minutes", videoMinutes.intValue)
      .putLong("video_next", nextTimeMillis(videoMinutes.intValue))
      .apply()
    rescheduleLocalRotation()
    val videos = AerialQualityLookup.availableVideos(app)
    if (videoMinutes.intValue != 0 && videos.isNotEmpty()) {
      // current is -1 when live aerial is not shown or the stored id is not in the list.
      val current =
        if (BackgroundController.id == "aerial:live") {
          videos.indexOfFirst { it.id == BackgroundController.aerialId }
        } else -1
      BackgroundController.aerialId = videos[nextIndex(current, videos.size)].id
    } else if (videoMinutes.intValue == 0 && BackgroundController.id == "aerial:live" && BackgroundController.aerialId == null) {
      videos.firstOrNull()?.let { BackgroundController.aerialId = it.id }
    }
  }

  fun rotateIfDue(cause: Int) {
    // Bit 1 and bit 2 of cause clear the matching due-check flags.
    val stationary = (cause and 1) == 0
    val tvCompatible = (cause and 2) == 0
    val now = System.currentTimeMillis()

    val bingTarget = prefs.getString("bing_target", null)
    val nextBing = prefs.getLong("bing_next", 0L)
    // A photo request starts only when the saved target is still the shown background and no
    // earlier request is active.
    if (
      isRotationDue(bingMinutes.intValue, nextBing, now, stationary, tvCompatible) &&
        bingTarget != null &&
        BackgroundController.id == bingTarget &&
        bingJob?.isActive != true
    ) {
      val generation = requestGeneration
      val category = prefs.getString("bing_category", "") ?: ""
      val lastDate = prefs.getString("bing_last_date", "") ?: ""
      setState(LoadState.Loading)
      bingJob =
        scope.launch {
          runBingRequest(generation, bingTarget, category, lastDate)
        }
    }

    val nextVideo = prefs.getLong("video_next", 0L)
    if (
      isRotationDue(videoMinutes.intValue, nextVideo, now, stationary, false) &&
        BackgroundController.id == "aerial:live"
    ) {
      val videos = AerialQualityLookup.availableVideos(app)
      if (videos.isNotEmpty()) {
        val current = videos.indexOfFirst { it.id == BackgroundController.aerialId }
        BackgroundController.aerialId = videos[nextIndex(current, videos.size)].id
      }
      // The next video time moves forward even when no videos are available, so an empty list does
      // not make this due on every call.
      prefs.edit().putLong("video_next", nextTimeMillis(videoMinutes.intValue)).apply()
    }
  }

  private fun setState(value: LoadState) {
    state.value = value
  }

  suspend fun shuffleOnlinePhoto(context: TextPathFunction): Boolean {
    // The result is false without a ticket, on an 18-second timeout, or when the fetched date
    // equals the last one. The ticket is released in every case.
    val ticket = BackgroundController.issueTicket(byUser = true) ?: return false
    val generation = requestGeneration
    val category = prefs.getString("bing_category", "") ?: ""
    val lastDate = prefs.getString("bing_last_date", "") ?: ""
    return try {
      val image =
        withTimeoutOrNull(18_000L) {
          context.fetchBingPhoto(category, lastDate)
        } ?: return false
      // image.third holds the date string. A repeat of lastDate counts as no change.
      if (image.third == lastDate) false
      else {
        BackgroundController.commitBingWallpaper(image.first, image.second, ticket, ActionCallable(generation, 2)) &&
          run {
            onBingApplied("photo:bingrotation", category, image.third)
            true
          }
      }
    } catch (error: CancellationException) {
      // Cancellation is rethrown so the caller's coroutine still cancels instead of logging a
      // failure.
      throw error
    } catch (error: Exception) {
      Log.w("OnlineRotation", "Could not shuffle online photo", error)
      false
    } finally {
      BackgroundController.releaseTicket(ticket)
    }
  }

  private fun fetchRandomImage(category: String, lastDate: String, uhd: Boolean, checkActive: () -> Unit): Triple<ByteArray, String, String> {
    val index = JSONArray(String(downloadBytes(4_000_000, "https://bing-archive.example/data/index.json", checkActive), Charsets.UTF_8))
    val dates =
      (0 until index.length()).map(index::getJSONObject)
        .filter {
          // Only entries with exactly eight digits in the date field are kept. An empty category
          // accepts every entry.
          it.optString("date").matches(Regex("[0-9]{8}")) &&
            (category.isEmpty() || it.optString("category") == category)
        }
    require(dates.isNotEmpty())
    // Dates other than lastDate are preferred. If that leaves nothing, all matching dates are
    // used.
    val fresh = dates.filter { it.optString("date") != lastDate }.ifEmpty { dates }.toMutableList()
    Collections.shuffle(fresh)
    // Archive entries are split into one file per year, keyed by the first four digits of the date.
    val monthlyCache = mutableMapOf<String, JSONArray>()
    var skipped: Exception? = null
    // Up to 8 shuffled entries are tried when uhd is set, otherwise 3.
    for (entry in fresh.take(if (uhd) 8 else 3)) {
      try {
        val date = entry.getString("date")
        val table = monthlyCache.getOrPut(date.take(4)) {
          JSONArray(String(downloadBytes(2_000_000, "https://bing-archive.example/data/" + "${date.take(4)}.json", checkActive), Charsets.UTF_8))
        }
        // first throws if the table has no matching date. That error is caught below and the next
        // entry is tried.
        val image = (0 until table.length()).asSequence().map(table::getJSONObject).first { it.optString("date") == date }
        val original = image.getString("url")
        val bytes =
          if (uhd && image.optBoolean("uhd")) {
            // The UHD variant is tried by swapping the file suffix. Any failure falls back to the
            // original URL with the smaller limit.
            runCatching { downloadBytes(32_000_000, original.replace("_1920x1080.jpg", "_UHD.jpg"), checkActive) }
              .getOrElse { downloadBytes(16_000_000, original, checkActive) }
          } else downloadBytes(16_000_000, original, checkActive)
        // A decode of the bounds only checks that the bytes form an image, without allocating a
        // bitmap.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        require(bounds.outWidth > 0 && bounds.outHeight > 0)
        return Triple(bytes, entry.optString("copyright"), date)
      } catch (error: Exception) {
        // Cancellation and interrupts end the whole search instead of skipping to the next entry.
        if (error is CancellationException || error is InterruptedException) throw error
        Log.w("OnlineRotation", "skipped unavailable archive entry ${entry.optString("date")}", error)
        skipped = error
      }
    }
    throw skipped ?: IllegalStateException("No available images")
  }

  private fun downloadBytes(limit: Int, url: String, checkActive: () -> Unit): ByteArray {
    // checkActive runs before connecting and before each read, so a cancelled caller stops the
    // download between chunks.
    checkActive()
    val uri = URI(url)
    require(uri.scheme == "https" && uri.host in setOf("bing-archive.example", "www.bing.com", "cdn.bimg.cc"))
    ConnectionFactory.open(url).run {
      return try {
        connectTimeout = 8_000
        readTimeout = 15_000
        // Redirects are disabled, so a redirect response fails the HTTP_OK check instead of
        // leaving the allowed hosts.
        instanceFollowRedirects = false
        setRequestProperty("User-Agent", "HaloTV/2.1 (https://halotv.example)")
        check(responseCode == HttpURLConnection.HTTP_OK)
        // A missing length header counts as 0. For example, a limit of 2,000,000 rejects a
        // declared 3,000,000 bytes before anything is read.
        require((getHeaderField("Content-Length")?.toLongOrNull() ?: 0L) <= limit)
        inputStream.use { input ->
          val output = ByteArrayOutputStream()
          val buffer = ByteArray(16_384)
          while (true) {
            checkActive()
            val count = input.read(buffer)
            if (count < 0) break
            // The running total is checked on every chunk, so bodies with no length header or a
            // wrong one still stop at the limit.
            require(output.size() + count <= limit)
            output.write(buffer, 0, count)
          }
          output.toByteArray()
        }
      } finally {
        // The connection is always closed, even when a check above throws.
        disconnect()
      }
    }
  }
}
