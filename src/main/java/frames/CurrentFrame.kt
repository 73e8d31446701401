package frames

import android.graphics.Bitmap

/** Gives the frame now on screen, or null when no frame is showing. */
typealias CurrentFrame = () -> Bitmap?
