/*
 * Immutable value holder that pairs a required list of entries with an optional TreeMap, and
 * compares, hashes and prints them by their contents.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.TreeMap;

public final class BingCatalog {
    public final List entries;
    public final TreeMap byCategory;

    public BingCatalog(List entries, TreeMap byCategory) {
        // Only entries is null-checked; byCategory may be null, and equals, hashCode and toString
        // all accept a null map.
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
        this.byCategory = byCategory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BingCatalog) {
                BingCatalog catalog = (BingCatalog) other;
                if (Intrinsics.areEqual(entries, catalog.entries) && Intrinsics.areEqual(byCategory, catalog.byCategory)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the entries hash plus the map hash, or plus 0 when the map is null.
        int entriesHash = entries.hashCode() * 31;
        return (byCategory == null ? 0 : byCategory.hashCode()) + entriesHash;
    }

    @Override
    public final String toString() {
        return "BingCatalog(entries=" + this.entries + ", byCategory=" + this.byCategory + ")";
    }
}
