/*
 * Replays one SettingsScreenKt.SettingsItem call as a composable lambda. The String, IconType,
 * FocusRequester, enabled flag and click callback are captured when the lambda is built.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.font.IconType;

public final class TextContent implements Function2 {
    public final String style;
    public final IconType modifier;
    public final FocusRequester text;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int flags;

    public TextContent(String style, IconType modifier, FocusRequester text, boolean enabled, Function0 onClick, int changedFlags, int flags) {
        this.style = style;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 1 is ORed into changedFlags before C.b_2.G, while the flags field is passed to
        // SettingsItem unchanged as its final argument. Swapping the two would give SettingsItem
        // the wrong bit masks.
        int updatedFlags = C.b_2.G(changedFlags | 1);
        SettingsScreenKt.SettingsItem(this.style, modifier, text, enabled, onClick, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
