/*
 * Resumption state for WallpaperUtils.captureFrame. It keeps the surface view, bitmap holder,
 * frame, renderer, timeline and start time between steps. On resume it records the incoming result
 * and calls captureFrame again with itself.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.view.SurfaceView;

public final class FrameContinuation extends h3.c_2 {
    public SurfaceView surfaceView;

    public BitmapHolder bitmapHolder;

    public Bitmap frame;

    public FrameRenderer renderer;

    public q3.o_2 timeline;

    public long startTime;

    public Object input;

    public int labelBits;

    public FrameContinuation(f3.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object n(Object input) {
        this.input = input;
        // Sets only the sign bit, leaving the lower bits of labelBits as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return WallpaperUtils.captureFrame(null, 0, 0, this);
    }
}
