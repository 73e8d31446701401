package app.player;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * Whether moving focus up from the chip at index should leave the chip flow for the row above:
 * true when no enabled chip (SettingsScreenKt.isSelectedAt over chosen) was placed higher than
 * this one, i.e. the chip sits in the flow's first row. Tops come from lookup (index to top, as
 * LayoutRecorder writes them); a chip not placed yet counts as being in the first row. kind 3 is
 * the only kind built.
 */
public final class ChipUpFocusCheck implements Function0 {
    public final Map lookup;
    public final int index;
    public final List chosen;
    public final int kind;

    public ChipUpFocusCheck(Map lookup, int index, List chosen, int kind) {
        this.lookup = lookup;
        this.index = index;
        this.chosen = chosen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Float top = (Float) this.lookup.get(this.index);
        if (top == null) {
            return Boolean.TRUE;
        }
        for (Object key : this.lookup.keySet()) {
            int other = (Integer) key;
            Float otherTop = (Float) this.lookup.get(key);
            if (other != this.index && otherTop != null && otherTop < top && SettingsScreenKt.isSelectedAt(other, this.chosen)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
