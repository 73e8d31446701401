/*
 * n saves obj in result, sets the sign bit of label (label 1 becomes Integer.MIN_VALUE + 1) and
 * re-enters store.saveAndRefresh with this object as its middle argument and nulls on either side.
 */
package app.wallpaper2;

public final class LookupContinuation extends h3.c_2 {
    public Object result;
    public String key;
    public int label;
    public final WallpaperStore store;

    public LookupContinuation(WallpaperStore wallpaperStore, h3.c_2 continuation) {
        super(continuation);
        this.store = wallpaperStore;
    }

    @Override // h3.c_2
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.saveAndRefresh(null, this, null);
    }
}
