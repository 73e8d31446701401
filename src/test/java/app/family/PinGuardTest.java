package app.family;

import app.testing.UiDispatcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.test.core.app.ApplicationProvider;

import app.launcher.HomeState;
import app.launcher.PinPage;
import app.wallpaper.AuthStep;
import app.wallpaper.PinScreenKt;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class PinGuardTest {
    private final SharedPreferences prefs = ApplicationProvider.getApplicationContext()
            .getSharedPreferences("settings", Context.MODE_PRIVATE);

    /** Lets the main thread run what the PIN screens queued before the test host resets it (see StartTest). */
    @org.junit.After
    public void drainMainThread() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void fiveMissesLockTheDeviceKeyOutButNotTheOther() {
        assertTrue(PinGuard.INSTANCE.savePin(prefs, "1234", false));
        assertTrue(prefs.getString("pin_hash", "").startsWith("v1:"));
        assertFalse(PinGuard.verifyPin(prefs, "12345", false));
        assertEquals(0, prefs.getInt("pin_misses_tv", 0));
        for (int i = 0; i < 5; i++) {
            assertFalse(PinGuard.verifyPin(prefs, "0000", false));
        }
        assertFalse(PinGuard.verifyPin(prefs, "1234", false));
        assertTrue(PinGuard.verifyPin(prefs, "1234", true));
        PinGuard.INSTANCE.savePin(prefs, "1234", false);
        assertTrue(PinGuard.verifyPin(prefs, "1234", false));
    }

    @Test
    public void aLegacyDigestStillMatchesAndIsStoredAgainSalted() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("aerial:4321".getBytes(StandardCharsets.UTF_8));
        prefs.edit().putString("pin_hash", String.format("%064x", new BigInteger(1, digest))).commit();
        assertTrue(PinGuard.verifyPin(prefs, "4321", false));
        assertTrue(prefs.getString("pin_hash", "").startsWith("v1:"));
        assertTrue(PinGuard.verifyPin(prefs, "4321", false));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPinCreatedWithTheNumberKeysUnlocksThePinScreen() {
        AppSettings.initialized = false;
        AppSettings.init(ApplicationProvider.getApplicationContext());
        AtomicInteger done = new AtomicInteger();
        // Create: choose the number keys (the first choice), then type the PIN twice.
        View create = pinScreen(AuthStep.Create, done);
        press(create, KeyEvent.KEYCODE_DPAD_CENTER);
        for (int code : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_4,
                KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_4}) {
            press(create, code);
        }
        awaitCount(done, 1);
        assertTrue(prefs.getString("pin_hash", "").startsWith("v1:"));

        // Unlock: a wrong PIN does nothing, the right one unlocks.
        View unlock = pinScreen(AuthStep.Unlock, done);
        for (int code : new int[] {KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0}) {
            press(unlock, code);
        }
        assertEquals(1, done.get());
        for (int code : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_4}) {
            press(unlock, code);
        }
        awaitCount(done, 2);
    }

    private static View pinScreen(AuthStep step, AtomicInteger done) {
        UiDispatcher.startFresh();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().windowFocusChanged(true).get();
        ComposeView view = new ComposeView(activity);
        view.setContent((Function2) (composer, changed) -> {
            PinPage page = new PinPage(step, HomeState.INSTANCE, () -> done.incrementAndGet());
            PinScreenKt.showAnimatedOverlay(page, (Function1) shown -> Boolean.TRUE, () -> Unit.INSTANCE, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity.getWindow().getDecorView();
    }

    /** Waits up to 10 s for PinGuard's thread to report back, then checks the count. */
    private static void awaitCount(AtomicInteger done, int expected) {
        for (int i = 0; i < 100 && done.get() < expected; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, done.get());
    }

    private static void press(View root, int code) {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, action, code, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        // The PIN is stored and checked on PinGuard's own thread, and the screen takes no digit until its answer is
        // back on the main thread: wait for that thread, then for the main thread.
        shadowOf(((android.os.Handler) PinGuard.lazyValue.getValue()).getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
