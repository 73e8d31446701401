/*
 * Serves as a disposal callback whose variant chooses the cleanup: variant 0 may reset the shared
 * UpdateManager state to IdleState, and every other variant does nothing.
 */
package app.halo.ui;

import kotlin.jvm.internal.Intrinsics;
import app.update2.DownloadingState;
import app.update2.IdleState;
import app.update2.InstallState;
import app.update2.UpdateManager;
import androidx.compose.runtime.DisposableEffectResult;

public final class ReleaseAction implements DisposableEffectResult {
    public final int variant;

    public ReleaseAction(int variant) {
        this.variant = variant;
    }

    private final void noOp() {}

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                UpdateManager updateManager = UpdateManager.INSTANCE;
                // Return to idle unless a check is running, a download is in progress or an install is pending.
                if (UpdateManager.activeCheck == null && !(UpdateManager.currentState() instanceof DownloadingState) && !Intrinsics.areEqual(UpdateManager.currentState(), InstallState.INSTANCE)) {
                    // Reached only when none of the three busy cases holds, so any other update
                    // state is discarded here while those three keep theirs.
                    UpdateManager.setState(IdleState.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
