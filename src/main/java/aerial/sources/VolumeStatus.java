/*
 * Immutable volume reading: a level against a max, plus muted and external flags, with equals,
 * hashCode and toString built from all four fields. The no-argument constructor gives level 0 of
 * max 100, unmuted and not external.
 */
package aerial.sources;

public final class VolumeStatus {
    public final int level;
    public final int max;
    public final boolean muted;
    public final boolean external;

    public VolumeStatus() {
        this(0, 100, false, false);
    }

    public VolumeStatus(int level, int max, boolean muted, boolean external) {
        this.level = level;
        this.max = max;
        this.muted = muted;
        this.external = external;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VolumeStatus)) {
            return false;
        }
        VolumeStatus other = (VolumeStatus) o;
        if (level != other.level) {
            return false;
        }
        if (max != other.max) {
            return false;
        }
        if (muted != other.muted) {
            return false;
        }
        return external == other.external;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31; the booleans add 1231 or
        // 1237 as Boolean.hashCode does, so equal values hash equally.
        return ((level * 31 + max) * 31 + (muted ? 1231 : 1237)) * 31 + (external ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return A.l_2.I("VolumeStatus(level=", level, ", max=", max, ", muted=").append(muted).append(", external=")
                .append(external).append(")").toString();
    }
}
