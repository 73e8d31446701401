// Color and shape helpers under the name the code calls; colors are packed Color values; each hands on to the real function.
package graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class ColorKt {
    /** RectangleShape. */
    public static final Shape RectangleShape = RectangleShapeKt.getRectangleShape();

    private ColorKt() {
    }

    /** Color(argb int). */
    public static long fromInt(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** Color(argb long). */
    public static long fromLong(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
