package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidImageBitmap;

/**
 * Suspend block of the glass state effect (kind 3), restarted whenever the contour image changes:
 * the shown image becomes the previous one, the new image is shown, and the blend fraction runs
 * from 0 back to 1 before the previous image is dropped. An image already shown changes nothing.
 */
public final class AppCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final AndroidImageBitmap image;
    public final Animatable fraction;
    public final MutableState current;
    public final MutableState previous;
    public int label;

    public AppCoroutine(AndroidImageBitmap image, Animatable fraction, MutableState current, MutableState previous, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.image = image;
        this.fraction = fraction;
        this.current = current;
        this.previous = previous;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new AppCoroutine(this.image, this.fraction, this.current, this.previous, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Compared by identity: the first run of the effect finds its own image shown.
                if (this.current.getValue() == this.image) {
                    return kotlin.Unit.INSTANCE;
                }
                this.previous.setValue(this.current.getValue());
                this.current.setValue(this.image);
                this.label = 1;
                if (this.fraction.snapTo(0.0f, this) == suspended) {
                    return suspended;
                }
                // fall through
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 2;
                if (this.fraction.animateTo(1.0f, this.fraction.getDefaultSpringSpec$animation_core(), this.fraction.getVelocity(), null, this) == suspended) {
                    return suspended;
                }
                // fall through
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                // Skipped when the effect is cancelled mid-fade, so the previous image stays set.
                this.previous.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
