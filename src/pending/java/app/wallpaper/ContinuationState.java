package app.wallpaper;

import android.os.Handler;

/**
 * Holds recycleFrameAfterDelay's locals across suspensions.
 */
public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Handler handler;
    public int indexA;
    public int indexB;
    public int indexC;
    public androidx.media3.exoplayer.ExoPlayer source;
    public androidx.compose.runtime.MutableState stateO;
    public androidx.compose.runtime.MutableIntState animated;
    public androidx.compose.runtime.MutableState stateP;
    public Object result;
    public int resultFlags;

    public ContinuationState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call, so the function continues with the stored state.
        this.resultFlags |= Integer.MIN_VALUE;
        return ScreensaverScreensKt.recycleFrameAfterDelay(null, null, null, null, null, null, null, 0, this);
    }
}
