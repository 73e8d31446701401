package aerial.tiles

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.launcher.SourcesViewModel
import app.orchard.tv.Start
import app.testing.StubServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The art on the tiles: an app's own icon, and a picture of the icon library (stubs/IconServer.java) in its place. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TileArtTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @get:Rule val library = TemporaryFolder()

    private fun square(color: Int): Bitmap = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun centre(art: IconArt): Int = Renderer.flattenIcon(art).let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun anInstalledAppsTileIsDrawnFromItsIcon() {
        Start.install("com.example.player", "Player", Intent.CATEGORY_LAUNCHER)
        val pm = app.packageManager
        val activity = pm.getActivityInfo(ComponentName("com.example.player", "com.example.player.Main"), 0)
        activity.icon = 0x7e000001
        shadowOf(pm).addOrUpdateActivity(activity)
        shadowOf(pm).addDrawableResolution("com.example.player", 0x7e000001, BitmapDrawable(app.resources, square(0xFF1E88E5.toInt())))

        val entry = runBlocking { HomeAppsLoader(app, null).load() }.first { it.packageName == "com.example.player" }

        assertEquals("Player", entry.label)
        assertEquals(0xFF1E88E5.toInt(), centre(entry.art))
    }

    @Test
    fun aPictureOfTheIconLibraryReplacesTheTilesIcon() {
        Start.install("com.example.news", "News", Intent.CATEGORY_LAUNCHER)
        File(library.newFolder("com.example.news"), "red.png").outputStream().use {
            square(0xFFE53935.toInt()).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The sync waits ten minutes after a failed index fetch: another test's may have failed just before.
        IconLibrary.lastCheckTime = 0L
        StubServer.start("IconServer", library.root.toPath()).use {
            val store = ViewModelStore()
            val viewModel = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get(SourcesViewModel::class.java)
            val deadline = System.currentTimeMillis() + 30000L
            var tile: AppEntry? = null
            while (tile?.let { centre(it.art) } != 0xFFE53935.toInt()) {
                assertTrue("the library's picture did not reach the tile: $tile", System.currentTimeMillis() < deadline)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20L)
                tile = viewModel.getVisibleSources().firstOrNull { it.packageName == "com.example.news" }
            }
            store.clear()
        }
    }
}
