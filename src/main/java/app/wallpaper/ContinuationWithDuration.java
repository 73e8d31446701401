/*
 * Holds the suspended state of WallpaperFrames.decodeKeyFrame: a saved duration, the resumed
 * result and the label counter.
 */
package app.wallpaper;

public final class ContinuationWithDuration extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long duration;
    public Object result;
    public int labelState;

    public ContinuationWithDuration(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of labelState is set before decodeKeyFrame is re-entered with this object
        // as its continuation.
        this.labelState |= Integer.MIN_VALUE;
        return WallpaperFrames.decodeKeyFrame(null, null, 0L, 0, 0, this);
    }
}
