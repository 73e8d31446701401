package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls a settings composable that takes one action again: kind 0 is ProvideSettingsState, kind 1
 * is supportingText.
 */
public final class ActionRestart implements Function2 {
    public final int changed;

    public final int kind;

    public final Function0 action;

    public ActionRestart(int changed, int kind, Function0 action) {
        this.changed = changed;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            SettingsScreenKt.ProvideSettingsState(this.action, composer, flags);
        } else {
            SettingsScreenKt.supportingText(this.action, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
