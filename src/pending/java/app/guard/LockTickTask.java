/*
 * Runs one of twelve small jobs, chosen by the integer taskId: ids 0 to 10 each have their own
 * branch, and any other id runs the default cache cleanup. Most branches forward to a single
 * static helper. Id 4 runs a rebind retry loop through RebindScheduler. Id 5 is the kids-mode
 * tick. It measures the time since the last tick and decides whether the foreground app counts. It
 * then updates usage, breaks and locks, stops a player when a rest lock starts, and retries the
 * lock overlay or home launch. It warns before the limit and reposts itself through
 * KidsModeGuard.mainHandler. All state lives in static fields of KidsModeGuard,
 * RestrictionManager, RebindScheduler and the other helpers, so each run reads what the previous
 * run left there.
 */
package app.guard;

import app.wallpaper.ToastFlag;
import app.wallpaper.CacheStore;
import app.wallpaper.WallpaperHolder;

import app.wallpaper2.WallpaperStore;

import app.cec.Brightness;
import app.cec.CecWakeController;
import app.cec.DiagLog;

import app.aerial.media.MediaRequest;

import app.device.DeviceUtils;

import app.peltedex.AudienceKind;
import app.peltedex.LockState;
import app.peltedex.RestrictedRules;
import app.peltedex.RestrictionManager;
import app.peltedex.TimedLock;
import app.peltedex.UsageState;
import app.peltedex.UsageStore;

import app.fonts.DragState;

import app.launcher.BranchedAction;
import app.launcher.SupportAction;

import app.media.util.MediaUtils;

import app.playback.PlayerPauseAction;

import app.registry.PackageEntry;
import app.registry.PackageRegistry;

import app.orchard.tv.MainActivity;
import app.orchard.tv.R;
import app.orchard.tv.dream.AerialDream;
import app.orchard.tv.guard.HomeGuardService;
import app.orchard.tv.guard.RevivalListener;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Each instance is bound to one job for life by taskId. KidsModeGuard.refreshTask is one such
 * instance: case 5 removes and reposts that same object, so at most one tick is ever waiting on
 * the handler.
 */
public final class LockTickTask implements Runnable {
    /** Selects which task {@link #run()} performs. */
    public final int taskId;

    /**
     * The id is not range-checked. Any value outside 0 to 10 falls through to the default branch.
     */
    public LockTickTask(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Walks the first b entries of the array a held by the shared o0.t_2.T0 list. Below SDK 30,
     * each view's show-layout-bounds flag is set from o0.H_2.l(), and its root goes to o0.t_2.q
     * only when that flag actually changed. From SDK 30 up, every root is passed without touching
     * the flag.
     */
    private final void refreshLayoutBounds() {
        i.B_2 views = o0.t_2.T0;
        // The loop reads the raw array and the count directly, so it runs under the list's own
        // monitor. Code that edits the list while holding the same lock waits until the walk ends.
        synchronized (views) {
            if (Build.VERSION.SDK_INT < 30) {
                Object[] content = views.a;
                int size = views.b;
                for (int index = 0; index < size; index++) {
                    o0.t_2 view = (o0.t_2) content[index];
                    // The old flag is read first so unchanged views are skipped. Only views whose
                    // flag flipped reach o0.t_2.q.
                    boolean showLayoutBounds = view.getShowLayoutBounds();
                    view.setShowLayoutBounds(o0.H_2.l());
                    if (showLayoutBounds != view.getShowLayoutBounds()) {
                        o0.t_2.q(view.getRoot());
                    }
                }
            } else {
                Object[] content = views.a;
                int size = views.b;
                for (int index = 0; index < size; index++) {
                    o0.t_2.q(((o0.t_2) content[index]).getRoot());
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Id 0 cancels whatever MainThreadTasks has queued.
                MainThreadTasks.cancelAll();
                return;
            case 1:
                BootWatch.check(false);
                return;
            case 2:
                // restorePending is cleared before the forced check, so that check starts from a
                // clean flag rather than one left by an earlier run.
                BootWatch.restorePending = false;
                BootWatch.check(true);
                return;
            case 3:
                BootWatch.stop();
                return;
            case 4: {
                // retryDelays holds offsets counted from the start of the loop, not gaps between
                // attempts. After attempt n, the next post waits delays[n] minus delays[n-1]. For
                // example, with offsets 1000, 3000 and 7000, the wait after the first attempt is
                // 2000 ms and after the second is 4000 ms.
                long[] delays = RebindScheduler.retryDelays;
                Context appContext = RebindScheduler.appContext;
                // A null appContext means the retry loop is not running, so a stray post does
                // nothing.
                if (appContext != null) {
                    // The deadline is compared on the elapsed-realtime clock, so wall-clock
                    // changes cannot stretch or cut short the retry window.
                    if (SystemClock.elapsedRealtime() < RebindScheduler.deadline) {
                        if (!GuardUtils.isServiceBound()) {
                            GuardManager guardManager = GuardManager.INSTANCE;
                            if (GuardManager.canRebind(appContext)) {
                                // The counter rises before the request, so the log reads 1/N on
                                // the first try. The counter is also at least 1 when it is used as
                                // attempt-1 below.
                                RebindScheduler.attempt++;
                                if (guardManager.requestRebind(appContext, true, false)) {
                                    DiagLog.log("guard runtime: requested rebind (" + RebindScheduler.attempt + "/" + delays.length + ")");
                                }
                                // After the last offset has been used, the loop stops and
                                // appContext is cleared, so later calls return at once.
                                if (RebindScheduler.attempt == delays.length) {
                                    RebindScheduler.handler.removeCallbacks(RebindScheduler.retryTask);
                                    RebindScheduler.appContext = null;
                                    return;
                                }
                                RebindScheduler.handler.postDelayed(RebindScheduler.retryTask, delays[RebindScheduler.attempt] - delays[RebindScheduler.attempt - 1]);
                                return;
                            }
                        }
                    }
                    // Reached when the deadline has passed, the service is already bound, or
                    // rebinding is not allowed. All three end the loop the same way as running out
                    // of attempts.
                    RebindScheduler.handler.removeCallbacks(RebindScheduler.retryTask);
                    RebindScheduler.appContext = null;
                    return;
                }
                return;
            }
            case 5: {
                Context context = KidsModeGuard.appContext;
                if (context != null) {
                    OverlayWindow overlayWindow = OverlayWindow.INSTANCE;
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long lastCheck = KidsModeGuard.lastCheckTime;
                    long elapsed;
                    // The first tick, or a stored time that is ahead of now, gives zero elapsed
                    // time. Otherwise the gap is plain subtraction: last 10000, now 12500 gives
                    // 2500 ms.
                    if (lastCheck == 0L || (elapsed = elapsedRealtime - lastCheck) < 0L) {
                        elapsed = 0L;
                    }
                    // The new check time is stored before any branching, so every later tick
                    // measures from this one whatever path this tick takes.
                    KidsModeGuard.lastCheckTime = elapsedRealtime;
                    PowerManager powerManager = (PowerManager) K0.a_2.s(context, PowerManager.class);
                    // A missing PowerManager is treated as the screen being on.
                    boolean screenOff = powerManager != null && !powerManager.isInteractive();
                    RestrictionManager restrictionManager = RestrictionManager.INSTANCE;

                    // Only watch the foreground app while restricted, awake and with no lock shown.
                    boolean watching;
                    if (RestrictionManager.isRestrictionActive() && !screenOff && !KidsModeGuard.paused
                            && AerialDream.current == null && RestrictionManager.getPendingLock() == null) {
                        View overlayView = OverlayWindow.overlayView;
                        // An overlay already attached to a window means a lock screen is showing,
                        // so watching stays off.
                        watching = overlayView == null || !overlayView.isAttachedToWindow();
                    } else {
                        watching = false;
                    }
                    ForegroundRecord foreground;
                    if (watching) {
                        // The last home event from the guard is preferred. Without one, a usage
                        // check is scheduled and the cached foregroundRecord is used instead,
                        // which may still be null.
                        foreground = GuardUtils.getLastHomeEvent();
                        if (foreground == null) {
                            KidsModeGuard.scheduleCheck(context, currentTimeMillis);
                            foreground = KidsModeGuard.foregroundRecord;
                        }
                    } else {
                        foreground = null;
                    }

                    // Time counts unless the foreground app is exempt.
                    boolean counting;
                    if (watching) {
                        boolean exempt;
                        if (foreground != null) {
                            String className = foreground.className;
                            String packageName = foreground.packageName;
                            // A closed record is not exempt. Because counting is the negation of
                            // exempt, time keeps counting when the app has closed or no record
                            // exists at all.
                            if (!foreground.closed) {
                                // The exemption lookup is cached per package. startState holds the
                                // answer for lastTag and is only recomputed when the foreground
                                // package changes.
                                if (!packageName.equals(KidsModeGuard.lastTag)) {
                                    KidsModeGuard.lastTag = packageName;
                                    boolean tagExempt;
                                    // Precedence: a package in Brightness.exemptPackages is
                                    // exempt. Otherwise a Boolean in the registry override's field
                                    // i decides. Only without one does Brightness.isExempt get
                                    // asked.
                                    if (!Brightness.exemptPackages.contains(packageName)) {
                                        a3.g_2 override = (a3.g_2) ((Map) PackageRegistry.overrides).get(packageName);
                                        Boolean allowed;
                                        if (override != null) {
                                            allowed = (Boolean) override.i;
                                        } else {
                                            allowed = null;
                                        }
                                        tagExempt = allowed != null ? allowed.booleanValue() : Brightness.isExempt(context, packageName);
                                    } else {
                                        tagExempt = true;
                                    }
                                    KidsModeGuard.startState = tagExempt;
                                }
                                // These checks run on every tick, outside the cache.
                                // Permission-controller screens, the dream activity, and system UI
                                // classes that y3.p.t matches against Somnambulator never count as
                                // usage.
                                exempt = KidsModeGuard.startState || packageName.equals("com.android.permissioncontroller")
                                        || packageName.equals("com.google.android.permissioncontroller")
                                        || Objects.equals(className, "android.service.dreams.DreamActivity")
                                        || packageName.equals("com.android.systemui") && y3.p.t(className, "Somnambulator");
                            } else {
                                exempt = false;
                            }
                        } else {
                            exempt = false;
                        }
                        counting = !exempt;
                    } else {
                        counting = false;
                    }

                    // Whether the counted app is one that gets "time almost up" warnings.
                    boolean warnApp;
                    // Only warn about apps that are counted, open, and not this app. Tracked
                    // packages and packages whose registry flag is TRUE get no warnings.
                    if (counting && foreground != null && !foreground.closed && !foreground.packageName.equals(context.getPackageName())) {
                        if (!GuardUtils.isTrackedPackage(foreground.packageName)) {
                            if (!Boolean.TRUE.equals(PackageRegistry.getFlag(foreground.packageName))) {
                                // Packages in the allowed list or the source-player list always
                                // get warnings. Any other package needs a matching packageName
                                // among PackageRegistry.entries.
                                if (!RestrictionManager.allowedPackages.contains(foreground.packageName)
                                        && !RestrictionManager.sourcePlayers.contains(foreground.packageName)) {
                                    Object entries = PackageRegistry.entries;
                                    boolean listed = false;
                                    // An empty entries collection skips the scan and leaves listed
                                    // false.
                                    if (entries == null || !((Collection) entries).isEmpty()) {
                                        Iterator iterator = ((Iterable) entries).iterator();
                                        while (iterator.hasNext()) {
                                            if (Objects.equals(((PackageEntry) iterator.next()).packageName, foreground.packageName)) {
                                                listed = true;
                                                break;
                                            }
                                        }
                                    }
                                    warnApp = listed;
                                } else {
                                    warnApp = true;
                                }
                            } else {
                                warnApp = false;
                            }
                        } else {
                            warnApp = false;
                        }
                    } else {
                        warnApp = false;
                    }

                    long counted;
                    // Time is credited only if the previous tick was counting (reminderShown still
                    // holds that tick's answer) and the gap is between 1 and 20000 ms. A gap of
                    // 2500 ms adds 2500 ms. A 25000 ms gap, for example after sleep or a stalled
                    // handler, adds nothing.
                    if (RestrictionManager.isRestrictionActive() && KidsModeGuard.reminderShown && 1L <= elapsed && elapsed <= 20000L) {
                        counted = elapsed;
                    } else {
                        counted = 0L;
                    }
                    // Records this tick's counting state so the next tick can decide whether its
                    // gap is creditable.
                    KidsModeGuard.reminderShown = counting;
                    if (!counting && counted <= 0L) {
                        // Idle time builds up in lastLaunchTime while nothing is counted. Any
                        // counted tick resets it to zero further down, and the usage block reads
                        // it as idleTime.
                        KidsModeGuard.lastLaunchTime += elapsed;
                    } else {
                        // The elder reminder keeps its own persisted clock in reminderStore,
                        // separate from the usage totals.
                        if (RestrictionManager.getKind() == AudienceKind.Elders) {
                            UsageStore elderClock = KidsModeGuard.reminderStore;
                            int minutes = RestrictionManager.elderReminder.getMinutes();
                            boolean due;
                            // A minutes setting of zero or less turns the reminder off. The stored
                            // clock is cleared, and it is only saved if it held something.
                            if (minutes <= 0) {
                                if (elderClock.minutes != 0 || elderClock.accumulatedMs != 0L) {
                                    elderClock.minutes = 0;
                                    elderClock.lastTickAt = 0L;
                                    elderClock.accumulatedMs = 0L;
                                    elderClock.save();
                                }
                                due = false;
                            } else if (counted > 0L) {
                                long sinceTick = currentTimeMillis - elderClock.lastTickAt;
                                // Accumulation restarts when the minutes setting changed, when the
                                // last tick is 300000 ms (5 min) or more in the past, or when that
                                // tick lies in the future.
                                boolean restarted = !(minutes == elderClock.minutes && 0L <= sinceTick && sinceTick < 300000L);
                                if (restarted) {
                                    elderClock.accumulatedMs = 0L;
                                }
                                elderClock.lastTickAt = currentTimeMillis;
                                elderClock.minutes = minutes;
                                elderClock.accumulatedMs += counted;
                                // The reminder is due once accumulated time reaches minutes times
                                // 60000 ms. For 30 minutes that is 1800000 ms. The clock then
                                // resets so the next reminder needs a full interval again.
                                due = elderClock.accumulatedMs >= minutes * 60000L;
                                if (due) {
                                    elderClock.accumulatedMs = 0L;
                                }
                                // Saves are throttled to one per 30000 ms unless the clock
                                // restarted or just fired, because those states must survive a
                                // restart.
                                if (restarted || due || currentTimeMillis - elderClock.lastSavedAt >= 30000L) {
                                    elderClock.save();
                                }
                            } else {
                                due = false;
                            }
                            if (due) {
                                String string = context.getString(R.string.kids_reminder_elders);
                                KidsModeGuard.showWarning(context, string);
                            }
                        }
                        KidsModeGuard.lastLaunchTime = 0L;
                    }

                    // The lock end from before this tick's updates is kept so that a newly started
                    // rest lock can be told apart from one already in force.
                    long previousLockEnd = RestrictionManager.getUsage().lockedUntil;
                    if (RestrictionManager.isEnabled()) {
                        long idleTime = KidsModeGuard.lastLaunchTime;
                        RestrictionManager.updateUsageDay(currentTimeMillis);
                        // Kids audiences use the stored rules as they are. Other audiences get a
                        // copy from RestrictedRules.copy$default, and quiz locks apply only to
                        // Kids.
                        RestrictedRules rules = RestrictionManager.getKind() == AudienceKind.Kids ? RestrictionManager.getRules() : RestrictedRules.copy$default(RestrictionManager.getRules(), 0, 0, 0, 0, 0, 0, false, 0, 239);
                        UsageState usage = RestrictionManager.getUsage();
                        boolean quizLock = RestrictionManager.getKind() == AudienceKind.Kids && RestrictionManager.getRules().quizLock;
                        int restMinutes = rules.restMinutes;
                        long lockEnd = usage.lockedUntil;
                        // A lock whose nonzero end time has passed is replaced by a copy before
                        // the idle and break checks read lockedUntil.
                        if (1L <= lockEnd && lockEnd <= currentTimeMillis) {
                            usage = UsageState.copy$default(usage, 0L, 0L, 0L, 0L, 0, false, 57);
                        }
                        // Idle threshold: rest minutes if set, else 5 minutes. With no rest
                        // setting, 300000 ms idle without keepSession or an active lock resets the
                        // session.
                        int idleMinutes = restMinutes > 0 ? restMinutes : 5;
                        if (!usage.keepSession && usage.lockedUntil == 0L && idleTime >= idleMinutes * 60000L) {
                            usage = UsageState.copy$default(usage, 0L, 0L, 0L, 0L, 0, false, 61);
                        }
                        if (counted > 0L) {
                            // Counted time is added to both the total and the session, so a tick
                            // of 2500 ms raises each by 2500.
                            usage = UsageState.copy$default(usage, usage.totalMs + counted, usage.sessionMs + counted, 0L, 0L, 0, false, 60);
                        }
                        long sessionMs = usage.sessionMs;
                        // A break starts when quiz or rest locks are configured, the interval is
                        // positive, nothing is locked, the session has reached the interval, and
                        // no allowance is running. A quiz lock ends at Long.MAX_VALUE and keeps
                        // sessionMs; a rest lock ends at now plus rest minutes, so 10 minutes ends
                        // 600000 ms from now.
                        if ((quizLock || restMinutes > 0) && rules.breakIntervalMinutes() > 0 && usage.lockedUntil == 0L
                                && sessionMs >= rules.breakIntervalMinutes() * 60000L && usage.allowedUntil <= currentTimeMillis) {
                            usage = UsageState.copy$default(usage, 0L, quizLock ? sessionMs : 0L,
                                    quizLock ? Long.MAX_VALUE : restMinutes * 60000L + currentTimeMillis, 0L, 0, false, 25);
                        }
                        // Only a changed usage state is written back.
                        if (!usage.equals(RestrictionManager.getUsage())) {
                            RestrictionManager.saveUsage(usage, false);
                        }
                    }

                    LockState lock = RestrictionManager.getLockState(currentTimeMillis);
                    q3.s_2 quizPlayer = new q3.s_2(0);
                    String restPlayer;
                    // The following bookkeeping runs only on a change of lock state, so it happens
                    // once per transition rather than on every tick.
                    if (!Objects.equals(lock, KidsModeGuard.lockState)) {
                        boolean timed = lock instanceof TimedLock;
                        TimedLock timedLock = timed ? (TimedLock) lock : null;
                        // An open-ended lock shown while the screen is awake, unpaused and without
                        // a dream counts as a quiz lock. The foreground app is captured so it can
                        // be paused.
                        boolean quizLockDue = timedLock != null && timedLock.until == Long.MAX_VALUE && !screenOff
                                && !KidsModeGuard.paused && AerialDream.current == null;
                        if (quizLockDue) {
                            quizPlayer.i = KidsModeGuard.findForegroundApp(context);
                        }
                        if (timed) {
                            long until = ((TimedLock) lock).until;
                            // A rest player is looked for only when a finite lock end differs from
                            // the previous one and this tick counted time, that is, when the lock
                            // began during watched use.
                            if (1L <= until && until < Long.MAX_VALUE && until != previousLockEnd && counting && counted > 0L) {
                                restPlayer = KidsModeGuard.findForegroundApp(context);
                                if (restPlayer == null) {
                                    Log.i("HaloQuizPause", "rest: no confirmed foreground player");
                                }
                            } else {
                                restPlayer = null;
                            }
                        } else {
                            restPlayer = null;
                        }
                        String str;
                        if (lock == null) {
                            if (!RestrictionManager.isRestrictionActive()) {
                                str = " (mode left)";
                            } else if (RestrictionManager.getUsage().allowedUntil > currentTimeMillis) {
                                // Minutes are rounded up: 61000 ms left gives (61000 + 59999) /
                                // 60000 = 2 min.
                                str = " (allowed for " + (((RestrictionManager.getUsage().allowedUntil - currentTimeMillis) + 59999) / 60000) + " min)";
                            } else {
                                str = "";
                            }
                        } else if (quizLockDue) {
                            if (quizPlayer.i == null) {
                                str = " quiz_player=no_foreground";
                            } else {
                                str = " quiz_player=foreground_confirmed";
                            }
                        } else {
                            str = "";
                        }
                        DiagLog.log("kids: lock=" + KidsModeGuard.lockLabel(lock) + str);
                        // Playback context exists only for a quiz lock, and only if a player was
                        // found or time was counted this tick.
                        PlaybackContext playbackContext = (!quizLockDue || (quizPlayer.i == null && (!counting || counted <= 0L))) ? null : new PlaybackContext(currentTimeMillis, elapsedRealtime, (String) quizPlayer.i);
                        // Resets all retry and reminder state for the new lock. The route restarts
                        // at not_due and any pending kill target is dropped.
                        ReminderState reminderState = KidsModeGuard.reminderState;
                        reminderState.playback = playbackContext;
                        reminderState.requested = false;
                        reminderState.overlayState = null;
                        reminderState.nextAttemptAt = 0L;
                        reminderState.attempts = 0;
                        reminderState.activityOpened = false;
                        reminderState.waitingForHome = false;
                        reminderState.route = "not_due";
                        KidsModeGuard.killerHolder.pending = null;
                        KidsModeGuard.cancelReminder(context);
                        KidsModeGuard.lockState = lock;
                    } else {
                        restPlayer = null;
                    }

                    // A rest lock just started: stop the player that was in front.
                    if (restPlayer != null && (lock instanceof TimedLock)) {
                        TimedLock timedLock = (TimedLock) lock;
                        // The lock is checked again right before acting, since finding the player
                        // may have taken time.
                        if (KidsModeGuard.isLockedNow(timedLock, context)) {
                            ComponentName componentName = null;
                            // The revival listener component is built only when ServiceChecks
                            // allows it. Without it, the session-stop path is skipped.
                            if (ServiceChecks.canRevive(context)) {
                                componentName = new ComponentName(context, RevivalListener.class);
                            }
                            BranchedAction shouldStop = new BranchedAction(timedLock, 3, context);
                            stop: {
                                // Nothing is stopped when y3.i_2.M accepts the name, when the
                                // player is this app, or when shouldStop returns false.
                                if (!y3.i_2.M(restPlayer) && !restPlayer.equals(context.getPackageName()) && (Boolean) shouldStop.invoke()) {
                                    Object result;
                                    try {
                                        Context applicationContext = context.getApplicationContext();
                                        // Stopping the media session comes first. If that is
                                        // unavailable or fails, key code 86 (KEYCODE_MEDIA_STOP)
                                        // is sent to the player instead.
                                        if (componentName != null && MediaUtils.stopSession(applicationContext, restPlayer, componentName, shouldStop)) {
                                            break stop;
                                        }
                                        result = MediaRequest.sendKey(applicationContext, restPlayer, 86, shouldStop);
                                    } catch (Throwable e) {
                                        result = S0.e_2.q(e);
                                    }
                                    // A failure only leaves a log entry. The kill and back steps
                                    // below still run.
                                    Throwable failure = a3.j_2.a(result);
                                    if (failure != null) {
                                        Log.i("HaloQuizPause", "rest: media stop unavailable: ".concat(failure.getClass().getSimpleName()));
                                    }
                                }
                            }
                            DragState dragState = KidsModeGuard.killerHolder;
                            long until = timedLock.until;
                            Object killable;
                            try {
                                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(restPlayer, 0);
                                // Only ordinary installed apps qualify: not this app, uid at least
                                // 10000 (the first application uid), and neither FLAG_SYSTEM nor
                                // FLAG_UPDATED_SYSTEM_APP set (0x81).
                                killable = !restPlayer.equals(context.getPackageName()) && applicationInfo.uid >= 10000
                                        && (applicationInfo.flags & 0x81) == 0;
                            } catch (Throwable e) {
                                killable = S0.e_2.q(e);
                            }
                            // A result that is an a3.i_2 instance, as produced by the catch above,
                            // counts as not killable.
                            if (killable instanceof a3.i_2) {
                                killable = Boolean.FALSE;
                            }
                            if (((Boolean) killable).booleanValue()) {
                                // The target keeps the lock end, the current elapsed time and the
                                // package, so later code can act on this player.
                                dragState.pending = new TimedTarget(until, SystemClock.elapsedRealtime(), restPlayer);
                                if (KidsModeGuard.isLockedNow(timedLock, context)) {
                                    HomeGuardService homeGuardService = HomeGuardService.runningService;
                                    // The back action is sent only through a live guard service,
                                    // with the screen on, no dream in front, and the rest player
                                    // confirmed as its foreground app.
                                    if (homeGuardService != null && !homeGuardService.destroyed && !homeGuardService.screenOff && !HomeGuardService.aerialInFront) {
                                        ForegroundRecord foregroundRecord = homeGuardService.frontUsage;
                                        if (foregroundRecord != null && !foregroundRecord.closed && foregroundRecord.packageName.equals(restPlayer)) {
                                            try {
                                                // Global action 1 is GLOBAL_ACTION_BACK, which moves
                                                // the player out of the foreground.
                                                homeGuardService.performGlobalAction(1);
                                            } catch (Throwable e) {
                                                S0.e_2.q(e);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    RestrictionManager.currentLock.setValue(lock);
                    if (lock != null) {
                        // A lock stops time crediting on the next tick, because counted requires
                        // reminderShown to be true.
                        KidsModeGuard.reminderShown = false;
                    }
                    LockState pending = RestrictionManager.getPendingLock();
                    TimedLock pendingTimed = pending instanceof TimedLock ? (TimedLock) pending : null;
                    boolean quizDue = pendingTimed != null && pendingTimed.until == Long.MAX_VALUE;
                    // The overlay is kept only for a pending quiz lock while the screen is on and
                    // the guard is not paused.
                    if (!quizDue || screenOff || KidsModeGuard.paused) {
                        OverlayWindow.removeOverlay();
                    }
                    // A connection count is only trusted while the service is bound; otherwise it
                    // is zero.
                    int connectCount = GuardUtils.isServiceBound() ? HomeGuardService.connectCount : 0;
                    if (lock != null) {
                        if (KidsModeGuard.paused) {
                            ReminderState reminderState2 = KidsModeGuard.reminderState;
                            reminderState2.playback = null;
                            reminderState2.overlayState = null;
                            reminderState2.nextAttemptAt = 0L;
                            reminderState2.attempts = 0;
                            reminderState2.route = "on_home";
                            KidsModeGuard.cancelReminder(context);
                        } else if (!screenOff && AerialDream.current == null) {
                            boolean hasOverlayPermission = OverlayWindow.hasOverlayPermission(context);
                            // The home screen can be launched when the guard is connected, overlay
                            // permission is held, or the SDK is below 29, where background
                            // activity starts are not yet restricted.
                            boolean canLaunch = connectCount != 0 || hasOverlayPermission || Build.VERSION.SDK_INT < 29;
                            ReminderState reminderState4 = KidsModeGuard.reminderState;
                            OverlayState overlayState = new OverlayState(connectCount, hasOverlayPermission, canLaunch);
                            boolean isOverlayAttached = OverlayWindow.isOverlayAttached();
                            SupportAction launchHome = new SupportAction(context, 1);
                            PlayerPauseAction pausePlayer = new PlayerPauseAction(context, 1, quizPlayer);
                            PlaybackContext playbackContext2 = (PlaybackContext) reminderState4.playback;
                            // The quiz player is paused at most once per lock, guarded by the
                            // requested flag.
                            if (quizDue && playbackContext2 != null && !reminderState4.requested && (connectCount != 0 || hasOverlayPermission || canLaunch)) {
                                reminderState4.requested = true;
                                pausePlayer.invoke(playbackContext2, new BranchedAction(reminderState4, 2, playbackContext2));
                            }
                            if (isOverlayAttached) {
                                reminderState4.route = "overlay_attached";
                            } else {
                                // Any change in connection, permission or launch ability restarts
                                // the backoff, so the new route is tried at once.
                                if (!Objects.equals((OverlayState) reminderState4.overlayState, overlayState)) {
                                    reminderState4.overlayState = overlayState;
                                    reminderState4.nextAttemptAt = 0L;
                                    reminderState4.attempts = 0;
                                    reminderState4.waitingForHome = false;
                                }
                                if (elapsedRealtime >= reminderState4.nextAttemptAt) {
                                    // Backoff: the first two attempts are 2000 ms apart and later
                                    // ones 10000 ms apart. attempts goes 0, 1, 2, 3 and then stays
                                    // at 3.
                                    reminderState4.nextAttemptAt = elapsedRealtime + (reminderState4.attempts < 2 ? 2000L : 10000L);
                                    reminderState4.attempts = Math.min(3, reminderState4.attempts + 1);
                                    String overlayRoute;
                                    // For a quiz lock, an overlay on the guard service is tried
                                    // first, then one on the app context. When both fail, the
                                    // route records them as first+second.
                                    if (quizDue) {
                                        HomeGuardService homeGuardService2 = HomeGuardService.runningService;
                                        if (homeGuardService2 == null || homeGuardService2.destroyed) {
                                            overlayRoute = "guard_unbound";
                                        } else {
                                            overlayRoute = overlayWindow.attachOverlay(homeGuardService2, true);
                                        }
                                        if (!DeviceUtils.isAttachedOrPending(overlayRoute)) {
                                            String attachOverlay = overlayWindow.attachOverlay(context, false);
                                            if (DeviceUtils.isAttachedOrPending(attachOverlay)) {
                                                overlayRoute = attachOverlay;
                                            } else {
                                                overlayRoute = overlayRoute + "+" + attachOverlay;
                                            }
                                        }
                                    } else {
                                        overlayRoute = "not_quiz";
                                    }
                                    if (DeviceUtils.isAttachedOrPending(overlayRoute)) {
                                        // A pending attach is retried after 1000 ms instead of
                                        // waiting out the backoff.
                                        if (y3.p.x(overlayRoute, "pending:")) {
                                            reminderState4.nextAttemptAt = elapsedRealtime + 1000L;
                                        }
                                        reminderState4.route = overlayRoute;
                                    } else {
                                        String launchRoute;
                                        // Home is launched once per overlay state. waitingForHome
                                        // blocks repeats until that state changes or the lock
                                        // changes.
                                        if (!canLaunch) {
                                            launchRoute = "background_launch_unavailable";
                                        } else if (reminderState4.waitingForHome) {
                                            launchRoute = "waiting_for_home";
                                        } else {
                                            reminderState4.waitingForHome = true;
                                            launchRoute = (String) launchHome.invoke();
                                        }
                                        String reminder;
                                        // The fallback reminder is posted once per lock, and not
                                        // when the home activity was just requested.
                                        if (!reminderState4.activityOpened && !Objects.equals(launchRoute, "activity_requested")) {
                                            reminderState4.activityOpened = true;
                                            reminder = KidsModeGuard.postReminder(context, quizDue);
                                        } else {
                                            reminder = null;
                                        }
                                        String reminderRoute;
                                        // A posted reminder appends its own route, a previous one
                                        // appends /already_reminded, and otherwise nothing is
                                        // appended.
                                        if (reminder == null || (reminderRoute = "/".concat(reminder)) == null) {
                                            reminderRoute = reminderState4.activityOpened ? "/already_reminded" : "";
                                        }
                                        reminderState4.route = overlayRoute + "/" + launchRoute + reminderRoute;
                                    }
                                }
                            }
                            // An attached overlay makes the separate reminder redundant, so it is
                            // cancelled.
                            if (OverlayWindow.isOverlayAttached()) {
                                KidsModeGuard.cancelReminder(context);
                            }
                        } else {
                            // With the screen off or a dream showing, retry state resets and the
                            // route notes screen_off until the user is back.
                            ReminderState reminderState3 = KidsModeGuard.reminderState;
                            reminderState3.playback = null;
                            reminderState3.overlayState = null;
                            reminderState3.nextAttemptAt = 0L;
                            reminderState3.attempts = 0;
                            reminderState3.waitingForHome = false;
                            reminderState3.route = "screen_off";
                        }
                    }

                    // The remaining time is only queried while counting and unlocked. Otherwise
                    // the status shows none.
                    Long nextUnlockTime = (lock != null || !counting) ? null : RestrictionManager.getNextUnlockTime(currentTimeMillis);
                    ReminderState reminderState = KidsModeGuard.reminderState;
                    KidsModeGuard.statusLine = "active=" + RestrictionManager.isRestrictionActive() + " watching=" + (counting && lock == null)
                            + " due_in_ms=" + (nextUnlockTime == null ? "none" : nextUnlockTime) + " lock=" + KidsModeGuard.lockLabel(lock)
                            + " quiz_due=" + quizDue + " guard_bound=" + (connectCount != 0) + " route=" + (String) reminderState.route;
                    // The status is logged while locked only when the route differs from the last
                    // one, so an unchanged lock does not repeat its log line each tick.
                    if (lock != null && !Objects.equals((String) reminderState.route, KidsModeGuard.lastWarning)) {
                        DiagLog.log("kids: " + KidsModeGuard.statusLine);
                    }
                    KidsModeGuard.lastWarning = (String) reminderState.route;

                    // Warn once at five minutes and once at one minute before the limit.
                    if (warnApp && counted > 0L && lock == null) {
                        Long nextUnlockTime2 = RestrictionManager.getNextUnlockTime(currentTimeMillis);
                        int warnStep;
                        // Step 5 covers 60001 to 300000 ms left and step 1 covers 60000 ms or
                        // less. More than 5 minutes gives step 0. For example, 240000 ms left
                        // gives step 5 and 4 minutes.
                        if (nextUnlockTime2 != null && nextUnlockTime2.longValue() <= 300000L) {
                            warnStep = nextUnlockTime2.longValue() > 60000L ? 5 : 1;
                        } else {
                            warnStep = 0;
                        }
                        if (warnStep != 0) {
                            int lastStep = KidsModeGuard.retryCount;
                            // retryCount is the last step shown. A warning fires when none has
                            // been shown or the step got smaller, so each threshold warns once.
                            if (lastStep == 0 || warnStep < lastStep) {
                                long longValue = nextUnlockTime2.longValue();
                                // Minutes round up and never show below 1, so 30000 ms left reads
                                // as 1 minute.
                                int minutesLeft = (int) ((longValue + 59999L) / 60000L);
                                if (minutesLeft < 1) {
                                    minutesLeft = 1;
                                }
                                RestrictedRules rules2 = RestrictionManager.getRules();
                                UsageState usage2 = RestrictionManager.getUsage();
                                // The break message is chosen when the remaining time equals
                                // exactly the time left before the break. Otherwise the generic
                                // limit message is used.
                                boolean breakDue = rules2.breakIntervalMinutes() > 0 && usage2.allowedUntil <= currentTimeMillis
                                        && rules2.breakIntervalMinutes() * 60000L - usage2.sessionMs == longValue;
                                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                                // lastStartTime gates retries. A warning that fails to show is
                                // tried again after 30000 ms, and one that shows clears the gate
                                // and records its step.
                                if (elapsedRealtime2 >= KidsModeGuard.lastStartTime) {
                                    String string3 = context.getString(breakDue ? R.string.kids_reminder_break : R.string.kids_reminder_soon, Integer.valueOf(minutesLeft));
                                    if (!KidsModeGuard.showWarning(context, string3)) {
                                        KidsModeGuard.lastStartTime = elapsedRealtime2 + 30000L;
                                    } else {
                                        KidsModeGuard.lastStartTime = 0L;
                                        KidsModeGuard.retryCount = warnStep;
                                    }
                                }
                            } else {
                                KidsModeGuard.retryCount = warnStep;
                            }
                        } else {
                            // When the limit is more than 5 minutes away the step resets, so both
                            // warnings can fire again, for example after an allowance.
                            KidsModeGuard.retryCount = warnStep;
                        }
                    } else if (lock != null || !RestrictionManager.isRestrictionActive()) {
                        // A lock or leaving restricted mode also resets the warning step.
                        KidsModeGuard.retryCount = 0;
                    }
                    // Without a bound guard, foreground changes are only seen by polling, so
                    // another usage check is scheduled.
                    if (watching && !GuardUtils.isServiceBound()) {
                        KidsModeGuard.scheduleCheck(context, currentTimeMillis);
                    }

                    Handler handler = KidsModeGuard.mainHandler;
                    LockTickTask refreshTask = KidsModeGuard.refreshTask;
                    // Any queued tick is removed before reposting, so ticks never stack up.
                    handler.removeCallbacks(refreshTask);
                    // Disabled restriction ends the tick loop. Resetting these two fields makes
                    // the next start measure from zero and credit nothing.
                    if (!RestrictionManager.isEnabled()) {
                        KidsModeGuard.lastCheckTime = 0L;
                        KidsModeGuard.reminderShown = false;
                    } else {
                        LockState pendingLock = RestrictionManager.getPendingLock();
                        Long nextUnlockTime3;
                        // The due time is only used while the last tick counted and no lock is
                        // pending.
                        if (KidsModeGuard.reminderShown && pendingLock == null) {
                            nextUnlockTime3 = RestrictionManager.getNextUnlockTime(System.currentTimeMillis());
                        } else {
                            nextUnlockTime3 = null;
                        }
                        long delay;
                        compute: {
                            // With a pending lock and no overlay shown, the delay comes from
                            // t0.k_2.l applied to the time until the next attempt with bounds 1000
                            // and 10000. A 1000 ms result is kept only for a quiz lock; other
                            // locks wait 10000 ms.
                            if (pendingLock != null && !KidsModeGuard.paused) {
                                View overlayView = OverlayWindow.overlayView;
                                if (overlayView == null || !overlayView.isAttachedToWindow()) {
                                    long elapsedRealtime3 = SystemClock.elapsedRealtime();
                                    delay = t0.k_2.l(reminderState.nextAttemptAt - elapsedRealtime3, 1000L, 10000L);
                                    if (delay == 1000L) {
                                        LockState pendingLock2 = RestrictionManager.getPendingLock();
                                        TimedLock pendingTimed2 = pendingLock2 instanceof TimedLock ? (TimedLock) pendingLock2 : null;
                                        if (pendingTimed2 == null || pendingTimed2.until != Long.MAX_VALUE) {
                                            delay = 10000L;
                                        }
                                    }
                                    break compute;
                                }
                            }
                            Context appContext;
                            // Polling every 2000 ms is only done when others are blocked or a lock
                            // is pending, the guard is unbound and not paused, and usage-stats
                            // access exists. Otherwise the tick waits 10000 ms.
                            if (RestrictionManager.isRestrictionActive() && (RestrictionManager.isBlockingOthers() || RestrictionManager.getPendingLock() != null)
                                    && !GuardUtils.isServiceBound() && !KidsModeGuard.paused
                                    && (appContext = KidsModeGuard.appContext) != null && GuardUtils.hasUsageStatsAccess(appContext)) {
                                delay = 2000L;
                            } else {
                                delay = 10000L;
                            }
                        }
                        long dueDelay;
                        if (nextUnlockTime3 != null) {
                            dueDelay = nextUnlockTime3.longValue();
                            // The due delay is floored at 250 ms. With 120 ms to the limit and a
                            // 10000 ms base, the next tick runs after min(10000, 250) = 250 ms.
                            if (dueDelay < 250L) {
                                dueDelay = 250L;
                            }
                        } else {
                            dueDelay = delay;
                        }
                        handler.postDelayed(refreshTask, Math.min(delay, dueDelay));
                    }
                }
                return;
            }
            case 6: {
                // Pending CEC retries tagged with retryToken are dropped first, so none runs after
                // the callback is gone.
                CecWakeController.handler().removeCallbacksAndMessages(CecWakeController.retryToken);
                Class cls = (Class) CecWakeController.callbackClass.getValue();
                if (cls != null) {
                    Object callback = CecWakeController.callback;
                    if (callback != null) {
                        // The field is cleared before the reflective call, so a failing call is
                        // not retried with the same callback.
                        CecWakeController.callback = null;
                        try {
                            // The CEC manager is reached by reflection through its class name and
                            // static getInstance. A missing class or method lands in the catch.
                            Object manager = Class.forName("tv.whaley.api.manager.WtvApiCecManager").getMethod("getInstance", new Class[0]).invoke((Object) null, new Object[0]);
                            manager.getClass().getMethod("unregisterCallBackListener", new Class[]{cls}).invoke(manager, new Object[]{callback});
                        } catch (Throwable th) {
                            S0.e_2.q(th);
                        }
                    }
                }
                return;
            }
            case 7: {
                // Without a stored context the playing flag is left as it is. Otherwise it mirrors
                // ToastFlag.isActive.
                Context context3 = WallpaperHolder.context;
                if (context3 != null) {
                    WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                    WallpaperStore.playing.setValue(Boolean.valueOf(ToastFlag.isActive(context3)));
                    return;
                }
                return;
            }
            case 8: {
                Context context4 = WallpaperHolder.context;
                if (context4 != null) {
                    WallpaperStore wallpaperStore2 = WallpaperStore.INSTANCE;
                    WallpaperStore.playing.setValue(Boolean.valueOf(ToastFlag.isActive(context4)));
                    return;
                }
                return;
            }
            case 9:
                // Id 9 re-applies layout-bounds settings to the tracked views.
                refreshLayoutBounds();
                return;
            case 10: {
                boolean screensaverRequested = MainActivity.screensaverRequested;
                WallpaperStore wallpaperStore3 = WallpaperStore.INSTANCE;
                // Id 10 evicts the wallpaper store's cache.
                WallpaperStore.evictCache();
                return;
            }
            default: {
                boolean screensaverRequested = MainActivity.screensaverRequested;
                // Any id above 10 clears stale entries from CacheStore.
                CacheStore.clearStale();
                return;
            }
        }
    }
}
