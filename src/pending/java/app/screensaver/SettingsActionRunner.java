/*
 * Turns a zero-argument action into a composable callback by passing it to one of several screen
 * functions chosen by index. The composer arrives as the first argument. The second argument, the
 * change flags, is unboxed, while each callee is given its own fixed value from updateFlags.
 */
package app.screensaver;

import app.aerial.media.Composer;
import app.aerial.media.ComposeUpdater;
import app.halo.wallpaper.HomeScreens;
import core.Unit;
import functions.Function0;
import functions.Function2;

public final class SettingsActionRunner implements Function2 {
    public final int index;
    public final Function0 action;

    /**
     * Only the second int sets the index.
     */
    public SettingsActionRunner(int i, int i2, Function0 function0) {
        this.index = i2;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Indexes 2 and 3 both open DialogHost, and any index above 5 shows the settings screen.
        // Index 4 and the default pass updateFlags(1); every other branch passes updateFlags(7).
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LauncherScreensKt.LanguageList(this.action, composer, ComposeUpdater.updateFlags(7));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LauncherScreensKt.HomeButton(this.action, composer2, ComposeUpdater.updateFlags(7));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                LauncherScreensKt.DialogHost(this.action, composer3, ComposeUpdater.updateFlags(7));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                LauncherScreensKt.DialogHost(this.action, composer4, ComposeUpdater.updateFlags(7));
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                HomeScreens.captionText(this.action, composer5, ComposeUpdater.updateFlags(1));
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                HomeScreens.OverlayPanel(this.action, composer6, ComposeUpdater.updateFlags(7));
                break;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                HomeScreens.showSettingsScreen(this.action, composer7, ComposeUpdater.updateFlags(1));
                break;
        }
        return Unit.Instance;
    }
}
