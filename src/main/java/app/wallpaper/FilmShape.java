/*
 * Value type pairing a float shape with a turned flag, with equality, hash and text form over both
 * fields.
 */
package app.wallpaper;

public final class FilmShape {
    public final float shape;
    public final boolean turned;

    public FilmShape(float shape, boolean turned) {
        this.shape = shape;
        this.turned = turned;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, matching the bit-based
        // hash.
        return other instanceof FilmShape ? Float.compare(this.shape, ((FilmShape)other).shape) == 0 && this.turned == ((FilmShape)other).turned : false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.shape) * 0x1F + (this.turned ? 0x4CF : 0x4D5);
    }

    @Override
    public final String toString() {
        return "FilmShape(shape=" + this.shape + ", turned=" + this.turned + ")";
    }
}
