package app.player;

/**
 * mode only selects the switch arm. Any value other than 0 takes the default arm, which does the
 * same work. The argument is boxed on every call.
 */
public final class IndexedInvoker implements p3.a_2 {
    public final p3.c_2 callback;
    public final int argument;
    public final int mode;

    public IndexedInvoker(p3.c_2 callback, int argument, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.argument = argument;
    }

    // Both modes pass the stored argument to the callback.
    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                p3.c_2 function1 = this.callback;
                function1.a(Integer.valueOf(this.argument));
                return a3.n_2.a;
            default:
                p3.c_2 function12 = this.callback;
                function12.a(Integer.valueOf(this.argument));
                return a3.n_2.a;
        }
    }
}
