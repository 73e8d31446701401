/*
 * Continuation frame for PixelCapture.capture that keeps the timestamp and result across resumes;
 * on resume it sets label's sign bit and calls capture again.
 */
package app.wallpaper;

public final class ScopeContinuation extends h3.c_2 {
    public long timestamp;
    public Object result;
    public int label;

    public ScopeContinuation(f3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PixelCapture.capture(null, this);
    }
}
