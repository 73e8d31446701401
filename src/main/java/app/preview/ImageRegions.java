package app.preview;

import kotlin.io.CloseableKt;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Crops a fixed region out of bundled raw images. */
public abstract class ImageRegions {

    // the region cropped out of the source image.
    public static final Rect previewRegion = new Rect(318, 183, 834, 699);

    /** the cropped region of a raw image resource, downsampled toward [targetW]; null if it can't be decoded or is too small. */
    public static Bitmap decodeRegion(Resources resources, int id, int targetW) {
        try {
            InputStream in = resources.openRawResource(id);
            Bitmap bitmap = null;
            try {
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, false);
                if (decoder != null) {
                    try {
                        // Only images that reach the region's right and bottom edges are cropped.
                        // Anything smaller returns null rather than a partial region.
                        if (decoder.getWidth() >= previewRegion.right && decoder.getHeight() >= previewRegion.bottom) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // the highest power of two not beyond the region-to-target ratio, at least 1.
                            int w = targetW < 1 ? 1 : targetW;
                            // The region is 516 wide (834 - 318). A target of 200 gives ratio 2
                            // and a sample size of 2, about 258 px wide. A ratio of 3 also gives
                            // 2. A target of 516 or more gives ratio 1 or 0, clamped to full size.
                            int ratio = previewRegion.width() / w;
                            options.inSampleSize = Integer.highestOneBit(ratio >= 1 ? ratio : 1);
                            bitmap = decoder.decodeRegion(previewRegion, options);
                        }
                    } finally {
                        // Recycling in finally frees the decoder even when decodeRegion throws.
                        decoder.recycle();
                    }
                }
            } catch (Throwable e) {
                // A failure is passed along when closing the stream, and then the original
                // throwable is rethrown.
                CloseableKt.closeFinally(in, e);
                throw e;
            }
            CloseableKt.closeFinally(in, null);
            return bitmap;
        } catch (Throwable e) {
            // This lets checked exceptions from opening or decoding the stream escape without a
            // throws clause.
            throw rethrow(e);
        }
    }

    /** the cropped region of the wechat-pay image encoded as a png. */
    public static byte[] encodePreviewPng(Resources resources) {
        Bitmap bitmap = decodeRegion(resources, 2131034116, previewRegion.width());
        if (bitmap == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return ok ? out.toByteArray() : null;
        } finally {
            bitmap.recycle();
        }
    }

    // rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
