/*
 * Wraps one bitmap as a Kotlin one-argument function: given an OutputStream, it compresses the
 * bitmap into it as PNG at quality 100 and returns the Boolean from compress.
 */
package app.wallpaper2;

import android.graphics.Bitmap;

import java.io.OutputStream;

public final class BitmapWriter implements kotlin.jvm.functions.Function1 {
    public final Bitmap bitmap;
    public final int mode;

    public BitmapWriter(Bitmap bitmap, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
    }

    @Override // p3.c_2
    public final Object invoke(Object obj) {
        // Both branches do the same work, so mode never changes the output, and any mode other
        // than 0 takes the default branch.
        switch (this.mode) {
            case 0:
                OutputStream outputStream = (OutputStream) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outputStream, "it");
                return Boolean.valueOf(this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream));
            default:
                OutputStream outputStream2 = (OutputStream) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outputStream2, "it");
                return Boolean.valueOf(this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream2));
        }
    }
}
