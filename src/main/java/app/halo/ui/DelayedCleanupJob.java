package app.halo.ui;

import android.content.Context;

import app.aerial.guard.GuardController;

/**
 * Suspend block launched when auto recovery is switched on from the guard status dialog: puts the
 * Home Guard back into the enabled accessibility services when auto recovery and secure settings
 * access allow it. Kind 0 is the only kind.
 */
public final class DelayedCleanupJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Context context;

    public DelayedCleanupJob(Context context, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedCleanupJob) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new DelayedCleanupJob(this.context, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        GuardController.recoverGuard(this.context);
        return kotlin.Unit.INSTANCE;
    }
}
