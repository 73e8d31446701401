/*
 * Renders one row through HomeScreens.renderRow from values captured at construction: a count, a
 * checked flag, an end modifier and composable content. invoke reads the Composer from its first
 * argument and returns the shared VoidResult.
 */
package app.halo.wallpaper;

import app.aerial.media.Composer;
import app.aerial.media.ComposeUpdater;
import app.compose.lambda.ComposableLambda;
import app.core.VoidResult;
import app.functions.Lambda2;
import app.ui.Modifier;

public final class ActionRowContent implements Lambda2 {
    public final int kind;
    public final int count;
    public final boolean $checked;
    public final Modifier $end;
    public final ComposableLambda $content;

    public ActionRowContent(int i, boolean z, Modifier modifier, ComposableLambda composableLambda, int i2, int i3) {
        // kind comes from the last constructor argument and count from the first, so argument
        // order differs from field order.
        this.kind = i3;
        this.count = i;
        this.$checked = z;
        this.$end = modifier;
        this.$content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Whatever kind holds, the call made is the same renderRow call, with flags built from the
        // fixed value 3073.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(3073);
                HomeScreens.renderRow(this.count, this.$checked, this.$end, this.$content, composer, iUpdateChangedFlags);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(3073);
                HomeScreens.renderRow(this.count, this.$checked, this.$end, this.$content, composer2, iUpdateChangedFlags);
                break;
            }
        }
        return VoidResult.INSTANCE;
    }
}
