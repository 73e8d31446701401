/*
 * Immutable value that pairs an image URL with a uhd flag, with field-based equality, hashing and
 * string form.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class BingOriginal {
    public final String url;
    public final boolean uhd;

    public BingOriginal(String url, boolean uhd) {
        this.url = url;
        this.uhd = uhd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BingOriginal)) {
            return false;
        }
        BingOriginal original = (BingOriginal) other;
        if (!Intrinsics.areEqual(url, original.url)) {
            return false;
        }
        return uhd == original.uhd;
    }

    @Override
    public final int hashCode() {
        // Example: uhd true adds 1231 and false adds 1237, the same constants Boolean.hashCode
        // uses; url must be non-null, or this call throws.
        return url.hashCode() * 31 + (uhd ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "BingOriginal(url=" + url + ", uhd=" + uhd + ")";
    }
}
