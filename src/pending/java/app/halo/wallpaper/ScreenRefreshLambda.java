/*
 * Adapts HomeScreens.choiceButton to a two-argument composable callback. It stores every argument:
 * title resource, icon, enabled flag, padding style, modifier, checked flag, count and click
 * handler. It also stores two changed-bit words, which it replays on each invoke.
 */
package app.halo.wallpaper;

import app.aerial.media.Composer;
import app.aerial.media.ComposeUpdater;
import app.core.VoidResult;
import app.functions.Lambda0;
import app.functions.Lambda2;
import app.halo.style.ContentStyle;
import app.ui.Modifier;
import app.ui.icons.Icon;

public final class ScreenRefreshLambda implements Lambda2 {
    public final int titleRes;
    public final Icon icon;
    public final boolean enabled;
    public final ContentStyle padding;
    public final Modifier $modifier;
    public final boolean checked;
    public final int count;
    public final Lambda0 onClick;
    public final int $$changed;
    public final int $$changed1;

    public ScreenRefreshLambda(int i, Icon icon, boolean z, ContentStyle contentStyle, Modifier modifier, boolean z2, int i2, Lambda0 function0, int i3, int i4) {
        this.titleRes = i;
        this.icon = icon;
        this.enabled = z;
        this.padding = contentStyle;
        this.$modifier = modifier;
        this.checked = z2;
        this.count = i2;
        this.onClick = function0;
        this.$$changed = i3;
        this.$$changed1 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first changed word gets bit 1 ORed in and goes through updateChangedFlags.
        int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(this.$$changed | 1);
        // $$changed1 is passed through unchanged as the second flag word.
        HomeScreens.choiceButton(this.titleRes, this.icon, this.enabled, this.padding, this.$modifier, this.checked, this.count, this.onClick, composer, iUpdateChangedFlags, this.$$changed1);
        return VoidResult.INSTANCE;
    }
}
