/*
 * Callback that turns its numeric argument into an int, reads that index from the held list and
 * returns null. Every kind runs the same code, so kind does not change the outcome. The value read
 * is discarded, so the call's only observable effect is the list's own bounds check.
 */
package island;

import java.util.List;

public final class ListIndexLookup implements p3.c_2 {
    public final int kind;
    public final List items;

    public ListIndexLookup(int kind, List list) {
        this.kind = kind;
        items = list;
    }

    /**
     * Example: an argument of 2.9 is truncated to 2 by intValue; a negative index or one at least
     * the list's size makes List.get throw, typically IndexOutOfBoundsException.
     */
    @Override
    public final Object a(Object index) {
        switch (kind) {
            case 0:
                {
                    int intValue = ((Number) index).intValue();
                    items.get(intValue);
                    break;
                }
            case 1:
                {
                    int intValue = ((Number) index).intValue();
                    items.get(intValue);
                    break;
                }
            case 2:
                {
                    int intValue = ((Number) index).intValue();
                    items.get(intValue);
                    break;
                }
            case 3:
                {
                    int intValue = ((Number) index).intValue();
                    items.get(intValue);
                    break;
                }
            default:
                {
                    int intValue = ((Number) index).intValue();
                    items.get(intValue);
                    break;
                }
        }
        return null;
    }
}
