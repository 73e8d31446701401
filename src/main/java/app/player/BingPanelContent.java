/*
 * Function2 that renders SettingsScreenKt.SettingsContainer from the captured selected index,
 * enabled flag, click and select callbacks and focus requester, using the composer given as the
 * first argument.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BingPanelContent implements Function2 {
    public final int selectedIndex;
    public final boolean enabled;
    public final Function0 onClick;
    public final FocusRequester icon;
    public final Function1 onSelect;
    public final int flags;
    public final int extraFlags;

    public BingPanelContent(int selectedIndex, boolean enabled, Function0 onClick, FocusRequester icon, Function1 onSelect, int flags,
            int extraFlags) {
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.onClick = onClick;
        this.icon = icon;
        this.onSelect = onSelect;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 0 of flags is forced on and the result goes through C.b_2.G as the changed value,
        // while extraFlags is passed through unchanged.
        int changed = C.b_2.G(flags | 1);
        SettingsScreenKt.SettingsContainer(this.selectedIndex, enabled, onClick, icon, onSelect, composer, changed,
                this.extraFlags);
        return Unit.INSTANCE;
    }
}
