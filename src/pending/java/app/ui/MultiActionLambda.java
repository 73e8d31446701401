package app.ui;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import app.player.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls a settings composable again with the captured arguments: kind 9 is SplitSettingsRow,
 * kind 10 is showTwoOptionChooser.
 */
public final class MultiActionLambda implements Function2 {
    public final int changed;

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public MultiActionLambda(int changed, int kind, BringIntoViewRequester requester, Modifier modifier, FocusRequester focusRequester) {
        this.changed = changed;
        this.kind = kind;
        this.first = requester;
        this.second = modifier;
        this.third = focusRequester;
    }

    public MultiActionLambda(Function1 onSelect, FocusRequester firstOption, FocusRequester secondOption, int changed) {
        this.changed = changed;
        this.kind = 10;
        this.first = onSelect;
        this.second = firstOption;
        this.third = secondOption;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 10) {
            SettingsScreenKt.showTwoOptionChooser((Function1) this.first, (FocusRequester) this.second, (FocusRequester) this.third,
                    composer, flags);
        } else {
            SettingsScreenKt.SplitSettingsRow((BringIntoViewRequester) this.first, (Modifier) this.second, (FocusRequester) this.third,
                    composer, flags);
        }
        return Unit.INSTANCE;
    }
}
