package app.aerial.uhd;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of PressableKt.clickable: keeps the resolved arguments and the original
 * masks, and calls clickable again with them when the scope recomposes.
 */
public final class Renderer implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final FocusRequester focusRequester;
    public final float scale;
    public final Function1 onKeyDown;
    public final Function0 action;
    public final String label;
    public final boolean pointer;
    public final boolean animate;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public Renderer(Function0 onClick, Modifier modifier, boolean enabled, FocusRequester focusRequester, float scale,
            Function1 onKeyDown, Function0 action, String label, boolean pointer, boolean animate, ComposableLambda content,
            int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.scale = scale;
        this.onKeyDown = onKeyDown;
        this.action = action;
        this.label = label;
        this.pointer = pointer;
        this.animate = animate;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 is set on the captured flags before they are passed through updateChangedFlags.
        PressableKt.clickable(this.onClick, this.modifier, this.enabled, this.focusRequester, this.scale, this.onKeyDown,
                this.action, this.label, this.pointer, this.animate, this.content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
