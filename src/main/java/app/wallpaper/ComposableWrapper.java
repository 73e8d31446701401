/*
 * A Compose callback that draws `AppMenus.NamedLabel` from the stored url, modifier and `IconType`
 * each time it is invoked with a composer. Both `mode` branches make the same call, and the
 * constructor's `changed` argument is not stored.
 */
package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.font.IconType;

public final class ComposableWrapper implements Function2 {
    public final int mode;
    public final String url;
    public final androidx.compose.ui.Modifier theme;
    public final IconType settings;

    public ComposableWrapper(String url, androidx.compose.ui.Modifier theme, IconType settings, int changed, int mode) {
        this.mode = mode;
        this.url = url;
        this.theme = theme;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0:
                {
                    // The flags come from the constant 1, not from the caller's changed value.
                    int flags = C.b_2.G(1);
                    AppMenus.NamedLabel(url, theme, settings, composer, flags);
                    break;
                }
            default:
                {
                    int flags = C.b_2.G(1);
                    AppMenus.NamedLabel(url, theme, settings, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
