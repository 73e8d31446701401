package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredContent implements Function2 {

    public final int kind;

    public final Object target;

    public final int changed;

    public DeferredContent(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    public boolean selected;

    public Object extra;

    /**
     * Restarts a two-input composable: kind 2 is AppMenus.AppIcon (target the app, extra the
     * modifier), kind 3 is SettingsScreenKt.SelectableChip (target the label, extra the click).
     */
    public DeferredContent(Object target, boolean selected, Object extra, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.selected = selected;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * kind 0 treats target as a WallpaperViewModel and any other kind as an O.p, so kind and
     * target must match. Incoming flags are ignored; the stored value is passed on with its lowest
     * bit set.
     */
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 2: {
                ((Integer) changedFlags).intValue();
                AppMenus.AppIcon((aerial.tiles.AppEntry) this.target, this.selected, (androidx.compose.ui.Modifier) this.extra, (androidx.compose.runtime.Composer) composer, C.b_2.G(this.changed | 1));
                break;
            }
            case 3: {
                ((Integer) changedFlags).intValue();
                app.player.SettingsScreenKt.SelectableChip((String) this.target, this.selected, (kotlin.jvm.functions.Function0) this.extra, (androidx.compose.runtime.Composer) composer, C.b_2.G(this.changed | 1));
                break;
            }
            default: {
                ((Integer) changedFlags).intValue();
                androidx.compose.foundation.layout.SpacerKt.Spacer((androidx.compose.ui.Modifier) this.target, (androidx.compose.runtime.Composer) composer, C.b_2.G(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
