/*
 * Callback that writes two state holders in a fixed order: flagState first, then selectionState,
 * which always receives the stored value. caseIndex only decides what flagState gets.
 */
package app.screensaver;

import app.wallpaper2.MediaType;

public final class ResetStateAction implements p3.a_2 {
    public final int caseIndex;
    public final T.t_2 value;
    public final C.g0_2 flagState;
    public final C.g0_2 selectionState;

    public ResetStateAction(T.t_2 contentStyle, C.g0_2 mutableState, C.g0_2 mutableState2, int i) {
        this.caseIndex = i;
        this.value = contentStyle;
        this.flagState = mutableState;
        this.selectionState = mutableState2;
    }

    @Override
    public final Object b() {
        switch (caseIndex) {
            // Cases 0 to 3 write Boolean.FALSE, case 4 writes MediaType.Settings, and any other
            // index writes MediaType.Avatar. The flagState passed in must therefore accept
            // whichever type its index writes; for example, index 4 stores a MediaType, not a
            // Boolean.
            case 0:
                this.flagState.setValue(Boolean.FALSE);
                this.selectionState.setValue(this.value);
                break;
            case 1:
                this.flagState.setValue(Boolean.FALSE);
                this.selectionState.setValue(this.value);
                break;
            case 2:
                this.flagState.setValue(Boolean.FALSE);
                this.selectionState.setValue(this.value);
                break;
            case 3:
                this.flagState.setValue(Boolean.FALSE);
                this.selectionState.setValue(this.value);
                break;
            case 4:
                this.flagState.setValue(MediaType.Settings);
                this.selectionState.setValue(this.value);
                break;
            default:
                this.flagState.setValue(MediaType.Avatar);
                this.selectionState.setValue(this.value);
                break;
        }
        return a3.n_2.a;
    }
}
