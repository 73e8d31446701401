package app.player;

import app.aerial.uhd.GlassEnabledState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Effect of a pressable card, keyed on its focus: when the card has focus, calls onFocus once.
 */
public final class FocusCallbackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GlassEnabledState state;
    public final Function0 onFocus;
    public final int kind;

    public FocusCallbackEffect(GlassEnabledState state, Function0 onFocus, Continuation completion, int kind) {
        super(2, completion);
        this.state = state;
        this.onFocus = onFocus;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FocusCallbackEffect(this.state, this.onFocus, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FocusCallbackEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.state.getEnabled()) {
            this.onFocus.invoke();
        }
        return Unit.INSTANCE;
    }
}
