/*
 * Wraps a bitmap as a one-argument function that writes it to a given output stream as PNG and
 * returns whether compression succeeded.
 */
package app.wallpaper2;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

import java.io.OutputStream;

public final class BitmapPngWriter implements Function1 {
    public final int mode;
    public final Bitmap bitmap;

    public BitmapPngWriter(Bitmap bitmap, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both mode values write the same thing: PNG at quality 100, a setting lossless PNG
        // ignores. The Boolean from compress is returned boxed.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((OutputStream) obj, "it");
                return Boolean.valueOf(this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) obj));
            default:
                Intrinsics.checkNotNullParameter((OutputStream) obj, "it");
                return Boolean.valueOf(this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) obj));
        }
    }
}
