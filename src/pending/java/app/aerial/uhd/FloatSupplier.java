package app.aerial.uhd;

import app.func.Action;
import app.measure.Measure;

/**
 * Reads the Measure's current value each time and returns it as a boxed Float.
 */
public final class FloatSupplier implements Action {
    public final int $kind;
    public final Measure $delegate;

    public FloatSupplier(Measure delegate, int kind) {
        this.$kind = kind;
        this.$delegate = delegate;
    }

    @Override public final Object invoke() {
        switch (this.$kind) {
            // Every branch, including the default, is identical, so $kind never changes the
            // result. A non-Number value throws ClassCastException, and null throws
            // NullPointerException.
            case 0: {
                return ((Number) this.$delegate.value()).floatValue();
            }
            case 1: {
                return ((Number) this.$delegate.value()).floatValue();
            }
            case 2: {
                return ((Number) this.$delegate.value()).floatValue();
            }
            case 3: {
                return ((Number) this.$delegate.value()).floatValue();
            }
            case 4: {
                return ((Number) this.$delegate.value()).floatValue();
            }
            case 5: {
                return ((Number) this.$delegate.value()).floatValue();
            }
            case 6: {
                return ((Number) this.$delegate.value()).floatValue();
            }
            case 7: {
                return ((Number) this.$delegate.value()).floatValue();
            }
            case 8: {
                return ((Number) this.$delegate.value()).floatValue();
            }
            case 9: {
                return ((Number) this.$delegate.value()).floatValue();
            }
            default: {
                return ((Number) this.$delegate.value()).floatValue();
            }
        }
    }
}
