package app.orchard.tv;

import app.testing.UiDispatcher;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import app.launcher.AppMenuPage;
import app.launcher.ControlCenterState;
import app.launcher.FolderPage;
import app.launcher.HomeState;
import app.launcher.SourcesViewModel;
import aerial.tiles.LayoutStore;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: Home shows a tile for each app installed with a launcher entry; keys move, open and leave pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartTest {

    /**
     * Starts Home with two apps installed and waits until it shows their tiles; as in a new process, the layout
     * store is read from this test's preferences, not kept from an earlier test.
     */
    static MainActivity startHome() throws Exception {
        LayoutStore.instance = null;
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
     * and that never ran would keep the next test's screens from updating. A frame still due from paced frames
     * runs too.
     */
    @After
    public void drainMainThread() {
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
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
        assertTrue(shown, shown.contains("* [Player]") || shown.contains("* [TV App]"));
        String focused = shown.contains("* [Player]") ? "com.example.tvapp" : "com.example.player";
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        shown = shown(root);
        assertTrue(shown, shown.contains(focused.equals("com.example.player") ? "* [Player]" : "* [TV App]"));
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

    @Test
    public void aTilePickedWithTheAppMenusMoveMovesWithTheDpadUntilCenter() throws Exception {
        MainActivity activity = startHome();
        Start.paceFrames();
        View root = activity.getWindow().getDecorView();
        SourcesViewModel viewModel = activity.getViewModel();
        String first = viewModel.getVisibleSources().get(0).packageName;
        // The app menu of the focused first tile opens on its first row, Move, which picks the tile.
        Start.longPress(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(first, viewModel.selectedKeyState.getValue());
        // RIGHT moves it one place, CENTER ends the move and opens nothing; the new order is saved.
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(null, viewModel.selectedKeyState.getValue());
        assertEquals(first, viewModel.getVisibleSources().get(1).packageName);
        assertEquals(first, viewModel.settingsStore.prefs.getString("order", "").split(",")[1]);
        assertEquals(null, shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void takingTheLastAppOutOfAFolderReturnsToHomeWithATileFocused() throws Exception {
        MainActivity activity = startHome();
        Start.paceFrames();
        View root = activity.getWindow().getDecorView();
        SourcesViewModel viewModel = activity.getViewModel();
        // The focused tile's menu files it into a new folder (Move to folder, New folder); CENTER opens the folder.
        Start.longPress(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.press(root, KeyEvent.KEYCODE_DPAD_DOWN);
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(String.valueOf(viewModel.getCancelTo()), viewModel.getCancelTo() instanceof FolderPage);
        // Its app's menu takes it out of the folder (the second row): the empty folder goes, and so does its page.
        Start.longPress(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.press(root, KeyEvent.KEYCODE_DPAD_DOWN);
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(viewModel.settingsStore.folders.isEmpty());
        assertEquals(HomeState.INSTANCE, viewModel.getCancelTo());
        String shown = shown(root);
        assertTrue(shown, shown.contains("* [Player]") || shown.contains("* [TV App]"));
    }
}
