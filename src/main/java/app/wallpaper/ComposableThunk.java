/*
 * A Compose restart lambda that stores the arguments of one PinScreenKt.drawKeyButton call so the
 * runtime can replay it with a new Composer. invoke casts its first argument to Composer, ignores
 * the second, repeats the call with the stored values and returns Unit.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableThunk implements Function2 {

    public final Function0 content;

    public final androidx.compose.ui.focus.FocusRequester modifier;

    public final float elevation;

    public final String label;

    public final kotlin.jvm.functions.Function3 colors;

    public final int flags;

    public final int size;

    public ComposableThunk(Function0 content, androidx.compose.ui.focus.FocusRequester modifier, float elevation, String label, kotlin.jvm.functions.Function3 colors, int flags, int size) {
        this.content = content;
        this.modifier = modifier;
        this.elevation = elevation;
        this.label = label;
        this.colors = colors;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;

        // The stored flags are ORed with 1 and passed through ComposerKt.G, and the result becomes
        // the replayed call's flags argument; size is passed through unchanged.
        int n = ComposerKt.G(this.flags | 1);

        PinScreenKt.drawKeyButton(this.content, this.modifier, this.elevation, this.label, this.colors, composer, n, this.size);
        return Unit.INSTANCE;
    }
}
