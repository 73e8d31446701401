package app.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import app.launcher.PinPage;
import app.player.SettingsScreenKt;
import app.wallpaper.PinScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls a composable again with the captured arguments: kind 6 is the PIN overlay, kind 9 is
 * SplitSettingsRow, kind 10 is showTwoOptionChooser.
 */
public final class MultiActionLambda implements Function2 {
    public final int changed;

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public MultiActionLambda(int changed, int kind, ScrollState requester, Modifier modifier, FocusRequester focusRequester) {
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

    public MultiActionLambda(PinPage page, Function1 isCurrent, Function0 onCancel, int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
        this.first = page;
        this.second = isCurrent;
        this.third = onCancel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 6) {
            PinScreenKt.showAnimatedOverlay((PinPage) this.first, (Function1) this.second, (Function0) this.third, composer, flags);
        } else if (this.kind == 10) {
            SettingsScreenKt.showTwoOptionChooser((Function1) this.first, (FocusRequester) this.second, (FocusRequester) this.third,
                    composer, flags);
        } else {
            SettingsScreenKt.SplitSettingsRow((ScrollState) this.first, (Modifier) this.second, (FocusRequester) this.third,
                    composer, flags);
        }
        return Unit.INSTANCE;
    }
}
