package aerial.tiles

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.orchard.tv.Start
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeAppsLoaderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun scanListsTheLauncherAndLeanbackAppsButNotHomeItself() {
        Start.install("com.example.player", "Player", Intent.CATEGORY_LAUNCHER)
        Start.install("com.example.tvapp", "TV App", Intent.CATEGORY_LEANBACK_LAUNCHER)
        Start.install(app.packageName, "Orchard", Intent.CATEGORY_LAUNCHER)

        val tiles = runBlocking { HomeAppsLoader(app, null).load() }

        val byPackage = tiles.associateBy { it.packageName }
        assertEquals("Player", byPackage.getValue("com.example.player").label)
        assertEquals("TV App", byPackage.getValue("com.example.tvapp").label)
        assertEquals("android.intent.category.LEANBACK_LAUNCHER", byPackage.getValue("com.example.tvapp").launchCategory)
        assertFalse(app.packageName in byPackage)
        assertEquals(tiles, AppRepository.entries)
    }
}
