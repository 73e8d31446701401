/*
 * Coroutine body with two reads against an Application, chosen by branch: branch 0 returns a pair
 * of network status and volume state, and any other branch returns home status. invoke builds a
 * fresh instance through create with the caller's continuation and runs it at once; the read
 * completes inside invokeSuspend without suspending.
 */
package app.launcher;

import aerial.sources.InputSourceHelper;
import android.app.Application;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import app.support.Failures;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PrefetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int branch;
    public final Application application;

    public PrefetchLambda(Application application, Continuation completion, int i2) {
        super(2, completion);
        this.branch = i2;
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutinescope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.branch) {
            case 0:
                return ((PrefetchLambda) create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PrefetchLambda) create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                return new PrefetchLambda(this.application,continuation , 0);
            default:
                // Every non-zero branch is normalised to 1, which still takes the default read.
                return new PrefetchLambda(this.application, continuation,1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.branch) {
            case 0:
                Failures.throwOnFailure(obj);
                Application app = this.application;
                InputSourceHelper inputsourcehelper = InputSourceHelper.instance;
                // Network status is read before volume state; both come from the same Application,
                // and an exception from either propagates to the caller.
                return new Pair(InputSourceHelper.getNetworkStatus(app), InputSourceHelper.readVolumeState(app));
            default:
                Failures.throwOnFailure(obj);
                Application app2 = this.application;
                InputSourceHelper inputsourcehelper2 = InputSourceHelper.instance;
                return InputSourceHelper.getHomeStatus(app2);
        }
    }

}
