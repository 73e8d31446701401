package aerial.tiles

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
