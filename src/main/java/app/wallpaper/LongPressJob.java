package app.wallpaper;

import aerial.sources.SoundEffectPlayer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Long-press job of a tile's select key (KeyEventHandler): started on a fresh press, it waits the
 * platform long-press timeout; if the press is still pending and not dismissed by then, it marks it
 * dismissed, plays the select sound and fires the action with the tile's bounds, as the key-repeat
 * path of KeyEventHandler does. A release or repeat cancels it first.
 */
public final class LongPressJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function1 onActionFired;
    public final LayerBounds controller;
    public final MutableState forwardState;
    public final MutableState dismissState;
    public int label;

    public LongPressJob(Function1 onActionFired, LayerBounds controller, MutableState forwardState, MutableState dismissState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.onActionFired = onActionFired;
        this.controller = controller;
        this.forwardState = forwardState;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LongPressJob) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LongPressJob(this.onActionFired, this.controller, this.forwardState, this.dismissState, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 1;
                if (kotlinx.coroutines.DelayKt.delay(android.view.ViewConfiguration.getLongPressTimeout(), this) == suspended) {
                    return suspended;
                }
                // fall through
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                if ((Boolean) this.forwardState.getValue() && !(Boolean) this.dismissState.getValue()) {
                    this.dismissState.setValue(Boolean.TRUE);
                    this.forwardState.setValue(Boolean.FALSE);
                    SoundEffectPlayer.INSTANCE.playSelect();
                    this.onActionFired.invoke(this.controller.getLayerBounds());
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
