package content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.player.Panels;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable panel body picked by kind, holding the one value that kind needs. Kind 3 is the
 * phone-link panel, focused through the FocusRequester it holds.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object captured;

    public ContentLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        switch (this.kind) {
            case 3:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Panels.linkPanel((FocusRequester) this.captured, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no panel of kind " + this.kind);
        }
    }
}
