/*
 * Holds the locals of WallpaperUtils.decodeFrame across suspension. On resumption, n saves the
 * result, sets the top bit of label, and calls decodeFrame again with this object and null, zero
 * or false for the other arguments.
 */
package app.wallpaper;

import android.content.Context;

public final class SuspendContinuation extends h3.c_2 {

    public String url;
    public int attempt;
    public Object result;
    public int label;
    public boolean flag;
    public int retryCount;
    public long timeoutMillis;
    public Context context;

    public SuspendContinuation(f3.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WallpaperUtils.decodeFrame(null, null, null, null, 0L, false, this);
    }
}
