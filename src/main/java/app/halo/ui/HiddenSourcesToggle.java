/*
 * Applies a user choice about one input source to the sources view model. Mode 0 adds or removes
 * the source id in the hidden set, publishes the new set, saves it and asks the view model to
 * recompute. Any other mode pins or unpins the source instead.
 */
package app.halo.ui;

import aerial.sources.SourceItem;
import app.family.AppSettings;
import app.launcher.SourcesViewModel;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import functions.Action;
import helpers.DrawStateRestorer;
import intrinsics.Intrinsics;

import java.util.Set;

public final class HiddenSourcesToggle implements Action {
    public final SourceItem inputSource;
    public final int mode;
    public final SourcesViewModel viewModel;
    public final boolean hidden;

    public HiddenSourcesToggle(SourcesViewModel sourcesViewModel, SourceItem tvSource, boolean hidden, int mode) {
        this.mode = mode;
        this.viewModel = sourcesViewModel;
        this.inputSource = tvSource;
        this.hidden = hidden;
    }

    @Override // functions.Action
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        boolean z = this.hidden;
        SourceItem tvSource = this.inputSource;
        SourcesViewModel sourcesViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                sourcesViewModel.getClass();
                AppSettings appSettings = AppSettings.INSTANCE;
                String str = tvSource.id;
                Intrinsics.checkNotNullParameter(str, "inputId");
                // When hidden is true the id is added, and when it is false the id is removed.
                // Adding an id that is already there, or removing one that is absent, leaves the
                // set unchanged.
                Set updated = z ? SetsKt.plus(AppSettings.getHiddenSources(), str) : SetsKt.minus(AppSettings.getHiddenSources(), str);
                AppSettings.hiddenSources.setValue(updated);
                // Throws when the settings context was never set; by then the in-memory set has
                // already changed, but nothing has been saved.
                Context context = AppSettings.appContext;
                if (context == null) {
                    Intrinsics.throwUninitialized("app");
                    throw null;
                }
                SharedPreferences.Editor editor = DrawStateRestorer.openPrefsEditor(context, "settings", 0, "getSharedPreferences(...)");
                // The saved set is read back from AppSettings after the state update above, so the
                // state must be set first or the old set would be saved. apply writes
                // asynchronously.
                editor.putStringSet("hidden_sources", AppSettings.getHiddenSources());
                editor.apply();
                sourcesViewModel.recomputeState();
                return unit;
            default:
                // Pinned is the opposite of hidden: hidden false pins the source, and hidden true
                // unpins it.
                sourcesViewModel.setSourcePinned(tvSource, !z);
                return unit;
        }
    }
}
