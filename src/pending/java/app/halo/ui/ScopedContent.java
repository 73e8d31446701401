/*
 * Captures a SourcesViewModel and an enabled flag, and when invoked with a UiComposer renders one
 * page: homeScreen for variant 0, mainMenu for 1 and networkPage for any other value.
 */
package app.halo.ui;

import functions.TwoArgFunction;
import runtime.Composables;
import runtime.UiComposer;
import values.UnitValue;
import app.launcher.SourcesViewModel;

public final class ScopedContent implements TwoArgFunction {
    public final int variant;
    public final SourcesViewModel model;
    public final boolean enabled;

    /**
     * The caller chooses the variant; model and enabled are passed to the selected page on every
     * invocation.
     */
    public ScopedContent(SourcesViewModel sourcesViewModel, boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.model = sourcesViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is cast and discarded; every branch passes
        // Composables.changedFlags(1) and the same two captured values.
        switch (this.variant) {
            case 0:
                int flags = Composables.changedFlags(1);
                SettingsScreenKt.homeScreen(this.model, this.enabled, composer, flags);
                return UnitValue.INSTANCE;
            case 1:
                int flags2 = Composables.changedFlags(1);
                SettingsScreenKt.mainMenu(this.model, this.enabled, composer, flags2);
                return UnitValue.INSTANCE;
            default:
                int flags3 = Composables.changedFlags(1);
                SettingsScreenKt.networkPage(this.model, this.enabled, composer, flags3);
                return UnitValue.INSTANCE;
        }
    }
}
