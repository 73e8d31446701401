/*
 * Holds the suspended locals of ScreensaverActions.copySurfaceFrame between resumptions: n stores
 * the resumed result, sets label's sign bit, then re-enters copySurfaceFrame with this object.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.view.SurfaceView;

public final class VideoFrameState extends h3.c_2 {
    public long J$0;
    public SurfaceView L$0;
    public ScreensaverView L$1;
    public Bitmap L$2;
    public FrameCopyCallback L$3;
    public q3.p L$4;
    public int label;
    public Object result;

    public VideoFrameState(f3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScreensaverActions.copySurfaceFrame(null, 0, 0, this);
    }
}
