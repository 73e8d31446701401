package app.compose;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Per-index function of a lazy list built from a list of items, chosen by kind. Kind 8 is the key
 * of items(list, key), kinds 4 and 6 the same for a lazy grid's items: the index goes to the
 * item at that index and the key function gives its key.
 */
public final class ItemProvider implements Function1 {
    public final Function1 key;
    public final int kind;
    public final List items;

    public ItemProvider(Function1 key, int kind, List items) {
        this.key = key;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.kind) {
            case 4:
            case 6:
            case 8:
                return this.key.invoke(this.items.get(((Number) index).intValue()));
            default:
                throw new IllegalStateException("ItemProvider kind " + this.kind);
        }
    }
}
