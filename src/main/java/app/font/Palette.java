/*
 * Holds three cubic Bezier easing curves as shared constants, each given by control points x1, y1,
 * x2, y2; only accent has a getter.
 */
package app.font;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class Palette {
    public static final CubicBezierEasing accent = new CubicBezierEasing(0.23f, 1.0f, 0.32f, 1.0f);

    public static final CubicBezierEasing easeInOut = new CubicBezierEasing(0.77f, 0.0f, 0.175f, 1.0f);

    public static final CubicBezierEasing easeOut = new CubicBezierEasing(0.32f, 0.72f, 0.0f, 1.0f);

    public static CubicBezierEasing getAccent() {
        return accent;
    }
}
