/*
 * Turns HomeScreens.isOptionAvailable into a one-argument function: a takes a Number, uses its int
 * value with the stored shortcut list and returns that result.
 */
package app.halo.wallpaper;

import java.util.List;

public final class DesktopShortcutEnabledFunction extends q3.h_2 implements p3.c_2 {
    public final List shortcutList;

    public DesktopShortcutEnabledFunction(List shortcutList) {
        super(1, q3.i_2.class, "enabled", "DesktopShortcutSetting$enabled(Ljava/util/List;I)Z", 0);
        this.shortcutList = shortcutList;
    }

    @Override
    public final Object a(Object obj) {
        return HomeScreens.isOptionAvailable(((Number) obj).intValue(), this.shortcutList);
    }
}
