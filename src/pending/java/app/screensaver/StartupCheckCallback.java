/*
 * Callback whose a() acts only for index 0, where it puts UpdateManager back to IdleState when
 * nothing is in progress. Every other index does nothing.
 */
package app.screensaver;

import app.update.DownloadingState;
import app.update.IdleState;
import update.ReadyState;
import app.update.UpdateManager;

public final class StartupCheckCallback implements C.L_2 {
    public final int caseIndex;

    public StartupCheckCallback(int i) {
        this.caseIndex = i;
    }

    private final void noOp() {
    }

    @Override
    public final void a() {
        switch (this.caseIndex) {
            case 0:
                // The two status checks each read getStatus() separately. DownloadingState is
                // matched by type and ReadyState by equality with its INSTANCE.
                UpdateManager updateManager = UpdateManager.INSTANCE;
                // Reset to idle unless an update is running, downloading or ready.
                if (UpdateManager.activeJob == null && !(UpdateManager.getStatus() instanceof DownloadingState) && !q3.j_2.a(UpdateManager.getStatus(), ReadyState.INSTANCE)) {
                    UpdateManager.setStatus(IdleState.INSTANCE);
                }
                break;
            default:
                break;
        }
    }
}
