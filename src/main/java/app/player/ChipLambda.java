/*
 * Holds the arguments of one SettingsRow call so the row can be composed again later. When invoked
 * with a Composer and an int, it discards the int and calls SettingsRow with the captured values
 * in the same order. The flags argument is derived from $changed1 rather than from the
 * invocation's int.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.font.IconType;

public final class ChipLambda implements Function2 {
    public final boolean selected;
    public final IconType icon;
    public final boolean enabled;
    public final Function0 onLongPress;
    public final FocusRequester onClick;
    public final int $changed;
    public final Modifier modifier;
    public final int changed2;
    public final int textStyle;
    public final int $changed1;

    /**
     * Parameter order matches the order SettingsRow receives them in invoke, except that $changed1
     * only feeds the flags and changed2 is passed last.
     */
    public ChipLambda(final int $changed,
                      final IconType icon,
                      final boolean selected,
                      final FocusRequester onClick,
                      final Modifier modifier,
                      final boolean enabled,
                      final int textStyle,
                      final Function0 onLongPress,
                      final int $changed1,
                      final int changed2) {
        this.$changed = $changed;
        this.icon = icon;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.onLongPress = onLongPress;
        this.$changed1 = $changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(final Object n, final Object n2) {
        final Composer composer = (Composer) n;
        ((Number) n2).intValue();
        // $changed1 with bit 0 forced on (e.g. 4 becomes 5) goes through C.b_2.G, and the result
        // is the flags argument of SettingsRow.
        final int updatedFlags = C.b_2.G($changed1 | 0x1);
        SettingsScreenKt.SettingsRow($changed, icon, selected, onClick, modifier, enabled, textStyle, onLongPress, composer,
                updatedFlags, changed2);
        return Unit.INSTANCE;
    }
}
