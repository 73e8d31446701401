/*
 * Reads the current value of a Compose State on each call and returns it after passing it through
 * V.u_2.unbox to a long and back through V.u_2.box. Every variant runs the same code, so variant
 * never changes the result.
 */
package app.halo.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class ColorStateCopier implements Function0 {
    public final State colorState;
    public final int variant;

    public ColorStateCopier(State mutableState, int variant) {
        this.variant = variant;
        this.colorState = mutableState;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                long value = V.u_2.unbox(this.colorState.getValue());
                return V.u_2.box(value);
            }
            case 1: {
                long value = V.u_2.unbox(this.colorState.getValue());
                return V.u_2.box(value);
            }
            default: {
                long value = V.u_2.unbox(this.colorState.getValue());
                return V.u_2.box(value);
            }
        }
    }
}
