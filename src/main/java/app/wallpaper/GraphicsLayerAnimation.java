/*
 * Supplies graphicsLayer blocks driven by one Animatable progress value, with mode picking the
 * effect. Modes 0 and 1 set layer alpha from progress divided by scale, mode 0 as a falling curve
 * and mode 1 as a rising one. Any other mode zooms the layer and slides it sideways around the
 * midpoint of progress.
 */
package app.wallpaper;

public final class GraphicsLayerAnimation implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final androidx.compose.animation.core.Animatable progress;
    public final float scale;

    public GraphicsLayerAnimation(androidx.compose.animation.core.Animatable progress, float scale, int mode) {
        this.mode = mode;
        this.progress = progress;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // Progress over scale times 1.6 goes with bounds 0 and 1 to t0.k_2.i, and alpha is
                // one minus that result, so at progress 0 alpha starts from one minus t0.k_2.i of
                // 0.
                layer.setAlpha(1.0f - t0.k_2.i((((Number) this.progress.getValue()).floatValue() / this.scale) * 1.6f, 0.0f, 1.0f));
                androidx.compose.ui.graphics.a_2.setCompositingStrategy(layer, 2);
                break;
            case 1:
                androidx.compose.ui.graphics.GraphicsLayerScope layer2 = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layer2, "$this$graphicsLayer");
                // Same shape as mode 0 but with factor 2.5 and no subtraction from one, so the
                // alpha rises as progress grows.
                layer2.setAlpha(t0.k_2.i((((Number) this.progress.getValue()).floatValue() / this.scale) * 2.5f, 0.0f, 1.0f));
                androidx.compose.ui.graphics.a_2.setCompositingStrategy(layer2, 2);
                break;
            default:
                androidx.compose.ui.graphics.GraphicsLayerScope layer3 = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layer3, "$this$graphicsLayer");
                androidx.compose.animation.core.Animatable animatable = this.progress;
                // Zoom grows linearly with progress: 0 gives 1.04, 0.5 gives 1.08 and 1 gives
                // 1.12.
                float zoom = (((Number) animatable.getValue()).floatValue() * 0.08f) + 1.04f;
                layer3.setScaleX(zoom);
                layer3.setScaleY(zoom);
                // The shift is zero at progress 0.5 and scales with density in pixels; with
                // density 2, scale 1 and progress 1 it is 2*40*0.5 = 40, and a negative scale
                // moves the other way.
                layer3.setTranslationX(layer3.getDensity() * 40 * ((((Number) animatable.getValue()).floatValue() - 0.5f) * this.scale));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
