package app.orchard.tv;

import app.testing.UiDispatcher;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import app.launcher.AppMenuPage;
import app.launcher.ControlCenterState;
import app.launcher.HomeState;
import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: Home shows a tile for each app installed with a launcher entry; keys move, open and leave pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartTest {

    /** Starts Home with two apps installed and waits until it shows their tiles. */
    static MainActivity startHome() throws Exception {
        // The layout store is process-wide; each start reads this test's own, as an app start would.
        aerial.tiles.LayoutStore.instance = null;
        UiDispatcher.startFresh();
        Start.install("com.example.player", "Player", Intent.CATEGORY_LAUNCHER);
        Start.install("com.example.tvapp", "TV App", Intent.CATEGORY_LEANBACK_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().windowFocusChanged(true).get();
        Start.awaitTiles(activity);
        return activity;
    }

    /**
     * Lets the main thread run what is due before the test host resets it: work that Compose has queued there
     * and that never ran would keep the next test's screens from updating.
     */
    @After
    public void drainMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shown(View root) {
        StringWriter text = new StringWriter();
        Start.dump(root, new PrintWriter(text));
        return text.toString();
    }

    @Test
    public void homeShowsTheInstalledAppsAndOpensTheFocusedOne() throws Exception {
        MainActivity activity = startHome();
        View root = activity.getWindow().getDecorView();
        String shown = shown(root);
        assertTrue(shown, shown.contains("[Player]"));
        assertTrue(shown, shown.contains("[TV App]"));

        // A tile has the focus; RIGHT moves it to the other tile, and Enter opens that tile's app.
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        shown = shown(root);
        assertTrue(shown, shown.contains("* [Player]") || shown.contains("* [TV App]"));
        String focused = shown.contains("* [Player]") ? "com.example.player" : "com.example.tvapp";
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(focused, opened == null ? null : opened.getComponent().getPackageName());
    }

    @Test
    public void menuOpensTheControlCenterAndBackReturnsHome() throws Exception {
        MainActivity activity = startHome();
        View root = activity.getWindow().getDecorView();
        Start.press(root, KeyEvent.KEYCODE_MENU);
        assertTrue(String.valueOf(activity.getViewModel().getCancelTo()),
                activity.getViewModel().getCancelTo() instanceof ControlCenterState);
        String shown = shown(root);
        assertTrue(shown, shown.contains("[Control center]"));
        Start.press(root, KeyEvent.KEYCODE_BACK);
        assertEquals(HomeState.INSTANCE, activity.getViewModel().getCancelTo());
    }

    @Test
    public void aLongPressOpensTheFocusedTilesAppMenu() throws Exception {
        MainActivity activity = startHome();
        View root = activity.getWindow().getDecorView();
        String focused = shown(root).contains("* [Player]") ? "com.example.player" : "com.example.tvapp";
        Start.longPress(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Object page = activity.getViewModel().getCancelTo();
        assertTrue(String.valueOf(page), page instanceof AppMenuPage);
        assertEquals(focused, ((AppMenuPage) page).key);
        Start.press(root, KeyEvent.KEYCODE_BACK);
        assertEquals(HomeState.INSTANCE, activity.getViewModel().getCancelTo());
    }
}
