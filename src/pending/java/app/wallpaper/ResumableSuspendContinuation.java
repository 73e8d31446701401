/*
 * Resumes the suspending WallpaperFrames.framesMatchQuietBlack by calling it again with itself as
 * the continuation.
 */
package app.wallpaper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for WallpaperFrames.framesMatchQuietBlack.
public final class ResumableSuspendContinuation extends ContinuationImpl {
    public Object resumeWith;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is saved and label's sign bit is set before the call. The other
        // arguments are null and 0, so what the function needs comes from this object.
        this.resumeWith = obj;
        this.label |= Integer.MIN_VALUE;
        return WallpaperFrames.framesMatchQuietBlack(null, 0, 0, this);
    }

    public ResumableSuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
