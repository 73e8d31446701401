package aerial.tiles

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeAppsLoaderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun install(pkg: String, label: String, category: String) {
        val pm = shadowOf(app.packageManager)
        val appInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
        val activity = ActivityInfo().apply {
            packageName = pkg; name = "$pkg.Main"; nonLocalizedLabel = label; applicationInfo = appInfo
            exported = true; enabled = true
        }
        pm.addOrUpdateActivity(activity)
        pm.addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(category) })
    }

    @Test
    fun scanListsTheLauncherAndLeanbackAppsButNotHomeItself() {
        install("com.example.player", "Player", Intent.CATEGORY_LAUNCHER)
        install("com.example.tvapp", "TV App", Intent.CATEGORY_LEANBACK_LAUNCHER)
        install(app.packageName, "Orchard", Intent.CATEGORY_LAUNCHER)

        val tiles = runBlocking { HomeAppsLoader(app, null).load() }

        val byPackage = tiles.associateBy { it.packageName }
        assertEquals("Player", byPackage.getValue("com.example.player").label)
        assertEquals("TV App", byPackage.getValue("com.example.tvapp").label)
        assertEquals("android.intent.category.LEANBACK_LAUNCHER", byPackage.getValue("com.example.tvapp").launchCategory)
        assertFalse(app.packageName in byPackage)
        assertEquals(tiles, AppRepository.entries)
    }
}
