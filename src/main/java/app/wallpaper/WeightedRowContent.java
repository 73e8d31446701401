package app.wallpaper;

import androidx.compose.runtime.Composer;
import app.aerial.uhd.GlassEnabledState;
import app.font.IconType;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content of AppMenus.GlyphButton's pressable: the glyph, the label in the remaining width and an
 * optional sub-label. The row is highlighted while the pressable has focus or when isHighlighted
 * is set.
 */
public final class WeightedRowContent implements Function4 {
    public final boolean isHighlighted;
    public final float iconSize;
    public final IconType glyph;
    public final float gap;
    public final String label;
    public final String subLabel;

    public WeightedRowContent(boolean isHighlighted, float iconSize, IconType glyph, float gap, String label, String subLabel) {
        this.isHighlighted = isHighlighted;
        this.iconSize = iconSize;
        this.glyph = glyph;
        this.gap = gap;
        this.label = label;
        this.subLabel = subLabel;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changed) {
        GlassEnabledState pressState = (GlassEnabledState) state;
        boolean highlighted = pressState.getEnabled() || this.isHighlighted;
        WeightedRows.weightedRow(highlighted, this.iconSize, this.glyph, this.gap, this.label, this.subLabel, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
