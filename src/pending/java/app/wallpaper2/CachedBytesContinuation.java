/*
 * Carries the state of ScreenshotCache.getCachedBytes across suspensions; n stores the resumed
 * result and calls getCachedBytes again with this object.
 */
package app.wallpaper2;

public final class CachedBytesContinuation extends h3.c_2 {
    public String L$0;
    public V.h_2 L$1;
    public Object result;
    public int label;
    public final ScreenshotCache this$0;

    public CachedBytesContinuation(ScreenshotCache screenshotCache, h3.c_2 continuation) {
        super(continuation);
        this.this$0 = screenshotCache;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCachedBytes(this);
    }
}
