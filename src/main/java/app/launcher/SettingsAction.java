package app.launcher;

import app.family.AppSettings;
import app.family.RestrictionManager;
import functions.Action;
import lang.Unit;
import lists.ArrayUtils;

public final class SettingsAction implements Action {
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
                // The list is positional: restricting, enabled, allowed list, whether cancelTo is
                // a kids page, then PIN enabled.
                return ArrayUtils.toList(new Object[]{
                        RestrictionManager.isRestricting(), RestrictionManager.isEnabled(),
                        RestrictionManager.getAllowedList(), this.viewModel.getCancelTo() instanceof KidsPage,
                        AppSettings.isPinEnabled()});
            }
            default: {
                RestrictionManager restrictionmanager = RestrictionManager.instance;
                // Restrictions are suspended before cancelTo is reset to NoChange.
                RestrictionManager.suspend();
                this.viewModel.setCancelTo(NoChange.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

}
