package picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.player.SettingsScreenKt;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls SettingsScreenKt.LocalSaverPickerDialog again with the captured arguments.
 */
public final class PickerDialogRestart implements Function2 {
    public final boolean isVideo;

    public final List items;

    public final Set selected;

    public final Function1 onSelectionChange;

    public final Function0 onDismiss;

    public final int changed;

    public PickerDialogRestart(boolean isVideo, List items, Set selected, Function1 onSelectionChange, Function0 onDismiss, int changed) {
        this.isVideo = isVideo;
        this.items = items;
        this.selected = selected;
        this.onSelectionChange = onSelectionChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SettingsScreenKt.LocalSaverPickerDialog(this.isVideo, this.items, this.selected, this.onSelectionChange, this.onDismiss, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
