/*
 * Holds two Compose-observed booleans, enabled and hover, both starting false, plus a plain
 * changed flag.
 */
package app.frost;

import app.aerial.media.ComposeUpdater;
import app.aerial.media.MutableState2;

public final class GlassToggleState {

    public final MutableState2 enabledState;
    public final MutableState2 hoverState;
    /**
     * Not composition state, just a regular field
     */
    public boolean changed;

    public final boolean getEnabledState() {
        // Unboxes the state value, so this throws if the state ever holds null.
        return (Boolean) enabledState.getValue();
    }

    public final void setHoverState(boolean b) {
        hoverState.setValue(b);
    }

    public GlassToggleState() {
        Boolean bool = Boolean.FALSE;
        this.enabledState = ComposeUpdater.mutableStateOf(bool);
        this.hoverState = ComposeUpdater.mutableStateOf(bool);
    }
}
