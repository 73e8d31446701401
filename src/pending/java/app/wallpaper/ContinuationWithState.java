package app.wallpaper;

public final class ContinuationWithState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PlaybackHolder stateHolder;
    public Object result;
    public int labelState;

    public ContinuationWithState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit is set before re-entering waitForLive. stateHolder and result keep the
        // saved state.
        this.labelState |= Integer.MIN_VALUE;
        return WallpaperFrames.waitForLive(null, this);
    }
}
