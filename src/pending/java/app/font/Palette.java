package app.font;

import app.anim.EasingCurve;

public abstract class Palette {
    public static final EasingCurve accent = new EasingCurve(0.23f, 1.0f, 0.32f);

    public static final EasingCurve easeInOut = new EasingCurve(0.77f, 0.0f, 0.175f);

    public static final EasingCurve easeOut = new EasingCurve(0.32f, 0.72f, 0.0f);

    /**
     * Returns the same shared curve instance on every call.
     */
    public static EasingCurve getAccent() {
        return accent;
    }
}
