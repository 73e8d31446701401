/*
 * Returns the current value of an Animatable as a Float each time it is invoked. The kind number
 * picks a branch, but every branch, including the default for any unlisted kind, performs the same
 * read, so the kind never changes the result.
 */
package app.aerial.uhd;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
    public final int $kind;
    public final Animatable $delegate;

    public FloatSupplier(Animatable delegate, int kind) {
        this.$kind = kind;
        this.$delegate = delegate;
    }

    @Override public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                // The value is cast to Number, so a non-numeric Animatable throws
                // ClassCastException here. An Integer value is widened to float.
                return ((Number) this.$delegate.getValue()).floatValue();
            }
            case 1: {
                return ((Number) this.$delegate.getValue()).floatValue();
            }
            case 2: {
                return ((Number) this.$delegate.getValue()).floatValue();
            }
            case 3: {
                return ((Number) this.$delegate.getValue()).floatValue();
            }
            case 4: {
                return ((Number) this.$delegate.getValue()).floatValue();
            }
            case 5: {
                return ((Number) this.$delegate.getValue()).floatValue();
            }
            case 6: {
                return ((Number) this.$delegate.getValue()).floatValue();
            }
            case 7: {
                return ((Number) this.$delegate.getValue()).floatValue();
            }
            case 8: {
                return ((Number) this.$delegate.getValue()).floatValue();
            }
            case 9: {
                return ((Number) this.$delegate.getValue()).floatValue();
            }
            default: {
                return ((Number) this.$delegate.getValue()).floatValue();
            }
        }
    }
}
