package app.wallpaper;

/**
 * Fades a layer out as progress rises. Both modes currently do exactly the same thing.
 */
public final class FadeOutLayer implements p3.c_2 {
    public final int mode;
    public final l.c_2 progress;
    public final C.c1_2 alphaState;

    public FadeOutLayer(l.c_2 progress, C.c1_2 alphaState, int mode) {
        this.mode = mode;
        this.progress = progress;
        this.alphaState = alphaState;
    }

    @Override
    public final Object a(Object obj) {
        switch (mode) {
            case 0:
                V.N_2 scopeC = (V.N_2) obj;
                q3.j_2.e(scopeC, "$this$graphicsLayer");
                float rawAlphaA = ((Number) alphaState.getValue()).floatValue();
                
                // Example: progress 0.25 doubles to 0.5, giving half the alpha state. From
                // progress 0.5 onward the result is 0.
                float maxA = ((Number) progress.d()).floatValue() * 2.0f;
                float clamped = t0.k_2.i(maxA, 0.0f, 1.0f);
                scopeC.c((1.0f - clamped) * rawAlphaA);
                scopeC.f(2);
                return a3.n_2.a;
                
            default:
                V.N_2 scopeB = (V.N_2) obj;
                q3.j_2.e(scopeB, "$this$graphicsLayer");
                float rawAlphaB = ((Number) alphaState.getValue()).floatValue();
                
                float maxB = ((Number) progress.d()).floatValue() * 2.0f;
                float clampedB = t0.k_2.i(maxB, 0.0f, 1.0f);
                scopeB.c((1.0f - clampedB) * rawAlphaB);
                scopeB.f(2);
                return a3.n_2.a;
        }
    }
}
