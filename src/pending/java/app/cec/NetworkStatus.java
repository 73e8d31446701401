/*
 * Immutable value describing a network connection: a kind, an optional name, a level and a VPN
 * flag, with field-by-field equality and hashing.
 */
package app.cec;

import app.util.ContextPrefs;

public final class NetworkStatus {

    public final NetworkKind kind;
    public final String name;
    public final float level;
    public final boolean vpn;

    public NetworkStatus(NetworkKind kind, String name, float level, boolean vpn) {
        q3.j_2.e(kind, "kind");
        this.kind = kind;
        this.name = name;
        this.level = level;
        this.vpn = vpn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkStatus)) {
            return false;
        }
        NetworkStatus networkStatus = (NetworkStatus) obj;
        if (this.kind != networkStatus.kind) {
            return false;
        }
        if (!q3.j_2.a(this.name, networkStatus.name)) {
            return false;
        }
        // Float.compare treats two NaN levels as equal and tells 0.0 apart from -0.0, unlike ==.
        if (Float.compare(this.level, networkStatus.level) != 0) {
            return false;
        }
        return this.vpn == networkStatus.vpn;
    }

    @Override
    public final int hashCode() {
        // A null name contributes 0, and the vpn flag adds 1231 or 1237, the values
        // Boolean.hashCode uses, so equal statuses hash alike.
        int hashCode = this.kind.hashCode() * 31;
        String str = this.name;
        return ContextPrefs.combineHash(this.level,
                (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31)
                + (this.vpn ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "NetworkStatus(kind=" + this.kind + ", name=" + this.name + ", level=" + this.level
                + ", vpn=" + this.vpn + ")";
    }

    // Bit 1 of defaults selects Offline as the kind, bit 8 clears the vpn flag
    public NetworkStatus(NetworkKind kind, boolean vpn, int defaults) {
        // The name is always null and the level 1.0. With defaults 9 both bits are set, giving
        // Offline with vpn false whatever was passed in.
        this((defaults & 1) != 0 ? NetworkKind.Offline : kind, null, 1.0F, (defaults & 8) != 0 ? false : vpn);
    }
}
