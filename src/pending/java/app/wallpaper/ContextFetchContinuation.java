package app.wallpaper;

import android.content.Context;

public final class ContextFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public String source;
    public long timeMs;
    public boolean flag;
    public int counter;
    public int index;
    public Object result;
    public int label;

    public ContextFetchContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed value and sets the sign bit of label, then re-enters captureFrame with
     * this object; the other arguments are null, 0L and false.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VideoWallpaperKt.captureFrame(null, null, null, null, 0L, false, this);
    }
}
