/*
 * Reads a state holder and converts its value according to kind. Kind 0 wraps a U.c_2 into a U.e_2
 * or yields null, kind 1 reports whether a number exceeds 0.01, and every other kind returns the
 * number as a Float.
 */
package island;

import p3.Function0;

public final class ProgressLambda implements Function0 {
    public final int kind;

    public final C.c1_2 state;

    public ProgressLambda(C.c1_2 composeState, int i) {
        this.state = composeState;
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                U.c_2 value = (U.c_2) this.state.getValue();
                // A null value yields null instead of failing.
                return value != null ? new U.e_2(value.b()) : null;
            case 1:
                // The comparison is strict, so exactly 0.01f gives false and 0.02f gives true.
                return Boolean.valueOf(((Number) this.state.getValue()).floatValue() > 0.01f);
            case 2:
                // Any Number subtype is accepted, so an Integer 3 becomes 3.0f, while a null value
                // throws.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 3:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 4:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            default:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
        }
    }
}
