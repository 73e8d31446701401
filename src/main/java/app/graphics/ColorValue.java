// Colour constants and alpha copies under the names the code calls; colours are packed Color values.
package app.graphics;


public final class ColorValue {
    /** Color.White. */
    public static final long WHITE = V.u_2.c;

    /** Color.Black. */
    public static final long BLACK = V.u_2.b;

    /** Background of the screensaver screens: black, as the older build's screensaver box uses. */
    public static final long backgroundColor = BLACK;

    private ColorValue() {
    }

    /** color.copy(alpha = alpha). */
    public static long copy(long color, float alpha) {
        return V.u_2.b(color, alpha);
    }

    /** color.copy(alpha = alpha). */
    public static long withAlpha(long color, float alpha) {
        return V.u_2.b(color, alpha);
    }
}
