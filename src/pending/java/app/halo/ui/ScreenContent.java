/*
 * Stores the arguments of an entry row and replays them when invoked with a UiComposer: variant 0
 * calls entryRow and any other variant calls entryRowWithDefaults, each with the same icon,
 * modifier, colors callback, title, subtitle and action. The two constructors take these in
 * different orders but set the same fields, and the constructor used is the only thing that
 * decides the variant.
 */
package app.halo.ui;

import functions.Action;
import functions.TwoArgFunction;
import model.Callback;
import runtime.Composables;
import runtime.UiComposer;
import app.font.IconType;
import ui.ModifierChain;
import values.UnitValue;

public final class ScreenContent implements TwoArgFunction {
    public final int variant;
    public final IconType icon;
    public final String title;
    public final Action action;
    public final String subtitle;
    public final ModifierChain modifier;
    public final Callback colors;
    /**
     * Bit 0 is forced on before use, so 6 becomes 7 and 7 stays 7, and Composables.changedFlags
     * then transforms the result.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged as the second argument of the target.
     */
    public final int defaultFlags;

    public ScreenContent(ModifierChain modifier, IconType iconType, String title, Callback callback, String subtitle, Action action, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.icon = iconType;
        this.title = title;
        this.colors = callback;
        this.subtitle = subtitle;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ScreenContent(IconType iconType, String title, Action action, String subtitle, ModifierChain modifier, Callback callback, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.icon = iconType;
        this.title = title;
        this.action = action;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.colors = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                int flags = Composables.changedFlags(this.changedFlags | 1);
                // The target takes the flags first and the composer third, not in the constructor
                // order.
                SettingsScreenKt.entryRow(flags, this.defaultFlags, composer, this.icon, this.modifier, this.colors, this.title, this.subtitle, this.action);
                return UnitValue.INSTANCE;
            default:
                int flags2 = Composables.changedFlags(this.changedFlags | 1);
                SettingsScreenKt.entryRowWithDefaults(flags2, this.defaultFlags, composer, this.icon, this.modifier, this.colors, this.title, this.subtitle, this.action);
                return UnitValue.INSTANCE;
        }
    }
}
