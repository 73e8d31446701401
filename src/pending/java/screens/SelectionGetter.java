/*
 * Reads from the selection each time it is called: kind 0 gives the key of the current entry, or
 * null when no entry is selected, and any other kind gives the selection's value.
 */
package screens;

import data.Entry;
import fn.Producer;

public final class SelectionGetter implements Producer {
    public final int kind;
    public final SelectionModel selection;

    public SelectionGetter(SelectionModel selection, int kind) {
        this.kind = kind;
        this.selection = selection;
    }

    @Override
    public final Object produce() {
        switch (kind) {
            case 0:
                {
                    Entry entry = selection.entry();
                    return entry != null ? entry.key : null;
                }
            default:
                return selection.value();
        }
    }
}
