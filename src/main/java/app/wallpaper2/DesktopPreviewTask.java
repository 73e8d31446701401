package app.wallpaper2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Gets a JPEG snapshot of the home screen for the phone's preview from {@link ScreenshotCache};
 * null when none can be taken now.
 */
public final class DesktopPreviewTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public DesktopPreviewTask() {
        this(null);
    }

    public DesktopPreviewTask(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DesktopPreviewTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DesktopPreviewTask(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // Either the bytes or COROUTINE_SUSPENDED, in which case the bytes come back
                // through result below.
                return ScreenshotCache.INSTANCE.getCachedBytes(this);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
