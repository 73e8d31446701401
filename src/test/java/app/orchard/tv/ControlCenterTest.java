package app.orchard.tv;

import app.testing.UiDispatcher;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import app.launcher.SupportPage;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.ScreensaverOption;
import java.util.ArrayList;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import aerial.tiles.AppEntry;
import app.launcher.ControlCenterState;
import app.launcher.HomeState;
import app.launcher.SourcesViewModel;
import app.launcher.Tab;
import app.update2.UpdateManager;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.test.core.app.ApplicationProvider;
import app.family.AppSettings;
import app.family.FocusStyle;
import app.launcher.SettingsPage;
import app.player.SettingsScreenKt;
import app.ui.IslandSettings;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The control center and the app menu, driven from Home by keys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ControlCenterTest {

    @After
    public void drainMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the focus down until the row named label has it; fails when no row down the page does. */
    static void focusRow(View root, String label) {
        for (int i = 0; i < 16 && !focused(root).contains("[" + label + "]"); i++) {
            Start.press(root, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        String shown = StartTest.shown(root);
        assertTrue(focused(root) + " in " + shown, focused(root).contains("[" + label + "]"));
    }

    /** The texts of the focused control and of what it holds. */
    static String focused(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewRootForTest) {
            focused(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), false, out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(focused(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static void focused(SemanticsNode node, boolean inside, StringBuilder out) {
        boolean here = inside || Boolean.TRUE.equals(
                node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null));
        Object text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (here && text != null) out.append(text);
        for (SemanticsNode child : node.getChildren()) focused(child, here, out);
    }

    @Test
    public void theUpdatePageTurnsAutomaticDownloadsOnAndBackReturnsToItsRow() throws Exception {
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        SourcesViewModel vm = activity.getViewModel();
        Start.press(root, KeyEvent.KEYCODE_MENU);
        focusRow(root, "Software update");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(Tab.Update, ((ControlCenterState) vm.getCancelTo()).page);

        boolean before = UpdateManager.INSTANCE.getAutoDownload().getValue();
        focusRow(root, "Download updates automatically");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        // The update manager reads the setting back from its own store.
        assertEquals(!before, UpdateManager.INSTANCE.getPrefs().getBoolean("auto_download", before));
        assertEquals(!before, UpdateManager.INSTANCE.getAutoDownload().getValue());

        // BACK steps back through ControlCenterState.resolve to the main page, on the row the user left.
        Start.press(root, KeyEvent.KEYCODE_BACK);
        ControlCenterState state = (ControlCenterState) vm.getCancelTo();
        assertEquals(Tab.Main, state.page);
        assertEquals(Tab.Update, state.returnFrom);
        assertTrue(StartTest.shown(root).contains("* [Software update]"));
        Start.press(root, KeyEvent.KEYCODE_BACK);
        assertEquals(HomeState.INSTANCE, vm.getCancelTo());
    }

    @Test
    public void anAppHiddenFromItsMenuLeavesHome() throws Exception {
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        SourcesViewModel vm = activity.getViewModel();
        String key = StartTest.shown(root).contains("* [Player]") ? "com.example.player" : "com.example.tvapp";
        Start.longPress(root, KeyEvent.KEYCODE_DPAD_CENTER);
        focusRow(root, "Hide");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.frames(root, 500);
        assertEquals(HomeState.INSTANCE, vm.getCancelTo());
        for (AppEntry entry : vm.getVisibleSources()) {
            assertFalse(entry.packageName, entry.packageName.equals(key));
        }
        assertTrue(vm.settingsStore.hidden.contains(key));
    }

    @Test
    public void aRenamedInputShowsItsNewName() throws Exception {
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        Start.press(root, KeyEvent.KEYCODE_MENU);
        focusRow(root, "Signal source");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        focusRow(root, "Input settings");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        focusRow(root, "Rename");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = findEditText(dialog.getWindow().getDecorView());
        field.setText("Game console");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.frames(root, 300);
        assertTrue(StartTest.shown(root).contains("[Game console]"));

        // The inputs page lists it under its new name.
        Start.press(root, KeyEvent.KEYCODE_BACK);
        String shown = StartTest.shown(root);
        assertTrue(shown, ((ControlCenterState) activity.getViewModel().getCancelTo()).page == Tab.Inputs);
        assertTrue(shown, shown.contains("[Game console]"));
    }

    @Test
    public void aSettingsPageSetsTheFocusStyleTheTilesRead() throws Exception {
        AppSettings.init(ApplicationProvider.getApplicationContext());
        UiDispatcher.startFresh();
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);
        ComponentActivity activity = controller.get();
        activity.setTheme(android.R.style.Theme_DeviceDefault_NoActionBar);
        controller.setup().windowFocusChanged(true);
        IslandSettings settings = new IslandSettings(activity);
        SettingsPage page = new SettingsPage(null);
        ComponentActivityKt.setContent(activity, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1, true,
                new Function2<Composer, Integer, Unit>() {
                    public Unit invoke(Composer composer, Integer changed) {
                        SettingsScreenKt.IslandSettingsContent(true, null, page, settings, Collections::emptyList, x -> Unit.INSTANCE,
                                () -> Unit.INSTANCE, 0, () -> Unit.INSTANCE, x -> Unit.INSTANCE, () -> Unit.INSTANCE,
                                x -> Unit.INSTANCE, x -> Unit.INSTANCE, composer, 0);
                        return Unit.INSTANCE;
                    }
                }));
        View root = activity.getWindow().getDecorView();
        Start.frames(root, 600);
        // The menu's rows move the focus down; the page of the focused row shows, and RIGHT enters it.
        focusRow(root, "Remote control");
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(focused(root), focused(root).contains("[Visual style]"));
        FocusStyle before = AppSettings.getFocusStyle();
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Start.frames(menu, 300);
        // The menu's window takes the focus, as a dialog's does on a device.
        ((ShadowViewRootImpl) Shadow.extract(menu.getViewRootImpl())).callWindowFocusChanged(true);
        assertTrue(focused(menu), focused(menu).contains("[Classic glass]"));
        Start.press(menu, KeyEvent.KEYCODE_DPAD_UP);
        Start.press(menu, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.frames(root, 300);
        FocusStyle after = AppSettings.getFocusStyle();
        assertTrue(before + " -> " + after, before != after);
        // What the tiles read: the style in effect and the key stored where the settings keep it.
        assertEquals(after.key, AppSettings.appContext.getSharedPreferences("settings", 0).getString("focus_style", null));
    }

    @Test
    public void theSupportPageShowsItsCodesAndTheCodeOfTheDiagnostics() throws Exception {
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        SourcesViewModel vm = activity.getViewModel();
        Start.press(root, KeyEvent.KEYCODE_MENU);
        focusRow(root, "Help and support");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(new SupportPage(false), vm.getCancelTo());
        // Its two codes, drawn from the app's pictures off the main thread.
        awaitImage(root, "Follow us");
        awaitImage(root, "Contact us");
        // The focus is on Send feedback: the feedback steps and the code of the phone page's diagnostics.
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(StartTest.shown(root), StartTest.shown(root).contains("Send feedback"));
        awaitImage(root, "Scan with your phone");
        // BACK steps back to the support screen, then to Home.
        Start.press(root, KeyEvent.KEYCODE_BACK);
        assertTrue(StartTest.shown(root), StartTest.shown(root).contains("Help and feedback"));
        // Home takes a font scale change without restarting: the page is composed again, its panel kept.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.fontScale = 1.3f;
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        root.dispatchConfigurationChanged(config);
        Start.frames(root, 300);
        Start.press(root, KeyEvent.KEYCODE_BACK);
        assertEquals(HomeState.INSTANCE, vm.getCancelTo());
    }

    /** Waits (10 s at most) until the picture described as label shows an image. */
    static void awaitImage(View root, String label) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            for (View view : found) {
                if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return;
            }
            Thread.sleep(50);
            Start.frames(root, 50);
        }
        throw new AssertionError("no image for " + label + " in " + StartTest.shown(root));
    }

    @Test
    public void theWallpaperPageChoosesTheScreensaverAndItsPicturesInterval() throws Exception {
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        ScreensaverOption before = AerialWallpaperState.INSTANCE.screensaverMode();
        Start.press(root, KeyEvent.KEYCODE_MENU);
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        focusRow(root, "Screen");
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Start.frames(menu, 300);
        ((ShadowViewRootImpl) Shadow.extract(menu.getViewRootImpl())).callWindowFocusChanged(true);
        for (int i = 0; i < 8 && !focused(menu).contains("[Bing pictures]"); i++) {
            Start.press(menu, focused(menu).contains("[Aerial]") || focused(menu).contains("[Photos]")
                    ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
        }
        Start.press(menu, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.frames(root, 300);
        try {
            assertEquals(ScreensaverOption.Bing, AerialWallpaperState.INSTANCE.screensaverMode());
            // The Bing screensaver's interval, which it reads from the online saver's store.
            String shown = StartTest.shown(root);
            int seconds = activity.getSharedPreferences("online_saver", 0).getInt("photo_seconds", 30);
            assertTrue(shown, shown.contains("[Every " + seconds + " seconds]"));
        } finally {
            AerialWallpaperState.INSTANCE.setMode(before);
        }
    }

    @Test
    public void backLeavesASettingsPageToTheControlCenterThenHome() throws Exception {
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        SourcesViewModel vm = activity.getViewModel();
        Start.press(root, KeyEvent.KEYCODE_MENU);
        focusRow(root, "Settings");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        focusRow(root, "Display");
        // One BACK from the menu's row leaves the pages; the focus does not just leave the row's group.
        Start.press(root, KeyEvent.KEYCODE_BACK);
        assertTrue(String.valueOf(vm.getCancelTo()), vm.getCancelTo() instanceof ControlCenterState);
        // So does one BACK from a page's row that RIGHT entered: the row's focus note shows nowhere.
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        focusRow(root, "Apps dock");
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        Start.press(root, KeyEvent.KEYCODE_BACK);
        assertTrue(String.valueOf(vm.getCancelTo()), vm.getCancelTo() instanceof ControlCenterState);
        Start.press(root, KeyEvent.KEYCODE_BACK);
        assertEquals(HomeState.INSTANCE, vm.getCancelTo());
    }

    @Test
    public void theHeadersPageTurnsTheHomeGreetingOff() throws Exception {
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        Start.press(root, KeyEvent.KEYCODE_MENU);
        focusRow(root, "Settings");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        for (int i = 0; i < 4 && !focused(root).contains("[Open]"); i++) Start.press(root, KeyEvent.KEYCODE_DPAD_UP);
        // The header's page has the home profile's On/Off rows; the greeting's is the second.
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        focusRow(root, "On");
        Start.press(root, KeyEvent.KEYCODE_DPAD_DOWN);
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(StartTest.shown(root), focused(root).contains("[Off]"));
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(AppSettings.appContext.getSharedPreferences("settings", 0).getBoolean("show_home_greeting", true));
    }

    @Test
    public void anAppHiddenFromItsMenuIsUnhiddenThroughTheHiddenAppsSheet() throws Exception {
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        SourcesViewModel vm = activity.getViewModel();
        String key = StartTest.shown(root).contains("* [Player]") ? "com.example.player" : "com.example.tvapp";
        Start.longPress(root, KeyEvent.KEYCODE_DPAD_CENTER);
        focusRow(root, "Hide");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.frames(root, 500);
        Start.press(root, KeyEvent.KEYCODE_MENU);
        focusRow(root, "Settings");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        focusRow(root, "Apps dock");
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        focusRow(root, "Hidden apps");
        assertTrue(StartTest.shown(root).contains("[1 hidden]"));
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        // The sheet shows the hidden app with the focus on it; CENTER unhides it and its tile is back.
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        Start.frames(root, 500);
        assertFalse(vm.settingsStore.hidden.contains(key));
        boolean back = false;
        for (AppEntry entry : vm.getVisibleSources()) back |= entry.packageName.equals(key);
        assertTrue(key, back);
    }

    static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
