package app.orchard.tv.guard;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.hardware.input.InputManager;
import android.media.AudioManager;
import android.media.tv.TvInputManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.UserManager;
import android.provider.Settings;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import aerial.sources.InputSourceHelper;
import aerial.sources.SourceChangeDebouncer;
import app.aerial.guard.AdbSettingsObserver;
import app.aerial.guard.CecHomeResolver;
import app.aerial.guard.ForegroundRecord;
import app.aerial.guard.GuardPollTask;
import app.aerial.guard.HomeGuardController;
import app.aerial.guard.HomeGuardReceiver;
import app.aerial.guard.HomeGuardTask;
import app.aerial.guard.InputDeviceWatcher;
import app.aerial.guard.LauncherSnapshot;
import app.aerial.guard.RunningPackageObserver;
import app.aerial.guard.SettingsObserver;
import app.aerial.guard.TvInputWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Home Guard: an accessibility service that keeps Aerial as Home. It follows the window in
 * front from window-state events, and brings Aerial back when a stock launcher comes to the front,
 * when Home is pressed over another app, and after screen-on, unlock and boot.
 */
public final class HomeGuardService extends AccessibilityService {
    public static final String TAG = "AerialGuard";

    /** The service while it is connected, or null. */
    public static volatile HomeGuardService connectedService;
    /** Same as connectedService; set and cleared together with it. */
    public static volatile HomeGuardService instance;
    /** How often the service has connected in this process. */
    public static int connectCount;
    /** Delays in ms at which a scheduled recheck looks at the front again. */
    public static final List<Long> recheckDelays = Collections.unmodifiableList(Arrays.asList(300L, 1000L, 2500L));
    public static final List<Long> sharedList = recheckDelays;
    public static final List<Long> retryDelays = recheckDelays;
    /** Delays in ms after a Home press at which the front is checked again. */
    public static final long[] stepDelays = {150L, 400L, 800L, 1500L, 3000L};
    /** True while Aerial's activity is resumed. */
    public static volatile boolean aerialIsHome;
    /** Uptime of the last time Aerial's activity was shown. */
    public static volatile long lastShowUptime;
    /** Uptime of the last time Aerial's activity was paused. */
    public static volatile long homeShownAt;
    /** Uptime until which the guard leaves the front alone while the TV boots (0 when none). */
    public static volatile long bootHoldUntil;
    /** Uptime until which a stock launcher opened on purpose is left in front (0 when none). */
    public static volatile long stockAllowedUntil;
    /** Uptime at which the stock launcher was opened on purpose. */
    public static volatile long stockOpenedAt;
    /** Context that recorded the stock launcher visit, for clearing it. */
    public static volatile Context stockVisitContext;
    /** Down time of each volume key's last press whose key-up the guard saw; repeats of that press are over. */
    public static final Map<Integer, Long> lastVolumeKeyDown = new java.util.concurrent.ConcurrentHashMap<>();
    /** When the screen last went off, in uptime; volume presses that began before it are over. */
    public static volatile long volumeResetAt = -4611686018427387904L;
    /** Set once a rebind fixed missing window events, so it is tried at most once. */
    public static volatile boolean sawFirstKey;
    /** Set once accessibility was switched off and on for a service that saw no window. */
    public static volatile boolean bootTakeoverStarted;
    /** Cached: a mouse is known to stop the key filter on this build (null: not read yet). */
    public static volatile Boolean mouseDowned;
    /** Cached: the taken volume key lift is seen on this build (null: not read yet). */
    public static volatile Boolean takenVolumeLiftSeen;
    /** Cached: the volume key lift is never seen on this build (null: not read yet). */
    public static volatile Boolean volumeLiftUnseen;
    /** Packages whose HOME activity is the settings fallback shown before unlock. */
    public static final Set<String> excludedPackages = setOf("com.android.settings", "com.android.tv.settings");
    /** System UI packages whose windows never count as a launcher. */
    public static final Set<String> ignoredPackages = setOf("com.android.systemui", "com.xiaomi.mitv.systemui");
    /** Vendor settings packages that declare HOME but are not launchers. */
    public static final Set<String> skippedPackages = setOf("com.xiaomi.mitv.settings", "com.mitv.settings");
    /** Stock TV launchers known by package, with their vendor. */
    public static final Map<String, String> knownHomes = knownHomes();
    /** Stock launchers that start themselves again over other apps. */
    public static final List<String> blockedLauncherPackages = Collections.unmodifiableList(Arrays.asList("com.tvfengmi.launcher", "com.coocaa.os.launcher"));
    /** The launchers of the connected service, for readers without a service. */
    public static volatile Map<String, List<String>> publishedLaunchers = Collections.emptyMap();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler handler = mainHandler;
    /** The worker thread for usage-stats and package queries. */
    public final kotlin.Lazy workerThreadLazy = kotlin.LazyKt.lazy(() -> {
        HandlerThread thread = new HandlerThread("AerialGuard");
        thread.start();
        return thread;
    });
    private Handler workerHandler;

    public boolean screenOff;
    public boolean destroyed;
    public boolean released;
    public boolean stopping;
    public boolean stopped;
    public boolean unbinding;
    public boolean waitingForUnlock;
    public boolean initialBootPending;
    public boolean startedAtBoot;
    public boolean windowChanged;
    public boolean frontChecked;
    public boolean pendingWake;
    public boolean pendingSettle;
    public boolean pollWhileSettling;
    public boolean bootGraceActive;
    public boolean bootRetryActive;
    public boolean bootRetryPending;
    public boolean latchedFlag;
    public boolean bringBackPosted;
    public boolean pendingWakeFlag;
    public boolean hdmiHomeDown;
    public boolean hdmiHomeUsed;
    public boolean homeDoublePressed;
    public boolean volumeRepeatPending;
    public boolean volumeRepeatFromPress;
    public boolean mouseConnected;

    /** The window in front as (package, class), from window-state events. */
    public kotlin.Pair frontComponent;
    /** The front before the current one. */
    public kotlin.Pair lastFrontEntry;
    /** The last window reported, activity or not. */
    public kotlin.Pair lastWindowComponent;
    /** The front activity with the wall time it came up. */
    public ForegroundRecord foreground;
    /** Package to class names of the other packages' HOME activities. */
    public Map<String, List<String>> launcherActivities = Collections.emptyMap();
    public List<ComponentName> fallbackComponents = Collections.emptyList();
    /** "package/class" to whether it is a stock Home; cleared when the launchers change. */
    public final Map<String, Boolean> stockLaunchCache = new HashMap<>();
    public String pendingTarget;
    public String pendingReason;
    /** Name of a connected gamepad, or null. */
    public String gamepad;
    public TextView overlayView;
    public View bannerView;

    public int sessionId;
    public int launchSequence;
    public int focusChangeCount;
    public int launchCount;
    public int retryCount;
    public int volumeDirection;
    public int volumeRepeatDirection;
    public long bindGeneration;
    public long takeoverGeneration;
    public long accessibilityEventCount;
    public long pendingFrameMark;
    public long actionCount;
    public long pendingDeadline;
    public long takeoverDeadline;
    public long lastTakeoverAt;
    /** Wall time of the last activity window event. */
    public long lastEventAt;
    public long lastVisitAt;
    public long lastTransitionAt;
    public long lastGlobalActionAt;
    public long lastHomeCheckAt;
    public long homePressAt = -4611686018427387904L;
    public long lastHomePressAt = -4611686018427387904L;
    public long prevHomeAt;
    public long lastDoubleTapAt;
    public long recentsRequestedAt = -4611686018427387904L;
    public long homeStampA = -4611686018427387904L;
    public long homeStampB = -4611686018427387904L;
    public long hdmiHomeDownTime = -4611686018427387904L;
    /** Wall time of the last Home press whose front was not a launcher. */
    public long unusedTime;
    /** Wall time of the last Home key press seen by the key filter. */
    public long lastPressAt;
    /** Wall time at which a stock Home was last seen in front. */
    public long stockSeenAt;
    /** Wall time of the last volume key press. */
    public long lastVolumeStamp;
    public long volumeRepeatUntil;
    /** Elapsed realtime of the last screen-on. */
    public long lastSettleAt;
    /** Elapsed realtime of the connection. */
    public long connectedAt;
    /** Elapsed realtime at which the service bound while the user was locked. */
    public long lockedBindAt;
    /** Elapsed realtime at which the boot-completed check ran for this connection (0: not yet). */
    public long sourceSwitchAt;
    public kotlin.Pair volumeStartState;
    public kotlin.Pair lastVolumeState;

    /** Brings Aerial back if the front is still a stock Home once the window has settled. */
    public final Runnable homeCheckRunnable = () -> confirmTakeover();
    /** Looks at the front again for a scheduled recheck (at each of recheckDelays). */
    public final HomeGuardTask recheckTask = new HomeGuardTask(this, 0);
    /** Takes the message banner down; posted 8 s after a banner is shown. */
    public final HomeGuardTask keyStateResetTask = new HomeGuardTask(this, 8);
    /** Brings Aerial back when a Home press brought nothing up. */
    public final HomeGuardTask homeDelayTask = new HomeGuardTask(this, 15);
    /** The front check at each of stepDelays after a Home press. */
    public final HomeGuardTask homeStepTask = new HomeGuardTask(this, 4);
    public final HomeGuardTask homeTimeoutTask = homeStepTask;
    /** The look after a late boot. */
    public final HomeGuardTask keyRecheckDelayedTask = new HomeGuardTask(this, 7);
    /** The recheck of a stock launcher that came back just after Aerial. */
    public final HomeGuardTask recheckAfterInputTask = new HomeGuardTask(this, 10);
    /** Rebuilds the launcher lists; posted 1 s after the last package change. */
    public final HomeGuardTask keyRecheckTask = new HomeGuardTask(this, 9);
    /** Starts Aerial when the Home press sent at the first boot did not bring it up. */
    public final HomeGuardTask settleTask = new HomeGuardTask(this, 11);
    /** Takes Home once the stock launcher's boot hold is over. */
    public final HomeGuardTask bootRecheckTask = new HomeGuardTask(this, 1);
    /** Asks usage stats for the front after a late boot. */
    public final HomeGuardTask queryTask = new HomeGuardTask(this, 18);
    /**
     * Tracks the (music volume, muted) state; the guard's own volume steps record the state they
     * leave in lastSource. A confirmed press steps the volume with the TV's volume UI shown.
     */
    public final SourceChangeDebouncer volumeKeyController = new SourceChangeDebouncer(mainHandler,
            new VolumeStateReference(this), step -> {
                InputSourceHelper.instance.adjustVolume((Integer) step, this, true, true);
                return kotlin.Unit.INSTANCE;
            });
    /** The 1 s front poll; it stops when the screen goes off or the service is released. */
    public final GuardPollTask frontPollTask = new GuardPollTask(this, 0);

    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private ContentObserver runningPackageObserver;
    private ContentObserver adbObserver;
    private ContentObserver inputObserver;
    private TvInputWatcher tvInputWatcher;
    private InputDeviceWatcher inputDeviceWatcher;

    private static Set<String> setOf(String... names) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(names)));
    }

    private static Map<String, String> knownHomes() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("com.google.android.tvlauncher", "Google");
        map.put("com.google.android.apps.tv.launcherx", "Google");
        map.put("com.mitv.tvhome", "Xiaomi");
        map.put("com.yunos.tv.homeshell", "YunOS");
        map.put("com.coocaa.os.launcher", "Coocaa");
        map.put("com.tvfengmi.launcher", "Fengmi");
        map.put("com.skyworth.officehomepage", "Skyworth");
        return Collections.unmodifiableMap(map);
    }

    // ---- static entry points ----

    /** True while a guard service is connected and not being torn down. */
    public static boolean isServiceBound() {
        HomeGuardService service = connectedService;
        return service != null && !service.destroyed && !service.released;
    }

    /** Presses Home through the service; the stock launcher comes up. */
    public static boolean performHomeAction(HomeGuardService service) {
        boolean done;
        try {
            done = service.performGlobalAction(GLOBAL_ACTION_HOME);
        } catch (Throwable th) {
            done = false;
        }
        if (done) {
            service.lastGlobalActionAt = SystemClock.uptimeMillis();
        }
        return done;
    }

    /** Same as performHomeAction. */
    public static boolean isActive(HomeGuardService service) {
        return performHomeAction(service);
    }

    /** True when the package is installed. */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /** The boot animation service state ("running", "stopped"), or null when unreadable. */
    public static String readBootAnimStatus(HomeGuardService service) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class).invoke(null, "init.svc.bootanim");
            String status = value instanceof String ? (String) value : null;
            return status == null || status.isEmpty() ? null : status;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Brings Aerial back. Bit 1 of mask leaves afterScreenOn false; bit 2 unset asks Aerial to
     * reopen what the TV starts on, covered by the stock launcher.
     */
    public static void bringHomeBack$default(HomeGuardService service, boolean afterScreenOn, int mask) {
        service.bringHomeBack((mask & 1) == 0 && afterScreenOn, (mask & 2) == 0);
    }

    public static void bringHomeBack(HomeGuardService service, boolean afterScreenOn, int mask) {
        bringHomeBack$default(service, afterScreenOn, mask);
    }

    public static void bringBack(HomeGuardService service, boolean afterScreenOn, int mask) {
        bringHomeBack$default(service, afterScreenOn, mask);
    }

    // ---- lifecycle ----

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        destroyed = false;
        released = false;
        stopping = false;
        stopped = false;
        unbinding = false;
        connectedAt = SystemClock.elapsedRealtime();
        connectedService = this;
        instance = this;
        connectCount++;
        sessionId++;
        startedAtBoot = connectedAt < 180000L;
        initialBootPending = startedAtBoot;
        PowerManager power = getSystemService(PowerManager.class);
        screenOff = power != null && !power.isInteractive();
        Log.i(TAG, "connected (" + connectCount + "), screenOff=" + screenOff);
        registerWatchers();
        refreshInputDevices();
        if (!isUserUnlocked()) {
            waitingForUnlock = true;
            lockedBindAt = SystemClock.elapsedRealtime();
            Log.i(TAG, "bound before the user unlocked; waiting");
            mainHandler.postDelayed(new GuardPollTask(this, 1), 2000L);
            return;
        }
        refreshLaunchers();
        if (!screenOff) {
            schedulePoll();
            scheduleRecheck("bound", startedAtBoot);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || destroyed) {
            return;
        }
        accessibilityEventCount++;
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return;
        }
        CharSequence pkgName = event.getPackageName();
        CharSequence clsName = event.getClassName();
        if (pkgName == null || clsName == null) {
            return;
        }
        String pkg = pkgName.toString();
        String cls = clsName.toString();
        kotlin.Pair component = new kotlin.Pair(pkg, cls);
        lastWindowComponent = component;
        windowChanged = true;
        frontChecked = true;
        if (pendingTarget != null && !pendingTarget.equals(pkg)) {
            pendingTarget = null;
        }
        if (!isActivity(pkg, cls)) {
            return;
        }
        lastEventAt = System.currentTimeMillis();
        if (!component.equals(frontComponent)) {
            lastFrontEntry = frontComponent;
            frontComponent = component;
            foreground = new ForegroundRecord(pkg, cls, System.currentTimeMillis(), false);
        }
        if (pkg.equals(getPackageName())) {
            lastTransitionAt = SystemClock.uptimeMillis();
            if (recentsRequestedAt > 0 && SystemClock.uptimeMillis() - recentsRequestedAt < 3000) {
                recentsRequestedAt = -4611686018427387904L;
                openRecents();
            }
            return;
        }
        if (isStockHome(pkg, cls)) {
            stockSeenAt = System.currentTimeMillis();
            if (isTakeoverAllowed()) {
                Log.i(TAG, "stock launcher " + pkg + "/" + cls + " came to the front");
                scheduleTakeover();
            }
        } else if (isResolver(pkg, cls) && isGuardActive() && !aerialIsHome
                && SystemClock.uptimeMillis() - homePressAt < 2000) {
            Log.i(TAG, "the Home chooser came up for a Home press; bringing Aerial back");
            bringHomeBack(false, false);
        }
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (code == KeyEvent.KEYCODE_HOME) {
                lastPressAt = System.currentTimeMillis();
            } else if (code == KeyEvent.KEYCODE_VOLUME_UP || code == KeyEvent.KEYCODE_VOLUME_DOWN) {
                lastVolumeStamp = System.currentTimeMillis();
                volumeDirection = code == KeyEvent.KEYCODE_VOLUME_UP ? 1 : -1;
                volumeStartState = readVolumeState();
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP
                && (code == KeyEvent.KEYCODE_VOLUME_UP || code == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            lastVolumeKeyDown.put(code, event.getDownTime());
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        unbinding = true;
        stopping = true;
        release();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        stopped = true;
        release();
        if (workerThreadLazy.isInitialized()) {
            ((HandlerThread) workerThreadLazy.getValue()).quitSafely();
        }
        super.onDestroy();
    }

    private void release() {
        if (released) {
            return;
        }
        released = true;
        sessionId++;
        mainHandler.removeCallbacksAndMessages(null);
        unregisterWatchers();
        if (connectedService == this) {
            connectedService = null;
        }
        if (instance == this) {
            instance = null;
        }
        Log.i(TAG, "released");
    }

    private void registerWatchers() {
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiverCompat(new HomeGuardReceiver(this, 3), screen);
        registerReceiverCompat(new HomeGuardReceiver(this, 1), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        registerReceiverCompat(new HomeGuardReceiver(this, 4), new IntentFilter(Intent.ACTION_USER_UNLOCKED));
        registerReceiverCompat(new HomeGuardReceiver(this, 0), new IntentFilter(Intent.ACTION_SHUTDOWN));
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packages.addDataScheme("package");
        registerReceiverCompat(new HomeGuardReceiver(this, 2), packages);
        try {
            adbObserver = new AdbSettingsObserver(this, mainHandler);
            getContentResolver().registerContentObserver(Settings.Global.getUriFor("adb_enabled"), false, adbObserver);
        } catch (Throwable th) {
            Log.w(TAG, "could not watch the ADB setting", th);
        }
        watchInputSource();
        try {
            runningPackageObserver = new RunningPackageObserver(this, mainHandler);
            getContentResolver().registerContentObserver(Settings.Global.getUriFor("running_package_name"), false, runningPackageObserver);
        } catch (Throwable th) {
            Log.w(TAG, "could not watch settings", th);
        }
        try {
            TvInputManager tvInputs = getSystemService(TvInputManager.class);
            if (tvInputs != null) {
                tvInputWatcher = new TvInputWatcher(this);
                tvInputs.registerCallback(tvInputWatcher, mainHandler);
            }
        } catch (Throwable th) {
            tvInputWatcher = null;
        }
        InputManager inputs = getSystemService(InputManager.class);
        if (inputs != null) {
            inputDeviceWatcher = new InputDeviceWatcher(this);
            inputs.registerInputDeviceListener(inputDeviceWatcher, mainHandler);
        }
    }

    /**
     * Watches the setting that names the TV's current input, when a CEC home input is set, so the
     * front is checked as soon as the input changes; a change of the CEC home settings calls it
     * again.
     */
    public void watchInputSource() {
        if (inputObserver != null) {
            getContentResolver().unregisterContentObserver(inputObserver);
            inputObserver = null;
        }
        String key = CecHomeResolver.INSTANCE.getHomeInputId(this);
        if (key == null || released) {
            return;
        }
        inputObserver = new SettingsObserver(this, mainHandler);
        getContentResolver().registerContentObserver(Settings.System.getUriFor(key), false, inputObserver);
        getContentResolver().registerContentObserver(Settings.Global.getUriFor(key), false, inputObserver);
    }

    /** Sets the service's flags again (the key filter) after its settings changed. */
    public void updateServiceFlags() {
        updateKeyFilterFlags();
    }

    private void registerReceiverCompat(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        } catch (Throwable th) {
            Log.w(TAG, "could not register a receiver", th);
        }
    }

    private void unregisterWatchers() {
        for (BroadcastReceiver receiver : receivers) {
            try {
                unregisterReceiver(receiver);
            } catch (Throwable th) {
                // already gone
            }
        }
        receivers.clear();
        for (ContentObserver observer : new ContentObserver[]{runningPackageObserver, adbObserver, inputObserver}) {
            if (observer != null) {
                try {
                    getContentResolver().unregisterContentObserver(observer);
                } catch (Throwable th) {
                    // already gone
                }
            }
        }
        runningPackageObserver = null;
        adbObserver = null;
        inputObserver = null;
        if (tvInputWatcher != null) {
            try {
                TvInputManager tvInputs = getSystemService(TvInputManager.class);
                if (tvInputs != null) {
                    tvInputs.unregisterCallback(tvInputWatcher);
                }
            } catch (Throwable th) {
                // already gone
            }
            tvInputWatcher = null;
        }
        if (inputDeviceWatcher != null) {
            InputManager inputs = getSystemService(InputManager.class);
            if (inputs != null) {
                inputs.unregisterInputDeviceListener(inputDeviceWatcher);
            }
            inputDeviceWatcher = null;
        }
    }

    // ---- events ----

    /** The user unlocked: the guard starts its work that waited for the unlock. */
    public void onUnlocked(String reason) {
        if (released) {
            return;
        }
        boolean wasWaiting = waitingForUnlock;
        waitingForUnlock = false;
        Log.i(TAG, reason + (wasWaiting ? "; starting the guard" : ""));
        refreshLaunchers();
        if (!screenOff) {
            schedulePoll();
            scheduleRecheck(reason, true);
        }
    }

    // ---- state ----

    /** True while this service is the connected one, working, and auto recovery is on. */
    public boolean isGuardActive() {
        return connectedService == this && !destroyed && !released && !unbinding && !waitingForUnlock
                && HomeGuardController.INSTANCE.isAutoRecoveryEnabled(this);
    }

    /** True while a takeover may start now, ignoring whether Aerial is in front. */
    public boolean canTakeOver(boolean ignoreStockVisit) {
        if (!isGuardActive() || screenOff) {
            return false;
        }
        return ignoreStockVisit || SystemClock.uptimeMillis() >= stockAllowedUntil;
    }

    /** True while the stock launcher in front should be replaced by Aerial. */
    public boolean isTakeoverAllowed() {
        return canTakeOver(false) && !aerialIsHome;
    }

    /** True in the first 20 s after the service connected. */
    public boolean isSettling() {
        return SystemClock.elapsedRealtime() - connectedAt < 20000L;
    }

    /** True within a minute of the boot-completed check, or in the first 3 minutes of boot before it. */
    public boolean isSourceSwitchRecent() {
        long at = sourceSwitchAt;
        long now = SystemClock.elapsedRealtime();
        return at != 0 ? now - at < 60000L : now < 180000L;
    }

    /** True when the TV is set to start on a source or an app. */
    public boolean hasRemoteSetup() {
        android.content.SharedPreferences prefs = getSharedPreferences("settings", 0);
        return prefs.getString("boot_source", null) != null || prefs.getString("boot_app", null) != null;
    }

    /** True when Aerial may reopen what the TV starts on after the stock launcher covered it. */
    public boolean canReopenStock() {
        return hasRemoteSetup() && isSourceSwitchRecent();
    }

    /** True while Aerial is resolved as the default Home. */
    public boolean isAerialDefaultHome() {
        return getPackageName().equals(resolveHomePackage(PackageManager.MATCH_DEFAULT_ONLY));
    }

    /** True shortly after a Home press while Aerial is not back yet. */
    public boolean isFrontRecoveryDue() {
        return isGuardActive() && !aerialIsHome && !screenOff
                && SystemClock.uptimeMillis() - lastHomeCheckAt < 10000L;
    }

    /** Whether Home presses are tracked for a double press: the key filter is on. */
    public boolean hasGuardFeature() {
        AccessibilityServiceInfo info = getServiceInfo();
        return info != null && (info.flags & AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS) != 0;
    }

    /** True when the activity is a HOME activity of another package that the guard keeps away. */
    public boolean isStockHome(String pkg, String cls) {
        if (pkg == null || pkg.equals(getPackageName())) {
            return false;
        }
        if (launcherActivities.isEmpty()) {
            refreshLaunchers();
        }
        List<String> classes = launcherActivities.get(pkg);
        if (classes == null) {
            return false;
        }
        return cls == null || classes.contains(cls);
    }

    /** The package resolved for the HOME intent with the given flags, or null. */
    public String resolveHomePackage(int flags) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = getPackageManager().resolveActivity(home, flags);
        return info != null && info.activityInfo != null ? info.activityInfo.packageName : null;
    }

    // ---- launchers ----

    /** Rebuilds the launcher lists now, on the calling thread. */
    public void refreshLaunchers() {
        try {
            LauncherSnapshot snapshot = buildLauncherMap();
            stockLaunchCache.clear();
            fallbackComponents = snapshot.fallbacks;
            publishedLaunchers = launcherActivities = snapshot.launchers;
        } catch (RuntimeException e) {
            Log.w(TAG, "could not refresh launchers; keeping previous list", e);
        }
    }

    /** Queries the HOME activities of all other packages. */
    public LauncherSnapshot buildLauncherMap() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> found = getPackageManager().queryIntentActivities(home, 0);
        Map<String, List<String>> launchers = new LinkedHashMap<>();
        List<ComponentName> fallbacks = new ArrayList<>();
        String own = getPackageName();
        for (ResolveInfo info : found) {
            if (info.activityInfo == null) {
                continue;
            }
            String pkg = info.activityInfo.packageName;
            String cls = info.activityInfo.name;
            if (pkg.equals(own) || isResolver(pkg, cls)) {
                continue;
            }
            if (excludedPackages.contains(pkg) || ignoredPackages.contains(pkg) || skippedPackages.contains(pkg)) {
                fallbacks.add(new ComponentName(pkg, cls));
                continue;
            }
            List<String> classes = launchers.get(pkg);
            if (classes == null) {
                classes = new ArrayList<>();
                launchers.put(pkg, classes);
            }
            classes.add(cls);
        }
        Map<String, List<String>> frozen = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : launchers.entrySet()) {
            frozen.put(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
        }
        return new LauncherSnapshot(Collections.unmodifiableMap(frozen), Collections.unmodifiableList(fallbacks));
    }

    private boolean isActivity(String pkg, String cls) {
        String key = pkg + "/" + cls;
        Boolean cached = stockLaunchCache.get(key);
        if (cached != null) {
            return cached;
        }
        boolean activity;
        try {
            getPackageManager().getActivityInfo(new ComponentName(pkg, cls), 0);
            activity = true;
        } catch (Throwable th) {
            activity = false;
        }
        stockLaunchCache.put(key, activity);
        return activity;
    }

    private static boolean isResolver(String pkg, String cls) {
        return pkg.equals("com.xgimi.xgimiframeworkui") && cls != null && cls.endsWith(".resolver.ResolverActivity")
                || pkg.equals("android") && "com.android.internal.app.ResolverActivity".equals(cls);
    }

    /** Removes the message banner (overlayView) from the screen, if one is shown, and forgets it. */
    public void removeOverlay() {
        TextView view = overlayView;
        if (view != null) {
            try {
                WindowManager windowManager = getSystemService(WindowManager.class);
                if (windowManager != null) {
                    windowManager.removeView(view);
                }
            } catch (Throwable th) {
                Log.w(TAG, "could not remove the banner", th);
            }
        }
        overlayView = null;
    }

    // ---- taking Home ----

    /**
     * Starts Aerial as Home. afterScreenOn tells it that it came back on a wake; reopenBoot asks
     * it to open again what the TV starts on.
     */
    public void bringHomeBack(boolean afterScreenOn, boolean reopenBoot) {
        if (destroyed || released) {
            return;
        }
        lastTakeoverAt = SystemClock.uptimeMillis();
        launchSequence++;
        launchAerialHome(afterScreenOn, reopenBoot && canReopenStock());
    }

    /** Starts Aerial's Home activity with the wake and reopen extras. */
    public void launchAerialHome(boolean woke, boolean reopenBoot) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .setPackage(getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (woke) {
            intent.putExtra("app.orchard.tv.WOKE", true);
        }
        if (reopenBoot) {
            intent.putExtra("app.orchard.tv.REOPEN_BOOT", true);
        }
        try {
            startActivity(intent);
            Log.i(TAG, "Aerial started as Home" + (woke ? " (woke)" : "") + (reopenBoot ? " (reopen boot target)" : ""));
        } catch (Throwable th) {
            Log.w(TAG, "could not start Aerial", th);
        }
    }

    /** Brings Aerial back for the given reason unless it is already in front. */
    public void takeOverHome(String reason, boolean afterScreenOn, boolean reopenBoot) {
        if (aerialIsHome || !canTakeOver(false)) {
            return;
        }
        kotlin.Pair front = frontComponent;
        if (front != null && getPackageName().equals(front.getFirst())) {
            return;
        }
        if (front != null && !isStockHome((String) front.getFirst(), (String) front.getSecond())) {
            ForegroundRecord record = queryUsageSince(System.currentTimeMillis() - 30000L);
            if (record == null || record.closed || !isStockHome(record.pkg, record.cls)) {
                return;
            }
        }
        Log.i(TAG, "taking Home: " + reason);
        bringHomeBack(afterScreenOn, reopenBoot);
    }

    /** Rechecks the front at each of recheckDelays. */
    public void scheduleRecheck(String reason, boolean afterScreenOn) {
        pendingReason = reason;
        pendingWakeFlag = afterScreenOn;
        mainHandler.removeCallbacks(recheckTask);
        for (Long delay : recheckDelays) {
            mainHandler.postDelayed(recheckTask, delay);
        }
    }

    /** Checks the front now and then once a second, remaining times. */
    public void scheduleKeyRecheck(final int attempt, final int remaining) {
        if (remaining <= 0 || released) {
            return;
        }
        if (isTakeoverAllowed()) {
            runImmediateCheck();
        }
        mainHandler.postDelayed(() -> scheduleKeyRecheck(attempt + 1, remaining - 1), 1000L);
    }

    /** Starts again the checks a bind starts: the launcher list when it is empty, and the front poll. */
    public void scheduleBindChecks() {
        if (launcherActivities.isEmpty()) {
            refreshLaunchers();
        }
        if (!screenOff) {
            schedulePoll();
        }
    }

    /** (Re)starts the 1 s front poll. */
    public void schedulePoll() {
        mainHandler.removeCallbacks(frontPollTask);
        mainHandler.post(frontPollTask);
    }

    /** Brings Aerial back once the stock Home seen in front has stayed there for 250 ms. */
    public void scheduleTakeover() {
        takeoverGeneration++;
        takeoverDeadline = SystemClock.uptimeMillis() + 3000L;
        if (bringBackPosted) {
            return;
        }
        bringBackPosted = true;
        mainHandler.postDelayed(homeCheckRunnable, 250L);
    }

    private void confirmTakeover() {
        bringBackPosted = false;
        if (destroyed || screenOff || connectedService != this || SystemClock.uptimeMillis() > takeoverDeadline) {
            return;
        }
        kotlin.Pair front = frontComponent;
        if (front != null && isTakeoverAllowed() && isStockHome((String) front.getFirst(), (String) front.getSecond())) {
            Log.i(TAG, "stock launcher " + front.getFirst() + " in front; bringing Aerial back");
            bringHomeBack(false, false);
        }
    }

    /** Checks the front now and brings Aerial back over a stock launcher. */
    public void runImmediateCheck() {
        if (!isTakeoverAllowed()) {
            return;
        }
        kotlin.Pair front = frontComponent;
        if (front != null && isStockHome((String) front.getFirst(), (String) front.getSecond())) {
            scheduleTakeover();
        } else {
            postFrontCheck("setting changed", false);
        }
    }

    /** Same as runImmediateCheck; reports whether a stock launcher was found in front. */
    public boolean recheck() {
        kotlin.Pair front = frontComponent;
        boolean stock = front != null && isStockHome((String) front.getFirst(), (String) front.getSecond());
        runImmediateCheck();
        return stock;
    }

    /** Asks usage stats for the front off the main thread and brings Aerial back over a stock Home. */
    public void postFrontCheck(final String reason, final boolean usePrevious) {
        final int session = sessionId;
        final long startedAt = SystemClock.uptimeMillis();
        delayHandler().post(() -> {
            long now = System.currentTimeMillis();
            final ForegroundRecord record = queryUsageSince(now - 30000L);
            mainHandler.post(() -> {
                if (session != sessionId || SystemClock.uptimeMillis() - startedAt >= 3000L || !isTakeoverAllowed()) {
                    return;
                }
                long wall = System.currentTimeMillis();
                kotlin.Pair target = null;
                kotlin.Pair front = frontComponent;
                if (usePrevious && front != null && wall - 30000L <= stockSeenAt && stockSeenAt <= wall
                        && isStockHome((String) front.getFirst(), (String) front.getSecond())) {
                    target = front;
                }
                if (target == null || record != null && stockSeenAt <= record.at) {
                    target = frontTargetFor(record, wall, wall - 30000L, false);
                }
                if (target != null) {
                    Log.i(TAG, reason + ", confirmed stock Home " + target.getFirst() + "/" + target.getSecond());
                    bringHomeBack(false, false);
                }
            });
        });
    }

    /** Opens the recent apps. */
    public void openRecents() {
        if (performGlobalAction(GLOBAL_ACTION_RECENTS)) {
            lastGlobalActionAt = SystemClock.uptimeMillis();
        }
    }

    // ---- usage stats ----

    /** The Handler of the worker thread. */
    public Handler delayHandler() {
        Handler worker = workerHandler;
        if (worker == null) {
            worker = new Handler(((HandlerThread) workerThreadLazy.getValue()).getLooper());
            workerHandler = worker;
        }
        return worker;
    }

    /** The last activity moved to the front since the given wall time, or null. */
    public ForegroundRecord queryUsageSince(long since) {
        long now = System.currentTimeMillis();
        return HomeGuardController.queryRecentUsage(this, now, now - since, 56);
    }

    /** The front activity from usage stats within the last windowMs. */
    public ForegroundRecord queryFront(long windowMs) {
        return queryUsageSince(System.currentTimeMillis() - windowMs);
    }

    /** ((package, class), wall time) of the front activity within lookbackMs, or null. */
    public kotlin.Pair frontSince(long lookbackMs) {
        ForegroundRecord record = queryFront(lookbackMs);
        if (record == null || record.closed) {
            return null;
        }
        return new kotlin.Pair(new kotlin.Pair(record.pkg, record.cls), record.at);
    }

    /** (package, class) of the app in front by usage stats in the last minute, or null. */
    public kotlin.Pair queryFrontApp() {
        ForegroundRecord record = queryFront(60000L);
        if (record == null || record.closed) {
            return null;
        }
        return new kotlin.Pair(record.pkg, record.cls);
    }

    /** True when usage stats show nothing that came to the front in the last 4 s. */
    public boolean hasNoUsageFront() {
        ForegroundRecord record = queryFront(4000L);
        return record == null || record.closed;
    }

    /**
     * (package, class) of the record when it is a stock Home that came up between since and now;
     * withChooser also accepts the Home chooser.
     */
    public kotlin.Pair frontTargetFor(ForegroundRecord record, long now, long since, boolean withChooser) {
        if (record == null || record.closed || record.at < since || record.at > now) {
            return null;
        }
        if (isStockHome(record.pkg, record.cls) || withChooser && isResolver(record.pkg, record.cls)) {
            return new kotlin.Pair(record.pkg, record.cls);
        }
        return null;
    }

    // ---- keys and devices ----

    /** (music volume, muted) as the TV reports them now. */
    public kotlin.Pair readVolumeState() {
        AudioManager audio = getSystemService(AudioManager.class);
        if (audio == null) {
            return null;
        }
        boolean muted = Build.VERSION.SDK_INT >= 23 && audio.isStreamMute(AudioManager.STREAM_MUSIC);
        return new kotlin.Pair(audio.getStreamVolume(AudioManager.STREAM_MUSIC), muted);
    }

    /** readVolumeState as the Kotlin function reference SourceChangeDebouncer takes. */
    private static final class VolumeStateReference extends kotlin.jvm.internal.FunctionReferenceImpl
            implements kotlin.jvm.functions.Function0 {
        VolumeStateReference(HomeGuardService service) {
            super(0, service, HomeGuardService.class, "readVolumeState", "readVolumeState()Lkotlin/Pair;", 0);
        }

        @Override
        public Object invoke() {
            return ((HomeGuardService) receiver).readVolumeState();
        }
    }

    /** Filters keys while the screen is on and no mouse is known to break the filter. */
    public void updateKeyFilterFlags() {
        AccessibilityServiceInfo info = getServiceInfo();
        if (info == null) {
            return;
        }
        boolean mouseStops = mouseConnected && Boolean.TRUE.equals(mouseDowned);
        boolean filter = !screenOff && !mouseStops;
        int flags = filter
                ? info.flags | AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS
                : info.flags & ~AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS;
        if (flags != info.flags) {
            info.flags = flags;
            setServiceInfo(info);
        }
    }

    /** Home came to the front or left it: the key filter is set again and the front poll restarted. */
    public void refreshState() {
        updateKeyFilterFlags();
        if (!screenOff) {
            schedulePoll();
        }
    }

    /** Reads the connected gamepad and mouse, then updates the key filter. */
    public void refreshInputDevices() {
        String pad = null;
        boolean mouse = false;
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device == null || device.isVirtual()) {
                continue;
            }
            int sources = device.getSources();
            if (pad == null && ((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                    || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK)) {
                pad = device.getName();
            }
            if ((sources & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
                mouse = true;
            }
        }
        gamepad = pad;
        mouseConnected = mouse;
        updateKeyFilterFlags();
    }

    private boolean isUserUnlocked() {
        UserManager users = getSystemService(UserManager.class);
        return users == null || users.isUserUnlocked();
    }
}
