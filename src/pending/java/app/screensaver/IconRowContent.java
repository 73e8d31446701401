/*
 * Holds an icon, title, modifier, click callback and two flag ints, and on h forwards them all to
 * either GuardScreensKt.ActionChip or LauncherScreensKt.SettingsRow. The two constructors differ
 * only in parameter order, and that order alone sets kind: title-first gives 1, icon-first gives
 * 0.
 */
package app.screensaver;

import app.theme.Icon;
import app.wallpaper.GuardScreensKt;

public final class IconRowContent implements p3.e_2 {
    public final int kind;
    public final Icon icon;
    public final String title;
    public final T.t_2 modifier;
    public final p3.a_2 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public IconRowContent(String title, Icon icon, T.t_2 modifier, p3.a_2 onClick,
                          int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.title = title;
        this.icon = icon;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public IconRowContent(Icon icon, String title, T.t_2 modifier, p3.a_2 onClick,
                          int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.icon = icon;
        this.title = title;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object h(Object composer, Object flags) {
        // Kind 1 routes to ActionChip; any other value, which these constructors can only make 0,
        // goes to SettingsRow. In both arms changedFlags gets its lowest bit set before C.b_2.E,
        // so 6 goes in as 7 and 7 stays 7, while defaultFlags passes through unchanged.
        switch (kind) {
            case 1:
                C.u_2 composer2 = (C.u_2) composer;
                ((Integer) flags).intValue();
                GuardScreensKt.ActionChip(C.b_2.E(changedFlags | 0x1), defaultFlags, composer2, icon, modifier, title, onClick);
                return a3.n_2.a;
            default:
                C.u_2 composer3 = (C.u_2) composer;
                ((Integer) flags).intValue();
                LauncherScreensKt.SettingsRow(C.b_2.E(changedFlags | 0x1), defaultFlags, composer3, icon, modifier, title, onClick);
                return a3.n_2.a;
        }
    }
}
