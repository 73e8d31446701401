package app.player;

/**
 * Coroutine body that hands value to callback. Kinds 0 and 1 behave identically.
 */
public final class SuspendStringCall extends h3.i_2 implements p3.e_2 {
    public final int kind;
    public final p3.c_2 callback;
    public final String value;

    public SuspendStringCall(p3.c_2 callback, String value, f3.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Each call builds a fresh copy through l and runs that copy with unit, rather than running
     * this instance.
     */
    @Override
    public final Object h(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        A3.B_2 scope = (A3.B_2)scopeArg;
        f3.c_2 continuation = (f3.c_2)continuationArg;
        switch (kind) {
            case 0: {
                SuspendStringCall task = (SuspendStringCall)this.l(continuation, scope);
                a3.n_2 unit = a3.n_2.a;
                task.n(unit);
                return unit;
            }
            default: {
                SuspendStringCall task = (SuspendStringCall)this.l(continuation, scope);
                a3.n_2 unit = a3.n_2.a;
                task.n(unit);
                return unit;
            }
        }
    }

    @Override
    public final f3.c_2 l(f3.c_2 continuation, Object object) {
        switch (kind) {
            case 0: {
                String value = this.value;
                return new SuspendStringCall(this.callback, value, continuation, 0);
            }
            default: {
                String value = this.value;
                return new SuspendStringCall(this.callback, value, continuation, 1);
            }
        }
    }

    @Override
    public final Object n(Object object) {
        int kind = this.kind;
        a3.n_2 unit = a3.n_2.a;
        String value = this.value;
        p3.c_2 callback = this.callback;
        switch (kind) {
            case 0: {
                S0.e_2.a0(object);
                callback.a(value);
                return unit;
            }
            default: {
                S0.e_2.a0(object);
                callback.a(value);
                return unit;
            }
        }
    }
}
