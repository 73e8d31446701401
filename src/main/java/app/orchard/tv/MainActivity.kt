/*
 * Hosts the TV home screen. At creation it checks whether user storage is unlocked: if not, it
 * shows only the saved backdrop until USER_UNLOCKED arrives, and initialize then loads caches,
 * catalogs and the Compose content. Lifecycle callbacks register and drop receivers and the
 * network callback, pause and resume update installs, and tell HomeGuardService and the watch
 * helpers whether home is in front. Key and touch dispatch re-arm the idle timer, which schedules
 * the screensaver from the user's minutes and the system timeouts; input that wakes it is
 * swallowed for the rest of that press. Tiles and inputs open through openTile and launchInput
 * with fallbacks when a start fails, and the boot target opens through openBootTarget behind
 * several once-only checks.
 */
package app.orchard.tv

import android.app.ActivityOptions
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inspector.WindowInspector
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.orchard.tv.guard.HomeGuardService
import aerial.sources.CecOneTouchPlay
import aerial.tiles.AppRepository as AppCatalog
import aerial.tiles.AppCategory as AppKind
import apps.AppNames
import aerial.tiles.AppRepository as Catalog
import apps.ExplicitIntents
import aerial.tiles.LayoutStore as Favorites
import aerial.tiles.IconCache
import aerial.tiles.AppEntry as Tile
import aerial.tiles.Renderer as TileMetrics
import aerial.sources.DiagLog as AerialLog
import device.BackgroundTimer
import aerial.sources.BootStateTracker as BootState
import aerial.sources.LazyHolder as ClipboardFallback
import device.ClockFormat
import app.weather.WeatherLoader
import device.CrashHandler
import aerial.sources.Diagnostics as DiagnosticReport
import app.cec.FrameMetricsListener as FrameMetricsLogger
import app.cec.FrameJankMonitor as FrameStats
import aerial.sources.PendingIntentBuffer as InputReturn
import app.cec.KeyRepeatFilter as KeyDebouncer
import aerial.sources.KonkaSourceReader as KonkaInput
import aerial.sources.InputSourceHelper as LaunchInterceptor
import aerial.sources.InputSourceHelper as Launcher
import device.NavKey
import device.NavTracker
import device.ReopenGuard
import device.SystemDream
import device.TvProvider
import device.UhdScale
import aerial.sources.SourceChangeDebouncer as VolumeRepeat
import app.font.FontCache
import home.HomeFlows
import app.launcher.SourcesViewModel as HomeViewModel
import home.NetworkWatcher
import app.launcher.FlagPage as PreviewOverlay
import app.launcher.HomeState as TilesScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.font.computeScale
import nav.HomeIntents
import org.json.JSONObject
import app.family.RestrictionManager as KidsMode
import app.family.AppSettings as Prefs
import app.aerial.uhd.BitmapCache
import app.aerial.uhd.WallpaperFrame as ScaledHost
import app.wallpaper2.ScreenshotCache as ActivityHolder
import app.wallpaper2.DecoderCapabilities as HdrDetector
import app.wallpaper2.AerialQuality as HdrFormat
import app.wallpaper2.RotationScheduler as ReturnTracker
import app.wallpaper2.ScreensaverOption as SaverMode
import app.wallpaper2.AerialWallpaperState as Screensaver
import themes.ThemeStore
import app.wallpaper.AppLauncher as BootOpener
import ui.HomeRoot
import app.ui.MediaSessionMonitor as MediaState
import app.wallpaper.VisibilityController as Slideshow
import ui.TileActions
import app.wallpaper.PlaybackHolder as VideoSaver
import app.update2.IdleState as UpdateIdle
import app.update2.HomeReturn as UpdateMarker
import update.UpdatePaused
import app.update2.UpdateManager as Updater
import app.aerial.guard.KidsGuardKt as ForegroundWatch
import app.aerial.guard.GuardHelper as HomeWatch
import app.aerial.guard.GuardController as WatchControl
import java.io.File
import java.io.FileDescriptor
import java.io.PrintWriter
import java.lang.ref.WeakReference
import kotlin.concurrent.thread
import kotlin.math.max
import kotlin.math.min

/**
 * Most callbacks check lockedBoot and fullyCreated first, so nothing past the backdrop runs until
 * initialize has completed once for this instance.
 */
class MainActivity : ComponentActivity() {

  /**
   * Survives configuration changes through viewModels(); the Compose content and the companion's
   * logFrame reach the home state only through this property.
   */
  val viewModel: HomeViewModel by viewModels()

  /**
   * Reloads the app list on any package add, remove, change or replace; onStartVisible registers
   * it and onStop drops it, so it only listens while home is started.
   */
  private val packageReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      viewModel.refreshApps()
    }
  }

  /**
   * Runs nudgeVolume on this activity; onStop and onDestroy remove any pending post of it from
   * mainHandler.
   */
  private val refreshTask = Runnable { nudgeVolume(this) }

  /**
   * Posted five seconds after each start, as a second refresh of the app list after the IO loads
   * launched in onStartVisible.
   */
  private val startCheckTask = Runnable { viewModel.refreshApps() }

  /**
   * Keeps lastVolume current so that a volume key down can tell whether the level had already
   * moved before the key reached this window.
   */
  private val volumeReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      lastVolume = readVolume()
    }
  }

  /**
   * Date, time-set and time-zone changes re-read the clock format even while the per-minute tick
   * receiver is unregistered after a pause.
   */
  private val timeChangeReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      ClockFormat.update(context)
    }
  }

  /**
   * Registered only between handleResume and onPause; tickRegistered tracks it so it is never
   * registered twice or unregistered when absent.
   */
  private val timeTickReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      ClockFormat.update(context)
    }
  }

  private val networkChanges = MutableStateFlow(0L)

  /**
   * Registered in onStartVisible, as the default-network callback on API 24+ and otherwise for any
   * network including VPNs; onStop unregisters it.
   */
  private val networkCallback = NetworkWatcher(this)

  /** Runs the unlocked startup once the user's storage is available. */
  private val userUnlockedReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // initialize returns at once if it already ran, so a late broadcast after onCreate's own
      // unlocked check has no further effect.
      initialize(null)
    }
  }

  /** When the boot target was last opened, in elapsed time. */
  private var bootOpenedAt = -4611686018427387904L

  /**
   * SCREEN_OFF ends any running screensaver; SCREEN_ON, the only other action in its filter,
   * restarts the idle countdown.
   */
  private val screenReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (intent.action == "android.intent.action.SCREEN_OFF") endScreensaver() else resetIdleTimer()
    }
  }

  /**
   * Down time of the last stale volume repeat that was logged, so each dropped press is logged
   * once rather than once per repeat.
   */
  private var lastIgnoredDownTime = Long.MIN_VALUE

  /**
   * Down time of the latest first press of a volume key; a repeat whose down time is earlier
   * belongs to an older press.
   */
  private var lastVolumeDownTime = Long.MIN_VALUE

  /**
   * Event time of the latest volume key release; a repeat whose press began before it belongs to a
   * press that is already over.
   */
  private var lastVolumeUpTime = Long.MIN_VALUE

  /** The down time of a volume press that found the volume already moved. */
  private var droppedDownTime = Long.MIN_VALUE

  /**
   * Lazy matters here: mainHandler is declared below and would still be null if the tracker were
   * built during construction. Steps reach adjustVolume as +1 or -1 from dispatchKeyEvent.
   */
  private val volumeKeyTracker = lazy { VolumeRepeat(mainHandler, this::readVolume) { step -> Launcher.adjustVolume(step as Int, this, false, true) } }

  /**
   * All idle, screensaver, reclaim and retry runnables post to and are removed from this
   * main-looper handler; onDestroy removes several of them explicitly.
   */
  private val mainHandler = Handler(Looper.getMainLooper())

  /**
   * Posted 12 s after onStop to trim screensaver memory while home is hidden; onStart and
   * onDestroy cancel it.
   */
  private val idleTask = Runnable { Screensaver.trimMemory() }

  /**
   * Posted 45 s after onStop to drop the screensaver thumbnail cache; onStart and onDestroy cancel
   * it.
   */
  private val longIdleTask = Runnable { Screensaver.thumbnails.evictAll() }

  /**
   * Posted by resetIdleTimer after screensaverDelay; passing true lets System mode start a system
   * saver, which a preview never does.
   */
  private val screensaverTask = Runnable { startScreensaver(true) }

  /**
   * Posted eight seconds before screensaverTask, when the delay is longer than that, so the model
   * can show a hint first.
   */
  private val screensaverWarningTask = Runnable { viewModel.showSaverHint() }

  /**
   * Ends the half-second reclaim flag that onPause sets when home is brought back over the stock
   * launcher.
   */
  private val reclaimEndTask = Runnable { viewModel.reclaiming.value = false }

  /**
   * Posted when the own screensaver starts, four hours ahead, unless the screen is set never to go
   * off; endScreensaver removes it.
   */
  private val screensaverTimeoutTask = Runnable { endScreensaver() }

  /** When the screensaver was last handed to the system's dream, in uptime. */
  private var dreamStartedAt = -4611686018427387904L

  /**
   * Re-arms the idle timer 1.5 s after a resume that came within a second of handing off to the
   * system dream.
   */
  private val resumeRetryTask = Runnable { resetIdleTimer() }

  /**
   * The key whose down ended the screensaver; its repeats and its up are swallowed, and the up
   * sets this back to -1.
   */
  private var wakeKeyCode = -1

  /**
   * Keys seen going down in this window; an up for a key missing here arrived without a press this
   * activity saw.
   */
  private val heldKeys = HashSet<Int>()

  /**
   * Uptime of the last markLaunching or startApp; handleResume clears the launch flags only when
   * more than one second has passed since.
   */
  private var launchMarkedAt = -4611686018427387904L

  /**
   * Filters repeated key presses while the screensaver is off; losing window focus clears its
   * record of presses.
   */
  private val keyDebouncer = KeyDebouncer()

  /**
   * Receivers registered through registerReceiverOnce, in order; onStop unregisters each and
   * empties the set so the next start registers them again.
   */
  private val registeredReceivers = LinkedHashSet<BroadcastReceiver>()

  /**
   * Collects HomeFlows.whileResumed; each resume replaces it, and onPause and onDestroy cancel it.
   */
  private var startJob: Job? = null
  private var tickRegistered = false

  /** Created before the user was unlocked, showing only the kept backdrop. */
  private var lockedBoot = false
  /**
   * Set at the top of initialize, so setup runs once per instance even when both onCreate and the
   * unlock receiver reach it.
   */
  private var fullyCreated = false
  /**
   * The coroutine opening the boot target; cancelPendingOpen stops it on pause, on a tile launch
   * and when kids mode takes over.
   */
  private var bootOpenJob: Job? = null
  /**
   * Counted by the first draw listener on the decor view; the listener added later fires
   * onFirstFrame while this reads 1, which relies on this counter's listener running first.
   */
  private var drawCount = 0
  /**
   * Set once the window first gains focus; logFrame at second 8 logs the window state when it
   * never did.
   */
  private var focusGained = false
  /**
   * Null until onTopResumedActivityChanged runs; only logFrame reads it.
   */
  private var topResumed: Boolean? = null
  /**
   * Only the first 200 key events get a log line.
   */
  private var keyEventCount = 0
  /**
   * (music volume, muted) as last read; compared with a fresh read on each first volume key down.
   */
  private var lastVolume: Pair<Int, Boolean>? = null
  /**
   * Uptime before which keys other than the wake key are dropped; set 400 ms ahead when a key ends
   * the screensaver.
   */
  private var ignoreKeysUntil = 0L
  /**
   * True from a touch down that ended the screensaver until its up or cancel, so the whole gesture
   * is swallowed.
   */
  private var touchConsumed = false
  /**
   * Set when this activity starts something itself; onPause then does not mark home as left, and
   * onNewIntent leaves busy off.
   */
  private var launchInProgress = false
  private var networkWatched = false
  /**
   * Set by launchInput until the next resume or a failed start; with launchInProgress it tells
   * onPause the leave was our own launch.
   */
  private var inputLaunching = false

  /**
   * When KidsMode.applyStartup returns true, drops any pending boot open, returns home to the
   * tiles in a busy state and schedules the next foreground check.
   */
  fun checkKidsExpiry() {
    if (KidsMode.applyStartup()) {
      cancelPendingOpen()
      viewModel.cancelTo = TilesScreen.INSTANCE
      viewModel.setBusy(true)
      ForegroundWatch.scheduleTick()
    }
  }

  /**
   * Runs on each resume once fully created, and once from initialize when the lifecycle had
   * already reached RESUMED during a locked boot.
   */
  fun handleResume() {
    checkKidsExpiry()
    // The first resume after the rotation scheduler started only sets return_pending; a later
    // resume with it set clears it and restores in the scheduler's scope.
    if (ReturnTracker.started) {
      if (!ReturnTracker.prefs.getBoolean("return_pending", false)) {
        ReturnTracker.setPending(true)
      } else {
        ReturnTracker.clearReturnPending()
        ReturnTracker.scope.launch { ReturnTracker.restore() }
      }
    }
    viewModel.resumed.value = true
    viewModel.awayFromHome.value = false
    inputLaunching = false
    val power = getSystemService<PowerManager>()
    // readyState is true only when the screen is off while this activity resumes; a missing
    // PowerManager leaves it false.
    viewModel.readyState.value = power != null && !power.isInteractive
    ClockFormat.update(this)
    if (!tickRegistered) {
      ContextCompat.registerReceiver(
        this, timeTickReceiver, IntentFilter("android.intent.action.TIME_TICK"),
        ContextCompat.RECEIVER_NOT_EXPORTED,
      )
      tickRegistered = true
    }
    viewModel.refreshThrottled(30_000L)
    ForegroundWatch.setOnHome(true)
    // Resuming ends any reclaim flag now instead of waiting for its 500 ms task.
    mainHandler.removeCallbacks(reclaimEndTask)
    viewModel.reclaiming.value = false
    AerialLog.log("onResume; screensaver after ${screensaverDelay() / 1000} s")
    // After a resume within one second of handing off to the dream, the idle timer is armed now
    // and again 1.5 s later.
    if (SystemClock.uptimeMillis() - dreamStartedAt < 1000L) {
      mainHandler.postDelayed(resumeRetryTask, 1500L)
    }
    resetIdleTimer()
    WatchControl.setForeground(this, true)
    HomeGuardService.aerialIsHome = true
    HomeGuardService.lastShowUptime = SystemClock.uptimeMillis()
    HomeGuardService.stockVisitContext = applicationContext
    WatchControl.reconnect(this)
    // When the guard service runs, it learns home is back; a takeover within the last 4 s gets its
    // recheck moved to 300 ms from now, and a recents request under 2 s old is carried out and its
    // time reset far into the past.
    HomeGuardService.instance?.let { service ->
      WatchControl.attach(service)
      HomeWatch.log("Aerial back")
      service.refreshState()
      val sinceReclaim = SystemClock.uptimeMillis() - service.lastTakeoverAt
      if (sinceReclaim in 0L..4000L) {
        service.handler.removeCallbacks(service.recheckTask)
        service.handler.postDelayed(service.recheckTask, 300L)
      }
      if (SystemClock.uptimeMillis() - service.recentsRequestedAt < 2000L) {
        service.recentsRequestedAt = -4611686018427387904L
        service.openRecents()
      }
    }
    Updater.resumed = true
    Updater.showPendingNotice()
    Updater.checkForUpdates()
    // A state left as UpdatePaused by onPause goes back to idle now that home is in front again.
    if (Updater.currentState() == UpdatePaused) {
      Updater.setState(UpdateIdle)
    }
    // For an active update task, its onDone callback wins; else a waiting task paused in onPause
    // installs, 1.5 s later if the pause was under 1.5 s ago; else a checking task reruns its
    // check.
    Updater.activeCheck?.let { task ->
      val onResume = task.onDone
      if (onResume != null) {
        onResume.run()
      } else if (task.waiting && task.paused) {
        // Give the screen a moment after coming back before installing.
        if (SystemClock.elapsedRealtime() - task.pausedAt < 1500L) {
          Updater.handler.postDelayed({ Updater.scope.launch(block = Updater.installBlock(this, task.file)) }, 1500L)
        } else {
          Updater.scope.launch(block = Updater.installBlock(this, task.file))
        }
      } else if (task.checking) {
        task.check.run()
      }
    }
    // Only one whileResumed collector runs at a time.
    startJob?.cancel()
    startJob = lifecycleScope.launch { HomeFlows.whileResumed(this@MainActivity) }
    // Checked once per process: within three minutes of the process start, a long sleep gap or a
    // screen-off after the last boot open reopens the boot target.
    if (!coldWakeChecked) {
      coldWakeChecked = true
      // Before API 24 the process start time is unknown; -1 falls outside the range, so no reopen
      // happens there.
      val sinceStart = if (Build.VERSION.SDK_INT >= 24) {
        SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
      } else {
        -1L
      }
      if (sinceStart in 0L..180000L) {
        val prefs = getSharedPreferences("system", 0)
        // elapsedRealtime minus uptimeMillis is the total time the device spent in deep sleep
        // since boot, compared with the value stored at the last boot open.
        if (BootState.isSleepGapLong(
            prefs.getLong("boot_open_asleep", -1L),
            SystemClock.elapsedRealtime() - SystemClock.uptimeMillis(),
          ) || BootState.isScreenOffAfterOpen(prefs)
        ) {
          openBootTarget("first in front after a cold wake", false)
        }
      }
    }
    // Launch flags older than one second are cleared; a resume sooner than that still counts as
    // part of the same launch.
    if (SystemClock.uptimeMillis() - launchMarkedAt > 1000L) {
      launchInProgress = false
      launchedBeforePause = false
    }
    // An input intent buffered by the input helper opens 400 ms after the resume.
    val pending = InputReturn.takePendingIntent()
    if (pending != null) {
      mainHandler.postDelayed({ launchInput(pending) }, 400L)
    }
    WatchControl.afterResume(this)
  }

  /** Whether the screen is set to stay on for a day or longer. */
  fun screenNeverOff(): Boolean {
    // An unreadable setting counts as 0 ms, so the screen is not treated as never going off.
    val timeout = runCatching {
      Settings.System.getLong(contentResolver, "screen_off_timeout")
    }.getOrDefault(0L)
    // 86400000 ms is 24 hours.
    return timeout >= 86400000L
  }

  /**
   * Called before opening a tile: flags the launch for onPause and onNewIntent, drops any boot
   * open, and stamps the time that handleResume checks.
   */
  fun markLaunching() {
    launchInProgress = true
    cancelPendingOpen()
    launchMarkedAt = SystemClock.uptimeMillis()
  }

  /**
   * Opens an input intent through the helper; on failure a TV-provider URI tries the passthrough
   * and signal-source routes, then a buffered intent is retried, and only then a toast shows.
   */
  fun startInputNow(intent: Intent) {
    try {
      Launcher.openSettings(this, explicitIntent(intent))
      ReturnTracker.onLaunch()
    } catch (e: Exception) {
      inputLaunching = false
      // The authority android.media.tv is the TV provider's, so only TV input URIs take these
      // routes.
      if (intent.data?.host == "android.media.tv") {
        if (Launcher.handlePassthrough(this, intent) || Launcher.openSignalSource(this)) {
          return
        }
      }
      val pending = InputReturn.takePendingIntent()
      if (pending != null) {
        // The buffered intent is retried through launchInput, which marks inputLaunching again.
        launchInput(pending)
        return
      }
      Toast.makeText(this, 2131493648, Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * Full setup once the user is unlocked; guarded by fullyCreated, and when it ends a locked boot
   * it replays onStart and onResume work the lifecycle already passed.
   */
  fun initialize(savedInstanceState: Bundle?) {
    if (fullyCreated) return
    fullyCreated = true
    val wasLocked = lockedBoot
    // Leaving a locked boot, the unlock receiver is no longer needed; unregistering an absent
    // receiver throws, which runCatching absorbs.
    if (wasLocked) {
      lockedBoot = false
      runCatching { unregisterReceiver(userUnlockedReceiver) }
    }
    AerialLog.instance.initLogFile(this)
    AerialLog.log("onCreate ${intent.action} restored=${savedInstanceState != null}; ${AerialLog.deviceInfo()}")
    configureSystemBars()
    val freshLaunch = savedInstanceState == null
    // Fonts preload on a background thread once per process, using the application context so the
    // thread holds no activity.
    if (!AppGlobals.fontsStarted) {
      AppGlobals.fontsStarted = true
      val appContext = applicationContext
      thread(name = "AerialFonts") { FontCache.preload(appContext) }
    }
    // A scale above 1 hosts the content in ScaledHost on API 29+ and multiplies the tile density
    // below.
    val uiScale = UhdScale.scale(this)
    Screensaver.init(this)
    Screensaver.onSizeChanged(this)
    WeatherLoader.init(this)
    ThemeStore.load(this)
    Updater.init(this)
    // The icon directory under filesDir is set once per process; mkdirs has no effect when it
    // already exists.
    if (IconCache.dir == null) {
      val dir = File(filesDir, "icons")
      dir.mkdirs()
      IconCache.dir = dir
    }
    AppCatalog.load(this)
    Favorites.load(this)
    // app_names is a JSON object of key to custom name; blank names are dropped, and a missing or
    // malformed value yields an empty map.
    if (AppNames.context == null) {
      val appContext = applicationContext
      AppNames.context = appContext
      val stored = runCatching {
        JSONObject(appContext.getSharedPreferences("settings", 0).getString("app_names", null) ?: "{}")
      }.getOrDefault(JSONObject())
      AppNames.names.value = stored.keys().asSequence()
        .associateWith { stored.optString(it) }
        .filterValues { !it.isBlank() }
    }
    Prefs.init(this)
    lifecycleScope.launch { HomeFlows.watchSettings(this@MainActivity) }
    KidsMode.init(this)
    KidsMode.applyStartup()
    ForegroundWatch.init(this)
    // Tile density is the canvas scale times the UHD scale, e.g. 1.5 × 2.0 = 3.0.
    TileMetrics.density = computeScale(resources.displayMetrics) * uiScale
    TileMetrics.updateBaseWidth()
    // NavTracker is a shared object, so the context is set once under its lock while the load runs
    // on every setup.
    synchronized(NavTracker) {
      if (NavTracker.context == null) {
        NavTracker.context = applicationContext
      }
      NavTracker.load()
    }
    // An animator duration scale of 0 means animations are off in system settings; HomeRoot
    // receives that flag.
    val animationsOff = Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f) == 0.0f
    // The last backdrop shows as the window background until Compose draws, so there is no blank
    // frame between them.
    val backdrop = Screensaver.backdrop.value
    if (backdrop != null) {
      window.setBackgroundDrawable(BitmapDrawable(resources, backdrop.asAndroidBitmap()))
    }
    window.decorView.viewTreeObserver.addOnDrawListener { drawCount++ }
    // A weak reference keeps the holder from retaining a destroyed activity; onDestroy clears it
    // only if it still points here.
    ActivityHolder.activityRef = WeakReference(this)
    ActivityHolder.callback = { endScreensaver() }
    // Software layer only at UI scale 1 and only when the soft_layer preference is set.
    if (getSharedPreferences("system", 0).getBoolean("soft_layer", false) && uiScale == 1.0f) {
      window.decorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
    val window = window
    val sdk = Build.VERSION.SDK_INT
    // Frame metrics (API 24+) arrive on one HandlerThread made once per process; the logger gets
    // the uptime five seconds from now.
    if (sdk >= 24) {
      val frames = FrameStats.monitorThread ?: HandlerThread("AerialFrames").also {
        it.start()
        FrameStats.monitorThread = it
      }
      window.addOnFrameMetricsAvailableListener(
        FrameMetricsLogger(SystemClock.uptimeMillis() + 5000L, window),
        Handler(frames.looper),
      )
    }
    val metrics = resources.displayMetrics
    // Display mode details are built only for the log below; before API 23, or with no display,
    // this is null.
    val modeInfo: String? = if (sdk >= 23) {
      val screen = if (sdk >= 30) display else windowManager.defaultDisplay
      if (screen != null) {
        val seamless = if (sdk >= 31) {
          screen.mode.alternativeRefreshRates.joinToString(", ")
        } else {
          "?"
        }
        val mode = screen.mode
        val supported = screen.supportedModes.joinToString {
          "${it.physicalWidth}x${it.physicalHeight}@${it.refreshRate}"
        }
        "mode ${mode.modeId} ${mode.physicalWidth}x${mode.physicalHeight}@${mode.refreshRate} (seamless: $seamless) of $supported"
      } else {
        null
      }
    } else {
      null
    }
    // Reads a system property by reflection for the log; null when the hidden class or method
    // cannot be reached.
    val renderer = runCatching {
      Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
        .invoke(null, "debug.hwui.renderer") as String
    }.getOrNull()
    AerialLog.log(
      "display ${metrics.widthPixels}x${metrics.heightPixels} ${metrics.densityDpi}dpi, " +
        "canvas density ${computeScale(metrics)}, uhd ${UhdScale.scale(this)} (${UhdScale.reason}); " +
        "$modeInfo; hwui $renderer, " +
        "soft_layer=${getSharedPreferences("system", 0).getBoolean("soft_layer", false)}, " +
        "soft_clock=${AerialLog.isSoftClockEnabled(this)} (gles ${AerialLog.getGlEsMajorVersion(this)}), " +
        "saver_fade_offscreen=${getSharedPreferences("system", 0).getBoolean("saver_fade_offscreen", false)}",
    )
    window.decorView.viewTreeObserver.addOnDrawListener {
      if (drawCount == 1) viewModel.onFirstFrame()
    }
    // Startup frame reports, every six seconds for the first two minutes.
    for (second in 2..120 step 6) {
      mainHandler.postDelayed({
        val requestedAt = SystemClock.uptimeMillis()
        // postOnAnimation runs on the next frame, so each report shows how long the frame took
        // after the request; seconds 2, 8, 14 up to 116 give 20 reports.
        window.decorView.postOnAnimation { logFrame(second, this, requestedAt) }
      }, second * 1000L)
    }
    val content: @Composable () -> Unit = { HomeRoot(this, animationsOff) }
    // On API 29+ with a scale above 1 the content goes inside ScaledHost; otherwise setContent is
    // used directly.
    if (Build.VERSION.SDK_INT >= 29 && uiScale > 1.0f) {
      val composeView = ComposeView(this)
      composeView.setContent(content)
      setContentView(ScaledHost(this, composeView, uiScale))
    } else {
      setContent(content = content)
    }
    val screenFilter = IntentFilter("android.intent.action.SCREEN_ON")
    screenFilter.addAction("android.intent.action.SCREEN_OFF")
    // This receiver stays registered until onDestroy, unlike the ones onStop drops.
    ContextCompat.registerReceiver(this, screenReceiver, screenFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    // Channels are watched only when the TV provider activity exists on the device.
    val provider = runCatching { packageManager.getActivityInfo(TvProvider.component, 0) }
    if (provider.isSuccess) {
      lifecycleScope.launch { HomeFlows.watchChannels(this@MainActivity) }
    }
    lifecycleScope.launch { HomeFlows.watchPreferences(this@MainActivity) }
    lifecycleScope.launch(Dispatchers.IO) { HomeFlows.prefetchFilm(this@MainActivity) }
    CecOneTouchPlay.registerOtpReceiver(this)
    // On a fresh launch the boot target opens only if home was created within three minutes of
    // boot.
    if (freshLaunch) {
      if (SystemClock.elapsedRealtime() > 180000L) {
        if (Prefs.getBootSource() != null || Prefs.getBootApp() != null) {
          AerialLog.log(
            "boot target: Home first created ${SystemClock.elapsedRealtime() / 1000} s after boot, too late to open it",
          )
        }
      } else if (Build.VERSION.SDK_INT >= 24) {
        // The boot count tells one boot from the next, so each boot opens its target once.
        val bootCount = Settings.Global.getInt(contentResolver, "boot_count", -1)
        val prefs = getSharedPreferences("system", 0)
        // The -2 default differs from every real count and from -1, and a missing boot count (-1)
        // skips the open. E.g. boot count 5 with 4 stored stores 5 and opens; a recreation later
        // in the same boot finds 5 and skips.
        if (bootCount >= 0 && prefs.getInt("boot_source_boot", -2) != bootCount) {
          prefs.edit().putInt("boot_source_boot", bootCount).apply()
          openBootTarget("boot", false)
        }
      } else {
        // Before API 24 every fresh launch in the first three minutes calls it, leaving repeats to
        // openBootTarget's own 15 s and staleness checks.
        openBootTarget("boot", false)
      }
    }
    // An intent marked as a wake brings the boot target back; openBootTarget still applies its
    // checks.
    if (intent.getBooleanExtra("app.orchard.tv.WOKE", false)) {
      openBootTarget("brought back on wake", false)
    }
    if (intent.getBooleanExtra("app.orchard.tv.REOPEN_BOOT", false)) {
      // retry true skips the 15 s and since-the-TV-came-on checks in openBootTarget.
      openBootTarget("covered by the stock launcher", true)
    }
    if (wasLocked) {
      // The lifecycle moved on while this waited for the unlock.
      if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        // onStart ran while still locked and skipped this, so it runs now.
        onStartVisible()
      }
      if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        // onResume also skipped its work while locked; fullyCreated is already true here, so
        // handleResume does the full resume.
        handleResume()
      }
    }
  }

  /**
   * Starts either a system saver (System mode) or the home's own screensaver; a preview overlay
   * instead defers it by re-arming the idle timer.
   */
  fun startScreensaver(launchSystem: Boolean) {
    if (viewModel.cancelTo is PreviewOverlay) {
      resetIdleTimer()
      return
    }
    // The PIN unlock time resets to 0 here, as it also does in onStop and onNewIntent.
    Prefs.lastPinUnlockTime = 0L
    var started = true
    // In System mode nothing shows here; only with launchSystem true does it start a vendor saver
    // when installed, otherwise the system dream.
    if (Screensaver.screensaverMode() == SaverMode.System) {
      if (launchSystem) {
        val xiaomiSaver = runCatching {
          packageManager.getPackageInfo("com.xiaomi.mitv.hyper.screensaver", 0)
        }
        if (xiaomiSaver.isSuccess) {
          val intent = Intent("android.intent.action.MAIN")
            .setClassName(
              "com.xiaomi.mitv.hyper.screensaver",
              "com.xiaomi.mitv.hyper.screensaver.MainActivity",
            )
            .putExtra("show_saver_list", false)
            .putExtra("show_widget_view", false)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          // A failed start of the vendor saver falls back to the system dream.
          if (runCatching { startActivity(intent) }.isFailure) {
            Log.w("AerialScreensaver", "could not open Xiaomi's screensaver")
            started = SystemDream.start(this)
          }
        } else {
          started = SystemDream.start(this)
        }
        if (!started) {
          AerialLog.log("no system screensaver to start")
        }
      }
    } else {
      val playing = MediaState.isPlaying(this)
      // The own player is needed when the source is not cached (ordinals 0 and 5), when ordinal 0
      // resolves to that one HDR quality, or when TileActions says the mode needs its own view.
      val ownPlayer = when (Screensaver.screensaverMode().ordinal) {
        0 -> !Screensaver.isCached(Screensaver.sourceKey()) ||
          HdrDetector.INSTANCE.resolveQuality(this, false) == HdrFormat.DolbyVision
        5 -> !Screensaver.isCached(Screensaver.sourceKey())
        else -> TileActions.needsOwnView(Screensaver.screensaverMode())
      }
      // With nothing playing, no own player needed, the dream not skipped, fewer than two launches
      // and a dream available, the system dream is tried first after pausing our video and closing
      // the slideshow.
      if (!playing && !ownPlayer && !(skipSystemDream || HomeIntents.launchCount(this) >= 2) &&
        SystemDream.isAvailable(this)
      ) {
        VideoSaver.instance?.player?.pause()
        Slideshow.instance?.dismiss()
        // On success the dream times are stored for handleResume and onWindowFocusChanged, and the
        // own screensaver never shows.
        if (SystemDream.start(this)) {
          AerialLog.log("screensaver starts as the system's dream")
          dreamStartedAt = SystemClock.uptimeMillis()
          SystemDream.startedAt = SystemClock.elapsedRealtime()
          SystemDream.focusLostAt = -1L
          return
        }
        // The dream did not start, so our video resumes; a player in state 1 is prepared again
        // before playing.
        VideoSaver.instance?.player?.let { player ->
          if (player.playbackState == 1) {
            player.prepare()
          }
          player.playWhenReady = true
        }
      }
      AerialLog.log("screensaver starts (${Screensaver.screensaverMode()})")
      // Own screensaver: the keep-screen-on flag holds while it shows, and a four-hour timeout
      // ends it unless the screen is set never to go off.
      viewModel.screensaverOn.value = true
      wasScreensaverShown = true
      window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
      mainHandler.removeCallbacks(screensaverTimeoutTask)
      if (!screenNeverOff()) {
        mainHandler.postDelayed(screensaverTimeoutTask, 14400000L)
      }
    }
  }

  /**
   * Starts only the tile's component with MAIN, resetting its task if needed; false when starting
   * activities is not allowed or the start throws.
   */
  fun startComponent(tile: Tile): Boolean {
    if (!HomeIntents.canStartActivities(this)) {
      return false
    }
    return runCatching {
      startActivity(
        Intent("android.intent.action.MAIN").setComponent(tile.component)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED),
      )
    }.isSuccess
  }

  /**
   * Tries the tile's launch intent; a SecurityException looks for an exported parent activity, and
   * any failure ends with startComponent.
   */
  fun startTileFallback(tile: Tile): Boolean {
    val intent = tile.launchIntent()
    val component = tile.component
    try {
      startActivity(intent)
      return true
    } catch (e: SecurityException) {
      // Look for an exported activity of the same app whose name the blocked one extends.
      val activities = runCatching {
        packageManager.queryIntentActivities(
          Intent("android.intent.action.MAIN").setPackage(component.packageName), 0,
        )
      }.getOrNull() ?: emptyList()
      // Candidates are exported activities of the same package with no permission or one already
      // granted to this app.
      val openable = activities.mapNotNull { info ->
        val activity = info.activityInfo
        if (activity != null && activity.exported) {
          val permission = activity.permission
          if (permission == null ||
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
          ) {
            activity.name
          } else {
            null
          }
        } else {
          null
        }
      }
      val className = component.className
      // The longest candidate that is a strict prefix of the blocked class wins; e.g. blocked
      // a.b.MainTv with candidates a.b.Main and a.b picks a.b.Main.
      val parent = openable.filter { it != className && className.startsWith(it) }.maxByOrNull { it.length }
      val target = parent?.let { ComponentName(component.packageName, it) }
      AerialLog.log("${component.className} needs a permission; opening ${target?.className ?: "nothing"} instead")
      if (target != null) {
        val opened = runCatching {
          startActivity(
            Intent("android.intent.action.MAIN").setComponent(target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
          )
        }.isSuccess
        if (opened) {
          return true
        }
      }
      return startComponent(tile)
    } catch (e: Exception) {
      return startComponent(tile)
    }
  }

  /**
   * Runs on each start after setup: loads apps and widgets on IO, schedules the five-second
   * recheck, and registers the receivers and network callback that onStop undoes.
   */
  fun onStartVisible() {
    AerialLog.log("onStart")
    lifecycleScope.launch(Dispatchers.IO) { HomeFlows.loadApps(this@MainActivity) }
    lifecycleScope.launch(Dispatchers.IO) { HomeFlows.loadWidgets(this@MainActivity) }
    mainHandler.removeCallbacks(startCheckTask)
    mainHandler.postDelayed(startCheckTask, 5000L)
    val packages = IntentFilter()
    packages.addAction("android.intent.action.PACKAGE_ADDED")
    packages.addAction("android.intent.action.PACKAGE_REMOVED")
    packages.addAction("android.intent.action.PACKAGE_CHANGED")
    packages.addAction("android.intent.action.PACKAGE_REPLACED")
    // Package broadcasts carry a package: URI, so without this scheme the filter would match none
    // of them.
    packages.addDataScheme("package")
    registerReceiverOnce(packageReceiver, packages, ContextCompat.RECEIVER_EXPORTED)
    val volume = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
    volume.addAction("android.media.STREAM_MUTE_CHANGED_ACTION")
    registerReceiverOnce(volumeReceiver, volume, ContextCompat.RECEIVER_EXPORTED)
    val time = IntentFilter()
    time.addAction("android.intent.action.DATE_CHANGED")
    time.addAction("android.intent.action.TIME_SET")
    time.addAction("android.intent.action.TIMEZONE_CHANGED")
    registerReceiverOnce(timeChangeReceiver, time, ContextCompat.RECEIVER_NOT_EXPORTED)
    if (!networkWatched) {
      // Without a ConnectivityManager it returns early with networkWatched still false, so the
      // next start tries again.
      val connectivity = getSystemService<ConnectivityManager>() ?: return
      try {
        if (Build.VERSION.SDK_INT >= 24) {
          connectivity.registerDefaultNetworkCallback(networkCallback)
        } else {
          // Removing NOT_VPN lets VPN networks match as well as ordinary ones.
          connectivity.registerNetworkCallback(
            NetworkRequest.Builder().removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN).build(),
            networkCallback,
          )
        }
        // Set only after a successful register, so onStop never unregisters a callback that was
        // not registered.
        networkWatched = true
      } catch (e: RuntimeException) {
        AerialLog.logError("could not watch network", e)
      }
    }
  }

  /**
   * (music volume, muted); muted is always false before API 23, and the result is null without an
   * audio service or when a read throws.
   */
  fun readVolume(): Pair<Int, Boolean>? {
    val audio = getSystemService<AudioManager>() ?: return null
    return runCatching {
      Pair(
        audio.getStreamVolume(AudioManager.STREAM_MUSIC),
        Build.VERSION.SDK_INT >= 23 && audio.isStreamMute(AudioManager.STREAM_MUSIC),
      )
    }.getOrNull()
  }

  /**
   * Order matters: leftovers of the dream wake key first, then volume screening, debounce, idle
   * reset and screensaver wake, and only then normal dispatch.
   */
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    if (lockedBoot) return super.dispatchKeyEvent(event)
    // The press that woke the system dream: its up and repeats are swallowed, while a fresh down
    // (repeat 0) clears the mark and goes on normally.
    if (event.keyCode == dreamWakeKey) {
      AerialLog.log(
        "key ${KeyEvent.keyCodeToString(event.keyCode)} #${event.repeatCount} is the rest of the press that woke the dream",
      )
      if (event.action == KeyEvent.ACTION_UP) {
        dreamWakeKey = -1
        return true
      }
      if (event.repeatCount > 0) {
        return true
      }
      dreamWakeKey = -1
    }
    // Any other key's up refreshes lastVolume, so the next volume down compares against an
    // up-to-date level.
    if (event.keyCode != KeyEvent.KEYCODE_VOLUME_UP && event.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
      if (event.action == KeyEvent.ACTION_UP) {
        lastVolume = readVolume()
      }
    } else {
      val keyName = KeyEvent.keyCodeToString(event.keyCode)
      // A volume up records its time, stops any pending step and re-reads the level.
      if (event.action == KeyEvent.ACTION_UP) {
        lastVolumeUpTime = event.eventTime
        volumeKeyTracker.value.cancelPending()
        lastVolume = readVolume()
      } else if (event.action == KeyEvent.ACTION_DOWN) {
        if (event.repeatCount != 0) {
          // A repeat only counts while its press is still the live one.
          val live = lastVolumeUpTime < event.downTime && lastVolumeDownTime <= event.downTime &&
            (HomeGuardService.lastVolumeKeyDown[event.keyCode] ?: Long.MIN_VALUE) < event.downTime &&
            HomeGuardService.volumeResetAt <= event.downTime && !HomeWatch.isBusy(this)
          // A live repeat of a press whose down was dropped steps through the tracker instead of
          // the system; other live repeats go on to normal handling.
          if (live) {
            if (event.downTime == droppedDownTime) {
              volumeKeyTracker.value.onSourceChanged(if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP) 1 else -1)
              return true
            }
          } else {
            // Repeats of a press that is over are always swallowed, logged once per press.
            if (event.downTime != lastIgnoredDownTime) {
              lastIgnoredDownTime = event.downTime
              AerialLog.log("key $keyName #${event.repeatCount} repeats a press that is over; dropped")
            }
            return true
          }
        } else {
          // A first down flushes any pending step, then records the current level as the tracker's
          // baseline.
          val tracker = volumeKeyTracker.value
          tracker.handler.removeCallbacks(tracker.updateTask)
          if (tracker.pending) {
            tracker.updateTask.run()
          }
          tracker.lastSource = readVolume()
          lastVolumeDownTime = event.downTime
          val now = readVolume()
          val before = lastVolume
          // A level that differs from the last read means the volume moved before this key
          // arrived, e.g. (10, false) then (11, false); the down is dropped and its time kept so
          // its repeats go to the tracker.
          if (now != null && before != null && now != before) {
            droppedDownTime = event.downTime
            AerialLog.log("key $keyName down: the volume already moved ($before -> $now); dropped")
            return true
          }
        }
      }
    }
    // Debouncing applies only while the screensaver is off, so every key can still wake it.
    if (!viewModel.isScreensaverOn() && keyDebouncer.filterKeyEvent(event)) {
      return true
    }
    val logId = keyEventCount++
    if (logId < 200) {
      val action = if (event.action == KeyEvent.ACTION_DOWN) "down" else "up"
      AerialLog.log(
        "key ${KeyEvent.keyCodeToString(event.keyCode)} $action #${event.repeatCount} at ${event.eventTime}, " +
          "view focused ${currentFocus != null}",
      )
    }
    resetIdleTimer()
    // Computed before heldKeys is updated; afterwards the up would already have removed its own
    // key.
    val liftedWithoutPress = event.action == KeyEvent.ACTION_UP && !event.isCanceled &&
      !heldKeys.contains(event.keyCode)
    if (event.action == KeyEvent.ACTION_DOWN) {
      heldKeys.add(event.keyCode)
    } else {
      heldKeys.remove(event.keyCode)
    }
    // Navigation tracking skips the wake key and runs only with the screensaver off: the first
    // Back press, and d-pad directions numbered 1 to 4 with their times.
    if (!viewModel.isScreensaverOn() && event.keyCode != wakeKeyCode) {
      if (event.action == KeyEvent.ACTION_DOWN) {
        val direction = when (event.keyCode) {
          KeyEvent.KEYCODE_DPAD_UP -> 1
          KeyEvent.KEYCODE_DPAD_DOWN -> 2
          KeyEvent.KEYCODE_DPAD_LEFT -> 3
          KeyEvent.KEYCODE_DPAD_RIGHT -> 4
          else -> 0
        }
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
          if (event.repeatCount == 0) {
            NavTracker.onKey(NavKey.Back)
          }
        } else if (direction != 0) {
          NavTracker.lastDirection = direction
          NavTracker.lastDirectionAt = event.eventTime
        }
      }
    }
    // The screensaver's own key handling gets the first chance at every key while it shows.
    if (viewModel.isScreensaverOn() && viewModel.saverKeys.handle(event)) {
      return true
    }
    // An up with no down seen here, such as a press that began in another window, also ends the
    // screensaver.
    if (viewModel.isScreensaverOn() && liftedWithoutPress) {
      AerialLog.log("key ${KeyEvent.keyCodeToString(event.keyCode)} lifted with no press; ending the screensaver")
      endScreensaver()
      ignoreKeysUntil = SystemClock.uptimeMillis() + 400L
      return true
    }
    // Any down ends the screensaver and becomes the wake key, so its repeats and up never reach
    // the views.
    if (viewModel.isScreensaverOn() && event.action == KeyEvent.ACTION_DOWN) {
      endScreensaver()
      wakeKeyCode = event.keyCode
      ignoreKeysUntil = SystemClock.uptimeMillis() + 400L
      return true
    }
    if (event.keyCode != wakeKeyCode) {
      // Other keys are dropped until 400 ms after the later of the key wake and wokeAt; e.g. woken
      // at uptime 10000, keys before 10400 are ignored.
      if (event.eventTime < max(ignoreKeysUntil, wokeAt + 400L)) {
        AerialLog.log("key ${KeyEvent.keyCodeToString(event.keyCode)} right after waking, ignored")
        return true
      }
      return super.dispatchKeyEvent(event)
    }
    // The rest of the press that ended the screensaver.
    if (event.action == KeyEvent.ACTION_UP) {
      wakeKeyCode = -1
    }
    return true
  }

  /**
   * While locked, touches go straight through; otherwise a gesture whose down ended the
   * screensaver is swallowed until its up or cancel.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    if (lockedBoot) return super.dispatchTouchEvent(event)
    resetIdleTimer()
    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
      touchConsumed = viewModel.isScreensaverOn()
      if (touchConsumed) endScreensaver()
    }
    if (touchConsumed) {
      if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
        touchConsumed = false
      }
      return true
    }
    return super.dispatchTouchEvent(event)
  }

  /**
   * Appends to the standard activity dump: the argument report prints the diagnostic report only,
   * otherwise guard state, foreground status and the log follow.
   */
  override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) {
    super.dump(prefix, fd, writer, args)
    if (lockedBoot) return
    if (args != null && args.contains("report")) {
      writer.print(DiagnosticReport.buildReport(this))
      return
    }
    writer.println(HomeWatch.describeState())
    writer.println(ForegroundWatch.statusSummary())
    AerialLog.dumpTo(writer)
  }

  override fun getSystemService(name: String): Any? {
    // A missing clipboard service falls back to ClipboardFallback's value; any other missing
    // service stays null.
    return super.getSystemService(name) ?: if (name == "clipboard") ClipboardFallback.value.value else null
  }

  /**
   * When the intent targets another package that is a home app, the stock launcher is opened
   * through HomeWatch.
   */
  fun reopenHomeAfter(intent: Intent) {
    val target = intent.component?.packageName ?: return
    if (target != packageName && isHomePackage(target)) {
      HomeWatch.openStockLauncher(this)
    }
  }

  /**
   * When ExplicitIntents.required, an implicit intent is resolved to a component; the new intent
   * keeps only the data and new-task flags, dropping action, categories and extras. Unresolved
   * intents come back unchanged.
   */
  fun explicitIntent(intent: Intent): Intent {
    if (ExplicitIntents.required && intent.component == null) {
      val info = runCatching {
        packageManager.resolveActivity(intent, 0)?.activityInfo
      }.getOrNull() ?: return intent
      return Intent().setComponent(ComponentName(info.packageName, info.name)).setData(intent.data)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
    }
    return intent
  }

  /**
   * key is the app, else input:<id>, else false. Refused when kids mode runs in its startup kind,
   * when the target is no longer the stored one, or when a PIN guards an input or settings app;
   * with kids mode on the key must be allowed and no lock active.
   */
  fun canOpenBootTarget(input: String?, app: String?): Boolean {
    val key = app ?: input?.let { "input:$it" } ?: return false
    if (!KidsMode.isEnabled() || KidsMode.getKind() != KidsMode.getStartupKind()) {
      if (Prefs.getBootSource() == input && Prefs.getBootApp() == app) {
        if (Prefs.isPinLocked() && app != null) {
          if (Catalog.isInput(app)) {
            return false
          }
          if (Launcher.isDefaultSettingsPackage(this, app)) {
            return false
          }
        }
        if (!KidsMode.isEnabled() || KidsMode.allowedList().contains(key) && KidsMode.getCurrentLock(System.currentTimeMillis()) == null) {
          return true
        }
      }
    }
    return false
  }

  /**
   * Only an active job resets bootOpenedAt, so a cancelled open can run again at once, while a
   * finished one keeps its time for the 15 s check.
   */
  fun cancelPendingOpen() {
    val job = bootOpenJob
    if (job != null && job.isActive) {
      bootOpenJob?.cancel()
      bootOpenedAt = -4611686018427387904L
    }
    bootOpenJob = null
  }

  /**
   * Screen-off timeout in ms, only when a system dream is available and the value is positive;
   * otherwise null.
   */
  fun screenOffTimeout(): Long? {
    if (!SystemDream.isAvailable(this)) return null
    val timeout = runCatching {
      Settings.System.getLong(contentResolver, "screen_off_timeout")
    }.getOrNull()
    return if (timeout != null && timeout > 0L) timeout else null
  }

  /**
   * The system screensaver timeout in ms when readable and positive; otherwise null.
   */
  fun screensaverTimeout(): Long? {
    val timeout = runCatching {
      Settings.System.getLong(contentResolver, "screen_saver_timeout")
    }.getOrNull()
    return if (timeout != null && timeout > 0L) timeout else null
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Screensaver size follows configuration changes only after setup, since it is initialized in
    // initialize.
    if (fullyCreated) {
      Screensaver.onSizeChanged(this)
    }
  }

  /**
   * Installs the crash handler once, wrapping any existing handler, then takes either the unlocked
   * path or the locked-boot path.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    val existing = Thread.getDefaultUncaughtExceptionHandler()
    if (existing !is CrashHandler) {
      Thread.setDefaultUncaughtExceptionHandler(CrashHandler(existing))
    }
    var leaving = false
    // Unlocked: a launch as plain MAIN (not HOME) at the task root is handed to the home intent so
    // this activity comes back as Home.
    if (WatchControl.isUserUnlocked2(this)) {
      super.onCreate(savedInstanceState)
      if (savedInstanceState == null) {
        val openIntent = intent
        if (openIntent != null &&
          (openIntent.action == null || openIntent.action == "android.intent.action.MAIN") &&
          !openIntent.hasCategory("android.intent.category.HOME") && isTaskRoot
        ) {
          val handBack = HomeIntents.homeIntent(this)
          if (handBack.hasCategory("android.intent.category.HOME")) {
            val now = SystemClock.elapsedRealtime()
            // At most one reopen as Home every ten seconds.
            val tooSoon = synchronized(ReopenGuard) {
              // E.g. a reopen at 100000 ms and now 105000 ms: 5000 < 10000, so this instance
              // stays.
              if (now - ReopenGuard.lastAt >= 10000L) {
                ReopenGuard.lastAt = now
                false
              } else {
                true
              }
            }
            if (tooSoon) {
              AerialLog.log("started as ${openIntent.categories} again right after reopening as Home; staying")
            } else {
              AerialLog.log("started as ${openIntent.categories} in task $taskId; reopening as Home")
              // leaving is true only if both the start and finishAndRemoveTask succeed; then
              // initialize is skipped.
              leaving = runCatching {
                startActivity(handBack)
                finishAndRemoveTask()
                true
              }.getOrDefault(false)
            }
          }
        }
        if (leaving) {
          return
        }
      }
      initialize(savedInstanceState)
      return
    }
    // Locked: super receives null, so no saved state is restored on this path.
    super.onCreate(null)
    // Once per process, a FallbackHome from another package that is not one of the stock ones is
    // started, this instance finishes, and a reconnect runs 90 s later on the application context.
    if (!fallbackHomeTried) {
      val homeIntent = Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME")
      val homes = runCatching {
        packageManager.queryIntentActivities(homeIntent, PackageManager.MATCH_SYSTEM_ONLY)
      }.getOrDefault(emptyList())
      val fallback = homes.map { it.activityInfo }.firstOrNull { info ->
        info.packageName != packageName && info.name.endsWith(".FallbackHome") &&
          !STOCK_FALLBACK_HOMES.contains(info.name)
      }
      if (fallback != null) {
        fallbackHomeTried = true
        val failed = runCatching {
          startActivity(homeIntent.setClassName(fallback.packageName, fallback.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.isFailure
        leaving = !failed
        val outcome = if (!failed) "left to" else "could not start"
        AerialLog.log("onCreate before the user is unlocked; $outcome ${fallback.packageName}/${fallback.name}")
        if (!failed) {
          finish()
          val appContext = applicationContext
          Handler(Looper.getMainLooper()).postDelayed({ WatchControl.reconnect(appContext) }, 90000L)
        }
      }
    }
    // Staying: the kept backdrop or black fills the window while it waits for USER_UNLOCKED.
    if (!leaving) {
      configureSystemBars()
      lockedBoot = true
      AerialLog.log("onCreate before the user is unlocked; showing the kept backdrop")
      val file = Screensaver.backdropFile(this)?.takeIf { it.exists() }
      val bitmap = file?.let { runCatching { BitmapFactory.decodeFile(it.path) }.getOrNull() }
      window.setBackgroundDrawable(
        if (bitmap != null) BitmapDrawable(resources, bitmap) else ColorDrawable(Color.BLACK),
      )
      ContextCompat.registerReceiver(
        this, userUnlockedReceiver, IntentFilter("android.intent.action.USER_UNLOCKED"),
        ContextCompat.RECEIVER_EXPORTED,
      )
      // Checked again after registering, so an unlock between the first check and the registration
      // is not missed.
      if (WatchControl.isUserUnlocked2(this)) {
        initialize(null)
      }
    }
  }

  /**
   * Cancels the posts and registrations that can outlive this instance; receivers dropped in
   * onStop are not touched here.
   */
  override fun onDestroy() {
    startJob?.cancel()
    volumeKeyTracker.value.cancelPending()
    mainHandler.removeCallbacks(startCheckTask)
    mainHandler.removeCallbacks(refreshTask)
    // Cleared only if the holder still refers to this instance, since a newer activity may already
    // own it.
    if (ActivityHolder.activityRef.get() === this) {
      ActivityHolder.activityRef.clear()
      ActivityHolder.callback = null
      ActivityHolder.foregroundState = null
    }
    if (lockedBoot) {
      runCatching { unregisterReceiver(userUnlockedReceiver) }
    }
    runCatching { unregisterReceiver(screenReceiver) }
    mainHandler.removeCallbacks(idleTask)
    mainHandler.removeCallbacks(longIdleTask)
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Locked or half-created instances only log nothing and keep their state; the extras here
    // mirror those read in initialize.
    if (!lockedBoot && fullyCreated) {
      AerialLog.log("onNewIntent ${intent.action}")
      if (intent.getBooleanExtra("app.orchard.tv.WOKE", false)) {
        checkKidsExpiry()
        openBootTarget("brought back on wake", false)
      }
      if (intent.getBooleanExtra("app.orchard.tv.REOPEN_BOOT", false)) {
        openBootTarget("covered by the stock launcher", true)
      }
      // startScreensaver(false) never starts a system saver, so in System mode a preview only
      // resets the PIN time.
      if (intent.action == "app.orchard.tv.PREVIEW_SCREENSAVER") {
        mainHandler.post { startScreensaver(false) }
        return
      }
      // HOME, MAIN or an action-less intent to this package returns home to the tiles: screensaver
      // off, overlays and pending picks cleared, busy set unless this activity had just launched
      // something.
      val ownComponent = intent.action == null && intent.component?.packageName == packageName
      if (intent.hasCategory("android.intent.category.HOME") ||
        intent.action == "android.intent.action.MAIN" || ownComponent
      ) {
        val vm = viewModel
        val launching = launchInProgress
        vm.screensaverOn.value = false
        Prefs.lastPinUnlockTime = 0L
        vm.cancelTo = TilesScreen.INSTANCE
        vm.pendingTile.value = null
        vm.pendingInput.value = null
        if (!launching) {
          vm.setBusy(true)
        }
        launchInProgress = false
      }
    }
  }

  override fun onPause() {
    super.onPause()
    cancelPendingOpen()
    volumeKeyTracker.value.cancelPending()
    startJob?.cancel()
    if (!lockedBoot && fullyCreated) {
      // awayFromHome is true only for a pause this activity did not cause by its own launch.
      viewModel.awayFromHome.value = !launchInProgress && !inputLaunching
      viewModel.resumed.value = false
      if (tickRegistered) {
        runCatching { unregisterReceiver(timeTickReceiver) }
        tickRegistered = false
      }
      ForegroundWatch.setOnHome(false)
      Updater.resumed = false
      // A waiting update task is marked paused, with pausedAt kept from its first pause so
      // repeated pauses do not push it back.
      val task = Updater.activeCheck?.takeIf { it.waiting }
      if (task != null) {
        if (!task.paused) {
          task.pausedAt = SystemClock.elapsedRealtime()
        }
        task.paused = true
        Updater.setState(UpdatePaused)
      }
      AerialLog.log("onPause")
      launchedBeforePause = launchInProgress
      WatchControl.setForeground(this, false)
      HomeGuardService.aerialIsHome = false
      HomeGuardService.homeShownAt = SystemClock.uptimeMillis()
      HomeGuardService.instance?.let { service ->
        service.refreshState()
        // A pause within 400 ms of a Home press while the guard is active brings this activity
        // back at once and shows the reclaim flag for 500 ms.
        if (service.isGuardActive() && SystemClock.uptimeMillis() - service.homePressAt < 400L) {
          service.homePressAt = -4611686018427387904L
          Log.i("AerialGuard", "Aerial paused for Home; bringing it back before the stock launcher shows")
          service.bringHomeBack(false, false)
          viewModel.reclaiming.value = true
          mainHandler.removeCallbacks(reclaimEndTask)
          mainHandler.postDelayed(reclaimEndTask, 500L)
        } else if (SystemClock.elapsedRealtime() < 180000L) {
          service.scheduleKeyRecheck(0, 15)
        }
      }
      mainHandler.removeCallbacks(screensaverTask)
      mainHandler.removeCallbacks(screensaverWarningTask)
      mainHandler.removeCallbacks(resumeRetryTask)
      // Leaving home always ends the own screensaver.
      endScreensaver()
    }
  }

  override fun onResume() {
    super.onResume()
    if (!lockedBoot && fullyCreated) {
      handleResume()
    }
  }

  override fun onStart() {
    super.onStart()
    // A new generation stops background trims queued by onStop; the idle trims from onStop are
    // cancelled too.
    BackgroundTimer.generation++
    BackgroundTimer.handler.removeCallbacksAndMessages(null)
    mainHandler.removeCallbacks(idleTask)
    mainHandler.removeCallbacks(longIdleTask)
    if (!lockedBoot && fullyCreated) {
      onStartVisible()
    }
  }

  override fun onStop() {
    super.onStop()
    if (!lockedBoot && fullyCreated) {
      // Cache trims run only for a real stop, not a configuration change or a finish.
      if (!isChangingConfigurations && !isFinishing) {
        val trimCaches: () -> Boolean = { BitmapCache.trim() }
        BackgroundTimer.generation++
        val handler = BackgroundTimer.handler
        handler.removeCallbacksAndMessages(null)
        // If the first trim returns true, it runs again at 3 s and 60 s, each only if no start or
        // stop bumped the generation since.
        if (trimCaches()) {
          val generation = BackgroundTimer.generation
          val task = Runnable {
            if (BackgroundTimer.generation == generation) trimCaches()
          }
          handler.postDelayed(task, 3000L)
          handler.postDelayed(task, 60000L)
        }
      }
      AerialLog.log("onStop")
      // The idle trims run 12 s and 45 s into the stop unless onStart cancels them.
      mainHandler.postDelayed(idleTask, 12000L)
      mainHandler.removeCallbacks(longIdleTask)
      mainHandler.postDelayed(longIdleTask, 45000L)
      viewModel.awayFromHome.value = false
      mainHandler.removeCallbacks(reclaimEndTask)
      viewModel.reclaiming.value = false
      Prefs.lastPinUnlockTime = 0L
      mainHandler.removeCallbacks(refreshTask)
      for (receiver in registeredReceivers) {
        runCatching { unregisterReceiver(receiver) }
      }
      registeredReceivers.clear()
      if (networkWatched) {
        runCatching {
          getSystemService<ConnectivityManager>()?.unregisterNetworkCallback(networkCallback)
        }
        networkWatched = false
      }
    }
  }

  override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
    super.onTopResumedActivityChanged(isTopResumedActivity)
    topResumed = isTopResumedActivity
  }

  override fun onTrimMemory(level: Int) {
    super.onTrimMemory(level)
    // RUNNING_LOW (10) and higher clear the bitmap cache and screensaver memory; UI_HIDDEN (20)
    // would pass that test too, so it is excluded.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
      AerialLog.log("trim memory, level $level")
      val entries = BitmapCache.cache
      synchronized(entries) {
        entries.clear()
        BitmapCache.totalBytes = 0L
      }
      Screensaver.trimMemory()
      Screensaver.thumbnails.evictAll()
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    if (hasFocus) {
      focusGained = true
    }
    if (!hasFocus) {
      keyDebouncer.presses.clear()
    }
    AerialLog.log("window focus $hasFocus")
    if (!hasFocus) {
      val dreamStart = SystemDream.startedAt
      // A focus loss within 5 s of a dream start is recorded once as the dream taking the window.
      if (dreamStart >= 0L && SystemDream.focusLostAt < 0L && SystemClock.elapsedRealtime() - dreamStart < 5000L) {
        SystemDream.focusLostAt = SystemClock.elapsedRealtime()
      }
    }
    // A window covering an active own screensaver ends it when the model allows idling.
    if (fullyCreated && !hasFocus && viewModel.canIdle() && viewModel.isScreensaverOn()) {
      AerialLog.log("a window came over the screensaver; ending it")
      endScreensaver()
    }
  }

  /**
   * Can be called at any time: logs only when it was on, and always clears the flag, the four-hour
   * timeout and keep-screen-on; resetIdleTimer adds the flag again on the next input if still
   * needed.
   */
  fun endScreensaver() {
    if (viewModel.isScreensaverOn()) {
      AerialLog.log("screensaver ends")
    }
    viewModel.screensaverOn.value = false
    wasScreensaverShown = false
    mainHandler.removeCallbacks(screensaverTimeoutTask)
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  /**
   * Content draws edge to edge and the system bars stay hidden, showing briefly on a swipe.
   */
  fun configureSystemBars() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
  }

  /** Whether the screen would go off before our own screensaver starts. */
  fun systemSleepsFirst(): Boolean {
    // Only when no screensaver timeout is set: true if the own delay exceeds the screen-off
    // timeout minus 15 s, e.g. 10 min own and 10 min screen-off gives 600000 > 585000.
    if (screensaverTimeout() == null) {
      val screenOff = screenOffTimeout()
      if (screenOff != null) {
        if (Prefs.getScreensaverMinutes() * 60000L > screenOff - 15000L) {
          return true
        }
      }
    }
    return false
  }

  fun screensaverDelay(): Long {
    // Shortened to the system timeout minus 15 s, at least 30 s, when that is shorter; e.g. own 10
    // min with a 5 min screensaver timeout gives min(600000, 285000) = 285000 ms. The screen-off
    // timeout counts only when the screen does not sleep first, so it never shortens the own
    // delay.
    val own = Prefs.getScreensaverMinutes() * 60000L
    var system = screensaverTimeout()
    if (system == null) {
      system = screenOffTimeout()
      if (system == null || systemSleepsFirst()) {
        system = null
      }
    }
    return if (system != null && system > 0L) min(own, max(30000L, system - 15000L)) else own
  }

  /**
   * True when any HOME activity belongs to the package; a failing query counts as false.
   */
  fun isHomePackage(target: String): Boolean {
    return runCatching {
      val intent = Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME")
      packageManager.queryIntentActivities(intent, 0).any { it.activityInfo.packageName == target }
    }.getOrDefault(false)
  }

  fun openTile(tile: Tile, bounds: Rect?, confirmed: Boolean) {
    // Kids mode blocks tiles not on the allowed list, and every tile while a lock is on.
    if (KidsMode.isRestricting() && (!KidsMode.allowedList().contains(tile.key) || KidsMode.getLockState() != null)) {
      AerialLog.log("kids: ${tile.key} not opened")
      return
    }
    try {
      val input = tile.source
      val intent = tile.shortcut
      val shortcut = tile.shortcut
      val key = tile.key
      // A plain app tile counts as an input when the catalog says so or its flag pair's first
      // value is true; with no flag entry, a default settings package counts.
      val isInput = if (input == null && shortcut == null) {
        Catalog.isInput(key) || ((Catalog.appFlags as Map<String, Pair<Boolean, Boolean>>)[key]?.first ?: Launcher.isDefaultSettingsPackage(this, key))
      } else {
        false
      }
      // A PIN-locked input queues the same call with confirmed true, behind the current overlay.
      if (isInput && Prefs.isPinLocked() && !confirmed) {
        val vm = viewModel
        vm.queueCancellableAction(vm.cancelTo) { openTile(tile, bounds, true) }
        return
      }
      // Plain app tiles open home when they are home-category, watched by the guard, or resolve as
      // home apps.
      val opensHome = if (input == null && shortcut == null && intent == null) {
        Catalog.appCategories[key] == AppKind.Home || HomeWatch.isPackageWatched(key) ||
          (Catalog.launchesHome(key) ?: isHomePackage(key))
      } else {
        false
      }
      markLaunching()
      ReturnTracker.onLaunch()
      val asInput = input == null && shortcut == null && intent == null &&
        (Catalog.isInput(key) || isInput && !opensHome)
      // A settings redirect for the package opens through launchInput instead of the tile's
      // intent.
      val redirect = Launcher.resolveSettingsForPackage(this, key, asInput)
      if (redirect != null) {
        launchInput(redirect)
        return
      }
      if (opensHome) {
        // For a home app the stock launcher opens first; when isForegroundPackage returns false,
        // the pending return is cleared and a toast names the tile.
        HomeWatch.openStockLauncher(this)
        if (HomeWatch.isForegroundPackage(key) { startTileFallback(tile) }) {
          return
        }
        ReturnTracker.clearReturnPending()
        Toast.makeText(this, getString(2131493334, tile.label), Toast.LENGTH_SHORT).show()
        return
      }
      var options: Bundle? = null
      if (!isInput) {
        options = if (bounds != null) {
          runCatching {
            // Scale up from the tile, grown by a tenth.
            val padX = (bounds.right - bounds.left) * 0.100000024f / 2.0f
            // E.g. bounds 100 to 300 wide: padX = 200 × 0.1 / 2 = 10, left 90, width 310 − 90 =
            // 220.
            val padY = (bounds.bottom - bounds.top) * 0.100000024f / 2.0f
            val left = bounds.left - padX
            val top = bounds.top - padY
            val bundle = ActivityOptions.makeScaleUpAnimation(
              window.decorView, left.toInt(), top.toInt(),
              (bounds.right + padX - left).toInt(), (bounds.bottom + padY - top).toInt(),
            ).toBundle()
            // Below API 28 the package-name entry is removed from the options bundle.
            if (Build.VERSION.SDK_INT < 28) {
              bundle.remove("android:activity.packageName")
            }
            bundle
          }.getOrNull()
        } else {
          null
        }
      }
      // For that one settings key the source receivers are buffered for InputReturn; any other
      // tile empties the buffer, and lastTime stamps it.
      InputReturn.pending = if (key == "com.xiaomi.mitv.settings") Launcher.querySourceReceivers(this) else emptyList()
      InputReturn.lastTime = SystemClock.uptimeMillis()
      // Source intents that the source reader recognizes go through launchInput and its background
      // thread.
      if (input != null && KonkaInput.isKonkaSourceIntent(tile.launchIntent())) {
        launchInput(tile.launchIntent())
        return
      }
      TileActions.track(this, tile.launchIntent())
      if (input != null) {
        reopenHomeAfter(tile.launchIntent())
      }
      if (LaunchInterceptor.handlePassthrough(this, tile.launchIntent())) {
        return
      }
      // Scale-up options stay null for inputs and for tiles without bounds.
      startActivity(AppGlobals.withLaunchFlags(this, tile.launchIntent()), options)
    } catch (e: Exception) {
      AerialLog.log("tile launch failed for ${tile.key}: ${e.javaClass.simpleName}: ${e.message}")
      inputLaunching = false
      if (tile.source != null) {
        if (Launcher.handlePassthrough(this, tile.launchIntent()) || Launcher.openSignalSource(this)) {
          return
        }
      }
      // A SecurityException tries the fallback, and if it opened a home app the stock launcher
      // opens too; other failures and a failed fallback clear the return and show a toast.
      if (e is SecurityException && startTileFallback(tile)) {
        if (isHomePackage(tile.key)) {
          HomeWatch.openStockLauncher(this)
        }
      } else {
        ReturnTracker.clearReturnPending()
        Toast.makeText(this, getString(2131493334, tile.label), Toast.LENGTH_SHORT).show()
      }
    }
  }

  /** The home view model, as the home content reads it. */
  fun getSourcesViewModel(): HomeViewModel = viewModel

  /** The tile last opened from Home with its bounds; Home puts the focus back on that tile. */
  @JvmField
  val selection = mutableStateOf<Pair<Tile, Rect?>?>(null)

  /** Opens a tile picked on Home. */
  fun launch(tile: Tile, bounds: Rect?) {
    // Recorded before opening so home can put focus back on this tile afterwards.
    selection.value = Pair(tile, bounds)
    openTile(tile, bounds, false)
  }

  /** Opens an intent from Home: an input, a settings page or a system page. */
  fun open(intent: Intent) = launchInput(intent)

  /**
   * Marks an input launch for onPause; source intents the reader recognizes open on a background
   * thread with the application context, and all others open at once.
   */
  fun launchInput(intent: Intent) {
    inputLaunching = true
    TileActions.track(this, intent)
    if (intent.hasExtra("inputSrc")) {
      reopenHomeAfter(intent)
    }
    if (KonkaInput.isKonkaSourceIntent(intent)) {
      val appContext = applicationContext
      thread(name = "AerialKonkaInput") { KonkaInput.open(appContext, intent, this) }
      return
    }
    startInputNow(intent)
  }

  fun openBootTarget(reason: String, retry: Boolean) {
    // Gates in order: a recent update, no stored target, a target not allowed in this mode, an
    // open under 15 s ago, and an open already made since the TV came on; the last two are skipped
    // for a retry.
    if (UpdateMarker.INSTANCE.isHomeRecent(this)) {
      AerialLog.log("$reason: update completed; staying at Halo Home")
      return
    }
    val input = Prefs.getBootSource()
    val app = Prefs.getBootApp()
    if (input == null && app == null) {
      return
    }
    if (!canOpenBootTarget(input, app)) {
      AerialLog.log("$reason: ${input ?: app} is not available in the current mode")
      return
    }
    // E.g. last opened at 60000 ms and now 70000 ms: 10 s is under 15 s, so it is skipped.
    if (!retry && SystemClock.elapsedRealtime() - bootOpenedAt < 15000L) {
      AerialLog.log(
        "$reason: ${input ?: app} was opened ${(SystemClock.elapsedRealtime() - bootOpenedAt) / 1000} s ago; not again",
      )
      return
    }
    if (!retry) {
      if (!BootState.isOpenStale(this)) {
        AerialLog.log("$reason: already opened ${input ?: app} since the TV came on")
        return
      }
    }
    cancelPendingOpen()
    bootOpenedAt = SystemClock.elapsedRealtime()
    // Any earlier open is cancelled before this one, so at most one boot open runs, in the
    // lifecycle scope.
    bootOpenJob = lifecycleScope.launch { BootOpener().launchApp(app, input, this@MainActivity, reason, retry) }
  }

  /** The tile whose launch waits for a confirmation; an opening boot target clears it. */
  var pendingApp: Tile?
    get() = viewModel.pendingTile.value
    set(value) {
      viewModel.pendingTile.value = value
    }

  /** Waits until the boot target is listed: the input among the TV inputs, else the app among the tiles. */
  suspend fun awaitLaunchTarget(input: String?, app: String?): Pair<String, Intent> =
    snapshotFlow {
      // Snapshot reads make the flow emit again whenever the lists change; it suspends until an
      // entry matches and carries a non-null intent.
      val vm = viewModel
      if (input != null) {
        vm.getSourcesList().firstOrNull { it.id == input && it.intent != null }?.let { it.label to it.intent }
      } else {
        vm.getVisibleSources().firstOrNull { it.packageName == app }?.let { it.label to it.launchIntent() }
      }
    }.filterNotNull().first()

  /** Waits until home shows its first tiles. */
  suspend fun awaitReady() {
    // Returns at once if tiles already show; otherwise suspends until the visible list is not
    // empty.
    snapshotFlow { viewModel.getVisibleSources().isNotEmpty() }.first { it }
  }

  /** Puts home back to the tiles, as a HOME press does, before another app opens over it. */
  fun resetHome() {
    // The same reset onNewIntent makes, without touching busy or the launch flags.
    val vm = viewModel
    vm.screensaverOn.value = false
    vm.cancelTo = TilesScreen.INSTANCE
    vm.pendingTile.value = null
    vm.pendingInput.value = null
  }

  /** Opens the boot target's intent over home; a failed start clears the pending return. */
  fun startApp(intent: Intent) {
    // Marks the launch like markLaunching, but does not cancel bootOpenJob.
    launchInProgress = true
    launchMarkedAt = SystemClock.uptimeMillis()
    ReturnTracker.onLaunch()
    runCatching { startActivity(explicitIntent(intent)) }.onFailure {
      ReturnTracker.clearReturnPending()
      AerialLog.log("could not open the boot target ${intent.component ?: intent.`package`}: $it")
    }
  }

  /** 4 s after a boot input opened: steps the volume so the input picks it up. */
  fun checkInput() = nudgeVolume(this)

  /**
   * Adds to the set only after a successful register, so onStop unregisters only those; a failed
   * one is tried again at the next start.
   */
  fun registerReceiverOnce(receiver: BroadcastReceiver, filter: IntentFilter, flags: Int) {
    if (registeredReceivers.contains(receiver)) {
      return
    }
    try {
      ContextCompat.registerReceiver(this, receiver, filter, flags)
      registeredReceivers.add(receiver)
    } catch (e: RuntimeException) {
      AerialLog.logError("could not start receiver", e)
    }
  }

  fun resetIdleTimer() {
    // Records the interaction, cancels both screensaver posts and, when idling is allowed, arms
    // them again; e.g. a 5 min delay posts the hint at 292 s and the screensaver at 300 s. Zero
    // minutes arms neither.
    viewModel.lastInteraction.longValue = SystemClock.uptimeMillis()
    mainHandler.removeCallbacks(screensaverTask)
    mainHandler.removeCallbacks(screensaverWarningTask)
    if (viewModel.canIdle()) {
      val never = Prefs.getScreensaverMinutes() == 0
      if (!never) {
        val delay = screensaverDelay()
        mainHandler.postDelayed(screensaverTask, delay)
        if (delay > 8000L) {
          mainHandler.postDelayed(screensaverWarningTask, delay - 8000L)
        }
      }
      // Keep the screen on when it would otherwise go off before the screensaver.
      val keepOn = Screensaver.screensaverMode() != SaverMode.System && (if (never) screenNeverOff() else systemSleepsFirst())
      // In System mode keepOn is always false, so the flag is never added here.
      val keptOn = (window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0
      // Adding returns early; the flag is removed only when not needed and no own screensaver
      // holds it.
      if (keepOn && !keptOn) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return
      }
      if (!keepOn && keptOn && !viewModel.isScreensaverOn()) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
      }
    }
  }

  companion object {
    /**
     * Uptime compared with key event times: keys earlier than it plus 400 ms are dropped in
     * dispatchKeyEvent.
     */
    @Volatile
    @JvmField
    var wokeAt = 0L

    /**
     * When true, startScreensaver never hands off to the system dream.
     */
    @JvmField
    var skipSystemDream = false

    /**
     * Copy of launchInProgress at the last pause; handleResume clears it once more than a second
     * has passed since the launch mark.
     */
    @Volatile
    @JvmField
    var launchedBeforePause = false

    /**
     * Limits the cold-wake boot reopen in handleResume to once per process.
     */
    @JvmField
    var coldWakeChecked = false

    /** Whether the own screensaver shows; the home guard leaves Home alone meanwhile. */
    @Volatile
    @JvmField
    var wasScreensaverShown = false

    /**
     * Limits the handoff to a fallback home during a locked boot to once per process.
     */
    @JvmField
    var fallbackHomeTried = false

    /**
     * FallbackHome activities the locked-boot path will not hand off to.
     */
    @JvmField
    val STOCK_FALLBACK_HOMES = setOf(
      "com.android.settings.FallbackHome",
      "com.android.tv.settings.system.FallbackHome",
      "com.android.tv.settings.ui.activity.FallbackHome",
    )

    /** The key whose press woke the system's dream; its rest is swallowed. */
    @Volatile
    @JvmField
    var dreamWakeKey = -1

    /**
     * At second 8, if the window drew but never got focus while resumed, logs focus, power,
     * keyguard and display state; every call logs frame latency and model state.
     */
    @JvmStatic
    fun logFrame(second: Int, activity: MainActivity, startedAt: Long) {
      val lifecycle = activity.lifecycle
      if (second == 8 && activity.drawCount > 0 && !activity.focusGained &&
        !activity.window.decorView.hasWindowFocus() && lifecycle.currentState == Lifecycle.State.RESUMED
      ) {
        val state = runCatching {
          // WindowInspector needs API 29; earlier the focused window types are logged as null.
          val ownFocusedTypes = if (Build.VERSION.SDK_INT >= 29) {
            WindowInspector.getGlobalWindowViews().filter { it.hasWindowFocus() }
              .mapNotNull { (it.layoutParams as? WindowManager.LayoutParams)?.type }
          } else {
            null
          }
          val focusable = (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
          val interactive = activity.getSystemService<PowerManager>()?.isInteractive
          val keyguard = activity.getSystemService<KeyguardManager>()?.isKeyguardLocked
          val screen = if (Build.VERSION.SDK_INT >= 30) {
            activity.display
          } else {
            activity.windowManager.defaultDisplay
          }
          "topResumed=${activity.topResumed} ownFocusedTypes=$ownFocusedTypes focusable=$focusable " +
            "interactive=$interactive keyguard=$keyguard display=${screen?.state}"
        }.getOrElse { "unavailable (${it.javaClass.simpleName})" }
        AerialLog.log("Home startup without window focus: $state")
      }
      val vm = activity.viewModel
      AerialLog.log(
        "${second}s: frame after ${SystemClock.uptimeMillis() - startedAt} ms, draws ${activity.drawCount}, " +
          "focus ${activity.window.decorView.hasWindowFocus()}, shown ${activity.window.decorView.isShown}, " +
          "state ${lifecycle.currentState}, apps ${vm.items.size} loaded ${vm.isLoading()}, " +
          "screensaver ${vm.isScreensaverOn()}, overlay ${vm.cancelTo}",
      )
    }

    /** Steps the music volume away and back, so an input opened at boot picks it up again. */
    @JvmStatic
    fun nudgeVolume(activity: MainActivity) {
      // Skipped when muted on API 23+. Steps one down and back, or up to 1 and back from 0: e.g. 7
      // → 6 → 7 and 0 → 1 → 0; a maximum of 0 skips it. Flag 0 shows no volume UI.
      val audio = activity.getSystemService<AudioManager>() ?: return
      runCatching {
        if (Build.VERSION.SDK_INT < 23 || !audio.isStreamMute(AudioManager.STREAM_MUSIC)) {
          val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
          val other = if (volume > 0) volume - 1 else 1
          if (other <= audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, other, 0)
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            AerialLog.log("boot input opened again; volume set again at $volume")
          }
        }
      }
    }
  }
}

/** The package a tile opens, which its kids-mode and catalog entries are keyed by. */
private val Tile.key: String get() = packageName

private fun Tile.launchIntent(): Intent = toIntent()

private fun HomeViewModel.isScreensaverOn(): Boolean = screensaverOn.value
