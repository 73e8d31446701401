/*
 * Wraps a no-argument p3.a_2 action so it can be run through the h, k and n entry points. h asks k
 * for a fresh copy bound to the given continuation, then calls n on that copy with a3.n_2.a, and n
 * runs the action. The kind field is carried into every copy and chooses what n returns: with 0
 * the action's result is dropped and a3.n_2.a comes back, while any other kind returns the
 * action's own result.
 */
package app.halo.wallpaper;

public final class ActionSuspendLambda extends h3.i_2 implements p3.e_2 {
    public final int kind;
    public final p3.a_2 action;

    public ActionSuspendLambda(p3.a_2 function0, f3.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        int i = this.kind;
        A3.B_2 coroutineScope = (A3.B_2) p0;
        f3.c_2 continuation = (f3.c_2) p1;
        switch (i) {
            case 0:
                // k ignores the scope argument, and the copy keeps action but narrows kind to 0 or
                // 1, so a kind of 3 becomes 1 in the copy.
                ActionSuspendLambda lambda = (ActionSuspendLambda) k(continuation, coroutineScope);
                a3.n_2 unit = a3.n_2.a;
                lambda.n(unit);
                return unit;
            default:
                return ((ActionSuspendLambda) k(continuation, coroutineScope)).n(a3.n_2.a);
        }
    }

    @Override
    public final f3.c_2 k(f3.c_2 continuation, Object obj) {
        f3.c_2 lambda;
        switch (kind) {
            case 0:
                lambda = new ActionSuspendLambda(action, continuation, 0);
                break;
            default:
                lambda = new ActionSuspendLambda(action, continuation, 1);
                break;
        }
        return lambda;
    }

    @Override
    public final Object n(Object obj) {
        int i = kind;
        p3.a_2 function0 = action;
        switch (i) {
            case 0:
                S0.e_2.c0(obj);
                function0.b();
                return a3.n_2.a;
            default:
                S0.e_2.c0(obj);
                return function0.b();
        }
    }
}
