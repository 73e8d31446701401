/*
 * Composable wrapper that stores every argument for the island panel and, when invoked with a
 * Composer, renders it through DeviceHelper.IslandPanel. Each kind makes the same call with the
 * same arguments and fixed changed-flags, so the output does not depend on kind.
 */
package app.ui;

import app.base.Unit;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.focus.FocusRequester;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.layout.Modifier;
import app.update2.DeviceHelper;

public final class IslandContent implements Function2 {

    public final int kind;

    public final boolean enabled;

    public final IslandSettings settings;

    public final IslandSessionState sheetState;

    public final FocusRequester focusRequester;

    public final Action onDismiss;

    public final Function1 onChange;

    public final Modifier modifier;

    public final float elevation;

    public final Function1 onOptionChange;

    public final Action onOpenSettings;

    public IslandContent(boolean z, IslandSettings islandSettings, IslandSessionState sheetState, FocusRequester focusRequester, Action action, Function1 function1, Modifier modifier, float f, Function1 function12, Action action2, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.settings = islandSettings;
        this.sheetState = sheetState;
        this.focusRequester = focusRequester;
        this.onDismiss = action;
        this.onChange = function1;
        this.modifier = modifier;
        this.elevation = f;
        this.onOptionChange = function12;
        this.onOpenSettings = action2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored fields go in declaration order, followed by the composer.
                DeviceHelper.IslandPanel(this.enabled, this.settings, this.sheetState, this.focusRequester, this.onDismiss, this.onChange, this.modifier, this.elevation, this.onOptionChange, this.onOpenSettings, composer, ComposerKt.updateChangedFlags(3073));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DeviceHelper.IslandPanel(this.enabled, this.settings, this.sheetState, this.focusRequester, this.onDismiss, this.onChange, this.modifier, this.elevation, this.onOptionChange, this.onOpenSettings, composer2, ComposerKt.updateChangedFlags(3073));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                DeviceHelper.IslandPanel(this.enabled, this.settings, this.sheetState, this.focusRequester, this.onDismiss, this.onChange, this.modifier, this.elevation, this.onOptionChange, this.onOpenSettings, composer3, ComposerKt.updateChangedFlags(3073));
                break;
        }
        return Unit.INSTANCE;
    }
}
