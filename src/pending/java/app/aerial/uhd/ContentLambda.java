/*
 * Adapts a ComposableContent to the four-argument form used for an AnimatedContent content block,
 * dropping the scope and forwarding the state with a rebuilt change mask.
 */
package app.aerial.uhd;

import app.compose.ComposableContent;
import app.compose.Composer;
import app.transition.ContentScope;
import app.func.ComposableFunction4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ContentLambda implements ComposableFunction4 {

    public final ComposableContent delegate;
    public final int flags;

    public ContentLambda(ComposableContent delegate, int flags) {
        this.delegate = delegate;
        this.flags = flags;
    }

    @Override public final Object invoke(
            Object scope, Object state, Object composerObj, Object changed
    ) {
        ContentScope contentScope = (ContentScope) scope;
        Composer composer = (Composer) composerObj;
        int dirty = (Integer) changed;
        Intrinsics.checkNotNullParameter(contentScope, "$this$AnimatedContent");
        // Bit 8 comes from flags. dirty is shifted right by 3 and masked with 14, keeping bits 1
        // to 3. For example, flags 12 and dirty 54 give 8 | (6 & 14) = 14.
        delegate.invoke(
                state,
                composer,
                (flags & 8) | ((dirty >> 3) & 14)
        );
        return Unit.INSTANCE;
    }
}
