package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.player.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls a settings composable without arguments again: kind 3 is updateWindowParent, kind 6 is
 * SetupPrompt.
 */
public final class RecomposeBlock implements Function2 {
    public final int changed;

    public final int kind;

    public RecomposeBlock(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 3) {
            SettingsScreenKt.updateWindowParent(flags, composer);
        } else {
            SettingsScreenKt.SetupPrompt(flags, composer);
        }
        return Unit.INSTANCE;
    }
}
