/*
 * Immutable value object holding one integer font weight adjustment; equality and hash code depend
 * only on that integer, so instances with the same adjustment are interchangeable as map or set
 * keys.
 */
package app.animation;

public final class AndroidFontResolveInterceptor {
    public final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false.
        if (!(other instanceof AndroidFontResolveInterceptor)) {
            return false;
        }
        AndroidFontResolveInterceptor options = (AndroidFontResolveInterceptor) other;
        return this.fontWeightAdjustment == options.fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        // The value itself serves as the hash, so equal objects hash equally; an adjustment of 300
        // hashes to 300.
        return this.fontWeightAdjustment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment=");
        return A.l_2.G(sb, this.fontWeightAdjustment, ')');
    }
}
