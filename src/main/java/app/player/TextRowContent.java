/*
 * Holds every argument of one SettingsScreenKt.TextCard call and, when invoked with a Composer and
 * a changed int, calls TextCard again with those stored values.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final FocusRequester style;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final boolean hasChevron;
    public final Function0 onClick;
    /**
     * These two are the flag values recorded for the card's call and are reused unchanged on every
     * invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public TextRowContent(String title, String subtitle, FocusRequester style, Modifier modifier, boolean enabled, boolean selected, boolean hasChevron, Function0 onClick, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.hasChevron = hasChevron;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int i = ((Integer) changed).intValue();

        // changedFlags is passed with its lowest bit set, while the changed argument given to
        // invoke is not forwarded.
        SettingsScreenKt.TextCard(title, subtitle, style, modifier, enabled, selected, hasChevron, onClick, composer2, C.b_2.G(changedFlags | 1), defaultFlags);

        return Unit.INSTANCE;
    }
}
