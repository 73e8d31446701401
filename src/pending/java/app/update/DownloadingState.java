package app.update;

/**
 * The Downloading state.
 *
 * @property fraction The downloaded fraction of the APK.
 */
public final class DownloadingState implements UpdateState {

    public final float fraction;

    /**
     * Constructs the Downloading state.
     *
     * @param fraction The downloaded fraction of the APK.
     */
    public DownloadingState(final float fraction) {
        this.fraction = fraction;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadingState)) return false;
        DownloadingState that = (DownloadingState) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // floatToIntBits in hashCode.
        return Float.compare(this.fraction, that.fraction) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(this.fraction);
    }

    public String toString() {
        return "Downloading(fraction=" + this.fraction + ")";
    }
}
