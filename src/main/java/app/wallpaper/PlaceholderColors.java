/*
 * Defines one shared opaque light-gray color, RGB 202 on each channel.
 */
package app.wallpaper;

import android.graphics.Color;

public abstract class PlaceholderColors {
    public static final int PLACEHOLDER_GRAY;

    static {
        PLACEHOLDER_GRAY = Color.rgb(202, 202, 202);
    }
}
