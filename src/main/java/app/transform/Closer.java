// Geometry helpers under the name the code calls; each computes what the real function computes.
package app.transform;

public final class Closer {
    private Closer() {
    }

    /**
     * Size.center: the centre of a packed size (width float bits high, height low) as a packed
     * Offset.
     */
    public static long toPivot(long size) {
        float width = Float.intBitsToFloat((int) (size >> 32)) / 2.0f;
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0f;
        return (long) Float.floatToRawIntBits(width) << 32 | (long) Float.floatToRawIntBits(height) & 0xffffffffL;
    }
}
