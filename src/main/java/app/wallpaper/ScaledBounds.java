/*
 * Pairs an image bitmap with a float scale, and hands that same bitmap object to callers that
 * reach it through BitmapSource's asBitmapHolder.
 */
package app.wallpaper;

import app.aerial.uhd.BitmapSource;

public final class ScaledBounds implements BitmapSource {

    public final androidx.compose.ui.graphics.AndroidImageBitmap bounds;

    public final float scale;

    public ScaledBounds(androidx.compose.ui.graphics.AndroidImageBitmap bounds, float scale) {
        super();
        this.bounds = bounds;
        this.scale = scale;
    }

    public final androidx.compose.ui.graphics.AndroidImageBitmap asBitmapHolder() {
        return this.bounds;
    }
}
