/*
 * Pairs an image url with a uhd flag and compares both fields by value.
 */
package app.halo.wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class BingOriginal {
    public final boolean uhd;
    public final String url;

    public BingOriginal(String url, boolean uhd) {
        this.url = url;
        this.uhd = uhd;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BingOriginal)) {
            return false;
        }
        BingOriginal bingOriginal = (BingOriginal) other;
        return Intrinsics.areEqual(this.url, bingOriginal.url) && this.uhd == bingOriginal.uhd;
    }

    public int hashCode() {
        // url is dereferenced here, so it must be non-null before hashing. The flag adds 1231 for
        // true and 1237 for false, the same values Boolean.hashCode uses.
        return (this.url.hashCode() * 31) + (this.uhd ? 1231 : 1237);
    }

    public String toString() {
        return "BingOriginal(url=" + this.url + ", uhd=" + this.uhd + ")";
    }
}
