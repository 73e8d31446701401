package app.wallpaper;

/**
 * Tells whether the value has settled at target.
 */
public final class SettledPredicate implements p3.a_2 {
    public final l.c_2 state;
    public final float minValue;
    public final float maxValue;
    public final float target;
    public final C.g0_2 isLoading;
    public final C.g0_2 isVisible;
    public final C.c1_2 currentValue;

    public SettledPredicate(l.c_2 state, float minValue, float maxValue, float target, C.g0_2 isLoading, C.g0_2 isVisible, C.c1_2 currentValue) {
        this.state = state;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.target = target;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.currentValue = currentValue;
    }

    @Override
    public final Object b() {
        // Never settled while loading or while the state's d flag is set.
        if (((Boolean) this.isLoading.getValue()).booleanValue() || ((Boolean) this.state.d.getValue()).booleanValue()) {
            return Boolean.FALSE;
        }
        // When not visible, the state's value must also lie within 1 of minValue as passed through
        // t0.k_2.j with 0 and maxValue.
        if (!((Boolean) this.isVisible.getValue()).booleanValue() && !(Math.abs(((Number) this.state.d()).floatValue() - t0.k_2.j(this.minValue, 0.0f, this.maxValue)) < 1.0f)) {
            return Boolean.FALSE;
        }
        // Settled means within 0.005 of target.
        return Boolean.valueOf(Math.abs(((Number) this.currentValue.getValue()).floatValue() - this.target) < 0.005f);
    }
}
