/*
 * Handles a per-source toggle action: in mode 0 it adds or removes the source's id in the
 * persisted hidden-sources set, and in any other mode it asks the view model to change the
 * source's state.
 */
package app.screensaver;

import animation.PreferenceEditors;
import app.cec.TvSource;
import app.peltedex.AppSettings;
import app.home.DisplayViewModel;
import android.content.Context;
import android.content.SharedPreferences;
import collections.ListUtils;
import core.Unit;
import functions.Function0;
import internal.Intrinsics;

import java.util.LinkedHashSet;

public final class SourceHiddenToggle implements Function0 {
    public final int mode;
    public final DisplayViewModel viewModel;
    public final TvSource source;
    public final boolean enabled;

    public SourceHiddenToggle(DisplayViewModel viewModel, TvSource source, boolean enabled, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        TvSource source = this.source;
        DisplayViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                AppSettings settingsInstance = AppSettings.settingsInstance;
                String id = source.id;
                Intrinsics.checkNotNullParameter(id, "inputId");
                // true adds the id and false removes it; the new set replaces the in-memory state
                // first, and the stored copy is read back through getHiddenSources after that
                // update.
                LinkedHashSet set = enabled ? ListUtils.plus(AppSettings.getHiddenSources(), id) : ListUtils.minus(AppSettings.getHiddenSources(), id);
                AppSettings.hiddenSources.setValue(set);
                Context context = AppSettings.app;
                // Throws when AppSettings.app has not been assigned, by which point the in-memory
                // set has already changed.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                SharedPreferences.Editor editor = PreferenceEditors.open(context, "settings", 0, "getSharedPreferences(...)");
                editor.putStringSet("hidden_sources", AppSettings.getHiddenSources());
                editor.apply();
                // Sources are reloaded only after apply has queued the preference write.
                viewModel.reloadSources();
                return unit;
            default:
                // Here the flag is inverted: enabled true passes false to setSourceState.
                viewModel.setSourceState(source, !enabled);
                return unit;
        }
    }
}
