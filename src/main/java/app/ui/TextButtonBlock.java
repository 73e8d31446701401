package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import app.player.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls SettingsScreenKt.TextButton again with the captured arguments.
 */
public final class TextButtonBlock implements Function2 {
    public final String label;

    public final FocusRequester focusRequester;

    public final boolean enabled;

    public final Function1 onFocusChange;

    public final Function0 onClick;

    public final int changed;

    public final int defaults;

    public TextButtonBlock(String label, FocusRequester focusRequester, boolean enabled, Function1 onFocusChange, Function0 onClick,
            int changed, int defaults) {
        this.label = label;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.onFocusChange = onFocusChange;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SettingsScreenKt.TextButton(this.label, this.focusRequester, this.enabled, this.onFocusChange, this.onClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
