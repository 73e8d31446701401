/*
 * Continuation state for the suspending VideoWallpaperKt.extractKeyFrame, with fields keeping
 * locals across suspension. n stores the resumed result, sets the sign bit of resultBits and
 * re-enters extractKeyFrame with this object.
 */
package app.wallpaper;

public final class VideoWallpaperContinuation extends h3.c_2 {
    public Object result;
    public int resultBits;
    public String wallpaperKey;
    public long startTime;
    public long elapsedMillis;
    public int retryCount;
    public int attempt;

    public VideoWallpaperContinuation(f3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.resultBits |= Integer.MIN_VALUE;
        return VideoWallpaperKt.extractKeyFrame(null, null, 0L, 0, 0, this);
    }
}
