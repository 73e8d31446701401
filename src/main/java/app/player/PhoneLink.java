/*
 * Immutable value pairing a URL string with an ImageBitmap, compared and hashed on both fields.
 * equals and hashCode call methods on url and qr directly, so both must be non-null.
 */
package app.player;

public final class PhoneLink {
    public final String url;
    public final androidx.compose.ui.graphics.ImageBitmap qr;

    public PhoneLink(androidx.compose.ui.graphics.ImageBitmap qr, String url) {
        this.url = url;
        this.qr = qr;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneLink)) {
            return false;
        }
        PhoneLink phonelink = (PhoneLink) other;
        if (!this.url.equals(phonelink.url) || !this.qr.equals(phonelink.qr)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: if url hashes to 2 and qr hashes to 5, the result is 5 + 2 * 31 = 67.
        return this.qr.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PhoneLink(url=" + this.url + ", qr=" + this.qr + ")";
    }
}
