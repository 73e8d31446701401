package app.wallpaper

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import java.time.LocalDateTime

/**
 * The ambient screen's look for one minute: the image (null for none) and two random values in
 * 0..1 that place the visible part of the image.
 */
data class AmbientLook(val image: ImageBitmap?, val x: Float, val y: Float)

private val ambientBody: @Composable (AmbientLook, LocalDateTime) -> Unit = { look, time ->
    val image = look.image
    if (image != null) {
        // x and y pick which part of the cropped image is seen: 0 the left or top edge, 1 the
        // right or bottom edge.
        Image(
            image, null, Modifier.fillMaxSize(), alignment = BiasAlignment(look.x * 2f - 1f, look.y * 2f - 1f),
            contentScale = ContentScale.Crop,
        )
    }
    // The clock over it, with the overlay's defaults for visible and shaded.
    timeDisplay(null, time, false, false, currentComposer, 0, 12)
}

/** Content of the ambient backdrop (a BoxScope content lambda): the look's image and the clock for [time]. */
@Suppress("UNCHECKED_CAST")
class AmbientContent(private val look: AmbientLook, private val time: LocalDateTime) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (ambientBody as ComposableLambda).invoke(look, time, composer as Composer, 0)
        return Unit
    }
}
