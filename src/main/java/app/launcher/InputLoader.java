/*
 * Coroutine body that runs one of four reads against the view model's Application, chosen by
 * branch: a pair of backlight level and lens display mode, network status, home status, or a scan
 * of input sources. invoke and create each build a fresh instance with the same branch and the
 * caller's continuation. invokeSuspend then does the read and returns its value directly without
 * suspending.
 */
package app.launcher;

import aerial.sources.DiagLog;
import aerial.sources.DisplayCompat;
import aerial.sources.InputSourceHelper;
import android.app.Application;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.CancellationException;
import kotlin.Pair;
import kotlin.Unit;
import app.support.Failures;
import app.aerial.AerialSupport;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InputLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int branch;
    public final SourcesViewModel viewModel;

    public InputLoader(SourcesViewModel viewmodel, Continuation completion, int i2) {
        super(2, completion);
        this.branch = i2;
        this.viewModel = viewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.branch;
        CoroutineScope coroutinescope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i2) {
            case 0:
                // The four cases are identical: a new instance is created for this scope and
                // continuation and run at once with Unit as the resume value.
                return ((InputLoader) create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((InputLoader) create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((InputLoader) create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((InputLoader) create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                return new InputLoader(this.viewModel, continuation, 0);
            case 1:
                return new InputLoader(this.viewModel, continuation, 1);
            case 2:
                return new InputLoader(this.viewModel, continuation, 2);
            default:
                // Any branch outside 0 to 2 is normalised to 3 here, which still selects the
                // default read below.
                return new InputLoader(this.viewModel, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i2 = this.branch;
        SourcesViewModel viewmodel = this.viewModel;
        switch (i2) {
            case 0:
                Failures.throwOnFailure(obj);
                return new Pair(DisplayCompat.INSTANCE.getBacklightLevel(viewmodel.getApp(), true), AerialSupport.readLensDispMode());
            case 1:
                Failures.throwOnFailure(obj);
                InputSourceHelper inputsourcehelper = InputSourceHelper.instance;
                return InputSourceHelper.getNetworkStatus(viewmodel.getApp());
            case 2:
                Failures.throwOnFailure(obj);
                InputSourceHelper inputsourcehelper2 = InputSourceHelper.instance;
                return InputSourceHelper.getHomeStatus(viewmodel.getApp());
            default:
                Failures.throwOnFailure(obj);
                Application app = viewmodel.getApp();
                try {
                    InputSourceHelper inputsourcehelper3 = InputSourceHelper.instance;
                    // Only the input-source scan is guarded; exceptions from the reads in branches
                    // 0 to 2 propagate to the caller.
                    obj = InputSourceHelper.queryInputSources(app);
                } catch (Exception ex) {
                    // Cancellation is rethrown so the coroutine still cancels; any other Exception
                    // is logged by its simple class name only and becomes a null result, so
                    // callers must accept null from this branch.
                    if (ex instanceof CancellationException) {
                        throw ex;
                    }
                    DiagLog diaglog = DiagLog.instance;
                    DiagLog.log("input scan unavailable: ".concat(ex.getClass().getSimpleName()));
                    obj = null;
                }
                return obj;
        }
    }
}
