/*
 * Effect that places focus in a column. When loading has finished and the painter list is
 * non-empty, it restores focus straight from the cache at the stored position. Otherwise it asks
 * the requester registered for the selected section to take focus, using the first-focus requester
 * when none is registered. It restores from the cache only when that request fails or returns
 * false.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import settings.Section;

public final class ColumnEffect implements Function0 {
    public final List $painters;
    public final MutableState $isLoading$delegate;
    public final MutableState $selected$delegate;
    public final Map $states;
    public final T.t_2 $firstFocus;
    public final MutableState $position$delegate;
    public final HashMap $cache;

    public ColumnEffect(List $painters, androidx.compose.foundation.layout.c_2 scope, MutableState $isLoading$delegate,
            MutableState $selected$delegate, Map $states, T.t_2 $firstFocus, MutableState $position$delegate,
            HashMap $cache) {
        this.$painters = $painters;
        this.$isLoading$delegate = $isLoading$delegate;
        this.$selected$delegate = $selected$delegate;
        this.$states = $states;
        this.$firstFocus = $firstFocus;
        this.$position$delegate = $position$delegate;
        this.$cache = $cache;
    }

    @Override
    public final Object invoke() {
        boolean loading = ColumnState.isLoading($isLoading$delegate);
        List painters = this.$painters;
        MutableState position = this.$position$delegate;
        HashMap cache = this.$cache;
        if (!loading && !painters.isEmpty()) {
            ColumnState.restoreFocus(painters, cache, ColumnState.position(position));
        } else {
            Section selected = (Section) $selected$delegate.getValue();
            T.t_2 requester = (T.t_2) $states.get(selected);
            // A section with no entry in the map falls back to the first-focus requester.
            T.t_2 target = requester == null ? $firstFocus : requester;
            Object focused;
            try {
                focused = T.t_2.b(target);
            } catch (Throwable e) {
                // Any throwable becomes a value here, and the check below treats it as a Result
                // failure.
                focused = S0.e_2.q(e);
            }
            // A failed request counts as not focused.
            Boolean notFocused = Boolean.FALSE;
            if (!(Boolean) (focused instanceof Result.Failure ? notFocused : focused)) {
                ColumnState.restoreFocus(painters, cache, ColumnState.position(position));
            }
        }
        return Unit.INSTANCE;
    }
}
