package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of one entry tile in a picker list or grid: selects the entry by storing it in the
 * list's selection state. kind tells the callers apart (1 catalogue list, 2 daily photo grid).
 */
public final class EntryClickAction implements Function0 {
    public final Object entry;
    public final int kind;
    public final MutableState selection;

    public EntryClickAction(Object entry, int kind, MutableState selection) {
        this.entry = entry;
        this.kind = kind;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        this.selection.setValue(this.entry);
        return Unit.INSTANCE;
    }
}
