/*
 * Value holder for a scan result: a map of home packages and a fallback set. Equality and hashing
 * use both fields, so two scans with equal contents are interchangeable as keys or in comparisons.
 */
package app.guard;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class HomeScan {
    public final Map<String, String> homes;
    public final Set<String> fallback;

    public HomeScan(Map<String, String> homes, Set<String> fallback) {
        this.homes = homes;
        this.fallback = fallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeScan)) {
            return false;
        }
        HomeScan homeScan = (HomeScan) obj;
        if (!Intrinsics.areEqual((Object) this.homes, (Object) homeScan.homes)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.fallback, (Object) homeScan.fallback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals with the usual 31 multiplier, so equal scans
        // always hash equal.
        return (this.homes.hashCode() * 31) + this.fallback.hashCode();
    }

    @Override
    public final String toString() {
        return "HomeScan(homes=" + this.homes + ", fallback=" + this.fallback + ')';
    }
}
