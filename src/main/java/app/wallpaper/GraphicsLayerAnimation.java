package app.wallpaper;

public final class GraphicsLayerAnimation implements p3.c_2 {
    public final int mode;
    public final l.c_2 progress;
    public final float scale;

    public GraphicsLayerAnimation(l.c_2 progress, float scale, int mode) {
        this.mode = mode;
        this.progress = progress;
        this.scale = scale;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                V.N_2 layer = (V.N_2) obj;
                q3.j_2.e(layer, "$this$graphicsLayer");
                // The argument reaches 1 at progress scale/1.6. With scale 1.6 that happens at
                // progress 1.
                layer.c(1.0f - t0.k_2.i((((Number) this.progress.d()).floatValue() / this.scale) * 1.6f, 0.0f, 1.0f));
                layer.f(2);
                break;
            case 1:
                V.N_2 layer2 = (V.N_2) obj;
                q3.j_2.e(layer2, "$this$graphicsLayer");
                // Here it reaches 1 at progress scale/2.5, a faster rise than mode 0.
                layer2.c(t0.k_2.i((((Number) this.progress.d()).floatValue() / this.scale) * 2.5f, 0.0f, 1.0f));
                layer2.f(2);
                break;
            default:
                V.N_2 layer3 = (V.N_2) obj;
                q3.j_2.e(layer3, "$this$graphicsLayer");
                l.c_2 animatable = this.progress;
                // Progress 0 gives 1.04, and progress 1 gives 1.12.
                float zoom = (((Number) animatable.d()).floatValue() * 0.08f) + 1.04f;
                layer3.l(zoom);
                layer3.m(zoom);
                // The offset is zero at progress 0.5 and signed on either side.
                layer3.t(layer3.a() * 40 * ((((Number) animatable.d()).floatValue() - 0.5f) * this.scale));
                break;
        }
        return a3.n_2.a;
    }
}
