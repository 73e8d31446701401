/*
 * A suspend lambda with three behaviours chosen by branch: two predicates over a request value and
 * an update-release lookup. invoke always goes through create, which builds a fresh instance with
 * the same branch, stores the first argument in input, and then runs invokeSuspend with Unit.
 * Branch 0 is true only for a ShutDown request, and branch 1 is true for anything except START.
 * Any other branch fetches a release, tries a second source if the first fails, and returns null
 * if both fail.
 */
package app.compose;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.Failure;
import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.result.Failures;
import app.update.UpdateRequest;
import app.update2.UpdateManager;

public final class UpdateCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. Each branch casts it to its own type, so it holds the argument of the
     * call that built this instance.
     */
    public Object input;
    public final int branch;

    public UpdateCheckCoroutine(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.branch = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                // The receiving instance acts only as a factory; the work runs on the new
                // instance, so the receiver's own input is not read here.
                return ((UpdateCheckCoroutine) create((Continuation) obj2, (CoroutineRequest) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((UpdateCheckCoroutine) create((Continuation) obj2, (UpdateRequest) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UpdateCheckCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.branch) {
            case 0:
                // The 2 passed to the SuspendLambda constructor is the arity, which matches the
                // two-argument invoke.
                UpdateCheckCoroutine updateCheckCoroutine = new UpdateCheckCoroutine(2, continuation, 0);
                updateCheckCoroutine.input = obj;
                return updateCheckCoroutine;
            case 1:
                UpdateCheckCoroutine updateCheckCoroutine2 = new UpdateCheckCoroutine(2, continuation, 1);
                updateCheckCoroutine2.input = obj;
                return updateCheckCoroutine2;
            default:
                UpdateCheckCoroutine updateCheckCoroutine3 = new UpdateCheckCoroutine(2, continuation, 2);
                updateCheckCoroutine3.input = obj;
                return updateCheckCoroutine3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.branch) {
            case 0:
                Failures.throwOnFailure(obj);
                return Boolean.valueOf(((CoroutineRequest) this.input) == CoroutineRequest.ShutDown);
            case 1:
                Failures.throwOnFailure(obj);
                return Boolean.valueOf(((UpdateRequest) this.input) != UpdateRequest.START);
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.input;
                Failures.throwOnFailure(obj);
                Object objFetchIndependentRelease;
                try {
                    objFetchIndependentRelease = UpdateManager.fetchIndependentRelease();
                } catch (Throwable th) {
                    objFetchIndependentRelease = Failures.failure(th);
                }
                // Fall back to the second release source when the first one failed.
                if (Result.exceptionOrNull(objFetchIndependentRelease) != null) {
                    try {
                        objFetchIndependentRelease = UpdateManager.fetchGithubRelease();
                    } catch (Throwable th) {
                        objFetchIndependentRelease = Failures.failure(th);
                    }
                }
                Throwable thExceptionOrNull = Result.exceptionOrNull(objFetchIndependentRelease);
                if (thExceptionOrNull != null) {
                    // When both sources fail, the failure is only logged with its throwable; the
                    // caller gets null rather than an exception.
                    Log.w("AerialUpdates", "could not check for a new version", thExceptionOrNull);
                }
                // Returns the fetched result unless it is a Failure instance, in which case the
                // result is null.
                return objFetchIndependentRelease instanceof Failure ? null : objFetchIndependentRelease;
        }
    }
}
