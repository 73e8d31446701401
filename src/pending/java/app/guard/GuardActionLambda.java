package app.guard;

import android.content.Context;
import app.cec.CecState;
import app.wallpaper2.AerialQualityLookup;
import app.wallpaper2.HaloHandler;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves six actions. state selects the action, and k copies it into every new instance.
 */
public final class GuardActionLambda extends h3.i_2 implements p3.e_2 {
    public final Context context;
    public final int state;

    public GuardActionLambda(Context context, f3.c_2 continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        f3.c_2 completion = (f3.c_2) p2;
        // Builds a fresh copy bound to the completion and runs it at once with Unit.
        return ((GuardActionLambda) this.k(completion, p1)).n(Unit.INSTANCE);
    }

    @Override
    public final f3.c_2 k(f3.c_2 completion, Object p2) {
        switch (state) {
            case 0:
                return new GuardActionLambda(this.context, completion, 0);
            case 1:
                return new GuardActionLambda(this.context, completion, 1);
            case 2:
                return new GuardActionLambda(this.context, completion, 2);
            case 3:
                return new GuardActionLambda(this.context, completion, 3);
            case 4:
                return new GuardActionLambda(this.context, completion, 4);
            default:
                // Any state outside 0–4 falls through to the quality lookup.
                return new GuardActionLambda(this.context, completion, 5);
        }
    }

    @Override
    public final Object n(Object result) {
        int state = this.state;
        Context context = this.context;
        switch (state) {
            case 0: {
                S0.e_2.c0(result);
                // States 0, 1 and 4 require a non-null context; states 2, 3 and 5 pass it on
                // unchecked. No branch suspends in this body; each returns its value directly.
                Intrinsics.checkNotNull(context);
                ServiceChecks snapshot = ServiceChecks.collect(context);
                return snapshot.status;
            }
            case 1: {
                S0.e_2.c0(result);
                Intrinsics.checkNotNull(context);
                return GuardManager.INSTANCE.requestBind(context, false, false);
            }
            case 2: {
                S0.e_2.c0(result);
                return HaloHandler.INSTANCE.loadSnapshot(context);
            }
            case 3: {
                S0.e_2.c0(result);
                return ExportTask.export(context);
            }
            case 4: {
                S0.e_2.c0(result);
                Intrinsics.checkNotNull(context);
                // Turns CEC off and returns Unit, since this action has no value.
                CecState.setEnabled(context, false);
                return Unit.INSTANCE;
            }
            default: {
                S0.e_2.c0(result);
                return AerialQualityLookup.INSTANCE.resolve(context);
            }
        }
    }
}
