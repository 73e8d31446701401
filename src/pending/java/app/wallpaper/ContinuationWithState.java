/*
 * Holds the suspended state of WallpaperFrames.waitForLive, keeping a PlaybackHolder across the
 * suspension.
 */
package app.wallpaper;

public final class ContinuationWithState extends h3.c_2 {
    public PlaybackHolder stateHolder;
    public Object result;
    public int labelState;

    public ContinuationWithState(f3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // labelState is marked with its sign bit before waitForLive is re-entered with this
        // object.
        this.labelState |= Integer.MIN_VALUE;
        return WallpaperFrames.waitForLive(null, this);
    }
}
