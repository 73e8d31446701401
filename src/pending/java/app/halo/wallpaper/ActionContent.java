/*
 * Wraps a two-line option row as a two-argument composable callback. invoke takes the Composer
 * from its first argument and ignores the second. It then forwards the stored action label,
 * shortcut label and click handler to HomeScreens.twoLineOptionRow.
 */
package app.halo.wallpaper;

import app.aerial.media.Composer;
import app.aerial.media.ComposeUpdater;
import app.core.VoidResult;
import app.functions.Lambda0;
import app.functions.Lambda2;

public final class ActionContent implements Lambda2 {
    public final int $actionLabel;
    public final int $shortcutLabel;
    public final Lambda0 $onClick;

    public ActionContent(int i, int i2, Lambda0 function0, int i3) {
        this.$actionLabel = i;
        this.$shortcutLabel = i2;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags come from the fixed value 1 on every call, not from the caller's
        // second argument.
        int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(1);
        HomeScreens.twoLineOptionRow(this.$actionLabel, this.$shortcutLabel, this.$onClick, composer, iUpdateChangedFlags);
        return VoidResult.INSTANCE;
    }
}
