/*
 * Wraps a call to one of two composable functions as a Function2, which Compose invokes with a
 * Composer and an Integer. The constructor overload picks the target: the one taking the String
 * first sets mode 0 and calls GuardCards.infoCard, and the one taking the boolean first sets mode
 * 1 and calls SettingsScreenKt.SettingsCategory. Both keep the same captured arguments and pass
 * changed, with its lowest bit set, through C.b_2.G.
 */
package app.wallpaper;

import app.player.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public ComposableContentLambda(String str, boolean z, androidx.compose.ui.focus.FocusRequester callback, Function0 action, int i2, int i3) {
        this.mode = 0;
        this.title = str;
        this.wide = z;
        this.icon = callback;
        this.onClick = action;
        this.changed = i2;
        this.defaults = i3;
    }

    public final int mode;
    public final String title;
    public final boolean wide;
    public final androidx.compose.ui.focus.FocusRequester icon;
    public final Function0 onClick;
    public final int changed;
    /**
     * Only mode 1 reads this; infoCard never receives it.
     */
    public final int defaults;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                GuardCards.infoCard(title, wide, icon, onClick, composer, C.b_2.G(changed | 1));
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                // SettingsCategory takes the arguments in a different order: the flag value and
                // defaults come first, then composer, icon, title and onClick, with wide last.
                SettingsScreenKt.SettingsCategory(C.b_2.G(changed | 1), defaults, composer, icon, title, onClick, wide);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ComposableContentLambda(boolean z, String str, androidx.compose.ui.focus.FocusRequester callback, Function0 action, int i2, int i3) {
        this.mode = 1;
        this.wide = z;
        this.title = str;
        this.icon = callback;
        this.onClick = action;
        this.changed = i2;
        this.defaults = i3;
    }

}
