package app.launcher;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Decodes a fixed square region from a raw image resource and re-encodes it as PNG.
 */
public abstract class RegionPngCodec {
    /** Fixed region decoded from the source image. */
    public static final Rect CROP_RECT = new Rect(318, 183, 834, 699);

    /**
     * Decode {@link #CROP_RECT} of the resource, subsampled toward [targetWidth]. Returns null when
     * no region decoder is available or the image is smaller than the region.
     */
    public static Bitmap decodeRegion(Resources resources, int resId, int targetWidth) {
        // The stream is closed on both exit paths below, so nothing between here and the try may
        // throw.
        InputStream stream = resources.openRawResource(resId);
        Bitmap bitmap;
        try {
            BitmapRegionDecoder region = BitmapRegionDecoder.newInstance(stream, false);
            if (region == null) {
                bitmap = null;
            } else {
                try {
                    // The whole of CROP_RECT must lie inside the image, so it needs at least 834 x
                    // 699 pixels; a smaller image yields null.
                    if (region.getWidth() < CROP_RECT.right ||
                        region.getHeight() < CROP_RECT.bottom) {
                        bitmap = null;
                    } else {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The region is 516 wide: target 516 gives sample 1, target 200 gives 2,
                        // target 100 gives 5 rounded down to 4; a target of zero or less counts as
                        // 1.
                        options.inSampleSize = Integer.highestOneBit(
                            Math.max(1, CROP_RECT.width() / Math.max(1, targetWidth)));
                        bitmap = region.decodeRegion(CROP_RECT, options);
                    }
                } finally {
                    // The decoder is released even when decodeRegion throws.
                    region.recycle();
                }
            }
        } catch (Throwable e) {
            // Closes the stream while keeping e as the primary failure.
            R2.e_2.m(stream, e);
            // Rethrows the original throwable unchanged, checked or not, after the stream is
            // closed.
            throw rethrow(e);
        }
        R2.e_2.m(stream, null);
        return bitmap;
    }

    /** Encode the region of the bundled support code image to a PNG byte array, or null on failure. */
    public static byte[] encodePng(Resources resources) {
        // wechatPay image id, see SupportCodes
        Bitmap qr = decodeRegion(resources, 2131034117, CROP_RECT.width());
        if (qr == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A failed compress yields null; the finally still recycles the bitmap.
            if (!qr.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            return out.toByteArray();
        } finally {
            qr.recycle();
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable passes through as is; the return type lets callers
        // write throw rethrow(e).
        throw (T) thrown;
    }
}
