/*
 * n stores obj in result, sets the sign bit of label and returns whatever paths.loadClip returns
 * when called with three nulls and this object. For example, label 2 becomes Integer.MIN_VALUE +
 * 2.
 */
package app.wallpaper2;

import android.content.Context;

public final class ClipContinuation extends h3.c_2 {
    public Object result;
    public Context context;
    public GuardMatcher guardMatcher;
    public AppInfo appInfo;
    public int label;
    public final MediaPaths paths;

    public ClipContinuation(MediaPaths mediaPaths, h3.c_2 continuation) {
        super(continuation);
        this.paths = mediaPaths;
    }

    @Override // h3.c_2
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.paths.loadClip(null, null, null, this);
    }
}
