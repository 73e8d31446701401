/*
 * View-model state wrapping one Category, which may be null.
 */
package app.launcher;

public final class SettingsPage implements ViewModelState {
    public final Category kind;

    public SettingsPage(Category category) {
        this.kind = category;
    }
}
