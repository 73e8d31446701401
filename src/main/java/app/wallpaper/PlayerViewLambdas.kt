package app.wallpaper

import android.content.Context
import android.view.SurfaceView
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * The video view of screensaverScreen. Kind 0 is the AndroidView factory: a SurfaceView the
 * player draws into, kept in [surface] so a frame can be grabbed from it. Kind 1 is the update,
 * which keeps the player attached to the view.
 */
class PlayerViewLambdas(
    private val player: ExoPlayer,
    private val surface: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val view = SurfaceView(argument as Context)
            player.setVideoSurfaceView(view)
            surface.value = view
            view
        }
        else -> {
            val view = argument as SurfaceView
            if (surface.value !== view) {
                player.setVideoSurfaceView(view)
                surface.value = view
            }
            Unit
        }
    }
}
