/*
 * Immutable value describing the network: its kind, an optional name, a float level and a VPN
 * flag, with value-based equals, hashCode and toString.
 */
package aerial.sources;

import app.graphics.DrawStateRestorer;

public final class NetworkStatus {
    public final NetworkKind kind;
    public final String name;
    public final float level;
    public final boolean vpn;

    public NetworkStatus(NetworkKind kind, String name, float level, boolean vpn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
        this.name = name;
        this.level = level;
        this.vpn = vpn;
    }

    // Bits in mask select the defaults: 1 for kind (Offline), 8 for vpn (false).
    public NetworkStatus(NetworkKind kind, boolean vpn, int mask) {
        // The mask constructor always leaves name null and level at 1.0. For example, mask 9 gives
        // Offline with vpn false, whatever was passed in.
        this((mask & 1) != 0 ? NetworkKind.Offline : kind, null, 1.0f, (mask & 8) != 0 ? false : vpn);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkStatus)) {
            return false;
        }
        NetworkStatus that = (NetworkStatus) other;
        // Levels are compared with Float.compare, so NaN equals NaN, while 0.0 and -0.0 differ.
        return this.kind == that.kind && kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name) && Float.compare(this.level, that.level) == 0 && this.vpn == that.vpn;
    }

    @Override
    public final int hashCode() {
        int h = this.kind.hashCode() * 31;
        String str = this.name;
        // A null name contributes 0 to the hash, and the vpn term matches what Boolean.hashCode
        // gives, so the hash stays consistent with equals.
        return DrawStateRestorer.hashFloat(this.level, (h + (str == null ? 0 : str.hashCode())) * 31, 31) + (this.vpn ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "NetworkStatus(kind=" + this.kind + ", name=" + this.name + ", level=" + this.level + ", vpn=" + this.vpn + ")";
    }
}
