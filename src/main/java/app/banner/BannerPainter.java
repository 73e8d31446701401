package app.banner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import kotlin.jvm.functions.Function0;

/**
 * Paints a banner into a width × height image: the banner fills it, centre-cropped, clipped to a
 * rounded rectangle with the given corner radius.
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
        Bitmap source = AndroidImageBitmap_androidKt.asAndroidBitmap(banner);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Path clip = new Path();
        clip.addRoundRect(new RectF(0.0f, 0.0f, width, height), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        // Centre crop: the largest part of the source with the target's aspect ratio.
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int cropWidth = sourceWidth;
        int cropHeight = sourceHeight;
        if ((long) sourceWidth * height > (long) sourceHeight * width) {
            cropWidth = (int) ((long) sourceHeight * width / height);
        } else {
            cropHeight = (int) ((long) sourceWidth * height / width);
        }
        int left = (sourceWidth - cropWidth) / 2;
        int top = (sourceHeight - cropHeight) / 2;
        canvas.drawBitmap(source, new Rect(left, top, left + cropWidth, top + cropHeight), new Rect(0, 0, width, height),
                new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return new AndroidImageBitmap(bitmap);
    }
}
