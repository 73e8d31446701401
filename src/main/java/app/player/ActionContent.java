/*
 * Function2 adapter that renders one of four SettingsScreenKt composables when invoked with a
 * Composer, chosen by the kind field set at construction. Each instance bundles the flag, the int
 * changed value and the action callback so the call can be replayed later. invoke casts the stored
 * action to the callback type the chosen composable takes and returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final int kind;
    public final int changed;
    public final boolean flag;
    /**
     * Held as kotlin.Function because its type depends on kind: kinds 0, 1 and 2 cast it to
     * Function1 and any other kind casts it to Function0, so a mismatched pairing fails with
     * ClassCastException inside invoke.
     */
    public final kotlin.Function action;

    // Always selects the option group variant; the last argument is not used
    public ActionContent(int changed, boolean flag, Function1 action, int kind) {
        this.kind = 2;
        this.changed = changed;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Function1 action = (Function1)this.action;
                Composer composer = (Composer)composerArg;
                int flags = C.b_2.G(this.changed | 1);
                SettingsScreenKt.LocalSaverSection(this.flag, action, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 action = (Function1)this.action;
                Composer composer = (Composer)composerArg;
                int flags = C.b_2.G(this.changed | 1);
                SettingsScreenKt.OnlineSaverInterval(this.flag, action, composer, flags);
                return Unit.INSTANCE;
            }
            // Here changed is passed as OptionGroup's first argument rather than folded into the
            // flags, which come from the constant 1.
            case 2: {
                Function1 action = (Function1)this.action;
                Composer composer = (Composer)composerArg;
                int flags = C.b_2.G(1);
                SettingsScreenKt.OptionGroup(this.changed, this.flag, action, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = (Function0)this.action;
                Composer composer = (Composer)composerArg;
                int flags = C.b_2.G(this.changed | 1);
                SettingsScreenKt.SourcePickerDialog(this.flag, action, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionContent(boolean flag, kotlin.Function action, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
    }
}
