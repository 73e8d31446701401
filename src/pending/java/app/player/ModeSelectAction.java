/*
 * A no-argument action that writes its Wallpaper into a MutableState2 and returns Unit. In mode 0
 * the write happens only when the wallpaper's kind is not Auto; any other mode writes every time.
 */
package app.player;

import app.compose.LocalProvider;
import app.compose.MutableState2;

public final class ModeSelectAction implements app.functions.Action {
    /**
     * Only 0 is handled on its own; every other value takes the unconditional branch.
     */
    public final int mode;
    public final app.wallpaper2.Wallpaper setting;
    public final MutableState2 state;

    public ModeSelectAction(app.wallpaper2.Wallpaper wallpaper, MutableState2 state, int i2) {
        this.mode = i2;
        this.setting = wallpaper;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i2 = this.mode;
        app.base.Unit unit = app.base.Unit.INSTANCE;
        app.wallpaper2.Wallpaper wallpaper = this.setting;
        MutableState2 mutableState2 = this.state;
        switch (i2) {
            case 0:
                // An Auto wallpaper leaves the state unchanged, so picking Auto in mode 0 does
                // nothing.
                if (wallpaper.kind != app.wallpaper2.WallpaperKind.Auto) {
                    LocalProvider localProvider = SettingsScreenKt.LocalFormState;
                    mutableState2.setValue(wallpaper);
                }
                return unit;
            default:
                {
                    LocalProvider localProvider = SettingsScreenKt.LocalFormState;
                    mutableState2.setValue(wallpaper);
                    return unit;
                }
        }
    }
}
