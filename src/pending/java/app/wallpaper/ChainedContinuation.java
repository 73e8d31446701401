package app.wallpaper;

public final class ChainedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelState;
    public long timestamp;

    public ChainedContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit is set before re-entering copyScaledTextureFrame. Only this continuation
        // carries state.
        this.labelState |= Integer.MIN_VALUE;
        return WallpaperFrames.copyScaledTextureFrame(null, this);
    }
}
