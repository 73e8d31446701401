/*
 * Callback over the view model with two behaviours chosen by branch: branch 0 snapshots
 * restriction and PIN settings, and any other branch suspends restrictions and returns to home.
 */
package app.launcher;

import app.family.AppSettings;
import app.family.RestrictionManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class SettingsAction implements Function0 {
    public final int branch;
    public final SourcesViewModel viewModel;

    public SettingsAction(SourcesViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                RestrictionManager restrictionmanager = RestrictionManager.instance;
                AppSettings appsettings = AppSettings.INSTANCE;
                // Returns five values in a fixed order: isRestricting, isEnabled, the allowed
                // list, whether cancelTo is a KidsPage, and isPinEnabled.
                return ArraysKt.toList(new Object[]{
                        RestrictionManager.isRestricting(), RestrictionManager.isEnabled(),
                        RestrictionManager.allowedList(), this.viewModel.getCancelTo() instanceof KidsPage,
                        AppSettings.isPinEnabled()});
            }
            default: {
                RestrictionManager restrictionmanager = RestrictionManager.instance;
                RestrictionManager.suspend();
                // cancelTo is replaced whatever its previous value, including a KidsPage set by
                // KidsAction.
                this.viewModel.setCancelTo(HomeState.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

}
