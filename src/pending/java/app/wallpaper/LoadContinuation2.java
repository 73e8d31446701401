/*
 * Resumption state for WallpaperUtils.load. It stores the incoming result, sets the sign bit of
 * labelBits and calls load again with itself.
 */
package app.wallpaper;

public final class LoadContinuation2 extends h3.c_2 {
    public Object input;

    public int labelBits;


    public LoadContinuation2(f3.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object n(Object input) {
        this.input = input;
        this.labelBits |= 0x80000000;
        return WallpaperUtils.load(null, 0, 0, this);
    }
}
