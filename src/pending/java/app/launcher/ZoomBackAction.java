/*
 * Stores the given HomeRetryTask on the launcher screen, sets zoom-back as the pending action and
 * opens the screen; both caseIndex branches do exactly this and return a3.n_2.a.
 */
package app.launcher;

public final class ZoomBackAction implements p3.a_2 {
    public final int caseIndex;
    public final LauncherScreen owner;
    public final HomeRetryTask zoomState;

    public ZoomBackAction(int caseIndex, HomeRetryTask retryTask, LauncherScreen launcherScreen) {
        this.caseIndex = caseIndex;
        this.owner = launcherScreen;
        this.zoomState = retryTask;
    }

    @Override
    public final Object b() {
        switch (this.caseIndex) {
            case 0:
                HomeRetryTask retryTask = this.zoomState;
                LauncherScreen launcherScreen = this.owner;
                // retryTask and pendingAction are assigned before openScreen, so both are already
                // set when the screen opens.
                launcherScreen.retryTask = retryTask;
                launcherScreen.pendingAction = "zoom-back";
                launcherScreen.openScreen();
                return a3.n_2.a;
            default:
                HomeRetryTask retryTask2 = this.zoomState;
                LauncherScreen launcherScreen2 = this.owner;
                launcherScreen2.retryTask = retryTask2;
                launcherScreen2.pendingAction = "zoom-back";
                launcherScreen2.openScreen();
                return a3.n_2.a;
        }
    }
}
