package app.orchard.tv.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import app.aerial.guard.GuardController;
import app.aerial.guard.GuardHelper;

import androidx.test.core.app.ApplicationProvider;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class HomeGuardServiceTest {
    private static final String OWN = "app.orchard.tv";
    private static final ComponentName STOCK = new ComponentName("com.google.android.tvlauncher", "com.google.android.tvlauncher.MainActivity");
    private static final ComponentName PLAYER = new ComponentName("com.example.player", "com.example.player.PlayerActivity");

    private final Application app = ApplicationProvider.getApplicationContext();
    private ServiceController<HomeGuardService> controller;
    private HomeGuardService service;

    @Before
    public void connectWithAerialInFront() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        install(pm, STOCK, true);
        install(pm, PLAYER, false);
        // The user enabled the guard in accessibility settings, so auto recovery is on.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                OWN + "/" + HomeGuardService.class.getName());

        controller = Robolectric.buildService(HomeGuardService.class).create();
        service = controller.get();
        service.onServiceConnected();
        // Aerial's own Home is on screen when the guard binds.
        service.onAccessibilityEvent(windowEvent(new ComponentName(OWN, OWN + ".MainActivity")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(service.isGuardActive());
        assertNull("nothing is launched while Aerial is in front", shadowOf(app).getNextStartedActivity());
    }

    @After
    public void disconnect() {
        controller.destroy();
    }

    @Test
    public void stockLauncherInFrontBringsAerialHomeBackAfterTheDelay() {
        service.onAccessibilityEvent(windowEvent(STOCK));
        ShadowApplication shadowApp = shadowOf(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull("the takeover waits for the window to settle", shadowApp.getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent started = shadowApp.getNextStartedActivity();
        assertNotNull("Aerial was not brought back over the stock launcher", started);
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(OWN, started.getPackage());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(started.hasExtra("app.orchard.tv.WOKE"));
        // The launched intent resolves to this app's MainActivity (declared HOME in the manifest).
        assertEquals(OWN + ".MainActivity",
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertNull("brought back once only", shadowApp.getNextStartedActivity());
    }

    @Test
    public void anOrdinaryAppInFrontIsLeftAlone() {
        service.onAccessibilityEvent(windowEvent(PLAYER));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void homePressedOverAStockLauncherOpenedOnPurposeBringsAerialBack() {
        // The user opened the stock launcher from Aerial's settings: the guard leaves it in front.
        GuardHelper.openStockLauncher(null);
        service.onAccessibilityEvent(windowEvent(STOCK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowApplication shadowApp = shadowOf(app);
        assertNull(shadowApp.getNextStartedActivity());

        // Home pressed there: the system closes its dialogs with reason "homekey".
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowApp.getNextStartedActivity();
        assertNotNull("Home did not bring Aerial back", started);
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(OWN, started.getPackage());
        assertEquals("the visit is over", 0L, HomeGuardService.stockAllowedUntil);
    }

    @Test
    public void keepAdbTurnsDebuggingBackOn() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        Settings.Global.putInt(app.getContentResolver(), "adb_enabled", 1);
        GuardController.revivalStarted = false;
        int unused;
        try (ServerSocket socket = new ServerSocket(0)) {
            unused = socket.getLocalPort();
        }
        // The host turns keep ADB on (am broadcast -n app.orchard.tv/.guard.ConfigReceiver --ez keep_adb true),
        // early after boot, while adbd does not listen on its port.
        app.sendOrderedBroadcast(new Intent().setComponent(new ComponentName(app, ConfigReceiver.class))
                .putExtra("keep_adb", true).putExtra("adb_probe_port", unused), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("adbd was not restarted", GuardController.revivalStarted);
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "adb_enabled", 0));
        // Something switches ADB debugging off; the settings provider tells its observers.
        Settings.Global.putInt(app.getContentResolver(), "adb_enabled", 0);
        app.getContentResolver().notifyChange(Settings.Global.getUriFor("adb_enabled"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "adb_enabled", 0));
    }

    @Test
    public void guardOffInStandbyComesBackWhenTheScreenComesOn() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        app.getSharedPreferences("system", 0).edit().putBoolean("guard_off_in_standby", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the guard stayed on in standby", GuardController.isGuardListed(app));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the guard was not put back when the screen came on", GuardController.isGuardListed(app));
        assertNull(GuardController.screenOnReceiver);
    }

    private static void install(ShadowPackageManager pm, ComponentName activity, boolean home) {
        PackageInfo info = new PackageInfo();
        info.packageName = activity.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = activity.getPackageName();
        info.applicationInfo.flags = home ? ApplicationInfo.FLAG_SYSTEM : 0;
        pm.installPackage(info);
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(home ? Intent.CATEGORY_HOME : Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(activity, filter);
    }

    private static AccessibilityEvent windowEvent(ComponentName front) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(front.getPackageName());
        event.setClassName(front.getClassName());
        return event;
    }
}
