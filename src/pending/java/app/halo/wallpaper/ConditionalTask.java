/*
 * Boolean check for an index that is about to be applied. It answers TRUE at once when index
 * equals currentIndex. Otherwise the answer comes from HomeScreens.isUniqueValue over values, with
 * a check built from callback and items.
 */
package app.halo.wallpaper;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalTask implements Function0 {
    public final int index;
    public final Function1 callback;
    public final Map values;
    public final List items;
    public final int currentIndex;

    public ConditionalTask(int index, int currentIndex, Map values, Function1 callback, List items) {
        this.index = index;
        this.currentIndex = currentIndex;
        this.values = values;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Example: index 2 with currentIndex 2 skips the uniqueness check and returns TRUE, so an
        // entry never conflicts with itself.
        if (this.index != this.currentIndex) {
            A0.n_2 check = new A0.n_2(this.callback, 27, this.items);
            if (!HomeScreens.isUniqueValue(this.index, this.values, check)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
