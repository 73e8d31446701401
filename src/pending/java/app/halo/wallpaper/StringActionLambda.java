/*
 * Wraps a one-argument action together with a fixed label so the action can be run with that label
 * through the h, k and n entry points. h asks k for a fresh copy bound to the given continuation,
 * then calls n on it with a3.n_2.a, and n passes label to the action. Kind 0 and every other kind
 * take the same steps and return a3.n_2.a; kind is only carried into each copy.
 */
package app.halo.wallpaper;

public final class StringActionLambda extends h3.i_2 implements p3.e_2 {
    public final int kind;
    public final p3.c_2 action;
    public final String label;

    public StringActionLambda(p3.c_2 function1, String str, f3.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.action = function1;
        this.label = str;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        int i = this.kind;
        A3.B_2 coroutineScope = (A3.B_2) p0;
        f3.c_2 continuation = (f3.c_2) p1;
        switch (i) {
            case 0: {
                // k ignores the scope argument; the copy takes action and label and narrows kind
                // to 0 or 1, so a kind of 7 becomes 1.
                StringActionLambda lambda = (StringActionLambda) k(continuation, coroutineScope);
                a3.n_2 unit = a3.n_2.a;
                lambda.n(unit);
                return unit;
            }
            default: {
                StringActionLambda lambda = (StringActionLambda) k(continuation, coroutineScope);
                a3.n_2 unit = a3.n_2.a;
                lambda.n(unit);
                return unit;
            }
        }
    }

    @Override
    public final f3.c_2 k(f3.c_2 continuation, Object obj) {
        f3.c_2 lambda;
        switch (kind) {
            case 0: {
                String str = label;
                lambda = new StringActionLambda(action, str, continuation, 0);
                break;
            }
            default: {
                String str = label;
                lambda = new StringActionLambda(action, str, continuation, 1);
                break;
            }
        }
        return lambda;
    }

    @Override
    public final Object n(Object obj) {
        int i = kind;
        a3.n_2 unit = a3.n_2.a;
        String str = label;
        p3.c_2 function1 = action;
        switch (i) {
            case 0:
                // S0.e_2.c0 receives n's argument before the action runs, and the action's own
                // result is dropped in favour of a3.n_2.a.
                S0.e_2.c0(obj);
                function1.a(str);
                return unit;
            default:
                S0.e_2.c0(obj);
                function1.a(str);
                return unit;
        }
    }
}
