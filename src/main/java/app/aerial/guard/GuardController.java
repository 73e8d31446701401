package app.aerial.guard;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.UserManager;
import android.provider.Settings;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;
import overlay.ScreenOnReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps the Home Guard in the system's list of enabled accessibility services: puts it back,
 * rebinds it, takes it out for standby or shutdown, and records the revivals that restarted it.
 */
public final class GuardController {
    private static final String TAG = "AerialGuard";
    private static final String ENABLED_SERVICES = "enabled_accessibility_services";

    public static final GuardController INSTANCE = new GuardController();
    public static final GuardController instance = INSTANCE;
    /** Held while adb_enabled is toggled. */
    public static final Object lock = new Object();
    /** Set once adbd was restarted in this boot. */
    public static volatile boolean revivalStarted;
    /** True while the ADB settings are being written by the guard. */
    public static volatile boolean settingsChecked;
    /** True while a recheck of the guard is queued. */
    public static volatile boolean recheckScheduled;
    /** The loopback port probed to see whether adbd listens. */
    public static volatile int adbPort = 5555;
    /** Outcome of the last keep-ADB check. */
    public static volatile String keepAdbCheck = "never";
    /** The receiver that puts the guard back when the screen comes on after standby; null when none waits. */
    public static ScreenOnReceiver screenOnReceiver;
    /** True while the guard is out for standby. */
    public static volatile boolean standbyPending;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private GuardController() {
    }

    /** True once the user has unlocked (always true before API 24). */
    public static boolean isUserUnlocked2(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        UserManager users = context.getSystemService(UserManager.class);
        return users == null || users.isUserUnlocked();
    }

    /** True when the app may write secure settings. */
    public static boolean canEnableGuard(Context context) {
        return context.checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the app may write secure settings and auto recovery is on. */
    public static boolean canGuard(Context context) {
        return canEnableGuard(context) && HomeGuardController.INSTANCE.isAutoRecoveryEnabled(context);
    }

    private static String guardId(Context context) {
        return new ComponentName(context, HomeGuardService.class).flattenToString();
    }

    private static List<String> enabledServices(ContentResolver resolver) {
        String value = Settings.Secure.getString(resolver, ENABLED_SERVICES);
        List<String> services = new ArrayList<>();
        for (String entry : (value == null ? "" : value).split(":", -1)) {
            if (!entry.trim().isEmpty()) {
                services.add(entry);
            }
        }
        return services;
    }

    private static boolean contains(List<String> services, String id) {
        for (String entry : services) {
            ComponentName name = ComponentName.unflattenFromString(entry);
            if (Objects.equals(name != null ? name.flattenToString() : null, id)) {
                return true;
            }
        }
        return false;
    }

    /** True when the Home Guard is in the enabled accessibility services. */
    public static boolean isGuardListed(Context context) {
        try {
            return contains(enabledServices(context.getContentResolver()), guardId(context));
        } catch (Throwable th) {
            return false;
        }
    }

    private static boolean writeServices(Context context, boolean withGuard) {
        ContentResolver resolver = context.getContentResolver();
        String id = guardId(context);
        List<String> services = new ArrayList<>();
        for (String entry : enabledServices(resolver)) {
            if (!contains(java.util.Collections.singletonList(entry), id)) {
                services.add(entry);
            }
        }
        if (withGuard) {
            services.add(id);
        }
        if (!Settings.Secure.putString(resolver, ENABLED_SERVICES, String.join(":", services))) {
            return false;
        }
        if (withGuard) {
            Settings.Secure.putInt(resolver, "accessibility_enabled", 1);
        }
        return contains(enabledServices(resolver), id) == withGuard;
    }

    /** Puts the Home Guard back into the enabled services when auto recovery allows; true when it is listed. */
    public static boolean recoverGuard(Context context) {
        if (!canGuard(context)) {
            return false;
        }
        if (isGuardListed(context)) {
            return true;
        }
        try {
            boolean done = writeServices(context, true);
            Log.i(TAG, done ? "Home Guard put back into the accessibility services" : "the system refused to put Home Guard back");
            return done;
        } catch (Throwable th) {
            Log.w(TAG, "could not put Home Guard back", th);
            return false;
        }
    }

    /** Home came to the front (true) or left it (false); in front, the guard taken out for standby is put back. */
    public static void setForeground(Context context, boolean foreground) {
        if (foreground) {
            restoreComponents(context);
        }
    }

    /** Home is back while the guard runs: the guard reads the input devices and its key filter again. */
    public static void attach(HomeGuardService service) {
        service.refreshInputDevices();
    }

    /** The last step of Home's resume: ADB is turned back on when keep_adb asks for it. */
    public static void afterResume(Context context) {
        keepAdbEnabled(context);
    }

    /** Takes the Home Guard out of the enabled services and puts it back, so the system binds it again. */
    public static boolean rebindQuietly(Context context) {
        if (!canGuard(context)) {
            return false;
        }
        try {
            writeServices(context, false);
            return writeServices(context, true);
        } catch (Throwable th) {
            Log.w(TAG, "could not rebind Home Guard", th);
            return false;
        }
    }

    /** Rebinds the guard; true when it is listed again. */
    public static boolean rebindGuard(Context context, boolean onlyGuard, boolean quiet) {
        if (!quiet) {
            Log.i(TAG, "rebinding Home Guard" + (onlyGuard ? "" : " and the other services"));
        }
        return rebindQuietly(context);
    }

    /** Rebinds a guard that is listed but not running. */
    public static void repairStaleBinding(Context context) {
        if (isGuardListed(context) && !HomeGuardService.isServiceBound() && isUserUnlocked2(context)) {
            Log.i(TAG, "Home Guard listed but not bound; rebinding");
            rebindQuietly(context);
        }
    }

    /** Puts the guard back and rebinds it when it stays unbound. */
    public static void reconnect(Context context) {
        recoverGuard(context);
        repairStaleBinding(context);
    }

    /** Switches accessibility off and on for the guard only: out of the list now, back in 1 s. */
    public static void removeGuardFromServices(HomeGuardService service) {
        final Context context = service.getApplicationContext();
        if (!canEnableGuard(context)) {
            return;
        }
        try {
            writeServices(context, false);
        } catch (Throwable th) {
            Log.w(TAG, "could not take Home Guard out", th);
            return;
        }
        handler.postDelayed(() -> {
            try {
                writeServices(context, true);
            } catch (Throwable th) {
                Log.w(TAG, "could not put Home Guard back", th);
            }
        }, 1000L);
    }

    /** The firmware announced a shutdown: the guard leaves the list before it is stopped. */
    public static void onShutdownAnnounced(HomeGuardService service) {
        Context context = service.getApplicationContext();
        if (!canEnableGuard(context)) {
            return;
        }
        try {
            writeServices(context, false);
        } catch (Throwable th) {
            Log.w(TAG, "could not take Home Guard out before shutdown", th);
        }
    }

    /** True when the guard is to be switched off while the TV is in standby. */
    public static boolean isGuardOffInStandby(Context context) {
        return context.getSharedPreferences("system", Context.MODE_PRIVATE).getBoolean("guard_off_in_standby", false);
    }

    public static boolean guardOffInStandby(Context context) {
        return isGuardOffInStandby(context);
    }

    /** True when ADB is to be kept on. */
    public static boolean keepAdb(Context context) {
        return context.getSharedPreferences("system", Context.MODE_PRIVATE).getBoolean("keep_adb", false);
    }

    /** True once the user is unlocked, so the app's own settings can be read. */
    public static boolean isServiceAttached(Context context) {
        return isUserUnlocked2(context);
    }

    /** True once the device setup has finished. */
    public static boolean isSetupComplete(Context context) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.Secure.getInt(resolver, "user_setup_complete", 1) != 0
                && Settings.Secure.getInt(resolver, "tv_user_setup_complete", 1) != 0;
    }

    /** With keep_adb on, turns ADB debugging back on when it went off. */
    public static void keepAdbEnabled(Context context) {
        if (!isServiceAttached(context) || !keepAdb(context)) {
            keepAdbCheck = "off";
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        if (Settings.Global.getInt(resolver, "adb_enabled", 0) != 0) {
            keepAdbCheck = "on";
            return;
        }
        if (!canEnableGuard(context)) {
            keepAdbCheck = "no WRITE_SECURE_SETTINGS";
            return;
        }
        try {
            Settings.Global.putInt(resolver, "adb_enabled", 1);
            keepAdbCheck = "turned back on";
            Log.i(TAG, "ADB debugging was off; turned it back on (keep_adb)");
        } catch (Throwable th) {
            keepAdbCheck = "failed: " + th.getClass().getSimpleName();
        }
    }

    /** Stores until when (elapsed realtime) the stock launcher may stay in front; null clears it. */
    public static void setStockVisit(Context context, Long until) {
        SharedPreferences.Editor edit = context.getSharedPreferences("system", Context.MODE_PRIVATE).edit();
        if (until == null) {
            edit.remove("stock_visit_until");
        } else {
            edit.putLong("stock_visit_until", until);
        }
        edit.apply();
    }

    /** Milliseconds left of a stored stock launcher visit (0 when none or from an earlier boot). */
    public static long getStockVisitRemaining(Context context) {
        if (!isServiceAttached(context)) {
            return 0L;
        }
        long until = context.getSharedPreferences("system", Context.MODE_PRIVATE).getLong("stock_visit_until", 0L);
        long remaining = until - android.os.SystemClock.elapsedRealtime();
        return remaining > 0L && remaining <= 3600000L ? remaining : 0L;
    }

    /** True when the TV is set to open a source or an app at boot. */
    public static boolean isBootSourceSet(Context context) {
        if (!isServiceAttached(context)) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return prefs.getString("boot_source", null) != null || prefs.getString("boot_app", null) != null;
    }

    /**
     * Screen off with guard_off_in_standby: the guard leaves the list until the screen comes on,
     * when the receiver registered here puts it back.
     */
    public static void onScreenOff(HomeGuardService service) {
        Context context = service.getApplicationContext();
        if (!canEnableGuard(context)) {
            return;
        }
        try {
            if (writeServices(context, false)) {
                context.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("guard_standby_removed", true).apply();
                Log.i(TAG, "Home Guard off for standby");
                standbyPending = true;
                synchronized (INSTANCE) {
                    if (screenOnReceiver == null) {
                        screenOnReceiver = new ScreenOnReceiver(1, context);
                        context.registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
                    }
                }
            }
        } catch (Throwable th) {
            Log.w(TAG, "could not switch Home Guard off for standby", th);
        }
    }

    /** Puts back the guard taken out for standby. */
    public static void restoreComponents(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("system", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("guard_standby_removed", false)) {
            return;
        }
        prefs.edit().remove("guard_standby_removed").apply();
        if (canEnableGuard(context)) {
            try {
                writeServices(context, true);
                Log.i(TAG, "Home Guard back after standby");
            } catch (Throwable th) {
                Log.w(TAG, "could not put Home Guard back after standby", th);
            }
        }
    }

    /** Turns the system screensaver off (or back on). */
    public static void switchSystemScreensaver(Context context, boolean off) {
        if (!canEnableGuard(context)) {
            return;
        }
        try {
            Settings.Secure.putInt(context.getContentResolver(), "screensaver_enabled", off ? 0 : 1);
        } catch (Throwable th) {
            Log.w(TAG, "could not switch the system screensaver", th);
        }
    }

    /** Records that a revival restarted the app now. */
    public static synchronized void recordRevival(Context context) {
        long now = System.currentTimeMillis();
        List<Long> times = recentRevivals(context, now);
        times.add(now);
        StringBuilder text = new StringBuilder();
        for (Long time : times) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(time);
        }
        context.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putString("guard_revivals", text.toString()).apply();
    }

    /** The recorded revivals of the last 10 minutes, oldest first. */
    public static synchronized List<Long> recentRevivals(Context context, long now) {
        String text = context.getSharedPreferences("system", Context.MODE_PRIVATE).getString("guard_revivals", "");
        List<Long> times = new ArrayList<>();
        for (String part : text.split(",")) {
            try {
                long time = Long.parseLong(part.trim());
                if (time <= now && now - time < 600000L) {
                    times.add(time);
                }
            } catch (NumberFormatException e) {
                // skip
            }
        }
        return times;
    }

    /**
     * Without a bound guard: starts Aerial when usage stats show a stock Home in front in the last
     * 30 s and the screen is on; true when it did.
     */
    public static boolean reviveIfNeeded(Context context) {
        if (HomeGuardService.isServiceBound() || HomeGuardService.aerialIsHome || !isUserUnlocked2(context)) {
            return false;
        }
        PowerManager power = context.getSystemService(PowerManager.class);
        if (power != null && !power.isInteractive()) {
            return false;
        }
        if (!HomeGuardController.INSTANCE.isAutoRecoveryEnabled(context)) {
            return false;
        }
        long now = System.currentTimeMillis();
        ForegroundRecord record = HomeGuardController.queryRecentUsage(context, now, 30000L, 56);
        if (record == null || record.closed || record.at < now - 30000L || !((Boolean) new StockLauncherContent(context, 0).h(record.pkg, record.cls))) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME)
                    .setPackage(context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Throwable th) {
            Log.w(TAG, "could not start Aerial over the stock launcher", th);
            return false;
        }
    }
}
