package app.aerial.uhd;

import android.graphics.Bitmap;

public final class SheenBitmapProvider implements p3.a_2 {
    public final float blurAmount;
    public final int blurRadius;
    public final int blurSize;

    public SheenBitmapProvider(float blurAmount, int blurRadius, int blurSize) {
        this.blurRadius = blurRadius;
        this.blurSize = blurSize;
        this.blurAmount = blurAmount;
    }

    @Override
    public final Object b() {
        // Every cached sheen is derived from the one shared GlassUtils.sheenImage source.
        Bitmap bitmap = BitmapCache.makeCoverBitmap(V.i_2.a((V.h_2) GlassUtils.sheenImage.getValue()), this.blurRadius, this.blurSize, this.blurAmount, false);
        return new V.h_2(bitmap);
    }
}
