/*
 * Holds a SourcesViewModel, two flags and a one-argument content function, and when invoked with a
 * UiComposer it passes them unchanged to settingsPage for variant 0 or to inputList for any other
 * variant.
 */
package app.halo.ui;

import functions.OneArgFunction;
import functions.TwoArgFunction;
import runtime.Composables;
import runtime.UiComposer;
import values.UnitValue;
import app.launcher.SourcesViewModel;

public final class ContentBlock implements TwoArgFunction {
    public final int variant;
    public final SourcesViewModel model;
    public final boolean enabled;
    public final boolean focused;
    /**
     * Forwarded as the content parameter of whichever page the variant selects; this class never
     * calls it itself.
     */
    public final OneArgFunction content;

    public ContentBlock(SourcesViewModel model, boolean enabled, boolean focused, OneArgFunction content, int changed, int variant) {
        this.variant = variant;
        this.model = model;
        this.enabled = enabled;
        this.focused = focused;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is cast and discarded; both branches rebuild flags from the
        // constant 1 through Composables.changedFlags.
        switch (this.variant) {
            case 0:
                int flags = Composables.changedFlags(1);
                SettingsScreenKt.settingsPage(this.model, this.enabled, this.focused, this.content, composer, flags);
                return UnitValue.INSTANCE;
            default:
                int flags2 = Composables.changedFlags(1);
                SettingsScreenKt.inputList(this.model, this.enabled, this.focused, this.content, composer, flags2);
                return UnitValue.INSTANCE;
        }
    }
}
