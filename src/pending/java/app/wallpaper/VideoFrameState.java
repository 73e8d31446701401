package app.wallpaper;

import android.graphics.Bitmap;
import android.view.SurfaceView;

/**
 * The fields hold the values kept across resumptions of copySurfaceFrame.
 */
public final class VideoFrameState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public SurfaceView L$0;
    public ScreensaverView L$1;
    public Bitmap L$2;
    public FrameCopyCallback L$3;
    public q3.p L$4;
    public int label;
    public Object result;

    public VideoFrameState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the result, sets the sign bit of label, and calls copySurfaceFrame again with this
     * object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScreensaverActions.copySurfaceFrame(null, 0, 0, this);
    }
}
