/*
 * Loads a bitmap from source at the given width and height through WallpaperStore.loadBitmap. It
 * returns the bitmap paired with id as an a3.g_2, or null when no bitmap loads. h builds a fresh
 * copy bound to the passed f3.c_2 through k and runs n on that copy.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import app.wallpaper2.WallpaperStore;

public final class LoadBitmapJob extends h3.i_2 implements p3.e_2 {
    public final String source;
    public final int width;
    public final int height;
    public final long id;

    public LoadBitmapJob(String source, int width, int height, long id, f3.c_2 continuation) {
        super(2, continuation);
        this.source = source;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    @Override
    public final Object h(Object o, Object o1) {
        A3.B_2 scope = (A3.B_2) o;
        // The incoming scope is handed to k, which ignores it; only the continuation is used for
        // the copy.
        return ((LoadBitmapJob) k((f3.c_2) o1, scope)).n(a3.n_2.a);
    }

    @Override
    public final f3.c_2 k(f3.c_2 d, Object obj) {
        int i = this.height;
        long id = this.id;
        return new LoadBitmapJob(this.source, this.width, i, id, d);
    }

    @Override
    public final Object n(Object obj) {
        S0.e_2.c0(obj);
        WallpaperStore INSTANCE = WallpaperStore.INSTANCE;
        Bitmap bitmap = WallpaperStore.loadBitmap(this.width, this.height, this.source);
        if (bitmap != null) {
            // The id travels with the bitmap so a caller can tell which request produced it.
            Long boxedId = new Long(this.id);
            return new a3.g_2(bitmap, boxedId);
        }
        return null;
    }
}
