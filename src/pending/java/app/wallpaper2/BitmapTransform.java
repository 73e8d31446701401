/*
 * Makes a BitmapEncoder.makeGlass bitmap from one source bitmap. Mode 0 returns a GlassedBitmap
 * holding the source together with its glass, while modes 1 and 2 return the glass bitmap alone. h
 * copies the job through k, which keeps the mode, and runs n on the copy.
 */
package app.wallpaper2;

import android.graphics.Bitmap;

public final class BitmapTransform extends h3.i_2 implements p3.e_2 {
    public final Bitmap bitmap;
    public final int mode;

    public BitmapTransform(Bitmap bitmap, f3.c_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.bitmap = bitmap;
    }

    @Override // p3.e_2
    public final Object h(Object obj, Object obj2) {
        int mode = this.mode;
        A3.B_2 coroutineScope = (A3.B_2) obj;
        f3.c_2 continuation = (f3.c_2) obj2;
        switch (mode) {
            case 0:
                return ((BitmapTransform) k(continuation, coroutineScope)).n(a3.n_2.a);
            case 1:
                return ((BitmapTransform) k(continuation, coroutineScope)).n(a3.n_2.a);
            default:
                return ((BitmapTransform) k(continuation, coroutineScope)).n(a3.n_2.a);
        }
    }

    @Override // h3.i_2
    public final f3.c_2 k(f3.c_2 continuation, Object obj) {
        switch (this.mode) {
            case 0:
                return new BitmapTransform(this.bitmap, continuation, 0);
            case 1:
                return new BitmapTransform(this.bitmap, continuation, 1);
            default:
                return new BitmapTransform(this.bitmap, continuation, 2);
        }
    }

    @Override // h3.i_2
    public final Object n(Object obj) {
        // Any mode other than 0 or 1 falls to the default branch, which behaves like mode 1.
        switch (this.mode) {
            case 0:
                S0.e_2.c0(obj);
                // Nothing is cached here, so every run calls makeGlass again and returns a new
                // glass.
                return new GlassedBitmap(this.bitmap, BitmapEncoder.makeGlass(this.bitmap));
            case 1:
                S0.e_2.c0(obj);
                Bitmap bitmap = this.bitmap;
                float[] matrix = BitmapEncoder.matrix;
                return BitmapEncoder.makeGlass(bitmap);
            default:
                S0.e_2.c0(obj);
                Bitmap bitmap2 = this.bitmap;
                float[] matrix2 = BitmapEncoder.matrix;
                return BitmapEncoder.makeGlass(bitmap2);
        }
    }
}
