package aerial.tiles

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.geometry.Rect
import app.launcher.AppMenuPage
import app.launcher.SourcesViewModel
import app.wallpaper.MenuFolderAction
import app.orchard.tv.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LayoutStoreTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aMovedTileTakesTheTargetsSlotAndTheOrderSurvivesAReload() {
        app.getSharedPreferences("layout", 0).edit()
            .putString("order", "a,b,c,d").putStringSet("hidden", setOf("h")).commit()
        val store = LayoutStore(app)

        assertTrue(store.moveBefore("a", "c"))
        assertEquals(listOf("b", "c", "a", "d"), store.order)
        assertTrue(store.moveBefore("d", "b"))
        assertEquals(listOf("d", "b", "c", "a"), store.order)
        // Hidden keys can be neither moved nor used as targets; unknown keys change nothing.
        assertFalse(store.moveBefore("h", "a"))
        assertFalse(store.moveBefore("a", "x"))

        assertEquals(listOf("d", "b", "c", "a"), LayoutStore(app).order)
        assertTrue(LayoutStore(app).initialized)
    }

    /** A home view model over [store], once its first scan is on the strip. */
    private fun home(store: ViewModelStore): SourcesViewModel {
        val viewModel = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
            .get(SourcesViewModel::class.java)
        val deadline = System.currentTimeMillis() + 30000L
        while (viewModel.getVisibleSources().size < 3) {
            assertTrue("the scan did not finish", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10L)
        }
        return viewModel
    }

    @Test
    fun theAppMenusFolderHideAndMoveSurviveARestart() {
        for (name in listOf("a", "b", "c", "d")) Start.install("com.example.$name", name, Intent.CATEGORY_LAUNCHER)
        LayoutStore.instance = null
        val running = ViewModelStore()
        val before = home(running)

        // The app menu's "New folder" row files the app into a new folder.
        MenuFolderAction(before, AppMenuPage("com.example.b", Rect.Zero, null)).invoke("com.example.b", null)
        val folder = before.settingsStore.folderContaining("com.example.b")!!
        before.renameFolder(folder.id, "Films")
        before.pinKey("com.example.a")
        val unmoved = before.getVisibleSources().map { it.packageName }
        before.selectedKeyState.value = unmoved[0]
        before.moveSelection(+1)
        val shown = before.getVisibleSources().map { it.packageName }
        assertNotEquals(unmoved, shown)
        running.clear()

        // A new process: the layout is read from the "layout" preferences again.
        LayoutStore.instance = null
        val after = home(ViewModelStore())
        assertEquals(shown, after.getVisibleSources().map { it.packageName })
        assertEquals("Films", after.getVisibleSources().first { it.packageName == folder.key() }.label)
        assertEquals(listOf("com.example.b"), after.getFolderMap()[folder.id]!!.map { it.packageName })
        assertEquals(listOf("com.example.a"), after.pinnedItems.value.map { it.packageName })
    }
}
