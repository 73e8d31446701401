/*
 * Value key that pairs a FontWeight with a Renderer style and is equal by both fields. equals
 * compares weights with a null-tolerant check but calls style.equals directly, so a null style
 * throws NullPointerException there and in hashCode. toString prints fixed text with only the
 * weight filled in.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class FontCacheKey {
    public final FontWeight weight;
    public final Renderer style;

    public FontCacheKey(final FontWeight weight, final Renderer style) {
        this.weight = weight;
        this.style = style;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof FontCacheKey) {
            final FontCacheKey fontCacheKey = (FontCacheKey)o;
            if (Intrinsics.areEqual(this.weight, fontCacheKey.weight) && this.style.equals(fontCacheKey.style)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hash of style.value with the weight number.
        return this.style.value.hashCode() + (1639579648 + this.weight.weight) * 29791;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ResourceFont(resId=2131099648, weight=");
        sb.append(this.weight);
        sb.append(", style=Normal, loadingStrategy=Blocking)");
        return sb.toString();
    }
}
