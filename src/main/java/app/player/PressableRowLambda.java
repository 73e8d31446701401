/*
 * Holds the arguments for a ChoiceGroup call: an int, five focus requesters and a callback. invoke
 * discards the int it receives and calls ChoiceGroup with the captured values in constructor
 * order.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PressableRowLambda implements Function2 {
    public final Function1 callback;
    public final FocusRequester first;
    public final FocusRequester second;
    public final FocusRequester third;
    public final FocusRequester fourth;
    public final FocusRequester content;
    /**
     * Passed to ChoiceGroup as its first argument. None of the captured ints feed the flags.
     */
    public final int $changed;

    // The last argument is accepted but not used.
    public PressableRowLambda(final int $changed,
                              final FocusRequester first,
                              final FocusRequester second,
                              final FocusRequester third,
                              final FocusRequester fourth,
                              final FocusRequester content,
                              final Function1 callback,
                              final int changed) {
        this.$changed = $changed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.content = content;
        // The final constructor argument, changed, is not stored anywhere.
        this.callback = callback;
    }

    @Override
    public Object invoke(final Object composer, final Object n) {
        final Composer composer2 = (Composer) composer;
        ((Number) n).intValue();
        // The flags come from the constant 224641 passed through C.b_2.G, so they are the same on
        // every invocation.
        final int updatedFlags = C.b_2.G(224641);
        // The five requesters go to ChoiceGroup in constructor order, and they share a type, so a
        // swap would still compile.
        SettingsScreenKt.ChoiceGroup($changed, this.first, this.second, this.third, this.fourth, this.content, this.callback,
                composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
