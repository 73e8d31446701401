package dialogs;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import app.player.DialogFocusReturn;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Closes a picker dialog: clears its shown flag, then hands focus back to the row that opened it
 * once the dialog has left the screen. kind is passed on to tell the launch sites apart.
 */
public final class CloseDialogLambda implements Function0 {
    public final CoroutineScope scope;
    public final MutableState dialogState;
    public final FocusRequester focusRequester;
    public final int kind;

    public CloseDialogLambda(CoroutineScope scope, MutableState dialogState, FocusRequester focusRequester, int kind) {
        this.scope = scope;
        this.dialogState = dialogState;
        this.focusRequester = focusRequester;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.dialogState.setValue(Boolean.FALSE);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DialogFocusReturn(true, this.focusRequester, this.focusRequester, null, this.kind));
        return Unit.INSTANCE;
    }
}
