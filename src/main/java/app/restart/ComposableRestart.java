package app.restart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.player.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls SettingsScreenKt.SettingsSection again with the captured modifier.
 */
public final class ComposableRestart implements Function2 {
    public final Modifier modifier;

    public final int changed;

    public final int kind;

    public ComposableRestart(Modifier modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SettingsScreenKt.SettingsSection(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
