package app.player;

public final class FocusPropertiesUpdater implements p3.c_2 {
    public final boolean isEnabled;
    public final boolean isFirst;
    public final int index;
    public final int count;
    public final T.t_2 focusRequester;

    public FocusPropertiesUpdater(boolean isEnabled, boolean isFirst, int index, int count, T.t_2 focusRequester) {
        this.isEnabled = isEnabled;
        this.isFirst = isFirst;
        this.index = index;
        this.count = count;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object a(Object obj) {
        T.n_2 focusPropertiesScope = (T.n_2) obj;
        q3.j_2.e(focusPropertiesScope, "$this$focusProperties");
        // When enabled, every item except the first sets h to T.t_2.c. The item whose index equals
        // count also sets a to it.
        if (this.isEnabled && !this.isFirst) {
            focusPropertiesScope.h(T.t_2.c);
        }
        if (this.index == this.count && this.isEnabled) {
            focusPropertiesScope.a(T.t_2.c);
        }
        // Only when index and count are both 2 is focusRequester applied through a. A null
        // requester is skipped.
        if (this.index == 2 && this.count == 2) {
            T.t_2 callback = this.focusRequester;
            if (callback != null) {
                focusPropertiesScope.a(callback);
            }
        }
        return a3.n_2.a;
    }
}
