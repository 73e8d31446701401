/*
 * Each call to a reads progress afresh and writes to the given V.M_2: kinds 0 and 1 pass a
 * ratio-based value to c, and other kinds set l, m and t.
 */
package app.wallpaper;

public final class GraphicsLayerAction implements p3.c_2 {
    public final int kind;
    public final l.c_2 progress;
    public final float range;

    public GraphicsLayerAction(l.c_2 animatable, float f, int i2) {
        this.kind = i2 ;
        this.progress = animatable;
        this.range = f;
    }

    @Override
    public final Object a(Object graphicsLayer) {
        int kind = this.kind;
        V.M_2 graphicsLayer_1 = (V.M_2)graphicsLayer;
        switch (kind) {
            case 0:
                // With range 100 and progress 50 the ratio is 0.8. A range of 0 gives infinity or
                // NaN rather than throwing.
                graphicsLayer_1.c(1.0f - t0.k_2.j(((Number)this.progress.d()).floatValue() / this.range * 1.6f, 0.0f, 1.0f));
                graphicsLayer_1.f(2);
                break;
            case 1:
                graphicsLayer_1.c(t0.k_2.j(((Number)this.progress.d()).floatValue() / this.range * 2.5f, 0.0f, 1.0f));
                graphicsLayer_1.f(2);
                break;
            default:
                float scale = 1.04f + ((Number)this.progress.d()).floatValue() * 0.08f;
                graphicsLayer_1.l(scale);
                graphicsLayer_1.m(scale);
                // Here range multiplies: progress 1 with range 2 gives scale 1.12 and shift 1.
                float shift = (((Number)this.progress.d()).floatValue() - 0.5f) * this.range;
                graphicsLayer_1.t(graphicsLayer_1.a() * 40 * shift);
                break;
        }
        return a3.n_2.a;
    }
}
