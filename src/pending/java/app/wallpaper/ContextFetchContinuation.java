/*
 * Holds captureFrame's local state across suspension. n records the resumed value, sets the sign
 * bit of label, and calls captureFrame again with null and zero arguments plus this object.
 */
package app.wallpaper;

import android.content.Context;

public final class ContextFetchContinuation extends h3.c_2 {
    public Context context;
    public String source;
    public long timeMs;
    public boolean flag;
    public int counter;
    public int index;
    public Object result;
    public int label;

    public ContextFetchContinuation(f3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VideoWallpaperKt.captureFrame(null, null, null, null, 0L, false, this);
    }
}
