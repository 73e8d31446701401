package app.backdrop

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.layout.Closer

/** Full-screen backdrops of the screensavers. */
object Backdrop {

    /**
     * The ambient backdrop: a black box over [modifier] whose [content] (a composable BoxScope
     * content lambda) is aligned by [alignment], top start when null.
     */
    @JvmStatic
    fun ambient(modifier: Modifier, alignment: Alignment?, content: Any, composer: Composer, changed: Int) {
        Closer.Container(modifier.background(Color.Black), alignment ?: Alignment.TopStart, content as ComposableLambda, composer, 0)
    }
}
