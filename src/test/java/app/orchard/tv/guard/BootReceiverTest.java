package app.orchard.tv.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import aerial.sources.BootStateTracker;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void bootPutsTheGuardBackIntoTheAccessibilityServices() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        // The user had the guard on; the firmware dropped it from the list on the way down.
        app.getSharedPreferences("system", 0).edit().putBoolean("halo_guard_auto_recovery", true).commit();
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", "com.example.reader/.Reader");

        deliver(Intent.ACTION_BOOT_COMPLETED);
        String services = Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services");
        assertTrue(services, services.contains(new ComponentName(app, HomeGuardService.class).flattenToString()));
        assertTrue(services.contains("com.example.reader/.Reader"));
    }

    @Test
    public void packageReplacedAfterOwnUpdateCleansTheHandOffAndReturnsHome() throws Exception {
        // The launcher recorded its own update from build 350 to 360 just now.
        app.getSharedPreferences("halo_update_return", 0).edit().putInt("from", 350).putLong("target", 360L)
                .putLong("at", SystemClock.elapsedRealtime()).putString("boot", BootStateTracker.getBootId()).commit();
        File handOff = new File(app.getApplicationInfo().dataDir, "app_installer_handoff");
        assertTrue(handOff.mkdirs() || handOff.isDirectory());
        File current = new File(handOff, "HaloTV.apk");
        File older = new File(handOff, "HaloTV-from-359.apk");
        File newer = new File(handOff, "HaloTV-from-361.apk");
        for (File file : new File[]{current, older, newer}) {
            assertTrue(file.createNewFile());
        }

        deliver(Intent.ACTION_MY_PACKAGE_REPLACED);
        assertFalse(current.exists());
        assertFalse(older.exists());
        assertTrue(newer.exists());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertNotNull("Home did not come back after the update", home);
        assertEquals(app.getPackageName(), app.getPackageManager().resolveActivity(home, 0).activityInfo.packageName);
    }

    /** Sends the system broadcast and waits for the receiver's background work to finish. */
    private void deliver(String action) throws InterruptedException {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("AerialBoot".equals(thread.getName())) {
                thread.join(15000L);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
