package app.preview;

import androidx.compose.runtime.MutableState;
import app.wallpaper.ScreenKind;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** back callbacks: close the open support panel or return to the main screen, otherwise run the next action. */
public final class DisplayModeSwitcher implements Function0 {

    public final int kind;
    // the action run when there is nothing to close, and the state holding what is shown.
    public final Function0 next;
    public final MutableState state;


    public DisplayModeSwitcher(Function0 action, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.next = action;
        this.state = mutableState2;
    }


    @Override public final Object invoke() {
        MutableState mutableState2;
        switch (this.kind) {
            case 0:
                // An open support panel takes the back action itself. The next action runs only
                // when no panel is open.
                SupportPanel supportPanel = (SupportPanel) this.state.getValue();
                if (supportPanel != null) {
                    supportPanel.back();
                } else {
                    this.next.invoke();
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
                    this.next.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
