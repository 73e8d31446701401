/*
 * Carries a bitmap, a string and two longs for AerialWallpaperState.continueLoad between
 * suspensions, with n saving each resumed result.
 */
package app.wallpaper2;

import android.graphics.Bitmap;

public final class ContinueLoadContinuation extends h3.c_2 {
    public Bitmap L$0;
    public String L$1;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final AerialWallpaperState this$0;

    public ContinueLoadContinuation(AerialWallpaperState aerialWallpaperState, h3.c_2 continuation) {
        super(continuation);
        this.this$0 = aerialWallpaperState;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first and third arguments and this object in the middle
        // slot.
        return this.this$0.continueLoad(null, this, null);
    }
}
