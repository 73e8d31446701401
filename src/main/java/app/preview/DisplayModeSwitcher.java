package app.preview;

import app.compose.MutableState2;
import app.wallpaper.ScreenKind;

import functions.Action;

import base.Unit;

/** back callbacks: close the open support panel or return to the main screen, otherwise run the next action. */
public final class DisplayModeSwitcher implements Action {

    public final int kind;
    // the action run when there is nothing to close, and the state holding what is shown.
    public final Action next;
    public final MutableState2 state;


    public DisplayModeSwitcher(Action action, MutableState2 mutableState2, int kind) {
        this.kind = kind;
        this.next = action;
        this.state = mutableState2;
    }


    @Override public final Object run() {
        MutableState2 mutableState2;
        switch (this.kind) {
            case 0:
                // An open support panel takes the back action itself. The next action runs only
                // when no panel is open.
                SupportPanel supportPanel = (SupportPanel) this.state.getValue();
                if (supportPanel != null) {
                    supportPanel.goBack();
                } else {
                    this.next.run();
                }
                return Unit.INSTANCE;

            default:
                mutableState2 = this.state;
                ScreenKind current = (ScreenKind) mutableState2.getValue();
                ScreenKind screenKind = ScreenKind.Main;
                // Any screen other than Main goes back to Main. The next action runs only when
                // Main is already shown, so back never skips a level.
                if (current != screenKind) {
                    mutableState2.setValue(screenKind);
                } else {
                    this.next.run();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
