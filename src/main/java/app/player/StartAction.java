/*
 * Zero-argument callback that forwards its captured coroutine scope, state and two focus
 * requesters to SettingsScreenKt.dismissAndApply and returns Unit. Any kind value is accepted
 * because the default branch covers everything other than 0.
 */
package app.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class StartAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state;
    public final FocusRequester themeA;
    public final FocusRequester themeB;

    public StartAction(CoroutineScope scope, MutableState state, FocusRequester themeA, FocusRequester themeB, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.themeA = themeA;
        this.themeB = themeB;
    }

    @Override
    public final Object invoke() {
        // Each kind makes the identical call with false as the final argument, so the result does
        // not depend on kind.
        switch (kind) {
            case 0: {
                FocusRequester themeB = this.themeB;
                SettingsScreenKt.dismissAndApply(this.scope, this.state, this.themeA, themeB, false);
                return Unit.INSTANCE;
            }
            default: {
                FocusRequester themeB = this.themeB;
                SettingsScreenKt.dismissAndApply(this.scope, this.state, this.themeA, themeB, false);
                return Unit.INSTANCE;
            }
        }
    }
}
