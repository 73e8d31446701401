package app.orchard.tv;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.provider.Settings;
import app.orchard.tv.guard.RevivalListener;
import app.testing.StubServer;
import java.nio.file.Paths;
import java.util.ArrayList;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;
import app.testing.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadow.api.Shadow;
import android.app.Dialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs MainActivity as the Home app under Robolectric, presses the D-pad keys named in
 * -Dkeys (for example DPAD_RIGHT,DPAD_CENTER; LONG_DPAD_CENTER holds the key until it repeats), and writes
 * target/start-N.png and target/start-N.txt after start-up and after each key. -Dapps=package=Label,... installs
 * launcher apps first, so that Home has tiles. A key WAIT_<seconds> lets that much idle time pass instead (the idle
 * screensaver), and -Dintent=ACTION hands Home an intent with that action after start-up (for example
 * app.orchard.tv.PREVIEW_SCREENSAVER). -Dicons=FOLDER serves FOLDER as the icon library (stubs/IconServer.java), whose
 * pictures replace the tiles' icons. -Dstubs=Name=folder,... runs stand-ins of stubs/ for the run (and lets their
 * answers arrive before the first picture), -Dprefs=file:key=value,... presets the app's preferences (for example
 * desktop_island:enabled=true turns the dynamic island on), and -Dmedia=package=Title,... lets an installed app play
 * a track in a media session.
 * Run: mvn -q test -Dtest=Start -Dapps=com.example.player=Player,com.example.news=News -Dkeys=DPAD_RIGHT
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        List<AutoCloseable> stubs = new ArrayList<>();
        for (String stub : System.getProperty("stubs", "").split(",")) {
            if (stub.contains("=")) stubs.add(StubServer.start(stub.substring(0, stub.indexOf('=')), Paths.get(stub.substring(stub.indexOf('=') + 1))));
        }
        for (String app : System.getProperty("apps", "").split(",")) {
            if (app.contains("=")) install(app.substring(0, app.indexOf('=')), app.substring(app.indexOf('=') + 1), Intent.CATEGORY_LAUNCHER);
        }
        for (String pref : System.getProperty("prefs", "").split(",")) {
            if (pref.contains(":") && pref.contains("=")) setPref(pref.substring(0, pref.indexOf(':')),
                    pref.substring(pref.indexOf(':') + 1, pref.indexOf('=')), pref.substring(pref.indexOf('=') + 1));
        }
        for (String media : System.getProperty("media", "").split(",")) {
            if (media.contains("=")) playMedia(media.substring(0, media.indexOf('=')), media.substring(media.indexOf('=') + 1), null);
        }
        String icons = System.getProperty("icons", "");
        AutoCloseable library = icons.isBlank() ? null : StubServer.start("IconServer", Paths.get(icons));
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, home).setup().windowFocusChanged(true);
        View root = controller.get().getWindow().getDecorView();
        awaitTiles(controller.get());
        paceFrames();
        for (int i = 0; i < 50 && !stubs.isEmpty(); i++) {  // lets the stand-ins' answers arrive
            Thread.sleep(100);
            frames(root, 20);
        }
        int shot = 0;
        write(root, shot++);
        String action = System.getProperty("intent", "");
        if (!action.isBlank()) {
            controller.newIntent(new Intent(action.trim()));
            frames(root, 1500);
            write(root, shot++);
        }
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.isBlank()) continue;
            if (key.trim().startsWith("WAIT_")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(key.trim().substring(5))));
                frames(root, 1500);
            } else if (key.trim().startsWith("LONG_")) {
                longPress(top(root), KeyEvent.keyCodeFromString("KEYCODE_" + key.trim().substring(5)));
            } else {
                press(top(root), KeyEvent.keyCodeFromString("KEYCODE_" + key.trim()));
            }
            write(root, shot++);
        }
        for (AutoCloseable stub : stubs) stub.close();
        if (library != null) library.close();
    }

    /** Stores [value] (true or false, a whole number, or else text) under [key] in the app's preferences [file]. */
    static void setPref(String file, String key, String value) {
        SharedPreferences.Editor prefs = ApplicationProvider.getApplicationContext().getSharedPreferences(file, 0).edit();
        if (value.equals("true") || value.equals("false")) prefs.putBoolean(key, Boolean.parseBoolean(value));
        else if (value.matches("-?\\d+")) prefs.putInt(key, Integer.parseInt(value));
        else prefs.putString(key, value);
        prefs.commit();
    }

    /**
     * The installed app [pkg] plays [title] by [artist] as an audio app does, in a media session with the usual
     * transport actions; this app may read the sessions, as a user who allowed its notification listener.
     */
    public static MediaController playMedia(String pkg, String title, String artist) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, RevivalListener.class).flattenToString());
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.category = ApplicationInfo.CATEGORY_AUDIO;
        MediaController controller = new MediaController(context, new MediaSession(context, pkg).getSessionToken());
        shadowOf(controller).setPackageName(pkg);
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f)
                .setActions(PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS).build());
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist).build());
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(controller);
        return controller;
    }

    /**
     * The app scan runs off the main thread; waits until it has published the tiles on the main thread (10 s at
     * most), then lets them settle. Each pass draws a frame, which lays the window out as on screen.
     */
    static void awaitTiles(MainActivity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && activity.getViewModel().getVisibleSources().isEmpty(); i++) {
            Thread.sleep(100);
            frames(root, 20);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            frames(root, 20);
        }
    }

    /** Presses and releases the key [code] in the window of [root]. */
    static void press(View root, int code) {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, action, code, 0));
            // The clock moves on, as between real presses (the key filter paces same-time downs as repeats).
            frames(root, 150);
        }
    }

    /**
     * Frames come one per 16 ms of the test clock, as on a screen, not at once: an endless animation (a tile
     * picked to move wobbles) would otherwise never let the clock move on.
     */
    static void paceFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Lets [ms] pass, drawing a frame every 16 ms as the screen does, so that layouts and animations move on. */
    static void frames(View root, int ms) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int passed = 0; passed < ms; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(bitmap));
        }
    }

    /** Holds the key [code] down until it repeats once, then releases it. */
    static void longPress(View root, int code) {
        long down = SystemClock.uptimeMillis();
        for (int repeat = 0; repeat < 2; repeat++) {
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, code, repeat));
            frames(root, 500);
        }
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
        frames(root, 150);
    }

    /** Installs an app with a MAIN activity in the given launcher category, as the package manager lists it. */
    public static void install(String pkg, String label, String category) {
        ShadowPackageManager pm = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        pm.installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        activity.exported = true;
        pm.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        pm.addIntentFilterForActivity(new ComponentName(pkg, activity.name), filter);
    }

    /** The window that takes the keys, as on a device: a dialog shown over the activity (with the focus), else root. */
    static View top(View root) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return root;
        View window = dialog.getWindow().getDecorView();
        if (!window.hasWindowFocus()) ((ShadowViewRootImpl) Shadow.extract(window.getViewRootImpl())).callWindowFocusChanged(true);
        return window;
    }

    /** Draws the window, and a dialog over it centred, into target/start-N.png and lists what they show in target/start-N.txt. */
    static void write(View root, int n) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        View window = top(root);
        if (window != root) {
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-" + n + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter text = new PrintWriter(new File("target", "start-" + n + ".txt"))) {
            dump(root, text);
            if (top(root) != root) dump(top(root), text);
            // What Home opened since the last picture: an app, a system page or an input.
            Application app = ApplicationProvider.getApplicationContext();
            for (Intent opened = shadowOf(app).getNextStartedActivity(); opened != null; opened = shadowOf(app).getNextStartedActivity()) {
                text.println("opened " + opened);
            }
        }
    }

    public static void dump(View view, PrintWriter out) {
        if (view instanceof ViewRootForTest) {
            dump(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        } else if (view instanceof TextView) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void dump(SemanticsNode node, PrintWriter out) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text == null) {
            // A control without text of its own, such as a tile, is listed by its description.
            text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        }
        if (text != null && !text.isEmpty()) {
            boolean focused = Boolean.TRUE.equals(
                    node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null));
            out.println((focused ? "* " : "  ") + text + " " + node.getBoundsInRoot());
        }
        for (SemanticsNode child : node.getChildren()) dump(child, out);
    }
}
