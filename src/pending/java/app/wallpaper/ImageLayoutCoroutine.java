/*
 * A coroutine block that converts a bitmap to grayscale and masks it with
 * ClockWidgetKt.maskBitmap, using a region, a size read from a state and a radius converted
 * through the density. h uses k to build a copy bound to the given continuation, then runs n on
 * that copy with the unit value. n returns the masked bitmap without suspending. Unlike
 * SizedLayoutCoroutine, it reads the size only when it runs, and it passes 0 and false as the last
 * two mask arguments.
 */
package app.wallpaper;

public final class ImageLayoutCoroutine extends h3.i_2 implements p3.e_2 {
    public final V.g_2 bitmap;
    public final U.c_2 region;
    public final I0.c_2 density;
    public final C.g0_2 sizeState;
    public final float radius;

    public ImageLayoutCoroutine(V.g_2 bitmap, U.c_2 region, I0.c_2 density, C.g0_2 sizeState, float radius, f3.c_2 continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.region = region;
        this.density = density;
        this.sizeState = sizeState;
        this.radius = radius;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        A3.B_2 scope = (A3.B_2) obj;
        return ((ImageLayoutCoroutine) k((f3.c_2) obj2, scope)).n(a3.n_2.a);
    }

    @Override
    public final f3.c_2 k(f3.c_2 continuation, Object obj) {
        return new ImageLayoutCoroutine(this.bitmap, this.region, this.density, this.sizeState, this.radius, continuation);
    }

    @Override
    public final Object n(Object obj) {
        S0.e_2.c0(obj);
        V.g_2 grayscale = ClockWidgetKt.toGrayscale(this.bitmap);
        // Because the size is read here and not at construction, a change to sizeState before the
        // block runs is picked up.
        long size = ((U.e_2) this.sizeState.getValue()).a;
        float radiusPx = this.density.r(this.radius);
        return ClockWidgetKt.maskBitmap(grayscale, size, this.region, radiusPx, 0.0f, false);
    }
}
