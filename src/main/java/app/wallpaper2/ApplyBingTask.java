package app.wallpaper2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Makes a Bing picture chosen on the phone the wallpaper through
 * {@link AerialWallpaperState#saveBing}, under the ticket the caller holds and releases. Gives
 * whether it was applied.
 */
public final class ApplyBingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] bytes;
    public final String credit;
    public final Ticket ticket;
    public int label;

    public ApplyBingTask(byte[] bytes, String credit, Ticket ticket, Continuation completion) {
        super(2, completion);
        this.bytes = bytes;
        this.credit = credit;
        this.ticket = ticket;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ApplyBingTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyBingTask(bytes, credit, ticket, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // A choice made on the phone has no generation to lose, so only the ticket
                // decides.
                return AerialWallpaperState.INSTANCE.saveBing(bytes, credit, ticket, () -> Boolean.TRUE, this);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
