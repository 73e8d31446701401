package app.wallpaper2;

/**
 * Keeps waitForDelay's string and long across a suspension.
 */
public final class WaitForDelayContinuation extends h3.c_2 {
    public String L$0;
    public long J$0;
    public Object result;
    public int label;
    public final AerialWallpaperState this$0;

    public WaitForDelayContinuation(AerialWallpaperState aerialWallpaperState, h3.c_2 continuation) {
        super(continuation);
        this.this$0 = aerialWallpaperState;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The high bit of label is set before waitForDelay is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.waitForDelay(null, this, null);
    }
}
