package app.orchard.tv;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import java.io.PrintWriter;
import java.io.StringWriter;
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
        Start.awaitTiles();
        // A drawn frame lays the lazy tile row out, as on screen.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        StringWriter text = new StringWriter();
        Start.dump(root, new PrintWriter(text));
        String shown = text.toString();
        assertTrue(shown, shown.contains("[Player]"));
        assertTrue(shown, shown.contains("[TV App]"));

        // The first press focuses the first tile in the row; Enter opens that app.
        String first = shown.indexOf("[TV App]") < shown.indexOf("[Player]") ? "com.example.tvapp" : "com.example.player";
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(first, opened == null ? null : opened.getComponent().getPackageName());
    }
}
