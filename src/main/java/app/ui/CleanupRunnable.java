/*
 * Compose disposal callback that undoes one of five setups chosen by variant: resetting an island
 * session's token and visible flag, running a deferred action, passing null to a callback, or
 * clearing a static singleton slot.
 */
package app.ui;

import androidx.compose.runtime.DisposableEffectResult;
import app.wallpaper.PlaybackHolder;
import app.wallpaper.VisibilityController;

import kotlin.jvm.functions.Function1;


import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// Each variant releases what the matching effect set up.
public final class CleanupRunnable implements DisposableEffectResult {
    public final int variant;
    public final Object target;

    public CleanupRunnable(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        // The variant must match the target's type, or the cast throws ClassCastException; any
        // variant outside 0 to 4 does nothing.
        switch (this.variant) {
            case 0:
                IslandSessionState state = (IslandSessionState) this.target;
                state.setToken(null);
                // setCollapsed writes visibleState, so this resets the observable visible flag to
                // false.
                state.setCollapsed(false);
                break;
            case 1:
                ((DeferredAction) this.target).invoke();
                break;
            case 2:
                ((Function1) this.target).invoke(null);
                break;
            case 3:
                // The identity check leaves the slot alone if another holder replaced it after
                // this effect began, so a late dispose cannot clear a newer instance.
                if (PlaybackHolder.instance == ((PlaybackHolder) this.target)) {
                    PlaybackHolder.instance = null;
                }
                break;
            case 4:
                if (VisibilityController.instance == ((VisibilityController) this.target)) {
                    VisibilityController.instance = null;
                }
                break;
        }
    }
}
