/*
 * Composable content that opens the app menu. The constructor stores the menu's text, items,
 * flags, sizes, row and three callbacks. invoke casts its first argument to the composer and
 * passes every stored value to WallpaperScreenKt.showAppMenu. caseIndex picks a switch branch, but
 * each branch makes the same call with the same fields, so all case values behave alike.
 */
package app.wallpaper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilmOverlayContent implements Function2 {
    /**
     * caseIndex is the last constructor argument, and only invoke reads it.
     */
    public final int caseIndex;
    public final String label;
    public final List items;
    public final boolean enabled;
    public final boolean selected;
    public final String subtitle;
    public final float width;
    public final float height;
    public final float radius;
    public final int row;
    public final Function2 onPrimary;
    public final Function2 onSecondary;
    public final Function0 onDismiss;

    public FilmOverlayContent(String label, List items, boolean enabled, boolean selected, String subtitle, float width, float height, float radius, int row, Function2 onPrimary, Function2 onSecondary, Function0 onDismiss, int defaults, int caseIndex) {
        this.caseIndex = caseIndex;
        this.label = label;
        this.items = items;
        this.enabled = enabled;
        this.selected = selected;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.row = row;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is only cast to Integer, so a non-Integer value throws ClassCastException and
        // a null throws NullPointerException. Its number is not forwarded; each branch passes the
        // result of C.b_2.E(1) instead, and every branch returns Unit.
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        C.u_2 composer = (C.u_2) composerArg;
        switch (i) {
            case 0:
                ((Integer) changedArg).getClass();
                int changed0 = C.b_2.E(1);
                WallpaperScreenKt.showAppMenu(this.label, this.items, this.enabled, this.selected, this.subtitle, this.width, this.height, this.radius, this.row, this.onPrimary, this.onSecondary, this.onDismiss, composer, changed0);
                return unit;
            case 1:
                ((Integer) changedArg).getClass();
                int changed1 = C.b_2.E(1);
                WallpaperScreenKt.showAppMenu(this.label, this.items, this.enabled, this.selected, this.subtitle, this.width, this.height, this.radius, this.row, this.onPrimary, this.onSecondary, this.onDismiss, composer, changed1);
                return unit;
            default:
                ((Integer) changedArg).getClass();
                int changed = C.b_2.E(1);
                WallpaperScreenKt.showAppMenu(this.label, this.items, this.enabled, this.selected, this.subtitle, this.width, this.height, this.radius, this.row, this.onPrimary, this.onSecondary, this.onDismiss, composer, changed);
                return unit;
        }
    }
}
