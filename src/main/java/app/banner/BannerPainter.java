package app.banner;

import app.aerial.uhd.BitmapCache;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import kotlin.jvm.functions.Function0;

/**
 * Paints a banner into a width × height image: the banner fills it, centre-cropped, clipped to a
 * rounded rectangle with the given corner radius (BitmapCache.makeCoverBitmap).
 */
public final class BannerPainter implements Function0 {
    public final AndroidImageBitmap banner;
    public final int width;
    public final int height;
    public final float radius;

    public BannerPainter(AndroidImageBitmap banner, int width, int height, float radius) {
        this.banner = banner;
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    @Override
    public final Object invoke() {
        return new AndroidImageBitmap(BitmapCache.makeCoverBitmap(AndroidImageBitmap_androidKt.asAndroidBitmap(banner), width, height, radius, true));
    }
}
