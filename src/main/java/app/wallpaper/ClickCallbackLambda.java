/*
 * Focus-change callback that passes its stored string to the click handler whenever the received
 * focus state reports focus, and does nothing on loss of focus. The variant field picks between
 * two branches that differ only in how they treat the handler: variant 0 calls it directly, and
 * any other variant skips the call when the handler is null.
 */
package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickCallbackLambda implements Function1 {
    /**
     * Fixed by the constructor's caller; 0 selects the unchecked branch, every other value selects
     * the null-checked one.
     */
    public final int variant;
    public final Function1 $onClick;
    public final String $value;

    public ClickCallbackLambda(Function1 $onClick, String $value, int variant) {
        this.variant = variant;
        this.$onClick = $onClick;
        this.$value = $value;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        androidx.compose.ui.focus.FocusState focusState = (androidx.compose.ui.focus.FocusState) o;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(focusState, "it");
                if (focusState.isFocused()) {
                    this.$onClick.invoke($value);
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(focusState, "it");
                if (focusState.isFocused()) {
                    Function1 onClick = this.$onClick;
                    if (onClick != null) {
                        onClick.invoke($value);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
