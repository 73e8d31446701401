/*
 * An UpdateState that carries download progress as a float and compares by value.
 */
package app.update2;

public final class DownloadingState implements UpdateState {
    public final float fraction;

    public DownloadingState(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Float.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals consistent with the floatToIntBits hash.
        return other instanceof DownloadingState && Float.compare(this.fraction, ((DownloadingState)other).fraction) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.fraction);
    }

    @Override
    public String toString() {
        return "Downloading(fraction=" + this.fraction + ")";
    }
}
