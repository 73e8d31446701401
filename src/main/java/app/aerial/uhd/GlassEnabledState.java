package app.aerial.uhd;

import androidx.compose.runtime.MutableState;

public final class GlassEnabledState {
    /**
     * Both states start false.
     */
    public final MutableState enabledState = C.b_2.u(Boolean.FALSE);
    public final MutableState pendingState = C.b_2.u(Boolean.FALSE);
    /**
     * dirty is a plain field, so changing it does not trigger recomposition.
     */
    public boolean dirty;

    public final boolean getEnabled() {
        return ((Boolean) this.enabledState.getValue()).booleanValue();
    }

    /** Whether the item has focus: the enabled state follows the item's focus. */
    public final boolean isFocused() {
        return getEnabled();
    }

    public final void setPending(boolean pending) {
        this.pendingState.setValue(pending);
    }
}
