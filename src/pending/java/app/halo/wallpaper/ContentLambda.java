/*
 * Draws a label for a stored core count by passing it to HomeScreens.drawLabel, with changed flags
 * built from the fixed value 1.
 */
package app.halo.wallpaper;

import app.aerial.media.Composer;
import app.aerial.media.ComposeUpdater;
import app.core.VoidResult;
import app.functions.Lambda2;

public final class ContentLambda implements Lambda2 {
    public final int cores;

    public ContentLambda(int cores, int flags) {
        this.cores = cores;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(1);
        HomeScreens.drawLabel(this.cores, iUpdateChangedFlags, composer);
        return VoidResult.INSTANCE;
    }
}
