// ColorUtils helpers under the shrunk name the code calls; each hands on to the real function.
package S0;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    private a_2() {
    }

    /** ColorUtils.blendARGB(color1, color2, ratio). */
    public static int c(float ratio, int color1, int color2) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }

    /** ColorUtils.HSLToColor(hsl). */
    public static int a(float[] hsl) {
        return ColorUtils.HSLToColor(hsl);
    }

    /** ColorUtils.colorToHSL(color, outHsl). */
    public static void d(int color, float[] outHsl) {
        ColorUtils.colorToHSL(color, outHsl);
    }
}
