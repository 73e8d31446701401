/*
 * Composable callback that renders ControlRow for a view model, using enabled and visible flags
 * captured at construction.
 */
package app.screensaver;

import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.home.DisplayViewModel;
import core.Unit;
import functions.Function2;

public final class TaskLauncher implements Function2 {
    public final DisplayViewModel viewModel;
    public final boolean enabled;
    public final boolean visible;

    public TaskLauncher(DisplayViewModel displayViewModel, boolean z, boolean z2, int i) {
        this.viewModel = displayViewModel;
        this.enabled = z;
        this.visible = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flag value is unboxed, while ControlRow is always given updateFlags(49).
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LauncherScreensKt.ControlRow(this.viewModel, this.enabled, this.visible, composer, ComposeUpdater.updateFlags(49));
        return Unit.Instance;
    }
}
