package aerial.tiles;

import kotlin.jvm.internal.Intrinsics;

/**
 * The inputs a source plate's art was made from; a cached plate is reused only while these stay
 * equal.
 */
public final class SourceArt {

    public final SourceLook look;

    public final String label;

    public final String device;

    /**
     * The icon file's modification time, so a new file on disk makes the art unequal.
     */
    public final long stamp;

    /**
     * The plate width; a change in width forces a fresh render.
     */
    public final int width;

    public SourceArt(SourceLook look, String label, String device, long stamp, int width) {
        this.look = look;
        this.label = label;
        this.device = device;
        this.stamp = stamp;
        this.width = width;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceArt)) {
            return false;
        }
        SourceArt sourceArt = (SourceArt) other;
        return Intrinsics.areEqual(this.look, sourceArt.look) && Intrinsics.areEqual(this.label, sourceArt.label) && Intrinsics.areEqual(this.device, sourceArt.device) && this.stamp == sourceArt.stamp && this.width == sourceArt.width;
    }

    public int hashCode() {
        SourceLook look = this.look;
        int u = A.l_2.u((look == null ? 0 : look.hashCode()) * 31, 31, this.label);
        String str = this.device;
        int hashCode = str != null ? str.hashCode() : 0;
        long j = this.stamp;
        // Standard long folding: the high 32 bits are XORed into the low ones before the cast.
        return ((((u + hashCode) * 31) + ((int) (j ^ (j >>> 32)))) * 31) + this.width;
    }

    public String toString() {
        return "SourceArt(look=" + this.look + ", label=" + this.label + ", device=" + this.device + ", stamp=" + this.stamp + ", width=" + this.width + ")";
    }
}
