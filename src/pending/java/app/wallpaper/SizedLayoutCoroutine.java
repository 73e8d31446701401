/*
 * A grayscale-and-mask block like ImageLayoutCoroutine, with three differences: the size is fixed
 * at construction instead of read from a state, a second value of 1.2 is converted through the
 * density, and the last maskBitmap argument is true. h uses k to make a copy bound to the given
 * continuation and runs n on it with the unit value; n finishes without suspending.
 */
package app.wallpaper;

public final class SizedLayoutCoroutine extends h3.i_2 implements p3.e_2 {
    public final V.g_2 bitmap;
    public final long size;
    public final U.c_2 region;
    public final I0.c_2 density;
    public final float radius;

    public SizedLayoutCoroutine(V.g_2 bitmap, long size, U.c_2 region, I0.c_2 density, float radius, f3.c_2 continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.size = size;
        this.region = region;
        this.density = density;
        this.radius = radius;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        A3.B_2 scope = (A3.B_2) obj;
        return ((SizedLayoutCoroutine) k((f3.c_2) obj2, scope)).n(a3.n_2.a);
    }

    @Override
    public final f3.c_2 k(f3.c_2 continuation, Object obj) {
        // Every field is copied, so the new instance differs only in its continuation.
        return new SizedLayoutCoroutine(this.bitmap, this.size, this.region, this.density, this.radius, continuation);
    }

    @Override
    public final Object n(Object obj) {
        S0.e_2.c0(obj);
        V.g_2 bitmapGrayscale = ClockWidgetKt.toGrayscale(this.bitmap);
        float radiusPx = this.density.r(this.radius);
        float strokePx = this.density.r((float) 1.2);
        return ClockWidgetKt.maskBitmap(bitmapGrayscale, this.size, this.region, radiusPx, strokePx, true);
    }
}
