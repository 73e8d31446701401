/*
 * Holds the resume state for the suspending FilmWallpaper.load and re-enters load when the
 * coroutine resumes.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public String placeholder;
    public String minBound;
    public String maxBound;
    public String icon;
    public long scaleFactor;
    public long timestamp;
    public Object result;
    public int label;
    public final FilmWallpaper wallpaper;

    public LoadStateContinuation(FilmWallpaper filmWallpaper, ContinuationImpl continuation) {
        super(continuation);
        this.wallpaper = filmWallpaper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume the result is stored and label's sign bit is set (label 1 becomes 0x80000001)
        // before load is re-entered. Every argument passed is null or 0, so load's inputs on
        // resume come from this object's fields.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.wallpaper.load(null, null, null, 0L, this);
    }
}
