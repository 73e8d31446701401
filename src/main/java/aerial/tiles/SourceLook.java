package aerial.tiles;

import kotlin.jvm.internal.Intrinsics;

/**
 * When name is set, AppIconLoader uses it in preference to the device label.
 */
public final class SourceLook {
    public final IconSpec device;
    public final String name;

    public SourceLook(IconSpec spec, String customName) {
        this.device = spec;
        this.name = customName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceLook)) {
            return false;
        }
        SourceLook sourceLook = (SourceLook) obj;
        // device is compared by reference and name with equals.
        return this.device == sourceLook.device && Intrinsics.areEqual(this.name, sourceLook.name);
    }

    public int hashCode() {
        IconSpec iconSpec = this.device;
        int hashCode = (iconSpec == null ? 0 : iconSpec.hashCode()) * 31;
        String str = this.name;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "SourceLook(device=" + this.device + ", name=" + this.name + ")";
    }
}
