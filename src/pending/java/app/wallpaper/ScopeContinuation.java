package app.wallpaper;

public final class ScopeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public Object result;
    public int label;

    public ScopeContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs the sign bit into label, leaving the lower bits unchanged, before re-entering
        // capture with this object.
        this.label |= Integer.MIN_VALUE;
        return PixelCapture.capture(null, this);
    }
}
