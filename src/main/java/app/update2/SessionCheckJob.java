package app.update2;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Started when an install session has been created: keeps the session id for the caller and
 * schedules the check that abandons the session and opens the system installer when the session
 * gives no answer within delayMs.
 */
public final class SessionCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef sessionRef;
    public final Integer sessionId;
    public final Context context;
    public final long delayMs;

    public SessionCheckJob(Ref.ObjectRef sessionRef, Integer sessionId, Context context, long delayMs, Continuation completion) {
        super(2, completion);
        this.sessionRef = sessionRef;
        this.sessionId = sessionId;
        this.context = context;
        this.delayMs = delayMs;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionCheckJob) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionCheckJob(this.sessionRef, this.sessionId, this.context, this.delayMs, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.sessionRef.element = this.sessionId;
        UpdateManager.scheduleCheck(this.context, this.sessionId, this.delayMs, "no answer from session " + this.sessionId, false, null);
        return Unit.INSTANCE;
    }
}
