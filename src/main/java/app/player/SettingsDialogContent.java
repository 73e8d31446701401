package app.player;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content of the aerial film picker dialog: hands the catalogue entries, their focus requesters,
 * the list state and onDismiss to AerialPickerBody. secondFocus, firstState and secondState are
 * carried for the dialog and not read by the body.
 */
public final class SettingsDialogContent implements Function2 {
    public final FocusRequester secondFocus;
    public final LazyListState lazyState;
    public final List entries;
    public final Map requesters;
    public final MutableState firstState;
    public final FocusRequester firstFocus;
    public final MutableState secondState;
    public final Function0 onDismiss;

    public SettingsDialogContent(FocusRequester secondFocus, LazyListState lazyState, List entries, Map requesters, MutableState firstState,
            FocusRequester firstFocus, MutableState secondState, Function0 onDismiss) {
        this.secondFocus = secondFocus;
        this.lazyState = lazyState;
        this.entries = entries;
        this.requesters = requesters;
        this.firstState = firstState;
        this.firstFocus = firstFocus;
        this.secondState = secondState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SourcePickerKt.AerialPickerBody(this.entries, this.requesters, this.firstFocus, this.lazyState, this.onDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
