/*
 * Completion callback for PixelCopy that resumes a coroutine in one of two modes, chosen by the
 * constructor used. The Bitmap constructor sets mode 1 and the OneShotTrigger constructor sets
 * mode 0; bitmap holds whichever object was passed.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final int mode;
    public final kotlinx.coroutines.CancellableContinuation callback;
    public final Object bitmap;

    public PixelCopyListener(kotlinx.coroutines.CancellableContinuation continuation, Bitmap bitmap) {
        this.mode = 1;
        this.callback = continuation;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        int i2 = this.mode;
        kotlinx.coroutines.CancellableContinuation continuation = this.callback;
        switch (i2) {
            case 0:
                // Mode 0 calls endCopy and then arms the trigger under its lock. If the trigger
                // was already signaled and has not fired, its callback runs here once, with fired
                // preventing a second run. The raw result code then resumes the continuation.
                FilmWallpaper.Companion.endCopy();
                OneShotTrigger trigger = (OneShotTrigger) this.bitmap;
                synchronized (trigger) {
                    trigger.armed = true;
                    if (trigger.signaled && !trigger.fired) {
                        trigger.fired = true;
                        trigger.callback.invoke();
                    }
                }
                if (continuation.isActive()) {
                    continuation.resumeWith(i);
                    return;
                }
                return;
            default:
                Object obj = this.bitmap;
                // Result 0 is PixelCopy.SUCCESS, which hands over the bitmap. On failure or
                // cancellation the bitmap is recycled instead, and an active continuation gets
                // null.
                if (i == 0 && continuation.isActive()) {
                    continuation.resumeWith((Bitmap) obj);
                    return;
                } else {
                    ((Bitmap) obj).recycle();
                    if (continuation.isActive()) {
                        continuation.resumeWith(null);
                        return;
                    }
                    return;
                }
        }
    }

    public PixelCopyListener(OneShotTrigger oneShotTrigger, kotlinx.coroutines.CancellableContinuation continuation) {
        this.mode = 0;
        this.bitmap = oneShotTrigger;
        this.callback = continuation;
    }
}
