package app.orchard.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;
import app.announcements.AnnouncementFetcher;
import app.testing.StubServer;
import app.ui.IslandOptions;
import app.ui.IslandSettings;
import app.update2.PageListener;
import app.update2.UpdateUploads;
import app.wallpaper2.AerialWallpaperState;
import app.weather.WeatherLoader;
import java.io.File;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Home's widgets, each from its source: the weather line, the announcement banner, the media card, the update card;
 * and the wallpaper behind them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class HomeWidgetsTest {

    /** Drops the pending update, then lets the main thread run what is due (see StartTest). */
    @After
    public void drainMainThread() {
        UpdateUploads.currentUpload.setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What Home shows once it shows [text] (the main thread runs and draws meanwhile, 20 s at most). */
    static String awaitShown(MainActivity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        String shown = StartTest.shown(root);
        for (int i = 0; i < 200 && !shown.contains(text); i++) {
            Thread.sleep(100);
            Start.frames(root, 20);
            shown = StartTest.shown(root);
        }
        return shown;
    }

    /** Clicks the first control in the window of [view] whose text is [text]; true when there was one. */
    static boolean click(View view, String text) {
        if (view instanceof ViewRootForTest) return click(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static boolean click(SemanticsNode node, String text) {
        List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        AccessibilityAction<?> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        if (onClick != null && texts != null && texts.toString().contains(text)) {
            ((kotlin.jvm.functions.Function0<?>) onClick.getAction()).invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) if (click(child, text)) return true;
        return false;
    }

    @Test
    public void theWeatherLineShowsTheStandInsReading() throws Exception {
        try (AutoCloseable server = StubServer.start("WeatherServer", Paths.get("src/test/resources/weather"))) {
            MainActivity activity = StartTest.startHome();
            WeatherLoader.refresh();
            // places.tsv places the caller in Berlin; its nearest forecast row has -1.4 °C, low -3, high 2.
            String shown = awaitShown(activity, "[Berlin]");
            assertTrue(shown, shown.contains("[Berlin]") && shown.contains("[-1\u00b0]") && shown.contains("[-3\u00b0 / 2\u00b0]"));
        }
    }

    @Test
    public void aFetchedAnnouncementShowsAsTheBannerUntilItIsRead() throws Exception {
        // Forget what earlier starts of Home fetched, so that this start's return-home check fetches again.
        if (AnnouncementFetcher.prefs != null) AnnouncementFetcher.prefs.edit().clear().commit();
        AnnouncementFetcher.lastCheckElapsed = -4611686018427387904L;
        AnnouncementFetcher.announcements = Collections.emptyList();
        AnnouncementFetcher.seenIds.clear();
        try (AutoCloseable server = StubServer.start("AnnouncementServer", Paths.get("src/test/resources/announcements"))) {
            MainActivity activity = StartTest.startHome();
            String shown = awaitShown(activity, "[New wallpapers this week]");
            assertTrue(shown, shown.contains("[New wallpapers this week]") && shown.contains("[Got it]"));
            // Got it marks it read, and the banner goes.
            assertTrue(click(activity.getWindow().getDecorView(), "Got it"));
            Start.frames(activity.getWindow().getDecorView(), 100);
            shown = StartTest.shown(activity.getWindow().getDecorView());
            assertTrue(shown, !shown.contains("[New wallpapers this week]"));
        }
    }

    @Test
    public void aPlayingSessionShowsAsTheMediaCard() throws Exception {
        IslandSettings.defaults.getInstance(ApplicationProvider.getApplicationContext()).update(options ->
                IslandOptions.copy((IslandOptions) options, true, true, Collections.emptySet(), null, 8));
        Start.install("com.example.music", "Music", android.content.Intent.CATEGORY_LAUNCHER);
        Start.playMedia("com.example.music", "Morning Song", "The Band");
        MainActivity activity = StartTest.startHome();
        String shown = awaitShown(activity, "[Morning Song]");
        assertTrue(shown, shown.contains("[Morning Song]") && shown.contains("[The Band]") && shown.contains("[Pause]")
                && shown.contains("[Next]"));
    }

    @Test
    public void anUploadedUpdateShowsItsCard() throws Exception {
        File apk = File.createTempFile("update", ".apk");
        UpdateUploads.currentUpload.setValue(new PageListener(apk, "4.4"));
        MainActivity activity = StartTest.startHome();
        String shown = awaitShown(activity, "[Installed 4.3, available 4.4]");
        assertTrue(shown, shown.contains("[Installed 4.3, available 4.4]"));
    }

    @Test
    public void aWallpaperChosenWhileHomeRunsShowsBehindIt() throws Exception {
        MainActivity activity = StartTest.startHome();
        View root = activity.getWindow().getDecorView();
        // As the phone page's POST /api/wallpaper or the config receiver's wallpaper=grad:hills_night choose it.
        AerialWallpaperState.INSTANCE.choose("grad:hills_night");
        for (int i = 0; i < 200 && !String.valueOf(AerialWallpaperState.INSTANCE.getRenderedKey()).startsWith("grad:hills_night"); i++) {
            Thread.sleep(100);
            Start.frames(root, 20);
        }
        Start.frames(root, 100);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        Bitmap wallpaper = AndroidImageBitmap_androidKt.asAndroidBitmap(AerialWallpaperState.INSTANCE.getDisplay());
        // Right of the clock and above the tiles, Home's background is the wallpaper's, not its plain grey.
        int x = screen.getWidth() * 3 / 4, y = screen.getHeight() / 2;
        assertNotEquals(0xFFECECEC, screen.getPixel(x, y));
        assertEquals(wallpaper.getPixel(x * wallpaper.getWidth() / screen.getWidth(), y * wallpaper.getHeight() / screen.getHeight()),
                screen.getPixel(x, y));
    }
}
