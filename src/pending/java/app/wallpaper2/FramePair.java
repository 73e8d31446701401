/*
 * Immutable holder that pairs a full frame bitmap with its thumbnail bitmap.
 */
package app.wallpaper2;

import android.graphics.Bitmap;

public final class FramePair {
    
    public final Bitmap frame;
    public final Bitmap thumbnail;

    public FramePair(Bitmap frame, Bitmap thumbnail) {
        this.frame = frame;
        this.thumbnail = thumbnail;
    }
}
