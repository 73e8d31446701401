package app.wallpaper;

/**
 * Holds the suspended state of WallpaperFrames.copyScaledTextureFrame, with a saved timestamp.
 */
public final class ChainedContinuation extends h3.c_2 {
    public Object result;
    public int labelState;
    public long timestamp;

    public ChainedContinuation(f3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Marks labelState with its sign bit, then re-enters copyScaledTextureFrame with this
        // object as the continuation.
        this.labelState |= Integer.MIN_VALUE;
        return WallpaperFrames.copyScaledTextureFrame(null, this);
    }
}
