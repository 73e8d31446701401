package app.wallpaper;

import app.aerial.uhd.BitmapSource;

public final class ScaledBounds implements BitmapSource {

    public final V.h_2 bounds;

    public final float scale;

    public ScaledBounds(V.h_2 bounds, float scale) {
        super();
        this.bounds = bounds;
        this.scale = scale;
    }

    /**
     * Returns bounds as stored; scale is not applied here.
     */
    public final V.h_2 asBitmapHolder() {
        return this.bounds;
    }
}
