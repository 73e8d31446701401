/*
 * Focus-properties callback for one item, built from an enabled flag, a first-item flag, the
 * item's index, a count and an optional requester. Depending on these values it blocks moving
 * focus down or right out of the item, or sends a right move to the requester. Invoking it only
 * writes to the given scope.
 */
package app.player;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FocusPropertiesUpdater implements Function1 {
    public final boolean isEnabled;
    public final boolean isFirst;
    public final int index;
    public final int count;
    public final FocusRequester focusRequester;

    public FocusPropertiesUpdater(boolean isEnabled, boolean isFirst, int index, int count, FocusRequester focusRequester) {
        this.isEnabled = isEnabled;
        this.isFirst = isFirst;
        this.index = index;
        this.count = count;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.focus.FocusProperties focusPropertiesScope = (androidx.compose.ui.focus.FocusProperties) obj;
        Intrinsics.checkNotNullParameter(focusPropertiesScope, "$this$focusProperties");
        // When enabled, every item except the first sets h to FocusRequester.Cancel. The item whose index equals
        // count also sets a to it.
        if (this.isEnabled && !this.isFirst) {
            focusPropertiesScope.setDown(FocusRequester.Companion.getCancel());
        }
        // This check runs before the next one so that the later setRight can override it. With
        // isEnabled true, index 2, count 2 and a non-null focusRequester, right ends as that
        // requester, not Cancel.
        if (this.index == this.count && this.isEnabled) {
            focusPropertiesScope.setRight(FocusRequester.Companion.getCancel());
        }
        if (this.index == 2 && this.count == 2) {
            FocusRequester callback = this.focusRequester;
            if (callback != null) {
                focusPropertiesScope.setRight(callback);
            }
        }
        return Unit.INSTANCE;
    }
}
