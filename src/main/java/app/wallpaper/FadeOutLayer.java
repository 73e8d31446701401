/*
 * A graphics-layer block that sets alpha to alphaState's value times one minus twice the progress,
 * after the doubled value goes through t0.k_2.i with bounds 0 and 1. Both mode branches compute
 * the same alpha and set the same compositing strategy, so mode does not change the result.
 */
package app.wallpaper;

public final class FadeOutLayer implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final androidx.compose.animation.core.Animatable progress;
    public final androidx.compose.runtime.State alphaState;

    public FadeOutLayer(androidx.compose.animation.core.Animatable progress, androidx.compose.runtime.State alphaState, int mode) {
        this.mode = mode;
        this.progress = progress;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                androidx.compose.ui.graphics.GraphicsLayerScope scopeC = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scopeC, "$this$graphicsLayer");
                float rawAlphaA = ((Number) alphaState.getValue()).floatValue();
                
                // Progress is doubled before the bounds call, so 0.25 becomes 0.5. Progress of 0.5
                // already reaches the upper bound of 1, and one minus that leaves alpha at 0.
                float maxA = ((Number) progress.getValue()).floatValue() * 2.0f;
                float clamped = t0.k_2.i(maxA, 0.0f, 1.0f);
                scopeC.setAlpha((1.0f - clamped) * rawAlphaA);
                androidx.compose.ui.graphics.a_2.setCompositingStrategy(scopeC, 2);
                return kotlin.Unit.INSTANCE;
                
            default:
                androidx.compose.ui.graphics.GraphicsLayerScope scopeB = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scopeB, "$this$graphicsLayer");
                float rawAlphaB = ((Number) alphaState.getValue()).floatValue();
                
                float maxB = ((Number) progress.getValue()).floatValue() * 2.0f;
                float clampedB = t0.k_2.i(maxB, 0.0f, 1.0f);
                scopeB.setAlpha((1.0f - clampedB) * rawAlphaB);
                androidx.compose.ui.graphics.a_2.setCompositingStrategy(scopeB, 2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
