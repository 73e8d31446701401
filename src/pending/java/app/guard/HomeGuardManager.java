package app.guard;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.cec.DiagLog;
import app.home.HomeIntents;
import app.orchard.tv.guard.BootReceiver;
import app.orchard.tv.guard.HomeGuardService;
import app.power.ScreenState;

import kotlin.Pair;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** Restores Home after TV boot and keeps the Home Guard auto-recovery setting. */
public final class HomeGuardManager {
    private static final String AUTO_RECOVERY_KEY = "halo_guard_auto_recovery";

    public static final HomeGuardManager INSTANCE = new HomeGuardManager();

    public synchronized boolean isAutoRecoveryEnabled(Context context) {
        if (!GuardManager.isGuardAvailable(context)) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("system", 0);
        if (sharedPreferences.contains(AUTO_RECOVERY_KEY)) {
            return sharedPreferences.getBoolean(AUTO_RECOVERY_KEY, false);
        }
        // Without a stored choice, auto recovery counts as on while Home Guard is an enabled accessibility service
        ComponentName guard = new ComponentName(context, HomeGuardService.class);
        boolean enabled = false;
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            List<String> services = Arrays.asList((string == null ? "" : string).split(":", -1));
            for (String entry : services) {
                ComponentName name = ComponentName.unflattenFromString(entry);
                if (Objects.equals(name, guard)
                        || Objects.equals(name != null ? name.getPackageName() : null, context.getPackageName())
                        && Objects.equals(name.getClassName(), context.getPackageName() + ".guard.HomeGuardService")) {
                    enabled = true;
                    break;
                }
            }
        } catch (Throwable e) {
            enabled = false;
        }
        if (enabled) {
            sharedPreferences.edit().putBoolean(AUTO_RECOVERY_KEY, true).commit();
        }
        return enabled;
    }

    public synchronized void setAutoRecoveryEnabled(Context context, boolean enabled) {
        if (!GuardManager.isGuardAvailable(context)) {
            return;
        }
        context.getSharedPreferences("system", 0).edit().putBoolean(AUTO_RECOVERY_KEY, enabled).commit();
        if (!enabled) {
            RecoveryMonitor.cancel();
            RebindScheduler.handler.removeCallbacks(RebindScheduler.retryTask);
            RebindScheduler.appContext = null;
        }
    }

    public static final void handleBoot(Context context) {
        synchronized (BootReceiver.lock) {
            if (BootReceiver.homeOpened) {
                return;
            }
            Pair<?, ?> home;
            try {
                home = GuardUtils.systemHome(context);
            } catch (Throwable e) {
                home = null;
            }
            // Open Home once, while the guard is not bound yet and the screen is on
            if (home != null && !GuardUtils.isServiceBound() && ScreenState.isInteractive(context)) {
                BootReceiver.homeOpened = true;
                DiagLog.info("boot: confirmed system Home " + home.getFirst() + "/" + home.getSecond()
                        + " before guard bound");
                try {
                    context.startActivity(HomeIntents.homeIntent(context));
                } catch (Throwable e) {
                    DiagLog.error("boot: could not open Home", e);
                }
            }
        }
    }

    public static ForegroundRecord queryLastEvent(Context context, long now, long lookback, long end, int defaults) {
        long start = 0L;
        // flags 8 and 0x10 select the default resume window and end time
        long resumeWindow = (defaults & 8) != 0 ? 0L : 1000L;
        long until = (defaults & 0x10) != 0 ? 5000L + now : end;
        try {
            UsageStatsManager manager = (UsageStatsManager) K0.a_2.s(context, UsageStatsManager.class);
            if (manager == null) {
                return null;
            }
            long since = now - lookback;
            if (since >= 0L) {
                start = since;
            }
            UsageEvents events;
            try {
                events = manager.queryEvents(start, Long.MAX_VALUE);
            } catch (IllegalArgumentException e) {
                events = null;
            }
            if (events == null || !events.hasNextEvent()) {
                events = manager.queryEvents(start, now);
            }
            if (events == null) {
                return null;
            }
            ForegroundTracker tracker = new ForegroundTracker();
            tracker.until = until;
            UsageEvents.Event event = new UsageEvents.Event();
            while (events.hasNextEvent()) {
                events.getNextEvent(event);
                tracker.onEvent(event.getEventType(), event.getPackageName(), event.getClassName(),
                        event.getTimeStamp());
            }
            ForegroundRecord record = (ForegroundRecord) tracker.current;
            if (record == null) {
                return null;
            }
            Long lastEventTime = (Long) tracker.lastEventTime;
            if (record.resumed && lastEventTime != null && now - lastEventTime < resumeWindow) {
                return ForegroundRecord.withResumed(record, false);
            }
            return record;
        } catch (Throwable e) {
            return null;
        }
    }
}
