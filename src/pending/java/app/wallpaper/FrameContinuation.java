package app.wallpaper;

import android.graphics.Bitmap;
import android.view.SurfaceView;

/**
 * Keeps captureFrame's locals, so they survive between suspensions.
 */
public final class FrameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SurfaceView surfaceView;

    public BitmapHolder bitmapHolder;

    public Bitmap frame;

    public FrameRenderer renderer;

    public q3.o_2 timeline;

    public long startTime;

    public Object input;

    public int labelBits;

    public FrameContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // The sign bit marks a resumed call, so captureFrame continues from the saved fields
        // instead of restarting.
        this.labelBits |= Integer.MIN_VALUE;
        return WallpaperUtils.captureFrame(null, 0, 0, this);
    }
}
