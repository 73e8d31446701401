package aerial.tiles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes icon files at a sample size that fits the current tile width.
 */
public final class BitmapSampler {

    /**
     * Decodes {@code file} at the largest power-of-two reduction that keeps the larger side at
     * least the current tile width; null when the file is no image.
     */
    public static final Bitmap decodeSampledBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int width = options.outWidth;
        if (width <= 0 || options.outHeight <= 0) {
            return null;
        }
        int targetSize = Renderer.currentWidth();
        int sampleSize = 1;
        // Double the sample size while half of the larger side still reaches the target size
        for (int largestSide = Math.max(width, options.outHeight); largestSide / 2 / sampleSize >= (targetSize < 1 ? 1 : targetSize); sampleSize *= 2) {
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
