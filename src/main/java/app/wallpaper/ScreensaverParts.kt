package app.wallpaper

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.ui.SaverText
import app.wallpaper2.ScreensaverOption

/** Pieces the screensaver screens compose: the cover image, the Bing frame and the caption. */
object ScreensaverParts {

    /** The cover image over the video, filling the screen and cropped to it. */
    @JvmStatic
    fun cover(bitmap: ImageBitmap, composer: Composer, changed: Int) {
        S.f_2.c(bitmap, null, Modifier.fillMaxSize(), ContentScale.Crop, composer, 0, 0)
    }

    /** One Bing photo of the cross-fade, filling the screen; a missing photo draws nothing. */
    @JvmField
    val bingFrame: ComposableLambda = composableLambdaInstance(-1497380126, false) { image: Any?, composer: Composer, changed: Int ->
        composer.startReplaceGroup(-1497380125)
        if (image != null) {
            cover(image as ImageBitmap, composer, 0)
        }
        composer.endReplaceGroup()
    }

    /** The caption text of the caption transition; the empty caption shows nothing. */
    @JvmField
    val captionContent: ComposableLambda = composableLambdaInstance(-1497380124, false) { scope: Any?, text: Any?, composer: Composer, changed: Int ->
        val caption = text as String
        composer.startReplaceGroup(-1497380123)
        if (caption.isNotEmpty()) {
            SaverText.shadowedText(caption, Modifier, clockTextStyle, null, 0, false, 2, 0, composer, 0, 240)
        }
        composer.endReplaceGroup()
    }

    /**
     * Whether the mode shows moving pictures of its own (videos or aerial films), so it needs no
     * exit fade over a live wallpaper.
     */
    @JvmStatic
    fun isLiveMode(mode: ScreensaverOption): Boolean = mode == ScreensaverOption.Videos || mode == ScreensaverOption.Aerial
}
