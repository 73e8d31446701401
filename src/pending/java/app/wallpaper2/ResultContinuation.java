/*
 * Stores result, sets label's sign bit while keeping its low bits, then calls
 * AerialWallpaperState.process with null and zero arguments and this object.
 */
package app.wallpaper2;

public final class ResultContinuation extends h3.c_2 {
    public int savedFirst;
    public int savedSecond;
    public String savedText;
    public Object result;
    public int label;

    public ResultContinuation(f3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return AerialWallpaperState.process(null, null, null, 0, 0, this);
    }
}
