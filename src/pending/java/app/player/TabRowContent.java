package app.player;

import app.launcher.Category;
import app.ui.IslandSettings;
import java.util.List;

public final class TabRowContent implements p3.f_2 {
    public final List pages;
    public final T.t_2 defaultFocus;
    public final List icons;
    public final n.V_2 shape;
    public final T.t_2 focusStart;
    public final T.t_2 focusEnd;
    public final T.t_2 focusDown;
    public final int index;
    public final Category pageType;
    public final IslandSettings colors;
    public final p3.c_2 onLongClick;
    public final p3.a_2 onBack;
    public final p3.a_2 onRefresh;
    public final p3.c_2 onTabChange;
    public final p3.c_2 onItemClick;
    public final p3.c_2 onScroll;

    public TabRowContent(List pages, T.t_2 defaultFocus, List icons, n.V_2 shape, T.t_2 focusStart, T.t_2 focusEnd, T.t_2 focusDown, Category pageType, int index, IslandSettings colors, p3.a_2 onBack, p3.c_2 onTabChange, p3.a_2 onRefresh, p3.c_2 onItemClick, p3.c_2 onLongClick, p3.c_2 onScroll) {
        this.pages = pages;
        this.defaultFocus = defaultFocus;
        this.icons = icons;
        this.shape = shape;
        this.focusStart = focusStart;
        this.focusEnd = focusEnd;
        this.focusDown = focusDown;
        this.pageType = pageType;
        this.index = index;
        this.colors = colors;
        this.onBack = onBack;
        this.onTabChange = onTabChange;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.onScroll = onScroll;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj).intValue();
        C.u_2 composer = (C.u_2) obj2;
        int intValue2 = ((Integer) obj3).intValue();
        // If neither bit 2 nor bit 4 is set, the page index status is filled in: 4 when
        // d(intValue) is true, else 2.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.d(intValue) ? 4 : 2;
        }
        // 19 is 16+2+1. The gate gets false only when bits 2 and 16 are both set.
        if (composer.S(intValue2 & 1, (intValue2 & 19) != 18)) {
            // Focus comes from pages and shape from icons, both by page position. A null result
            // falls back to defaultFocus or to the shared shape.
            T.t_2 callback = (T.t_2) b3.r_2.r0(intValue, this.pages);
            if (callback == null) {
                callback = this.defaultFocus;
            }
            T.t_2 callback2 = callback;
            n.V_2 shape = (n.V_2) b3.r_2.r0(intValue, this.icons);
            // Only the index's change bits, intValue2 & 14, are forwarded. They are ORed with the
            // fixed 28032 flags.
            SettingsScreenKt.SettingsPage(intValue, callback2, this.focusStart, this.focusEnd, this.focusDown, this.pageType, this.index, this.colors, this.onBack, this.onTabChange, this.onRefresh, this.onItemClick, this.onLongClick, this.onScroll, shape == null ? this.shape : shape, androidx.compose.foundation.layout.a_2.c, composer, (intValue2 & 14) | 28032);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
