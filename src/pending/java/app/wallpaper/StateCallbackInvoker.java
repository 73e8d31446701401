/*
 * Each call to b passes a value from the state to the stored callback. Type 1 passes a new
 * StateLambda that wraps the state itself; every other type passes the state's current
 * AudienceKind, so types 0 and 2 behave the same.
 */
package app.wallpaper;

import app.peltedex.AudienceKind;
import island.StateLambda;

public final class StateCallbackInvoker implements p3.a_2 {
    public final int type;
    public final p3.c_2 callback;
    public final C.g0_2 state;

    public StateCallbackInvoker(p3.c_2 function1, C.g0_2 mutableState, int i) {
        this.type = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object b() {
        switch (this.type) {
            case 0:
                this.callback.a((AudienceKind) this.state.getValue());
                break;
            case 1:
                this.callback.a(new StateLambda(this.state, 14));
                break;
            default:
                this.callback.a((AudienceKind) this.state.getValue());
                break;
        }
        return a3.n_2.a;
    }
}
