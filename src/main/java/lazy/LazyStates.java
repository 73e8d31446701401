// rememberLazyListState under the name the code calls.
package lazy;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class LazyStates {
    private LazyStates() {
    }

    /** rememberLazyListState() at the first item. */
    public static LazyListState rememberState(Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }
}
