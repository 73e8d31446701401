package app.orchard.tv.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import aerial.sources.DiagLog;
import app.family.AppSettings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Config broadcasts as a host sends them: adb shell am broadcast -n app.orchard.tv/.guard.ConfigReceiver --ez ... */
@RunWith(RobolectricTestRunner.class)
public class ConfigReceiverTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void detachLogFile() {
        DiagLog.logFile = null;
    }

    @Test
    public void aConfigBroadcastSetsWhatHomeReads() {
        // As after a reboot, the host's broadcast comes before Home has readied the settings.
        AppSettings.initialized = false;
        AppSettings.appContext = null;
        assertEquals("keep_adb=false guard_off_in_standby=false", send(new Intent().putExtra("clock_position", 2).putExtra("clock_size_mode", 0)));
        assertEquals(2, app.getSharedPreferences("settings", 0).getInt("clock_position", 0));
        String result = send(new Intent().putExtra("one_row_home", true).putExtra("home_columns", 6).putExtra("diag", true));
        assertEquals("keep_adb=false guard_off_in_standby=false", result);
        assertTrue(AppSettings.isOneRowHome());
        assertEquals(6, AppSettings.getHomeColumns());
        assertTrue(app.getSharedPreferences("settings", 0).getBoolean("one_row_home", false));
        assertNotNull("the file log is on", DiagLog.logFile);
    }

    @Test
    public void aValueOfTheWrongTypeIsRefused() {
        String result = send(new Intent().putExtra("home_columns", "9").putExtra("one_row_home", false));
        assertEquals("Invalid value type: home_columns", result);
        assertFalse(app.getSharedPreferences("settings", 0).contains("home_columns"));
        assertEquals("Diagnostic build required", send(new Intent().putExtra("kids_off", true)));
    }

    @Test
    public void aLargeClockSetBeforeTheSizeModesStaysLargeAfterARestart() {
        AppSettings.initialized = false;
        AppSettings.appContext = null;
        send(new Intent().putExtra("large_clock", true));
        AppSettings.initialized = false;
        AppSettings.initialize(app);
        assertEquals(1, AppSettings.getClockSizeMode());
    }

    /** Sends the extras to the receiver as an ordered broadcast and returns the result data it set. */
    private String send(Intent intent) {
        String[] result = new String[1];
        intent.setComponent(new ComponentName(app, ConfigReceiver.class));
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent sent) {
                result[0] = getResultData();
            }
        }, null, 0, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }
}
