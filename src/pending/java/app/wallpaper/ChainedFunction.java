/*
 * An adapter whose mode decides how input reaches the delegate. Mode 0 passes state.a() and
 * returns a3.n_2.a. Mode 1 returns the delegate's result after folding its g() into M.n_2.d under
 * the M.n_2.c lock. Other modes pass a Long straight through.
 */
package app.wallpaper;

public final class ChainedFunction implements p3.c_2 {
    public final int mode;
    public final p3.c_2 delegate;

    public ChainedFunction(p3.c_2 delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object a(Object it) {
        switch (mode) {
            case 0:
                T.w_2 state = (T.w_2) it;
                q3.j_2.e(state, "it");
                delegate.a(state.a());
                return a3.n_2.a;
            case 1:
                M.f_2 snapshot = (M.f_2) delegate.a((M.l_2) it);
                synchronized (M.n_2.c) {
                    M.n_2.d = M.n_2.d.f(snapshot.g());
                }
                return snapshot;
            default:
                Long value = (Long) it;
                return delegate.a(value);
        }
    }
}
