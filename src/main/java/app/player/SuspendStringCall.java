/*
 * Coroutine body that hands a captured string to a Function1 callback. invoke builds a fresh copy
 * through create for the given continuation and runs its invokeSuspend at once. That body never
 * suspends, so the callback fires before invoke returns Unit. The kind field is carried into
 * copies, but both kinds take identical steps.
 */
package app.player;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendStringCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function1 callback;
    public final String value;

    public SuspendStringCall(Function1 callback, String value, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope)scopeArg;
        Continuation continuation = (Continuation)continuationArg;
        switch (kind) {
            case 0: {
                // A new instance is made for each start so that each run gets its own
                // continuation; this instance's fields are left as they are.
                SuspendStringCall task = (SuspendStringCall)this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendStringCall task = (SuspendStringCall)this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (kind) {
            case 0: {
                String value = this.value;
                return new SuspendStringCall(this.callback, value, continuation, 0);
            }
            // Copies keep kind 0 as 0 and turn every other value into 1. For example, an instance
            // of kind 5 yields copies of kind 1, which behave the same.
            default: {
                String value = this.value;
                return new SuspendStringCall(this.callback, value, continuation, 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String value = this.value;
        Function1 callback = this.callback;
        switch (kind) {
            case 0: {
                // The incoming result object goes to S0.e_2.a0 before the callback runs, so the
                // callback fires only after that call returns.
                S0.e_2.a0(object);
                callback.invoke(value);
                return unit;
            }
            default: {
                S0.e_2.a0(object);
                callback.invoke(value);
                return unit;
            }
        }
    }
}
