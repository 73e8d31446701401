/*
 * On each call, applies BitmapCache.makeCoverBitmap to the source bitmap at the stored width,
 * height and strength, with its final flag set to true, and wraps the result in a new holder.
 * Nothing is kept between calls, so every invoke repeats the work.
 */
package app.halo.ui;

import android.graphics.Bitmap;
import functions.Function0;
import app.aerial.uhd.BitmapCache;
import graphics.BitmapHolder;
import graphics.BitmapKt;

public final class BlurredBitmapProvider implements Function0 {
    public final BitmapHolder sourceBitmap;
    public final int blurWidth;
    public final int blurHeight;
    public final float blurStrength;

    public BlurredBitmapProvider(BitmapHolder sourceBitmap, int blurWidth, int blurHeight, float blurStrength) {
        this.sourceBitmap = sourceBitmap;
        this.blurWidth = blurWidth;
        this.blurHeight = blurHeight;
        this.blurStrength = blurStrength;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap = BitmapCache.makeCoverBitmap(BitmapKt.asAndroidBitmap(sourceBitmap), blurWidth, blurHeight, blurStrength, true);
        return new BitmapHolder(bitmap);
    }
}
