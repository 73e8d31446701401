package app.orchard.tv;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: Home shows a tile for each app installed with a launcher entry, and Enter opens the focused one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartTest {

    @Test
    public void homeShowsTheInstalledAppsAndOpensTheFocusedOne() throws Exception {
        Start.install("com.example.player", "Player", Intent.CATEGORY_LAUNCHER);
        Start.install("com.example.tvapp", "TV App", Intent.CATEGORY_LEANBACK_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().windowFocusChanged(true).get();
        View root = activity.getWindow().getDecorView();
        // The app scan runs off the main thread and publishes on it.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A drawn frame lays the lazy tile row out, as on screen.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        StringWriter text = new StringWriter();
        Start.dump(root, new PrintWriter(text));
        String shown = text.toString();
        assertTrue(shown, shown.contains("[Player]"));
        assertTrue(shown, shown.contains("[TV App]"));

        // The first press focuses the first tile in the row; Enter opens that app.
        String first = shown.indexOf("[TV App]") < shown.indexOf("[Player]") ? "com.example.tvapp" : "com.example.player";
        for (int code : new int[] {KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER}) {
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                long now = SystemClock.uptimeMillis();
                root.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, action, code, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            }
        }
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(first, opened == null ? null : opened.getComponent().getPackageName());
    }
}
