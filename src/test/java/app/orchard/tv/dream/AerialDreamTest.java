package app.orchard.tv.dream;

import app.testing.UiDispatcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.service.dreams.DreamActivity;
import android.service.dreams.DreamService;
import android.view.KeyEvent;
import android.view.View;
import androidx.compose.runtime.MutableState;
import androidx.test.core.app.ApplicationProvider;

import app.orchard.tv.MainActivity;
import app.orchard.tv.Start;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.ScreensaverOption;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The dream as the system runs it: bound and attached by the dream manager, which starts its activity; the test
 * plays that manager.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AerialDreamTest {
    private Activity window;

    /** Lets the main thread run what is due, so that Compose's main-thread dispatcher serves the next test. */
    @After
    public void drainMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDreamDrawsItsScreensaverAndTheFirstKeyEndsIt() throws Exception {
        AerialWallpaperState.INSTANCE.init(ApplicationProvider.getApplicationContext());
        AerialWallpaperState.INSTANCE.setMode(ScreensaverOption.Photos);
        UiDispatcher.startFresh();
        AerialDream dream = Robolectric.buildService(AerialDream.class).create().get();
        attach(dream);
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = dream.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        StringWriter text = new StringWriter();
        Start.dump(root, new PrintWriter(text));
        // The photo screensaver's clock shows the time.
        assertTrue(text.toString(), text.toString().matches("(?s).*\\[\\d{1,2}:\\d{2}].*"));
        assertEquals(dream, AerialDream.current);

        // D-pad right steps the pictures; Enter ends the dream and is recorded as the key that woke Home.
        press(root, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP);
        assertFalse(window.isFinishing());
        press(root, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN);
        assertTrue(window.isFinishing());
        assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, MainActivity.dreamWakeKey);
        // The dream manager detaches the dream once its window has gone; its screensaver stops drawing.
        dream.onDetachedFromWindow();
    }

    @Test
    public void photosModeShowsTheUploadedPhotosAndRightStepsToTheOther() throws Exception {
        AerialWallpaperState state = AerialWallpaperState.INSTANCE;
        state.init(ApplicationProvider.getApplicationContext());
        state.setMode(ScreensaverOption.Photos);
        // Two photos where the phone page's upload stores them: a red one and a blue one.
        File photos = state.getPhotoDir();
        photos.mkdirs();
        for (File old : photos.listFiles()) old.delete();
        for (int colour : new int[] {Color.RED, Color.BLUE}) {
            Bitmap photo = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(new File(photos, Integer.toHexString(colour) + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        // As in a new process, the list of wallpapers is first built once the dream draws.
        shadowOf(Looper.getMainLooper()).idle();
        Field items = AerialWallpaperState.class.getDeclaredField("items$delegate");
        items.setAccessible(true);
        ((MutableState<Object>) items.get(null)).setValue(Collections.emptyList());
        state.setItemsPending(true);
        UiDispatcher.startFresh();
        AerialDream dream = Robolectric.buildService(AerialDream.class).create().get();
        attach(dream);
        View root = dream.getWindow().getDecorView();
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        state.reloadVideos();
        int first = awaitPhoto(root, -1);
        assertTrue("a photo shows", first >= 0);
        press(root, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP);
        assertEquals(1 - first, awaitPhoto(root, first));
        dream.onDetachedFromWindow();
    }

    /** Which photo the dream shows, 0 red or 1 blue, once it is not [shown] (10 s at most); -1 for neither. */
    private static int awaitPhoto(View root, int shown) throws InterruptedException {
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 100; i++) {
            root.draw(new Canvas(screen));
            int pixel = screen.getPixel(screen.getWidth() / 8, screen.getHeight() / 2);
            int photo = Color.red(pixel) > 200 && Color.blue(pixel) < 60 ? 0 : Color.blue(pixel) > 200 && Color.red(pixel) < 60 ? 1 : -1;
            if (photo >= 0 && photo != shown) return photo;
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return -1;
    }

    /** What the dream manager does: binds the dream, attaches it, and starts the activity that holds its window. */
    private void attach(AerialDream dream) throws Exception {
        Class<?> managerType = Class.forName("android.service.dreams.IDreamManager");
        Object manager = Proxy.newProxyInstance(managerType.getClassLoader(), new Class<?>[] {managerType}, (proxy, method, args) -> {
            if (method.getName().equals("startDreamActivity")) {
                window = Robolectric.buildActivity(DreamActivity.class, (Intent) args[0]).setup().windowFocusChanged(true).get();
            }
            return method.getReturnType() == boolean.class ? false : null;
        });
        Field managerField = DreamService.class.getDeclaredField("mDreamManager");
        managerField.setAccessible(true);
        managerField.set(dream, manager);
        IBinder binder = dream.onBind(new Intent(DreamService.SERVICE_INTERFACE));
        Class<?> callbackType = Class.forName("android.os.IRemoteCallback");
        Object started = Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[] {callbackType}, (proxy, method, args) -> null);
        Method attach = binder.getClass().getMethod("attach", IBinder.class, boolean.class, boolean.class, callbackType);
        attach.invoke(binder, new Binder(), false, false, started);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(View root, int code, int... actions) {
        long now = SystemClock.uptimeMillis();
        for (int action : actions) {
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, action, code, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
    }
}
