/*
 * Reacts to focus changes on one view. Gaining focus records this listener's prefix as the panel's
 * pending tag. Losing focus zeroes the shared long and clears the glow holder's pressed state.
 */
package app.preview;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Ref.LongRef;

public final class FocusStateListener implements View.OnFocusChangeListener {

    public final SupportPanel owner;
    public final String appPrefix;
    /**
     * This is held by reference, so the zeroing on focus loss is seen by every other holder of the
     * same LongRef.
     */
    public final LongRef focusState;
    public final FrameLayout glowHolder;

    public FocusStateListener(SupportPanel prefLogic, String appPrefix,
                               LongRef focusState, FrameLayout glowHolder) {
        this.owner = prefLogic;
        this.appPrefix = appPrefix;
        this.focusState = focusState;
        this.glowHolder = glowHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus leaves focusState and the pressed state as they were.
        if (hasFocus) {
            owner.pendingTag = appPrefix;

        } else {
            focusState.element = 0;
            glowHolder.setPressed(false);
        }
    }
}
