package app.backdrop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Full-screen backdrops of the screensavers. */
object Backdrop {

    private val ambientBox: @Composable (Modifier, Alignment?, Function3<Any?, Any?, Any?, Any?>) -> Unit = { modifier, alignment, content ->
        Box(modifier.background(Color.Black), contentAlignment = alignment ?: Alignment.TopStart) {
            content.invoke(this, currentComposer, 0)
        }
    }

    /**
     * The ambient backdrop: a black box over [modifier] whose [content] (a BoxScope content
     * lambda) is aligned by [alignment], top start when null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ambient(modifier: Modifier, alignment: Alignment?, content: Any, composer: Composer, changed: Int) {
        (ambientBox as (Modifier, Alignment?, Function3<Any?, Any?, Any?, Any?>, Composer, Int) -> Unit)
            .invoke(modifier, alignment, content as Function3<Any?, Any?, Any?, Any?>, composer, 0)
    }
}
