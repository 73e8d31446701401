/*
 * Runs a periodic guard loop on the main looper that measures viewing time while a restricted mode
 * is on, starts breaks and locks, and tries to bring the home screen back while a lock holds. tick
 * does the work: it reads the foreground app from HomeGuardService or a background probe, adds
 * counted time to the usage saved through RestrictionManager, compares the current lock with the
 * last one, retries a home launch with a notification or toast as fallback, warns before breaks,
 * builds statusText and posts itself again. All state lives in the static fields below, which tick
 * shares with the helper methods. init must run first, since scheduleTick and tick both return at
 * once while appContext is null.
 */
package app.aerial.guard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import aerial.sources.DiagLog;
import aerial.sources.InputSourceHelper;
import aerial.tiles.AppEntry;
import aerial.tiles.AppRepository;
import app.family.AppSettings;
import app.family.BreakLock;
import app.family.DayUsedLock;
import app.family.ElderClock;
import app.family.KidsMode;
import app.family.KidsUsage;
import app.family.LateLock;
import app.family.LockState;
import app.family.QuizLock;
import app.family.RestrictedRules;
import app.family.RestrictionManager;
import app.orchard.tv.R;
import app.orchard.tv.dream.AerialDream;
import app.orchard.tv.guard.HomeGuardService;
import app.preview.TaskRunnable;
import app.preview.HomeLauncherTask;
import app.util.SystemUtilsKt;
import providers.SystemProvider;
import nav.HomeIntents;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds only static members; these fields are the guard loop's whole state and are shared between
 * tick and the helper methods.
 */
public abstract class KidsGuardKt {
    /**
     * Every tick is posted through this handler, so tick runs on the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Context appContext;
    /**
     * Elapsed realtime of the previous tick; 0 means there is none, so the next tick counts no
     * elapsed time.
     */
    public static long lastElapsedTime;
    /**
     * Milliseconds spent not watching since time was last counted; tick compares it with the break
     * length to decide whether a pause was long enough to reset continuous time.
     */
    public static long pendingUsage;
    /**
     * Route text from the previous tick, so a locked state is logged only when its route changes.
     */
    public static String lastRoute;
    /**
     * Foreground record used when the guard service has none; setOnHome clears it.
     */
    public static ForegroundRecord cachedTarget;
    public static final EventReceiver screenReceiver;
    public static final Runnable tickRunnable;
    /**
     * Maps a package name to a Boolean launchable result for isBlockedApp; a failed lookup is
     * stored as false, so it is not repeated.
     */
    public static final HashMap packageLaunchableCache;
    /**
     * Whether the previous tick counted as watching; the gap between two ticks is only counted
     * when this was true at the start of that gap.
     */
    public static boolean watching = false;
    public static LockState lastLock = null;
    public static boolean onHomeScreen = false;
    /**
     * lastPackage and lastPackageAllowed cache the system-screen test, so it is only redone when
     * the foreground package changes.
     */
    public static String lastPackage = null;
    public static boolean lastPackageAllowed = false;
    /**
     * Tracks the lock reminder: packageName holds the current route text, startTime the elapsed
     * realtime of the next launch attempt, retries the attempts made, and launched whether the
     * fallback reminder was shown.
     */
    public static final LaunchState reminderState;
    public static boolean reminderPosted = false;
    /**
     * Incremented by setOnHome and handed to each guard probe task.
     */
    public static int stateVersion = 0;
    /**
     * Rate limit for startGuardProbe: at most one probe start every 2000 ms, and none while one is
     * marked running.
     */
    public static long nextGuardProbeAt = 0;
    public static boolean guardProbeRunning = false;
    /**
     * nextWarningAt delays a retry after a failed warning; warnedMinutes holds the last threshold
     * (5 or 1) already warned for, or 0.
     */
    public static long nextWarningAt = 0;
    public static int warnedMinutes = 0;
    public static ElderClock elderClock = null;
    /**
     * Written at the end of each tick and appended by statusSummary; volatile so a reader on
     * another thread sees the latest string.
     */
    public static volatile String statusText = "not_started";
    public static long lastAlertAt = -4611686018427387904L;
    /**
     * Lazy executor for guard probes; startGuardProbe casts its value to ThreadPoolExecutor.
     */
    public static final kotlin.Lazy guardExecutor;

    static {
        // The reminder route starts as not_due until a lock appears.
        LaunchState state = new LaunchState();
        state.packageName = "not_due";
        reminderState = state;
        lastRoute = "";
        screenReceiver = new EventReceiver(0);
        // One Runnable instance is kept so removeCallbacks can drop an already queued tick before
        // a new one is posted.
        tickRunnable = KidsGuardKt::tick;
        packageLaunchableCache = new HashMap();
        guardExecutor = S.f_2.E(new SystemProvider(4));
    }

    /**
     * Acts only when this code posted the reminder. The flag is cleared before the call, so a
     * cancel that throws is not retried; the caught exception is handed on.
     */
    public static void cancelReminder(Context context) {
        if (reminderPosted) {
            reminderPosted = false;
            try {
                NotificationManager manager = (NotificationManager) androidx.core.content.ContextCompat.getSystemService(context, NotificationManager.class);
                if (manager != null) {
                    // Same id as the notify call in tick.
                    manager.cancel(18507);
                }
            } catch (Throwable e) {
                S0.e_2.q(e);
            }
        }
    }

    /**
     * Builds a one-line diagnostic; minutes come from integer division, so usedMs of 125000 prints
     * as 2.
     */
    public static String statusSummary() {
        if (!RestrictionManager.isEnabled()) {
            return "Kids mode off";
        }
        String lockLabel = lockLabel(RestrictionManager.getCurrentLock());
        String modeName = RestrictionManager.getKind().key;
        boolean isRestricting = RestrictionManager.isRestricting();
        int size = RestrictionManager.allowedList().size();
        boolean isBlockingOthers = RestrictionManager.isBlockingOthers();
        RestrictedRules rules = RestrictionManager.getRules();
        long minute = 60000;
        return "Kids mode " + modeName + " active=" + isRestricting + " allowed=" + size + " block=" + isBlockingOthers + " rules=" + rules + " used=" + (RestrictionManager.getUsage().usedMs / minute) + " min continuous=" + (RestrictionManager.getUsage().continuousMs / minute) + " min lock=" + lockLabel + "; " + statusText;
    }

    /**
     * True only while restricting, for a package other than this app, when a lock is in force or
     * other apps are blocked and the package is not allowed. The default input method's package
     * (its id before '/') is never blocked. Source players and the default settings package skip
     * the launch-intent test and are blocked; any other package is blocked only if it has a
     * leanback or normal launch intent, so packages without a launcher entry pass.
     */
    public static boolean isBlockedApp(Context context, String packageName) {
        boolean blocked = false;
        if (RestrictionManager.isRestricting() && !packageName.equals(context.getPackageName()) && (RestrictionManager.getCurrentLock() != null || RestrictionManager.isBlockingOthers() && !RestrictionManager.allowedPackages.contains(packageName))) {
            Object inputMethod;
            try {
                inputMethod = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
            } catch (Throwable th) {
                inputMethod = S0.e_2.q(th);
            }
            // A failed settings read counts as no input method, so no package matches it.
            String inputMethodId = (String) (inputMethod instanceof kotlin.Result.Failure ? null : inputMethod);
            if (!packageName.equals(inputMethodId != null ? kotlin.text.StringsKt.substringBefore(inputMethodId, '/', inputMethodId) : null)) {
                if (!RestrictionManager.sourcePlayers.contains(packageName)) {
                    if (!InputSourceHelper.isDefaultSettingsPackage(context, packageName)) {
                        HashMap hashMap = packageLaunchableCache;
                        Object launchable = hashMap.get(packageName);
                        if (launchable == null) {
                            PackageManager packageManager = context.getPackageManager();
                            Object result;
                            try {
                                result = packageManager.getLeanbackLaunchIntentForPackage(packageName) != null || packageManager.getLaunchIntentForPackage(packageName) != null;
                            } catch (Throwable th2) {
                                result = S0.e_2.q(th2);
                            }
                            // A failed lookup counts as not launchable and is cached like any
                            // other result.
                            launchable = (Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result);
                            hashMap.put(packageName, launchable);
                        }
                        if (!(Boolean) launchable) {
                            return blocked;
                        }
                    }
                }
                blocked = true;
            }
        }
        return blocked;
    }

    /**
     * Maps each known lock to a short label; null means unlocked, and any other lock type throws
     * NoWhenBranchMatchedException, so a new LockState type must be added here.
     */
    public static String lockLabel(LockState state) {
        if (state instanceof BreakLock) {
            return "break";
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(state, QuizLock.INSTANCE)) {
            return "quiz limit";
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(state, DayUsedLock.INSTANCE)) {
            return "day used";
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(state, LateLock.INSTANCE)) {
            return "late";
        }
        if (state != null) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return "unlocked";
    }

    /**
     * Uses the package name as the label when the lookup fails. The notice goes to pendingStatus
     * with the current uptime only while no lock is active.
     */
    public static void reportBlockedApp(Context context, String packageName) {
        Object label;
        try {
            label = context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0)).toString();
        } catch (Throwable th) {
            label = S0.e_2.q(th);
        }
        String appLabel = (String) (label instanceof kotlin.Result.Failure ? packageName : label);
        DiagLog.log("kids: kept " + packageName + " away");
        if (RestrictionManager.getCurrentLock() == null) {
            Long uptime = SystemClock.uptimeMillis();
            RestrictionManager.pendingStatus.setValue(new kotlin.Pair(appLabel, uptime));
        }
    }

    /**
     * Does nothing before init; otherwise replaces any queued tick with one that runs as soon as
     * the main looper reaches it, so repeated calls collapse into one run.
     */
    public static void scheduleTick() {
        if (appContext == null) {
            return;
        }
        Handler handler = mainHandler;
        Runnable runnable = tickRunnable;
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    /**
     * Returns at once while a probe is marked running or less than 2000 ms has passed since the
     * last start. The timestamp is wall-clock time from tick, while the rate limit uses elapsed
     * realtime.
     */
    public static void startGuardProbe(Context context, long timestamp) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!guardProbeRunning && elapsedRealtime >= nextGuardProbeAt) {
            nextGuardProbeAt = elapsedRealtime + 2000L;
            guardProbeRunning = true;
            int version = stateVersion;
            ((ThreadPoolExecutor) guardExecutor.getValue()).execute(new LaunchCheckTask(context, timestamp, version, 2));
        }
    }

    /**
     * Repeated values are ignored. A change sets the route to on_home when entering home, bumps
     * stateVersion, drops cachedTarget and clears the probe rate limit, then schedules an
     * immediate tick so counting and locks react to the new screen.
     */
    public static void setOnHome(boolean onHome) {
        if (onHomeScreen == onHome) {
            return;
        }
        onHomeScreen = onHome;
        if (onHome) {
            reminderState.setPackage("on_home");
        }
        stateVersion++;
        cachedTarget = null;
        nextGuardProbeAt = 0L;
        scheduleTick();
    }

    /**
     * Setup runs only on the first call, keyed on appContext being null; later calls just schedule
     * a tick. appContext is set first because scheduleTick and tick return early without it.
     */
    public static void init(ContextWrapper contextWrapper) {
        if (appContext == null) {
            appContext = contextWrapper.getApplicationContext();
            AppSettings.init(contextWrapper);
            RestrictionManager.init(contextWrapper);
            SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("elder_reminder_clock", 0);
            elderClock = new ElderClock(sharedPreferences);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            Context context = appContext;
            // The screen on and off receiver is registered on the application context, not on the
            // wrapper passed in.
            androidx.core.content.ContextCompat.registerReceiver(context, screenReceiver, intentFilter, 4);
        }
        scheduleTick();
    }

    /**
     * Returns whether the warning was handed off. On the home screen it goes to pendingExtra with
     * the uptime; with no HomeGuardService or below API 22 a toast is shown and false comes back
     * only if that throws; otherwise the service's handler shows it. tick retries after 30000 ms
     * when this returns false.
     */
    public static boolean showWarning(Context context, String message) {
        DiagLog.log("kids: warning \"" + message + "\"");
        if (onHomeScreen) {
            Long uptime = SystemClock.uptimeMillis();
            RestrictionManager.pendingExtra.setValue(new kotlin.Pair(message, uptime));
            return true;
        }
        HomeGuardService service = HomeGuardService.instance;
        if (service == null || Build.VERSION.SDK_INT < 22) {
            Object result;
            try {
                Toast.makeText(context, message, 1).show();
                result = kotlin.Unit.INSTANCE;
            } catch (Throwable th) {
                result = S0.e_2.q(th);
            }
            return !(result instanceof kotlin.Result.Failure);
        }
        service.handler.post(new TaskRunnable(service, 1, message));
        return true;
    }

    /**
     * True only while time is being restricted (blocking others or locked), the guard service is
     * unbound, home is not showing and usage stats access is granted; tick then waits 2000 ms
     * instead of 10000 ms.
     */
    public static boolean needsFastTick() {
        if (RestrictionManager.isRestricting() && (RestrictionManager.isBlockingOthers() || RestrictionManager.getCurrentLock() != null)) {
            if (!GuardHelper.isServiceBound() && !onHomeScreen) {
                Context context = appContext;
                if (context != null && GuardHelper.hasUsageStatsAccess(context)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Counts viewing time, updates locks and reminders, then schedules the next run.
    public static void tick() {
        // Returns before init without reposting; every other run ends by reposting itself unless
        // the mode is disabled.
        Context context = appContext;
        if (context == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long previous = lastElapsedTime;
        long elapsed;
        // The first tick after start or after the mode was off counts 0, as does a negative gap;
        // otherwise elapsed is the gap since the last tick, such as 10000 ms on the slow schedule.
        if (previous == 0L || (elapsed = elapsedRealtime - previous) < 0L) {
            elapsed = 0L;
        }
        lastElapsedTime = elapsedRealtime;
        PowerManager powerManager = (PowerManager) androidx.core.content.ContextCompat.getSystemService(context, PowerManager.class);
        // A missing PowerManager counts as screen on.
        boolean screenOff = powerManager != null && !powerManager.isInteractive();
        // Viewing is only measured while restricting, with the screen on, away from home, with no
        // AerialDream showing and no lock active.
        boolean canWatch = RestrictionManager.isRestricting() && !screenOff && !onHomeScreen && AerialDream.current == null && RestrictionManager.getCurrentLock() == null;
        ForegroundRecord foreground;
        if (canWatch) {
            HomeGuardService service = HomeGuardService.instance;
            // A stopping or released service is treated as absent.
            if (service != null && (service.stopping || service.released)) {
                service = null;
            }
            foreground = service != null ? service.foreground : null;
            if (foreground == null) {
                // Without a live service record a background probe is requested and the last
                // cached target, which may be null, is used meanwhile.
                startGuardProbe(context, currentTimeMillis);
                foreground = cachedTarget;
            }
        } else {
            foreground = null;
        }

        // Foreground content counts as watching unless it is a system screen.
        boolean watchingNow;
        if (canWatch) {
            boolean systemScreen;
            if (foreground != null) {
                String className = foreground.cls;
                String packageName = foreground.pkg;
                if (!foreground.closed) {
                    // Packages in the settings allow list are allowed; otherwise the first element
                    // of an appFlags entry decides, and without one the default settings package
                    // test does.
                    if (!packageName.equals(lastPackage)) {
                        lastPackage = packageName;
                        boolean allowed;
                        if (!InputSourceHelper.settingsPackageAllowList.contains(packageName)) {
                            kotlin.Pair override = (kotlin.Pair) ((Map) AppRepository.appFlags).get(packageName);
                            Boolean system = override != null ? (Boolean) override.getFirst() : null;
                            allowed = system != null ? system.booleanValue() : InputSourceHelper.isDefaultSettingsPackage(context, packageName);
                        } else {
                            allowed = true;
                        }
                        lastPackageAllowed = allowed;
                    }
                    // Allowed packages, both permission controller packages and screensaver
                    // activities count as system screens, so time there is not viewing.
                    systemScreen = lastPackageAllowed || packageName.equals("com.android.permissioncontroller")
                            || packageName.equals("com.google.android.permissioncontroller")
                            || kotlin.jvm.internal.Intrinsics.areEqual(className, "android.service.dreams.DreamActivity")
                            || packageName.equals("com.android.systemui") && kotlin.text.StringsKt.endsWith(className, "Somnambulator", false);
                } else {
                    // A closed record still counts as watching.
                    systemScreen = false;
                }
            } else {
                // With no foreground known the time still counts as watching, so counting
                // continues while the probe has no result yet.
                systemScreen = false;
            }
            watchingNow = !systemScreen;
        } else {
            watchingNow = false;
        }

        // Whether the foreground app is one whose time leads to warnings.
        boolean counted;
        // counted only drives the pre-break warnings and needs viewing in an open record of
        // another app.
        if (watchingNow && foreground != null && !foreground.closed && !foreground.pkg.equals(context.getPackageName())) {
            // Packages GuardHelper watches and those whose appFlags second element is TRUE are
            // excluded; allowed packages and source players count; any other package counts only
            // if it appears in AppRepository.entries.
            if (!GuardHelper.isPackageWatched(foreground.pkg)) {
                kotlin.Pair override = (kotlin.Pair) ((Map) AppRepository.appFlags).get(foreground.pkg);
                if (!kotlin.jvm.internal.Intrinsics.areEqual(override != null ? (Boolean) override.getSecond() : null, Boolean.TRUE)) {
                    if (!RestrictionManager.allowedPackages.contains(foreground.pkg) && !RestrictionManager.sourcePlayers.contains(foreground.pkg)) {
                        Object entries = AppRepository.entries;
                        boolean found = false;
                        if (entries != null && !((Collection) entries).isEmpty()) {
                            Iterator iterator = ((Iterable) entries).iterator();
                            while (iterator.hasNext()) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((AppEntry) iterator.next()).packageName, foreground.pkg)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        counted = found;
                    } else {
                        counted = true;
                    }
                } else {
                    counted = false;
                }
            } else {
                counted = false;
            }
        } else {
            counted = false;
        }

        long countedElapsed;
        // Time counts only if the previous tick was watching and the gap is 1 to 20000 ms; a 60000
        // ms gap after sleep counts nothing, so long stalls never add to usage.
        if (RestrictionManager.isRestricting() && watching && 1L <= elapsed && elapsed <= 20000L) {
            countedElapsed = elapsed;
        } else {
            countedElapsed = 0L;
        }
        // Set after the test above, so this tick's state governs the next gap.
        watching = watchingNow;
        // While nothing counts, the gap is added to pendingUsage as idle time; any watching or
        // counted time resets it to 0 below.
        if (!watchingNow && countedElapsed <= 0L) {
            pendingUsage += elapsed;
        } else {
            // Elders mode runs its own saved reminder clock here, in addition to the rules handled
            // below.
            if (RestrictionManager.getKind() == KidsMode.Elders) {
                ElderClock clock = elderClock;
                if (clock == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("elderClock");
                    throw null;
                }
                int minutes = RestrictionManager.elderReminder.getIntValue();
                boolean remind;
                // A reminder setting of 0 or less clears a non-empty saved clock and never
                // reminds.
                if (minutes <= 0) {
                    if (clock.minutes != 0 || clock.accumulatedMs != 0L) {
                        clock.minutes = 0;
                        clock.lastTickAt = 0L;
                        clock.accumulatedMs = 0L;
                        clock.save();
                    }
                    remind = false;
                } else if (countedElapsed > 0L) {
                    long sinceLast = currentTimeMillis - clock.lastTickAt;
                    // The sum starts over when the minutes setting changed or the last counted
                    // tick was not within the past 300000 ms, including a wall clock set
                    // backwards.
                    boolean restarted = !(minutes == clock.minutes && 0L <= sinceLast && sinceLast < 300000L);
                    if (restarted) {
                        clock.accumulatedMs = 0L;
                    }
                    clock.lastTickAt = currentTimeMillis;
                    clock.minutes = minutes;
                    // With a 30 minute setting the reminder fires once 1800000 ms have been
                    // counted, and the sum then restarts at 0.
                    remind = (clock.accumulatedMs += countedElapsed) >= minutes * 60000L;
                    if (remind) {
                        clock.accumulatedMs = 0L;
                    }
                    // The clock is saved on restart, on a reminder, or when 30000 ms have passed
                    // since the last save, limiting writes while counting.
                    if (restarted || remind || currentTimeMillis - clock.savedAt >= 30000L) {
                        clock.save();
                    }
                } else {
                    remind = false;
                }
                if (remind) {
                    String string = context.getString(R.string.warn_elder_reminder);
                    showWarning(context, string);
                }
            }
            pendingUsage = 0L;
        }

        // Usage is handled whenever the mode is enabled, even when not restricting, so
        // updateUsageDay runs and idle time is checked.
        if (RestrictionManager.isEnabled()) {
            long idle = pendingUsage;
            RestrictionManager.updateUsageDay(currentTimeMillis);
            RestrictedRules rulesForTick;
            if (RestrictionManager.getKind() == KidsMode.Kids) {
                rulesForTick = RestrictionManager.getRules();
            } else {
                // Modes other than Kids use a modified copy of the rules rather than the rules
                // themselves.
                rulesForTick = RestrictedRules.copy(RestrictionManager.getRules(), 0, 0, 0, 0, 0, 0, false, 0, 239);
            }
            KidsUsage usage = RestrictionManager.getUsage();
            // Quiz breaks apply only in Kids mode with breakRequiresQuiz set.
            boolean quiz = RestrictionManager.getKind() == KidsMode.Kids && RestrictionManager.getRules().breakRequiresQuiz;
            int breakMinutes = rulesForTick.breakMinutes;
            long breakUntil = usage.breakUntil;
            // A break whose end time has passed is replaced through KidsUsage.copy before the
            // checks below, which read breakUntil again.
            if (1L <= breakUntil && breakUntil <= currentTimeMillis) {
                usage = KidsUsage.copy(usage, 0L, 0L, 0L, 0L, 0, 0L, 57);
            }
            Integer configured = breakMinutes;
            if (breakMinutes <= 0) {
                configured = null;
            }
            // The pause needed is the break length, or 5 minutes when breaks are off: breakMinutes
            // 10 needs idle of 600000 ms, breakMinutes 0 needs 300000 ms.
            int resetMinutes = configured != null ? configured.intValue() : 5;
            // A long enough pause resets continuous viewing time.
            if (usage.quizBudget == 0L && usage.breakUntil == 0L && idle >= resetMinutes * 60000L) {
                usage = KidsUsage.copy(usage, 0L, 0L, 0L, 0L, 0, 0L, 61);
            }
            if (countedElapsed > 0L) {
                // Counted time is added to both usedMs and continuousMs.
                usage = KidsUsage.copy(usage, usage.usedMs + countedElapsed, usage.continuousMs + countedElapsed, 0L, 0L, 0, 0L, 60);
            }
            long limit;
            // The limit is the quiz budget when quizzes are required and the budget is positive,
            // else effectiveBreakEvery in ms; 45 gives 2700000. It is 0 when effectiveBreakEvery
            // is 0 or less.
            if (rulesForTick.effectiveBreakEvery() <= 0 || !rulesForTick.breakRequiresQuiz || (limit = usage.quizBudget) <= 0L) {
                limit = rulesForTick.effectiveBreakEvery() * 60000L;
            }
            if ((quiz || breakMinutes > 0) && limit > 0L) {
                if (usage.breakUntil == 0L && usage.continuousMs >= limit && usage.allowUntil <= currentTimeMillis) {
                    // Starts a break once continuous time reaches the limit, unless one is running
                    // or an allow window is open. A quiz break uses Long.MAX_VALUE as its end,
                    // which quizDue later tests on BreakLock.endsAt; a timed break ends
                    // breakMinutes after now.
                    usage = KidsUsage.copy(usage, 0L, 0L, quiz ? Long.MAX_VALUE : breakMinutes * 60000L + currentTimeMillis, 0L, 0, 0L, 25);
                }
            }
            // Saved only when changed, avoiding a write on every tick.
            if (!usage.equals(RestrictionManager.getUsage())) {
                RestrictionManager.saveUsage(usage, false);
            }
        }

        LockState currentLock = RestrictionManager.getCurrentLock(currentTimeMillis);
        // On a lock change the new state is logged, with minutes left rounded up while an allow
        // window is open (61000 ms shows 2 min); the route returns to not_due and any posted
        // reminder is cancelled.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(currentLock, lastLock)) {
            String suffix;
            if (currentLock == null) {
                if (!RestrictionManager.isRestricting()) {
                    suffix = " (mode left)";
                } else if (RestrictionManager.getUsage().allowUntil > currentTimeMillis) {
                    long remaining = RestrictionManager.getUsage().allowUntil - currentTimeMillis;
                    suffix = " (allowed for " + (remaining + 59999) / 60000 + " min)";
                } else {
                    suffix = "";
                }
            } else {
                suffix = "";
            }
            DiagLog.log("kids: lock=" + lockLabel(currentLock) + suffix);
            reminderState.setPackage("not_due");
            cancelReminder(context);
            lastLock = currentLock;
        }
        // Published on every tick, changed or not.
        RestrictionManager.lockState.setValue(currentLock);
        if (currentLock != null) {
            // Time under a lock is never counted on the next tick.
            watching = false;
        }
        BreakLock breakLock = currentLock instanceof BreakLock ? (BreakLock) currentLock : null;
        // A break with no fixed end is the quiz case.
        boolean quizDue = breakLock != null && breakLock.endsAt == Long.MAX_VALUE;
        int connectCount;
        // connectCount is read only while the guard service is bound, 0 otherwise.
        if (GuardHelper.isServiceBound()) {
            connectCount = HomeGuardService.connectCount;
        } else {
            connectCount = 0;
        }

        // While locked and away from home the code tries to bring up home; on home it only marks
        // the route and drops the reminder.
        if (currentLock != null) {
            if (!onHomeScreen) {
                // Launch attempts need the screen on, no screensaver and an interactive TV;
                // otherwise the route is marked screen_off below.
                if (!screenOff && AerialDream.current == null && SystemUtilsKt.isTvInteractive(context)) {
                    boolean overlayAllowed;
                    if (Build.VERSION.SDK_INT >= 23) {
                        Object result;
                        try {
                            result = Settings.canDrawOverlays(context);
                        } catch (Throwable th) {
                            result = S0.e_2.q(th);
                        }
                        overlayAllowed = (Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result);
                    } else {
                        overlayAllowed = false;
                    }
                    // Launching is judged impossible only on API 29 and above with neither a guard
                    // connection nor overlay permission.
                    boolean canLaunch = !(connectCount == 0 && !overlayAllowed && Build.VERSION.SDK_INT >= 29);
                    LaunchState launchState = reminderState;
                    AccessDecision accessDecision = new AccessDecision(connectCount, canLaunch);
                    HomeLauncherTask homeLauncherTask = new HomeLauncherTask(context, 1);
                    // A different connection count or launch decision restarts the schedule, so an
                    // attempt follows at once.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((AccessDecision) launchState.result, accessDecision)) {
                        launchState.result = accessDecision;
                        launchState.startTime = 0L;
                        launchState.retries = 0;
                    }
                    // Attempts are spaced by startTime: 2000 ms after a first attempt that can
                    // launch, otherwise 10000 ms. At most two launches are tried per decision;
                    // after that the route stays waiting_for_home.
                    if (elapsedRealtime >= launchState.startTime) {
                        int attempts = launchState.retries;
                        launchState.startTime = elapsedRealtime + (attempts == 0 && canLaunch ? 2000L : 10000L);
                        String route;
                        if (!canLaunch) {
                            route = "background_launch_unavailable";
                        } else if (attempts >= 2) {
                            route = "waiting_for_home";
                        } else {
                            launchState.retries = attempts + 1;
                            route = (String) homeLauncherTask.invoke();
                        }
                        String routeSuffix;
                        // The fallback reminder is shown only while launched is unset, when the
                        // route is anything but activity_requested or two attempts have been made.
                        if (!launchState.launched && (!kotlin.jvm.internal.Intrinsics.areEqual(route, "activity_requested") || launchState.retries >= 2)) {
                            launchState.launched = true;
                            String text = context.getString(quizDue ? R.string.lock_break_alarm : R.string.lock_break_ended);
                            Object posted;
                            try {
                                NotificationManager manager = (NotificationManager) androidx.core.content.ContextCompat.getSystemService(context, NotificationManager.class);
                                boolean notified = false;
                                if (manager != null) {
                                    int sdk = Build.VERSION.SDK_INT;
                                    // Posting needs the notification permission on API 33 and
                                    // above and notifications enabled for the app.
                                    if ((sdk < 33 || androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                                        boolean channelBlocked = false;
                                        if (sdk >= 26) {
                                            // The channel is created on first use; if its
                                            // importance is 0 it counts as blocked and the toast
                                            // fallback is used.
                                            if (manager.getNotificationChannel("kids_viewing_reminders") == null) {
                                                String channelName = context.getString(R.string.kids_reminder_channel);
                                                manager.createNotificationChannel(new NotificationChannel("kids_viewing_reminders", channelName, 4));
                                            }
                                            NotificationChannel notificationChannel = manager.getNotificationChannel("kids_viewing_reminders");
                                            channelBlocked = notificationChannel != null && notificationChannel.getImportance() == 0;
                                        }
                                        if (!channelBlocked) {
                                            // Tapping the notification opens the home intent; id
                                            // 18507 serves as request code, notify id and cancel
                                            // id.
                                            PendingIntent activity = PendingIntent.getActivity(context, 18507, HomeIntents.homeIntent(context), 201326592);
                                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "kids_viewing_reminders");
                                            builder.setSmallIcon(android.R.drawable.ic_dialog_info);
                                            String titleString = context.getString(R.string.kids_reminder_channel);
                                            CharSequence title = titleString;
                                            // Title and text are cut to 5120 characters before
                                            // being set.
                                            if (title != null && titleString.length() > 5120) {
                                                title = titleString.subSequence(0, 5120);
                                            }
                                            builder.setContentTitle(title);
                                            builder.setContentText(text.length() > 5120 ? text.subSequence(0, 5120) : text);
                                            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                                            style.bigText(text.length() > 5120 ? text.subSequence(0, 5120) : text);
                                            builder.setStyle(style);
                                            builder.setPriority(1);
                                            builder.setContentIntent(activity);
                                            builder.setAutoCancel(true);
                                            Notification notification = builder.build();
                                            manager.notify(18507, notification);
                                            notified = true;
                                        }
                                    }
                                }
                                posted = notified;
                            } catch (Throwable th) {
                                posted = S0.e_2.q(th);
                            }
                            String outcome;
                            // Only a posted notification sets reminderPosted, which is what lets
                            // cancelReminder remove it later; otherwise a toast is tried and its
                            // outcome recorded.
                            if ((Boolean) (posted instanceof kotlin.Result.Failure ? Boolean.FALSE : posted)) {
                                reminderPosted = true;
                                outcome = "notification_posted";
                            } else {
                                Object toast;
                                try {
                                    Toast.makeText(context, text, 1).show();
                                    toast = "toast_requested";
                                } catch (Throwable th) {
                                    toast = S0.e_2.q(th);
                                }
                                outcome = (String) (a3.j_2.a(toast) != null ? "reminder_unavailable" : toast);
                            }
                            routeSuffix = "/" + outcome;
                        } else {
                            routeSuffix = "";
                        }
                        // The route, plus the reminder outcome when one was shown, is stored in
                        // launchState.packageName, which the status text and scheduling read.
                        launchState.packageName = A.l_2.E(route, routeSuffix);
                    }
                } else {
                    LaunchState launchState = reminderState;
                    // Marks screen_off once and restores launched, so changing the route leaves
                    // the reminder state as it was.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((String) launchState.packageName, "screen_off")) {
                        boolean shown = launchState.launched;
                        launchState.setPackage("screen_off");
                        launchState.launched = shown;
                    }
                }
            } else {
                // On home the route becomes on_home and any posted reminder is removed.
                reminderState.setPackage("on_home");
                cancelReminder(context);
            }
        }

        Long breakEnd;
        // Time to the next break is only reported while watching without a lock and shows as
        // due_in_ms.
        if (currentLock == null && watchingNow) {
            breakEnd = RestrictionManager.getBreakEnd(currentTimeMillis);
        } else {
            breakEnd = null;
        }
        boolean isRestricting = RestrictionManager.isRestricting();
        boolean watchingStatus = watchingNow && currentLock == null;
        Object dueText = breakEnd == null ? "none" : breakEnd;
        String lockLabel = lockLabel(currentLock);
        boolean guardBound = connectCount != 0;
        LaunchState launchState = reminderState;
        String route = (String) launchState.packageName;
        statusText = "active=" + isRestricting + " watching=" + watchingStatus + " due_in_ms=" + dueText + " lock=" + lockLabel + " quiz_due=" + quizDue
                + " guard_bound=" + guardBound + " route=" + route;
        // Locked states are logged only when the route text changes, so a steady lock writes one
        // line.
        if (currentLock != null && !kotlin.jvm.internal.Intrinsics.areEqual((String) launchState.packageName, lastRoute)) {
            DiagLog.log("kids: " + statusText);
        }
        lastRoute = (String) launchState.packageName;

        // Warns five minutes and one minute before the next break.
        if (counted && countedElapsed > 0L && currentLock == null) {
            // No warning above 300000 ms; from 60001 to 300000 ms the threshold is 5, at 60000 ms
            // or less it is 1.
            Long remaining = RestrictionManager.getBreakEnd(currentTimeMillis);
            int threshold;
            if (remaining != null && remaining <= 300000L) {
                if (remaining > 60000L) {
                    threshold = 5;
                } else {
                    threshold = 1;
                }
            } else {
                threshold = 0;
            }
            if (threshold != 0) {
                int warned = warnedMinutes;
                // Each threshold warns once: after 5 comes 1, and warnedMinutes returns to 0 once
                // more than 5 minutes remain.
                if (warned == 0 || threshold < warned) {
                    // Minutes are rounded up with a floor of 1: 240000 ms shows 4, 30000 ms shows
                    // 1.
                    int minutes = (int) ((remaining + 59999L) / 60000L);
                    if (minutes < 1) {
                        minutes = 1;
                    }
                    RestrictedRules rules = RestrictionManager.getRules();
                    KidsUsage usage = RestrictionManager.getUsage();
                    long limit;
                    if (rules.effectiveBreakEvery() <= 0 || !rules.breakRequiresQuiz || (limit = usage.quizBudget) <= 0L) {
                        limit = rules.effectiveBreakEvery() * 60000L;
                    }
                    // The quiz wording is chosen when the remaining time equals what is left of
                    // the continuous limit and no allow window is open.
                    boolean toQuiz = limit > 0L && usage.allowUntil <= currentTimeMillis && limit - usage.continuousMs == remaining.longValue();
                    long elapsedNow = SystemClock.elapsedRealtime();
                    if (elapsedNow >= nextWarningAt) {
                        String string = context.getString(toQuiz ? R.string.warn_minutes_to_quiz : R.string.warn_minutes_to_break, Integer.valueOf(minutes));
                        // A failed warning is retried no sooner than 30000 ms later; success
                        // records the threshold.
                        if (!showWarning(context, string)) {
                            nextWarningAt = elapsedNow + 30000L;
                        } else {
                            nextWarningAt = 0L;
                            warnedMinutes = threshold;
                        }
                    }
                } else {
                    warnedMinutes = threshold;
                }
            } else {
                warnedMinutes = threshold;
            }
        } else if (currentLock != null || !RestrictionManager.isRestricting()) {
            warnedMinutes = 0;
        }
        // A second probe request in the same tick is skipped by the rate limit in startGuardProbe.
        if (canWatch) {
            if (!GuardHelper.isServiceBound()) {
                startGuardProbe(context, currentTimeMillis);
            }
        }
        Handler handler = mainHandler;
        Runnable runnable = tickRunnable;
        handler.removeCallbacks(runnable);
        // When disabled nothing is reposted, and the counters reset so the next scheduled tick
        // starts from zero elapsed time.
        if (!RestrictionManager.isEnabled()) {
            lastElapsedTime = 0L;
            watching = false;
        } else {
            LockState lockNow = RestrictionManager.getCurrentLock();
            Long breakEndNow;
            if (watching && lockNow == null) {
                breakEndNow = RestrictionManager.getBreakEnd(System.currentTimeMillis());
            } else {
                breakEndNow = null;
            }
            long delay;
            // While a lock waits for a launch attempt, the delay is derived from the time left
            // until launchState.startTime.
            if (lockNow != null && !onHomeScreen && !kotlin.jvm.internal.Intrinsics.areEqual((String) launchState.packageName, "screen_off")) {
                long elapsedNow = SystemClock.elapsedRealtime();
                delay = t0.k_2.k(launchState.startTime - elapsedNow, 1000L, 10000L);
            } else if (needsFastTick()) {
                delay = 2000L;
            } else {
                delay = 10000L;
            }
            long dueDelay;
            // A coming break shortens the wait to its due time, at least 250 ms: a break 3000 ms
            // away with a 10000 ms delay gives a tick after 3000 ms.
            if (breakEndNow != null) {
                dueDelay = breakEndNow;
                if (dueDelay < 250L) {
                    dueDelay = 250L;
                }
            } else {
                dueDelay = delay;
            }
            handler.postDelayed(runnable, Math.min(delay, dueDelay));
        }
    }
}
