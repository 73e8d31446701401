/*
 * Frame-time and graphics-layer functions picked by mode. Mode 0 multiplies two fading terms, one
 * from source progress over duration and one from sink's fade value, and passes the product to the
 * layer. Mode 1 advances animation state from each frame time and reports the change in its value
 * to sink.
 */
package app.wallpaper;

public final class AlphaAnimationFunction implements p3.c_2 {
    public final int mode;
    public final Object source;
    public final float duration;
    public final a3.c_2 sink;

    public AlphaAnimationFunction(Object source, float duration, a3.c_2 sink, int mode) {
        this.mode = mode;
        this.source = source;
        this.duration = duration;
        this.sink = sink;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                p3.a_2 progress = (p3.a_2) this.source;
                p3.a_2 fade = (p3.a_2) this.sink;
                V.N_2 layer = (V.N_2) obj;
                q3.j_2.e(layer, "$this$graphicsLayer");
                // Each term is one minus t0.k_2.i with bounds 0 and 1, the first over
                // progress/duration*2 and the second over fade/0.6; with both inputs at zero the
                // product is 1.
                layer.c((1.0f - t0.k_2.i((((Number) progress.b()).floatValue() / this.duration) * 2.0f, 0.0f, 1.0f)) * (1.0f - t0.k_2.i(((Number) fade.b()).floatValue() / 0.6f, 0.0f, 1.0f)));
                break;
            default:
                o.C0_2 animation = (o.C0_2) this.source;
                p3.c_2 onDelta = (p3.c_2) this.sink;
                long longValue = ((Long) obj).longValue();
                // On the first frame animation.b holds Long.MIN_VALUE, so it takes this frame time
                // and the first elapsed value is zero.
                if (animation.b == Long.MIN_VALUE) {
                    animation.b = longValue;
                }
                l.l_2 startVector = new l.l_2(animation.e);
                // With a nonzero duration the elapsed time is divided by it: b 1000, frame 17000
                // and duration 2 pass 8000.0 to s3.a_2.G.
                float f = this.duration;
                l.l_2 target = o.C0_2.f;
                // A zero duration plays the whole animation at once
                long playTime = f == 0.0f ? animation.a.c(new l.l_2(animation.e), target, animation.c) : s3.a_2.G((longValue - animation.b) / f);
                // The value and the new animation.c are both computed from the same startVector
                // and playTime before animation.b moves to this frame.
                float f3 = ((l.l_2) animation.a.f(playTime, startVector, target, animation.c)).a;
                animation.c = (l.l_2) animation.a.g(playTime, startVector, target, animation.c);
                animation.b = longValue;
                // Old value minus new: e 10 and f3 6 send 4 to onDelta, and e becomes 6 for the
                // next frame.
                float f4 = animation.e - f3;
                animation.e = f3;
                onDelta.a(Float.valueOf(f4));
                break;
        }
        return a3.n_2.a;
    }
}
