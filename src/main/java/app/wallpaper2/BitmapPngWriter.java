package app.wallpaper2;

import android.graphics.Bitmap;
import q3.j_2;

import java.io.OutputStream;

public final class BitmapPngWriter implements p3.c_2 {
    public final int mode;
    public final Bitmap bitmap;

    public BitmapPngWriter(Bitmap bitmap, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
    }

    @Override
    public final Object a(Object obj) {
        // Both modes do the same thing: lossless PNG, where the quality of 100 has no effect. The
        // stream is left open for the caller.
        switch (this.mode) {
            case 0:
                j_2.e((OutputStream) obj, "it");
                return Boolean.valueOf(this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) obj));
            default:
                j_2.e((OutputStream) obj, "it");
                return Boolean.valueOf(this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) obj));
        }
    }
}
