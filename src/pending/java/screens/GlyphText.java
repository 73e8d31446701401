/*
 * Draws its one character as a label in the color passed at call time, using the base app style
 * with only the color changed. If the composer reports no relevant change, it skips its group.
 */
package screens;

import core.VoidResult;
import fn.TernaryFunction;
import graphics.ColorValue;
import labels.Labels;
import runtime.ComposerHandle;
import theme.AppTypography;
import typography.StyleCopy;

/** Shows a single character as text in the given color. */
public final class GlyphText implements TernaryFunction {
    public final char glyph;

    public GlyphText(char glyph) {
        this.glyph = glyph;
    }

    @Override
    public final Object apply(Object o, Object o1, Object o2) {
        long color = ((ColorValue) o).value;
        ComposerHandle composer = (ComposerHandle) o1;
        int changed = ((Number) o2).intValue();
        // When the caller has not said whether the color changed, the composer is asked: flag 4
        // means changed and flag 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        // The label is drawn again unless the flags show an unchanged color and the composer
        // allows skipping.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Labels.label(String.valueOf(glyph), null, StyleCopy.withColor(AppTypography.baseStyle, color, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0,
                    false, 0, 0, composer, 0, 250);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
