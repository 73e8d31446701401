package app.wallpaper;

import java.net.HttpURLConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for a small background task; kind picks the task and capture holds its one
 * input. Kind 1 disconnects the captured HttpURLConnection.
 */
public final class ResultDispatchListener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object capture;
    public final int kind;

    public ResultDispatchListener(Object capture, Continuation completion, int kind) {
        super(2, completion);
        this.capture = capture;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResultDispatchListener) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResultDispatchListener(this.capture, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 1:
                ((HttpURLConnection) this.capture).disconnect();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ResultDispatchListener kind " + this.kind);
        }
    }
}
