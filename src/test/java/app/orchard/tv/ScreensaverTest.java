package app.orchard.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.ScreensaverOption;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The in-app screensaver: Home left alone for the screensaver's minutes hints at it, then shows it; a key ends it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ScreensaverTest {

    @After
    public void drainMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void idleHomeShowsTheScreensaverAndAKeyEndsIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("settings", 0).edit().putInt("screensaver_minutes", 1).commit();
        MainActivity activity = StartTest.startHome();
        AerialWallpaperState.INSTANCE.setMode(ScreensaverOption.Photos);
        View root = activity.getWindow().getDecorView();
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);

        // 8 s before the idle time is up, the hint; then the photo screensaver with its clock over Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.screensaverDelay() - 7000L));
        Start.frames(root, 300);
        String hinted = StartTest.shown(root);
        assertTrue(hinted, hinted.contains("[The screensaver starts soon]"));
        assertFalse(activity.getViewModel().screensaverOn.getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Start.frames(root, 1500);
        assertTrue(activity.getViewModel().screensaverOn.getValue());
        String saver = StartTest.shown(root);
        assertTrue(saver, saver.matches("(?s).*\\[\\d{1,2}:\\d{2}] Rect.*"));

        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.frames(root, 600);
        assertFalse(activity.getViewModel().screensaverOn.getValue());
        assertTrue(StartTest.shown(root).contains("[Player]"));
    }

    @Test
    public void anAppOpenedBeforeTheHintLeavesNoHint() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("settings", 0).edit().putInt("screensaver_minutes", 1).commit();
        MainActivity activity = StartTest.startHome();
        // Enter opens the focused tile's app, which covers Home; the hint's time then passes.
        Start.press(activity.getWindow().getDecorView(), KeyEvent.KEYCODE_DPAD_CENTER);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.screensaverDelay() - 7000L));
        assertNull(activity.getViewModel().messageState.getValue());
    }
}
