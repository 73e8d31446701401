// The glyph icon composable under the name the code calls; it hands on to the real function.
package app.font;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class GlyphIcon {
    private GlyphIcon() {
    }

    /** GlyphIcon(icon, color, size, modifier, level, cached) with its changed and default flags. */
    public static void Icon(IconType icon, long color, float size, Modifier modifier, float level, boolean cached, Composer composer, int changed, int defaults) {
        GlyphIconsKt.GlyphIcon(icon, color, size, modifier, level, cached, composer, changed, defaults);
    }
}
