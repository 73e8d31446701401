package app.aerial.guard;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import aerial.sources.DiagLog;
import app.orchard.tv.guard.HomeGuardService;
import app.update2.UpdateManager;
import app.update2.UpdateSession;

import java.util.Objects;

/**
 * Kind 0 handles the result of a front query. Any other kind ends an update check on timeout.
 */
public final class LauncherCheckTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object state;
    public final int token;
    public final Object extra;

    public LauncherCheckTask(int token, int kind, Object owner, Object state, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.token = token;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HomeGuardService service = (HomeGuardService) owner;
                kotlin.Pair component = (kotlin.Pair) state;
                int sessionId = token;
                GuardPollTask task = (GuardPollTask) extra;
                // This is cleared before any check, so the poller can start a new query even when
                // this result is dropped.
                service.pendingWake = false;
                HomeGuardService connected = HomeGuardService.connectedService;
                // The result is dropped if the screen went off since the query (session changed),
                // this service is no longer the connected one, or it was released.
                if (component != null && sessionId == service.sessionId && connected == service && !service.released) {
                    kotlin.Pair front = (kotlin.Pair) component.getFirst();
                    long timestamp = ((Number) component.getSecond()).longValue();
                    // The entry must be newer than the last event or match the known front. The
                    // screen must also be on and the boot hold over.
                    if (!task.service.screenOff && SystemClock.uptimeMillis() >= HomeGuardService.bootHoldUntil && (task.service.lastEventAt < timestamp || Objects.equals(task.service.frontComponent, front))) {
                        HomeGuardService guarded = task.service;
                        // lastVisitAt only moves forward, so each usage entry is acted on at most
                        // once.
                        if (timestamp > guarded.lastVisitAt) {
                            if (guarded.launcherActivities.isEmpty()) {
                                task.service.refreshLaunchers();
                            }
                            String packageName = (String) front.getFirst();
                            String className = (String) front.getSecond();
                            HomeGuardService settlingService = task.service;
                            // The boot activity counts as stock home only while the service is
                            // settling.
                            boolean isBooting = Objects.equals(packageName, "com.mitv.tvhome") && Objects.equals(className, "com.mitv.tvhome.BootActivity") && settlingService.isSettling();
                            if (task.service.isStockHome(packageName, className) || isBooting) {
                                task.service.lastVisitAt = timestamp;
                                long now = SystemClock.uptimeMillis();
                                long lastTakeover = task.service.lastTakeoverAt;
                                // lastVisitAt is already updated, so an entry skipped inside the 1
                                // s takeover window is not retried.
                                if (now - lastTakeover < 1000) {
                                    return;
                                }
                                if (task.service.canReopenStock()) {
                                    Log.i("AerialGuard", "stock launcher's screen over what the TV starts on; opening that again");
                                    DiagLog diagLog = DiagLog.instance;
                                    DiagLog.log("guard: " + packageName + "/" + className + " over what the TV starts on; opening that again");
                                    HomeGuardService.bringHomeBack(task.service, false, 1);
                                    return;
                                }
                                Log.i("AerialGuard", "stock launcher " + packageName + " in front by usage stats; bringing Aerial back");
                                long elapsed = SystemClock.elapsedRealtime();
                                HomeGuardService current = task.service;
                                boolean soonAfterScreenOn = elapsed - current.lastSettleAt < 15000L;
                                // The home action is used only on the initial boot with Aerial as
                                // default home, and not soon after screen on. The settle task is
                                // then re-armed for 1.5 s.
                                if (!soonAfterScreenOn && current.initialBootPending && current.isAerialDefaultHome() && HomeGuardService.performHomeAction(task.service)) {
                                    task.service.lastTakeoverAt = SystemClock.uptimeMillis();
                                    HomeGuardService settleOwner = task.service;
                                    settleOwner.mainHandler.removeCallbacks(settleOwner.settleTask);
                                    settleOwner.mainHandler.postDelayed(settleOwner.settleTask, 1500L);
                                    return;
                                }
                                HomeGuardService.bringHomeBack(task.service, soonAfterScreenOn, 2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                UpdateSession session = (UpdateSession) owner;
                Context appContext = (Context) state;
                int versionCode = token;
                String name = (String) extra;
                // Only the session that is still active may act, so timeouts of replaced sessions
                // do nothing.
                if (UpdateManager.activeCheck != session) {
                    return;
                }
                // A forced session that finished is left alone. Otherwise it is marked cancelled
                // before the installer opens.
                if (session.force && session.finished) {
                    return;
                } else {
                    session.cancelled = true;
                }
                if (UpdateManager.resumed) {
                    UpdateManager updateManager = UpdateManager.instance;
                    UpdateManager.abandonAndOpenInstaller(versionCode, appContext, name);
                }
                return;
            }
        }
    }

}
