/*
 * View-model state holding one nullable Boolean; equality is identity.
 */
package app.launcher;

public final class FlagPage implements ViewModelState {
    public final Boolean flag;

    public FlagPage(Boolean flag) {
        this.flag = flag;
    }
}
