/*
 * Runs a no-argument callback whose behaviour is chosen by the id given at construction. Id 0 only
 * points the sources view model's cancel target at the stored settings page. Any other id first
 * reloads app settings and clears Kids mode from both the startup kind and the active restriction,
 * then sets the same cancel target. Both paths return kotlin Unit.
 */
package app.wallpaper;

import app.family.AppSettings;
import app.family.KidsMode;
import app.family.RestrictionManager;
import app.launcher.SettingsPage;
import app.launcher.SourcesViewModel;

public final class ModeSwitchAction implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final SourcesViewModel f$0;
    public final SettingsPage f$1;

    public ModeSwitchAction(SourcesViewModel sourcesViewModel, SettingsPage settingsPage, int i) {
        this.$r8$classId = i;
        this.f$0 = sourcesViewModel;
        this.f$1 = settingsPage;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SettingsPage settingsPage = this.f$1;
        SourcesViewModel sourcesViewModel = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                sourcesViewModel.setCancelTo(settingsPage);
                return unit;
            default:
                // Settings are reloaded before the RestrictionManager reads, so the Kids checks
                // below see fresh values.
                AppSettings.reloadSettings();
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                if (RestrictionManager.getStartupKind() == KidsMode.Kids) {
                    RestrictionManager.setStartupKind(null);
                }
                // The two Kids checks are independent: the startup kind is cleared to null, while
                // the active kind is turned off through setEnabled(false).
                if (RestrictionManager.getKind() == KidsMode.Kids) {
                    RestrictionManager.setEnabled(false);
                }
                sourcesViewModel.setCancelTo(settingsPage);
                return unit;
        }
    }
}
