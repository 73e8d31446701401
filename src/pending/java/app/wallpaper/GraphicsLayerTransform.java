/*
 * graphicsLayer block that moves and scales a layer toward a caption position beside the clock as
 * the value from scaleProvider rises from 0. It reads a FilmSize and a float from the state pair.
 * It derives a target factor from the clock text style's size over pivotSize, and a target offset
 * from the caption paddings, the clock-side setting and the packed offset. Both are blended in by
 * the provider value; a value of 0 or less, or a null pair, leaves the layer untouched.
 */
package app.wallpaper;

public final class GraphicsLayerTransform implements Function1 {

    public final Function0 scaleProvider;

    public final long pivotSize;

    public final long offset;

    public final float fraction;

    public final MutableState2 stateHolder;

    public GraphicsLayerTransform(Function0 scaleProvider, long pivotSize, long offset, float fraction, MutableState2 stateHolder) {
        this.scaleProvider = scaleProvider;
        this.pivotSize = pivotSize;
        this.offset = offset;
        this.fraction = fraction;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        Intrinsics.e(graphicsLayerScope, "$this$graphicsLayer");
        float floatValue = ((Number) this.scaleProvider.invoke()).floatValue();
        Pair2 pair2 = (Pair2) this.stateHolder.getValue();

        if (pair2 != null) {
            FilmSize filmSize = (FilmSize) pair2.i;
            float floatValue2 = ((Number) pair2.j).floatValue();
            if (!(floatValue <= 0.0f)) {
                TextStyle clockStyle = ScreensaverScreensKt.clockTextStyle;

                // Scale and translation are blended in by floatValue.
                float f = DrawScopeKt.f(clockStyle.a.b, graphicsLayerScope) / DrawScopeKt.f(this.pivotSize, graphicsLayerScope);
                // f2 blends from 1 at value 0 to f at value 1; for example, f = 2 at value 0.5
                // gives 1.5, which is passed to both l and m.
                float f2 = (f - 1.0f) * floatValue + 1.0f;
                graphicsLayerScope.s(ColorKt.g(0.0f, 0.0f));
                graphicsLayerScope.l(f2);
                graphicsLayerScope.m(f2);
                float f3 = ScreensaverScreensKt.captionTopPadding;
                // For example, padding 10 with z.a() of 2 and a converted clock size of 100 gives
                // captionTop = 20 + 24.2 = 44.2.
                float captionTop = (f3 * graphicsLayerScope.z.a()) + (DrawScopeKt.f(clockStyle.a.b, graphicsLayerScope) * 0.242f);

                float captionX;
                // With the clock on the right, the caption's left x is the pair's j value minus
                // the scaled horizontal padding, minus the film width (c - a) times f; for
                // example, j 1000, scaled padding 80, width 200 and f 1.5 give 920 - 300 = 620.
                if (AppSettings.getClockRight()) {
                    float f4 = ScreensaverScreensKt.captionHorizontalPadding;
                    float rightEdge = floatValue2 - (f4 * graphicsLayerScope.z.a());
                    float right = filmSize.c;
                    float f5 = filmSize.a;
                    float f6 = right - f5;
                    captionX = rightEdge - (f * f6);
                } else {
                    captionX = ScreensaverScreensKt.captionHorizontalPadding * graphicsLayerScope.z.a();
                }
                // The offsets are taken relative to the film's a and b, shifted by the packed
                // offset scaled with z.a(), and then multiplied by the value, so they are 0 at
                // value 0 and fully applied at 1.
                float f7 = captionX - filmSize.a;
                long packedOffset = this.offset;
                float f8 = PackedFloats.a(packedOffset);
                float f9 = f7 + (graphicsLayerScope.z.a() * f8);
                graphicsLayerScope.t(f9 * floatValue);
                // fraction × z.a() × f is subtracted from the top, so the lift grows with the same
                // factor as the layer.
                float f10 = captionTop - (this.fraction * graphicsLayerScope.z.a() * f);

                float f11 = PackedFloats.b(packedOffset);
                float f12 = (f10 - filmSize.b) + (graphicsLayerScope.z.a() * f11);
                graphicsLayerScope.u(f12 * floatValue);
                // Outside screensaver-clock mode, c also receives 1 - value, so it falls to 0 as
                // the blend completes.
                if (!AppSettings.isScreensaverClock()) {
                    graphicsLayerScope.c(1.0f - floatValue);
                }
                graphicsLayerScope.f(2);
            }
        }
        return Unit.a;
    }
}
