/*
 * Adapts a two-argument composable call into a HomeScreens.drawSettingsGrid call. It passes along
 * the composer plus the builder identity, five ContentStyle values and a style callback captured
 * at construction.
 */
package app.halo.wallpaper;

import core.Unit;
import focus.ContentStyle;
import functions.Function1;
import functions.Function2;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;

public final class SettingsPanelContent implements Function2 {
    public final int builderIdentity;
    public final ContentStyle backgroundStyle;
    public final ContentStyle borderStyle;
    public final ContentStyle divergentBorderStyle;
    public final ContentStyle containerStyle;
    public final ContentStyle borderedContainerStyle;
    public final Function1 trackStyle;

    public SettingsPanelContent(int builderIdentity, ContentStyle backgroundStyle, ContentStyle borderStyle, ContentStyle divergentBorderStyle, ContentStyle containerStyle, ContentStyle borderedContainerStyle, Function1 trackStyle, int changedBits) {
        this.builderIdentity = builderIdentity;
        this.backgroundStyle = backgroundStyle;
        this.borderStyle = borderStyle;
        this.divergentBorderStyle = divergentBorderStyle;
        this.containerStyle = containerStyle;
        this.borderedContainerStyle = borderedContainerStyle;
        this.trackStyle = trackStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only dereferenced as a null check. The flags passed on come from
        // updateFlags with a fixed value, not from that argument.
        int bitmask = ComposeUpdater.updateFlags(224641);
        HomeScreens.drawSettingsGrid(this.builderIdentity, this.backgroundStyle, this.borderStyle, this.divergentBorderStyle, this.containerStyle, this.borderedContainerStyle, this.trackStyle, composer, bitmask);
        return Unit.INSTANCE;
    }
}
