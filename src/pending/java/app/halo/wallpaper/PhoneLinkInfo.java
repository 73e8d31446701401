/*
 * Immutable pairing of a link URL with its QR image; two instances are equal only when both fields
 * are equal.
 */
package app.halo.wallpaper;

public final class PhoneLinkInfo {
    public final String url;
    public final V.g_2 qrCode;

    public PhoneLinkInfo(V.g_2 qrCode, String url) {
        this.url = url;
        this.qrCode = qrCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneLinkInfo)) {
            return false;
        }
        PhoneLinkInfo phoneLink = (PhoneLinkInfo) other;
        return url.equals(phoneLink.url) && qrCode.equals(phoneLink.qrCode);
    }

    @Override
    public final int hashCode() {
        // Adds url's hash times 31 to qrCode's hash, so equal instances always hash alike.
        return qrCode.hashCode() + (url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PhoneLink(url=" + url + ", qr=" + qrCode + ")";
    }
}
