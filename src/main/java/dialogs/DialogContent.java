package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Body of an app dialog: runs the caller's content inside the dialog window. */
public final class DialogContent implements Function2 {
    public final ComposableLambda content;

    public DialogContent(ComposableLambda content) {
        this.content = content;
    }

    /** Runs content, or skips the group when nothing it reads has changed. */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
