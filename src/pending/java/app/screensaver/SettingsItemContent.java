/*
 * Composable content lambda that draws one screen for a DisplayViewModel using the stored muted,
 * locked and onAction values. Index 0 draws MainScreen and every other index draws
 * InputSourcePanel, and both receive the same arguments.
 */
package app.screensaver;

import app.home.DisplayViewModel;

public final class SettingsItemContent implements p3.e_2 {
    public final int caseIndex;
    public final DisplayViewModel viewModel;
    public final boolean muted;
    public final boolean locked;
    public final p3.c_2 onAction;

    public SettingsItemContent(DisplayViewModel displayViewModel, boolean z, boolean z2, p3.c_2 function1, int i, int i2) {
        this.caseIndex = i2;
        this.viewModel = displayViewModel;
        this.muted = z;
        this.locked = z2;
        this.onAction = function1;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                {
                    C.u_2 composer = (C.u_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = C.b_2.E(1);
                    LauncherScreensKt.MainScreen(viewModel, muted, locked, onAction, composer, changed);
                    break;
                }
            default:
                {
                    C.u_2 composer2 = (C.u_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = C.b_2.E(1);
                    LauncherScreensKt.InputSourcePanel(viewModel, muted, locked, onAction, composer2, changed);
                    break;
                }
        }
        return a3.n_2.a;
    }
}
