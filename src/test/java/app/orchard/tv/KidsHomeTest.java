package app.orchard.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import android.content.SharedPreferences;
import app.aerial.guard.KidsGuardKt;
import app.family.AppSettings;
import app.family.KidsMode;
import app.family.KidsUsage;
import app.family.RestrictedRules;
import app.family.RestrictionManager;
import app.launcher.KidsPage;
import app.launcher.PinPage;
import app.launcher.SourcesViewModel;
import app.wallpaper.AuthStep;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Kids mode reached from Home: the PIN, the kids page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class KidsHomeTest {

    /** Kids mode, its guard and the app's settings are process-wide: each test reads its own app's, as an app start would. */
    @Before
    public void asAnAppStart() {
        Context app = ApplicationProvider.getApplicationContext();
        AppSettings.initialized = false;
        AppSettings.init(app);
        RestrictionManager.initialized = false;
        RestrictionManager.init(app);
        KidsGuardKt.appContext = null;
    }

    /** Kids mode and the PIN are process-wide: they leave off, as the next test's fresh app finds them. */
    @After
    public void kidsModeAndPinOff() {
        shadowOf(Looper.getMainLooper()).idle();
        Context app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("restricted", 0).edit().clear().commit();
        RestrictionManager.initialized = false;
        RestrictionManager.init(app);
        RestrictionManager.lockState.setValue(null);
        SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        settings.edit().remove("pin_hash").commit();
        AppSettings.loadPinState(settings);
    }

    /** MENU, Settings, the Kids mode page and its row: the way to the kids page. */
    private static void openKidsRow(View root) {
        Start.press(root, KeyEvent.KEYCODE_MENU);
        ControlCenterTest.focusRow(root, "Settings");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        ControlCenterTest.focusRow(root, "Kids mode");
        Start.press(root, KeyEvent.KEYCODE_DPAD_RIGHT);
        ControlCenterTest.focusRow(root, "On");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** Types the digits of pin on the number keys, then lets PinGuard's thread answer. */
    private static void type(View root, String pin) throws InterruptedException {
        for (char digit : pin.toCharArray()) {
            Start.press(root, KeyEvent.KEYCODE_0 + (digit - '0'));
        }
        shadowOf(((android.os.Handler) app.family.PinGuard.lazyValue.getValue()).getLooper()).idle();
        Start.frames(root, 1000);
    }

    @Test
    public void thePinIsCreatedFromTheControlCenterThenAskedForAndTheKidsPageOpens() throws Exception {
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        SourcesViewModel vm = activity.getViewModel();
        openKidsRow(root);
        assertEquals(AuthStep.Create, ((PinPage) vm.getCancelTo()).mode);
        assertTrue(StartTest.shown(root), StartTest.shown(root).contains("[Create a PIN]"));
        // The number keys (the first choice), then the PIN twice.
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        type(root, "19841984");
        assertTrue(vm.getCancelTo().toString(), vm.getCancelTo() instanceof KidsPage);
        // The kids page allows the player.
        ControlCenterTest.focusRow(root, "Player");
        Start.press(root, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(Collections.singletonList("com.example.player"), RestrictionManager.allowedListFor(KidsMode.Kids));
        assertTrue(ApplicationProvider.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("pin_hash", "").startsWith("v1:"));

        // Back on Home, the same row now asks for the PIN: a wrong one keeps it asking, the right one opens the page.
        Start.press(root, KeyEvent.KEYCODE_BACK);
        openKidsRow(root);
        assertEquals(AuthStep.Unlock, ((PinPage) vm.getCancelTo()).mode);
        type(root, "0000");
        assertTrue(vm.getCancelTo() instanceof PinPage);
        type(root, "1984");
        assertTrue(vm.getCancelTo().toString(), vm.getCancelTo() instanceof KidsPage);
    }

    @Test
    public void theUsedUpDayLocksHomeWithTheWayOutFocused() throws Exception {
        RestrictionManager.setAllowedKeys(KidsMode.Kids, Collections.singletonList("com.example.player"));
        RestrictionManager.setEnabled(true);
        RestrictionManager.clearSuspension();
        // One minute a day, and that minute is used.
        RestrictionManager.setRules(new RestrictedRules(1, 1, 0, 0, 0, 5, false, -1));
        RestrictionManager.saveUsage(new KidsUsage(60000L, 0L, 0L, 0L, 0, 0L), true);
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        Start.frames(root, 500);
        String shown = StartTest.shown(root);
        assertTrue(shown, shown.contains("[Time is up for today]"));
        assertTrue(shown, ControlCenterTest.focused(root).contains("[Exit kids mode]"));
    }
}
