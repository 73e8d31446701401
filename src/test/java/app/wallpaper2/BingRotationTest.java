package app.wallpaper2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;

import app.testing.StubServer;
import app.wallpaper.StateUpdater;
import java.io.File;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The wallpaper page's Bing rotation against the stand-in of {@code stubs/BingServer.java}, which computes the
 * archive of the mirror and the Bing pictures from src/test/resources/bing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BingRotationTest {
    @Test
    public void turningTheRotationOnSetsAnArchivePictureAsTheWallpaper() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        try (AutoCloseable server = StubServer.start("BingServer", Paths.get("src/test/resources/bing"))) {
            AerialWallpaperState.INSTANCE.init(app);
            shadowOf(Looper.getMainLooper()).idle();
            // The page's rotation chooser: every 60 minutes, any category.
            new StateUpdater(false, "", 3).invoke(60);
            long deadline = System.currentTimeMillis() + 60000L;
            while (!"photo:bingrotation".equals(AerialWallpaperState.INSTANCE.getSelectedId())) {
                assertTrue("no rotation: " + RotationScheduler.INSTANCE.getStatus().getValue(), System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20L);
            }
            // The stand-in's picture of an archived day, at the screen's size, is the wallpaper now (the state is
            // the process's, set up by whichever test came first).
            File current = new File(AerialWallpaperState.app.getFilesDir(), "online-bing-current.jpg");
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(current.getPath(), bounds);
            assertEquals(1920, bounds.outWidth);
            String date = AerialWallpaperState.app.getSharedPreferences("auto_rotation", 0).getString("bing_last_date", "");
            assertTrue(date, date.matches("[0-9]{8}"));
        }
    }
}
