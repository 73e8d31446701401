/*
 * Receives a PixelCopy result and resumes a waiting continuation in one of two modes, chosen by
 * the constructor. In latch mode it reports to CaptureMonitor and marks the copy finished under
 * the latch's lock. It runs onComplete once the latch is also ready, then resumes with the raw
 * status code. In bitmap mode it resumes with the bitmap on success; otherwise it recycles the
 * bitmap and resumes with null.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final int type;
    public final A3.k_2 continuation;
    public final Object target;

    public PixelCopyCallback(CopyLatch latch, A3.k_2 continuation) {
        this.type = 0;
        this.target = latch;
        this.continuation = continuation;
    }

    public PixelCopyCallback(A3.k_2 continuation, Bitmap bitmap) {
        this.type = 1;
        this.continuation = continuation;
        this.target = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        switch (this.type) {
            case 0:
                CaptureMonitor.INSTANCE.onPixelCopyDone();
                CopyLatch latch = (CopyLatch) this.target;
                synchronized (latch) {
                    latch.copyFinished = true;
                    // completed is set before onComplete runs, inside the same lock, so a repeat
                    // of this path cannot run it a second time.
                    if (latch.ready && !latch.completed) {
                        latch.completed = true;
                        latch.onComplete.b();
                    }
                }
                if (this.continuation.y()) {
                    this.continuation.l(Integer.valueOf(i));
                }
                return;
            default:
                // Status 0 is PixelCopy.SUCCESS; on any other status, or when the y check fails,
                // the bitmap is recycled and never handed on.
                if (i == 0 && this.continuation.y()) {
                    this.continuation.l((Bitmap) this.target);
                } else {
                    ((Bitmap) this.target).recycle();
                    if (this.continuation.y()) {
                        this.continuation.l(null);
                    }
                }
                return;
        }
    }
}
