package app.guard;

import app.wallpaper2.OnlineRotationManager;
import app.wallpaper2.WallpaperStore;
import app.peltedex.AppSettings;
import app.peltedex.RestrictionManager;
import app.cec.BootStateTracker;
import app.window.WindowHooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class SystemEventReceiver extends BroadcastReceiver {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SystemEventReceiver(int i) {
        this.$r8$classId = i;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The constructor argument picks which broadcast handling runs.
        int i = this.$r8$classId;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        switch (i) {
            case 0:
                // Screen off clears the reminder state, records "screen_off" as the reason and
                // drops the killer target.
                if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
                    ReminderState reminderState = KidsModeGuard.reminderState;
                    reminderState.lastWarning = null;
                    reminderState.lastBlocked = null;
                    reminderState.since = 0L;
                    reminderState.level = 0;
                    reminderState.posted = false;
                    reminderState.reason = "screen_off";
                    KidsModeGuard.killerHolder.target = null;
                    RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                    // The screen-off time is recorded only when a startup kind is set.
                    if (RestrictionManager.getStartupKind() != null) {
                        Lazy lazy = BootStateTracker.bootIdProvider;
                        BootStateTracker.recordScreenOff(context);
                    }
                }
                // Runs for every intent this receiver gets, not only screen off.
                KidsModeGuard.scheduleRefresh();
                return;
            case 1:
                GuardManager guardManager = GuardManager.INSTANCE;
                if (GuardManager.shouldRebind(context)) {
                    AppSettings appSettings = AppSettings.INSTANCE;
                    // Settings are loaded before the worker starts. goAsync must be called inside
                    // onReceive, and the PendingResult passed on lets the thread finish the
                    // broadcast afterwards.
                    AppSettings.initialize(context);
                    new Thread(new ActionTask2(context, intent, goAsync(), 4)).start();
                    return;
                }
                return;
            case 2:
                OnlineRotationManager onlineRotationManager = OnlineRotationManager.INSTANCE;
                // Rescheduling happens only when a return is pending; the store is marked inactive
                // either way.
                if (OnlineRotationManager.returnPending) {
                    OnlineRotationManager.rescheduleWork(true);
                }
                WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                WallpaperStore.setActive(false);
                WallpaperStore.refreshIfRotated();
                return;
            default:
                WallpaperStore wallpaperStore2 = WallpaperStore.INSTANCE;
                WallpaperStore.refreshIfRotated();
                AppSettings appSettings2 = AppSettings.INSTANCE;
                // Window hooks are turned off when weather is shown or elder mode is active;
                // otherwise they are left as they are.
                if (!AppSettings.getShowWeather()) {
                    RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                    if (!RestrictionManager.isElderActive()) {
                        return;
                    }
                }
                WindowHooks.setEnabled(false);
                return;
        }
    }
}
