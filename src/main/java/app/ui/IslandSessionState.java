/*
 * Holds one island's session state: two Compose observable slots for the current media session
 * token and a visible flag, so readers recompose on change, plus plain flags and a focus
 * requester.
 */
package app.ui;

import android.media.session.MediaSession;

import androidx.compose.runtime.MutableState;

public final class IslandSessionState {
    public boolean isCollapsed;
    public boolean isExpanded;
    public boolean isPinned;
    public final androidx.compose.ui.focus.FocusRequester queue = new androidx.compose.ui.focus.FocusRequester();
    public final MutableState tokenState = C.b_2.u(null);
    public final MutableState visibleState = C.b_2.u(Boolean.FALSE);

    /**
     * Writes the observable visibleState, not the plain isCollapsed field; CleanupRunnable and
     * InstallLambda use it to reset state.
     */
    public final void setCollapsed(boolean z) {
        this.visibleState.setValue(Boolean.valueOf(z));
    }

    public final void setToken(MediaSession.Token token) {
        this.tokenState.setValue(token);
    }
}
