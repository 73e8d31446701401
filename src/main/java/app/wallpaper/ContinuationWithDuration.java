package app.wallpaper;

public final class ContinuationWithDuration extends h3.c_2 {
    public long duration;
    public Object result;
    public int labelState;

    public ContinuationWithDuration(f3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The high bit is set before re-entering decodeKeyFrame. duration and result keep the
        // saved state.
        this.labelState |= Integer.MIN_VALUE;
        return WallpaperFrames.decodeKeyFrame(null, null, 0L, 0, 0, this);
    }
}
