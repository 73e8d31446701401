/*
 * Serves two composables from one callback type, chosen by kind. Kind 0 shows an info banner from
 * a String. Any other kind shows local saver settings from a Lambda1. Both use the same enabled
 * flag and the recorded changed bits.
 */
package app.halo.wallpaper;

import app.aerial.media.Composer;
import app.aerial.media.ComposeUpdater;
import app.core.VoidResult;
import app.functions.Lambda1;
import app.functions.Lambda2;

public final class ContentWrapper implements Lambda2 {
    public final int kind;
    public final boolean enabled;
    public final Object $content;
    public final int $$changed;

    public ContentWrapper(boolean z, Object obj, int i, int i2) {
        // kind is the last constructor argument, and it fixes how $content is cast later.
        this.kind = i2;
        this.enabled = z;
        this.$content = obj;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // For kind 0, $content must hold a String, or the cast throws ClassCastException.
                String content = (String) this.$content;
                Composer composer = (Composer) obj;
                // Bit 1 is ORed into the recorded $$changed bits before they go through
                // updateChangedFlags, for example 4 becomes 5.
                int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(this.$$changed | 1);
                HomeScreens.InfoBanner(this.enabled, content, composer, iUpdateChangedFlags);
                break;
            }
            default: {
                // For every kind other than 0, $content must hold a Lambda1.
                Lambda1 content = (Lambda1) this.$content;
                Composer composer2 = (Composer) obj;
                int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(this.$$changed | 1);
                HomeScreens.LocalSaverSettings(this.enabled, content, composer2, iUpdateChangedFlags);
                break;
            }
        }
        return VoidResult.INSTANCE;
    }
}
