/*
 * Keeps every argument of an options-list row so the row can be drawn again by calling
 * HomeScreens.showOptionsList with the same values. The constructor only copies its parameters
 * into final fields. h passes them back in the same order, adds the C.u_2 it receives as obj and a
 * flag word derived from changedFlags, and returns a3.n_2.a.
 */
package app.halo.wallpaper;

import java.util.List;

public final class ContentRecomposer implements p3.e_2 {
    /**
     * Flag word from the first call; h turns on its lowest bit before passing it through C.b_2.E.
     */
    public final int changedFlags;

    public final boolean enabled;

    public final int rowId;
    public final int defaultFlags;
    public final String title;
    public final p3.c_2 leadingContent;
    public final List options;
    public final Object currentValue;
    public final p3.c_2 onValueChange;
    public final p3.c_2 trailingContent;
    public final T.t_2 titleStyle;
    public final T.t_2 subtitleStyle;
    public final T.t_2 labelStyle;
    public final p3.f_2 footerContent;

    public ContentRecomposer(
            int rowId,
            String title,
            p3.c_2 leadingContent,
            List options,
            Object currentValue,
            p3.c_2 onValueChange,
            boolean enabled,
            p3.c_2 trailingContent,
            T.t_2 titleStyle,
            T.t_2 subtitleStyle,
            T.t_2 labelStyle,
            p3.f_2 footerContent,
            int changedFlags,
            int defaultFlags) {
        this.rowId = rowId;
        this.title = title;
        this.leadingContent = leadingContent;
        this.options = options;
        this.currentValue = currentValue;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.trailingContent = trailingContent;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.labelStyle = labelStyle;
        this.footerContent = footerContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 1 is always set, so a stored 0x10 reaches C.b_2.E as 0x11 and a stored 0x11 stays
        // 0x11.
        int updatedFlags = C.b_2.E(this.changedFlags | 1);
        HomeScreens.showOptionsList(
                this.rowId,
                this.title,
                this.leadingContent,
                this.options,
                this.currentValue,
                this.onValueChange,
                this.enabled,
                this.trailingContent,
                this.titleStyle,
                this.subtitleStyle,
                this.labelStyle,
                this.footerContent,
                (C.u_2) obj,
                updatedFlags,
                this.defaultFlags);
        return a3.n_2.a;
    }
}
