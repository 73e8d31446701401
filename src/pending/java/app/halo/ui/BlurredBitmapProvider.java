package app.halo.ui;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function0;
import app.aerial.uhd.BitmapCache;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import graphics.BitmapKt;

/**
 * Produces a cover bitmap of blurWidth × blurHeight from sourceBitmap using blurStrength. Every
 * call builds a new bitmap, so callers need to keep the result.
 */
public final class BlurredBitmapProvider implements Function0 {
    public final AndroidImageBitmap sourceBitmap;
    public final int blurWidth;
    public final int blurHeight;
    public final float blurStrength;

    public BlurredBitmapProvider(AndroidImageBitmap sourceBitmap, int blurWidth, int blurHeight, float blurStrength) {
        this.sourceBitmap = sourceBitmap;
        this.blurWidth = blurWidth;
        this.blurHeight = blurHeight;
        this.blurStrength = blurStrength;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap = BitmapCache.makeCoverBitmap(BitmapKt.asAndroidBitmap(sourceBitmap), blurWidth, blurHeight, blurStrength, true);
        return new AndroidImageBitmap(bitmap);
    }
}
