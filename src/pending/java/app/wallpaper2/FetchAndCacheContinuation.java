/*
 * Carries a bitmap, several strings, two files, two longs and another value for
 * AerialWallpaperState.fetchAndCache between suspensions; n records the resumed result before
 * re-entering.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import java.io.File;

public final class FetchAndCacheContinuation extends h3.c_2 {
    public Bitmap L$0;
    public String L$1;
    public p3.a_2 L$2;
    public String L$3;
    public String L$4;
    public File L$5;
    public File L$6;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final AerialWallpaperState this$0;

    public FetchAndCacheContinuation(AerialWallpaperState aerialWallpaperState, h3.c_2 continuation) {
        super(continuation);
        this.this$0 = aerialWallpaperState;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null, null, 0 and null as the regular arguments, and only this
        // continuation carries real state.
        return this.this$0.fetchAndCache(null, null, 0L, null, this);
    }
}
