package app.halo.ui;

import checks.Checks;
import app.update2.DownloadingState;
import core.IdleState;
import app.update2.InstallState;
import app.update2.UpdateManager;
import runtime.DisposeAction;

/**
 * Dispose hook. Only variant 0 acts, moving UpdateManager back to idle. Every other variant
 * returns at once.
 */
public final class ReleaseAction implements DisposeAction {
    public final int variant;

    public ReleaseAction(int variant) {
        this.variant = variant;
    }

    private final void noOp() {}

    @Override
    public final void execute() {
        switch (this.variant) {
            case 0:
                UpdateManager updateManager = UpdateManager.INSTANCE;
                // Return to idle unless a check is running, a download is in progress or an install is pending.
                if (UpdateManager.activeCheck == null && !(UpdateManager.currentState() instanceof DownloadingState) && !Checks.areEqual(UpdateManager.currentState(), InstallState.INSTANCE)) {
                    UpdateManager.setState(IdleState.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
