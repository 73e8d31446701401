package app.aerial.guard;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

import java.util.Objects;

/** Keeps the Home Guard auto-recovery setting, reads the front app from usage stats, and restores Home after boot. */
public final class HomeGuardController {
    private static final String AUTO_RECOVERY_KEY = "halo_guard_auto_recovery";

    public static final HomeGuardController INSTANCE = new HomeGuardController();
    /** Set once Home was opened after boot, so it is opened at most once per process. */
    public static boolean homeOpened;

    public HomeGuardController() {
    }

    /**
     * The stored choice; without one, on while the Home Guard is an enabled accessibility service
     * (that answer is then stored).
     */
    public synchronized boolean isAutoRecoveryEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("system", 0);
        if (prefs.contains(AUTO_RECOVERY_KEY)) {
            return prefs.getBoolean(AUTO_RECOVERY_KEY, false);
        }
        boolean enabled = isGuardEnabled(context);
        if (enabled) {
            prefs.edit().putBoolean(AUTO_RECOVERY_KEY, true).commit();
        }
        return enabled;
    }

    public synchronized void setAutoRecovery(Context context, boolean enabled) {
        context.getSharedPreferences("system", 0).edit().putBoolean(AUTO_RECOVERY_KEY, enabled).commit();
    }

    /** True when the Home Guard is listed in enabled_accessibility_services. */
    public static boolean isGuardEnabled(Context context) {
        ComponentName guard = new ComponentName(context, HomeGuardService.class);
        try {
            String value = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            for (String entry : (value == null ? "" : value).split(":", -1)) {
                ComponentName name = ComponentName.unflattenFromString(entry);
                if (Objects.equals(name, guard)
                        || name != null && Objects.equals(name.getPackageName(), context.getPackageName())
                        && Objects.equals(name.getClassName(), context.getPackageName() + ".guard.HomeGuardService")) {
                    return true;
                }
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    /**
     * After boot, while the guard is not bound yet: if usage stats show another package's Home
     * in front within the last 30 s and the screen is on, opens Aerial's Home once.
     */
    public static void checkAfterBoot(Context context) {
        synchronized (INSTANCE) {
            if (homeOpened || HomeGuardService.isServiceBound() || HomeGuardService.aerialIsHome) {
                return;
            }
            PowerManager power = context.getSystemService(PowerManager.class);
            if (power != null && !power.isInteractive()) {
                return;
            }
            if (!INSTANCE.isAutoRecoveryEnabled(context)) {
                return;
            }
            long now = System.currentTimeMillis();
            ForegroundRecord record = queryRecentUsage(context, now, 30000L, 56);
            if (record == null || record.closed || record.at < now - 30000L || !((Boolean) new StockLauncherContent(context, 0).h(record.pkg, record.cls))) {
                return;
            }
            homeOpened = true;
            Log.i("AerialGuard", "boot: confirmed system Home " + record.pkg + "/" + record.cls + " before guard bound");
            try {
                context.startActivity(new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_HOME)
                        .setPackage(context.getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable e) {
                Log.w("AerialGuard", "boot: could not open Home", e);
            }
        }
    }

    /**
     * The last activity moved to the front between now - lookback and the end of the query, from
     * usage stats, with closed set when it has moved to the back since; null when nothing or no
     * access. Bit 16 of defaults sets the end of the query to 5 s after now.
     */
    public static ForegroundRecord queryRecentUsage(Context context, long now, long lookback, int defaults) {
        long end = (defaults & 16) != 0 ? now + 5000L : now;
        UsageStatsManager usage;
        try {
            usage = context.getSystemService(UsageStatsManager.class);
        } catch (Throwable e) {
            return null;
        }
        if (usage == null) {
            return null;
        }
        UsageEvents events;
        try {
            events = usage.queryEvents(Math.max(0L, now - lookback), end);
        } catch (Throwable e) {
            return null;
        }
        if (events == null) {
            return null;
        }
        ForegroundRecord current = null;
        Long closedAt = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            String cls = event.getClassName();
            long at = event.getTimeStamp();
            if (cls == null || at > end) {
                continue;
            }
            int type = event.getEventType();
            if (type == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                if (current != null && at < (closedAt != null ? closedAt : current.at)) {
                    continue;
                }
                current = new ForegroundRecord(event.getPackageName(), cls, at, false);
                closedAt = null;
            } else if (type == UsageEvents.Event.MOVE_TO_BACKGROUND && current != null
                    && current.pkg.equals(event.getPackageName()) && cls.equals(current.cls)) {
                if (at < (closedAt != null ? closedAt : current.at)) {
                    continue;
                }
                current = ForegroundRecord.withClosed(current, true);
                closedAt = at;
            }
        }
        return current;
    }
}
