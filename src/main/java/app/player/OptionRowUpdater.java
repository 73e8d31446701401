package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls SettingsScreenKt.OptionGroup again with the captured arguments.
 */
public final class OptionRowUpdater implements Function2 {
    public final int labelRes;

    public final boolean selectedValue;

    public final Function1 onSelect;

    public final int changed;

    public OptionRowUpdater(int labelRes, boolean selectedValue, Function1 onSelect, int changed) {
        this.labelRes = labelRes;
        this.selectedValue = selectedValue;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SettingsScreenKt.OptionGroup(this.labelRes, this.selectedValue, this.onSelect, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
