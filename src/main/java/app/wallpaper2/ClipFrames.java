/*
 * Pairs a required frame bitmap with an optional overlay bitmap; only the frame is checked for
 * null.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class ClipFrames {
    public final Bitmap frame;
    public final Bitmap overlay;
    public ClipFrames(Bitmap frame, Bitmap overlay) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        this.frame = frame;
        this.overlay = overlay;
    }
}
