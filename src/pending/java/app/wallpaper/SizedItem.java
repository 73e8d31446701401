/*
 * Pairs a bitmap holder with a float size and exposes the holder as a BitmapSource; asBitmapHolder
 * does not use the size.
 */
package app.wallpaper;

import app.image.BitmapHolder;
import app.aerial.uhd.BitmapSource;

public final class SizedItem implements BitmapSource {
    public final BitmapHolder holder;
    public final float size;

    public SizedItem(BitmapHolder holder, float size) {
        this.holder = holder;
        this.size = size;
    }

    @Override
    public final BitmapHolder asBitmapHolder() {
        return this.holder;
    }
}
