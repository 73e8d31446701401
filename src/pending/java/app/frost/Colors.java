/*
 * Holds a light tint color, RGB 244, 248, 255, and a shared delegate.
 */
package app.frost;

import android.graphics.Color;

public abstract class Colors {
    public static final int lightTint = Color.rgb(244, 248, 255);

    public static final a3.k_2 lazyValue$delegate = S.f_2.D(new B.a_2(16));
}
