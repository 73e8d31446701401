/*
 * n records obj in result, makes label negative by setting its sign bit and returns what
 * store.cacheBingWallpaper(null, this) returns; stream, count and lock are not touched here.
 */
package app.wallpaper2;

import java.io.FileInputStream;

public final class StreamContinuation extends h3.c_2 {
    public Object result;
    public FileInputStream stream;
    public int count;
    public int label;
    public J3.a_2 lock;
    public final WallpaperStore store;

    public StreamContinuation(WallpaperStore wallpaperStore, h3.c_2 continuation) {
        super(continuation);
        this.store = wallpaperStore;
    }

    @Override // h3.c_2
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.cacheBingWallpaper(null, this);
    }
}
