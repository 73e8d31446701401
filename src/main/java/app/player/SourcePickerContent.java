package app.player;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Content of the photo or video source picker dialog: hands the offered entries, the entry to
 * start on and the grid state to SourcePickerBody. secondFocus, currentIndex, userSources,
 * initialId, scope, confirmState and focusState are carried for the dialog and not read by the
 * body.
 */
public final class SourcePickerContent implements Function2 {
    public final int initialIndex;
    public final FocusRequester firstFocus;
    public final FocusRequester secondFocus;
    public final boolean isVideo;
    public final int currentIndex;
    public final List userSources;
    public final List entries;
    public final LazyGridState listState;
    public final String initialId;
    public final CoroutineScope scope;
    public final MutableState selectionState;
    public final MutableState confirmState;
    public final MutableState focusState;

    public SourcePickerContent(int initialIndex, FocusRequester firstFocus, FocusRequester secondFocus, boolean isVideo, int currentIndex,
            List userSources, List entries, LazyGridState listState, String initialId, CoroutineScope scope, MutableState selectionState,
            MutableState confirmState, MutableState focusState) {
        this.initialIndex = initialIndex;
        this.firstFocus = firstFocus;
        this.secondFocus = secondFocus;
        this.isVideo = isVideo;
        this.currentIndex = currentIndex;
        this.userSources = userSources;
        this.entries = entries;
        this.listState = listState;
        this.initialId = initialId;
        this.scope = scope;
        this.selectionState = selectionState;
        this.confirmState = confirmState;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SourcePickerKt.SourcePickerBody(this.isVideo, this.entries, this.initialIndex, this.firstFocus, this.listState,
                    this.selectionState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
