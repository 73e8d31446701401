/*
 * Immutable value compared on all four fields. The no-argument form gives level 0 of 100, unmuted
 * and not external.
 */
package app.cec;

/**
 * Media volume the TV reported: level, maximum, mute state, and whether audio goes to an
 * external output.
 */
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

    public boolean getExternal() {
        return this.external;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeStatus)) {
            return false;
        }
        VolumeStatus volumeStatus = (VolumeStatus) obj;
        return this.level == volumeStatus.level && this.max == volumeStatus.max && this.muted == volumeStatus.muted && this.external == volumeStatus.external;
    }

    public int hashCode() {
        // Each boolean adds 1231 for true and 1237 for false, as Boolean.hashCode does. Example:
        // level 5, max 100, muted and not external gives ((5*31+100)*31+1231)*31+1237 = 284453.
        int i = ((this.level * 31) + this.max) * 31;
        int i2 = 1231;
        int i3 = (i + (this.muted ? 1231 : 1237)) * 31;
        if (!this.external) {
            i2 = 1237;
        }
        return i3 + i2;
    }

    public String toString() {
        // For the default status this yields "VolumeStatus(level=0, max=100, muted=false,
        // external=false)".
        return A.ComposeHelper.builderOf("VolumeStatus(level=", this.level, ", max=", this.max, ", muted=")
                .append(this.muted).append(", external=").append(this.external).append(")").toString();
    }
}
