/*
 * A `graphicsLayer` block for the clock layer. It derives `widthRatio` by dividing the `A.l_2.f`
 * value of `TileLayout`'s reference size by that of `baseSize`, and passes the ratio to both `l`
 * and `m`. It also passes 1 or 0 (from the clock-right setting) through `V.M_2.g` to `s`, the
 * current float in `MutableState` to `c`, and each `offset` component multiplied by `z.a()` to `t`
 * and `u`.
 */
package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.family.AppSettings;
import app.tiles.TileLayout;

public final class GraphicsLayerBlock implements Function1 {
    public final long baseSize;
    public final long offset;
    public final C.c1_2 MutableState;

    public GraphicsLayerBlock(long baseSize, long offset, C.c1_2 MutableState) {
        this.baseSize = baseSize;
        this.offset = offset;
        this.MutableState = MutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        V.N_2 $this$graphicsLayer = (V.N_2) arg;
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
        float widthRatio = A.l_2.f(TileLayout.INSTANCE.referenceSize, $this$graphicsLayer)
                / A.l_2.f(baseSize, $this$graphicsLayer);
        AppSettings settings = AppSettings.INSTANCE;
        $this$graphicsLayer.s(V.M_2.g(AppSettings.getClockRight() ? 1.0F : 0.0F, 0.0F));
        $this$graphicsLayer.l(widthRatio);
        $this$graphicsLayer.m(widthRatio);
        // The state value is read each time the block runs, so the latest value is always used.
        $this$graphicsLayer.c(((Number) this.MutableState.getValue()).floatValue());
        long offset = this.offset;
        float x = I0.g_2.a(offset);
        $this$graphicsLayer.t($this$graphicsLayer.z.a() * x);
        float y = I0.g_2.b(offset);
        $this$graphicsLayer.u($this$graphicsLayer.z.a() * y);
        return Unit.INSTANCE;
    }
}
