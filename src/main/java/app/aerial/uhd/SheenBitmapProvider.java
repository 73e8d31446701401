/*
 * Builds the size-specific sheen image from the shared GlassUtils.sheenImage for
 * GlassDrawWithCache's sized-sheen cache entry.
 */
package app.aerial.uhd;

import android.graphics.Bitmap;

public final class SheenBitmapProvider implements kotlin.jvm.functions.Function0 {
    public final float blurAmount;
    public final int blurRadius;
    public final int blurSize;

    public SheenBitmapProvider(float blurAmount, int blurRadius, int blurSize) {
        this.blurRadius = blurRadius;
        this.blurSize = blurSize;
        this.blurAmount = blurAmount;
    }

    @Override
    public final Object invoke() {
        // GlassDrawWithCache passes radius, width and height, so blurRadius holds the width,
        // blurSize the height and blurAmount the radius.
        Bitmap bitmap = BitmapCache.makeCoverBitmap(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap((androidx.compose.ui.graphics.AndroidImageBitmap) GlassUtils.sheenImage.getValue()), this.blurRadius, this.blurSize, this.blurAmount, false);
        return new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap);
    }
}
