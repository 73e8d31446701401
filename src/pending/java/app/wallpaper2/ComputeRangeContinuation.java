/*
 * Carries two longs for AerialWallpaperState.computeRange across suspensions; n saves the resumed
 * result and re-enters computeRange with this object.
 */
package app.wallpaper2;

public final class ComputeRangeContinuation extends h3.c_2 {
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final AerialWallpaperState this$0;

    public ComputeRangeContinuation(AerialWallpaperState aerialWallpaperState, h3.c_2 continuation) {
        super(continuation);
        this.this$0 = aerialWallpaperState;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes here; its other bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.computeRange(this);
    }
}
