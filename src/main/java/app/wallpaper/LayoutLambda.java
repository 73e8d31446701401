package app.wallpaper;

import aerial.tiles.AppEntry;

import java.util.ArrayList;

/**
 * Holds the AppMenu arguments so h can draw the menu later with the composer passed as arg0; arg1
 * is not used.
 */
public final class LayoutLambda implements p3.e_2 {
    public final int fontStyle;
    public final AppEntry entry;
    public final U.c_2 size;
    public final boolean highlighted;
    public final ArrayList items;
    public final p3.c_2 onOpen;
    public final p3.c_2 onCancel;
    public final p3.c_2 onSelect;
    public final p3.c_2 onMove;
    public final p3.c_2 onRemove;
    public final p3.c_2 onRename;
    public final p3.c_2 onHide;
    public final p3.e_2 onSort;
    public final p3.e_2 onPin;
    public final p3.c_2 onUnpin;
    public final p3.e_2 onSelectAll;
    public final p3.c_2 onFocusChange;
    public final p3.a_2 onExit;

    /**
     * The changed parameter is accepted but not stored, and the last parameter lands in fontStyle.
     */
    public LayoutLambda(AppEntry entry, U.c_2 size, boolean highlighted, ArrayList items, p3.c_2 onOpen, p3.c_2 onCancel, p3.c_2 onSelect, p3.c_2 onMove, p3.c_2 onRemove, p3.c_2 onRename, p3.c_2 onHide, p3.e_2 onSort, p3.e_2 onPin, p3.c_2 onUnpin, p3.e_2 onSelectAll, p3.c_2 onFocusChange, p3.a_2 onExit, int changed, int fontStyle) {
        this.fontStyle = fontStyle;
        this.entry = entry;
        this.size = size;
        this.highlighted = highlighted;
        // items is kept by reference, so changes to the list before h runs reach AppMenu.
        this.items = items;
        this.onOpen = onOpen;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onMove = onMove;
        this.onRemove = onRemove;
        this.onRename = onRename;
        this.onHide = onHide;
        this.onSort = onSort;
        this.onPin = onPin;
        this.onUnpin = onUnpin;
        this.onSelectAll = onSelectAll;
        this.onFocusChange = onFocusChange;
        this.onExit = onExit;
    }

    @Override
    public final Object h(Object arg0, Object arg1) {
        int variant = this.fontStyle;
        C.u_2 composer = (C.u_2) arg0;
        // Every fontStyle value makes the same AppMenu call with flags C.b_2.G(1), so the stored
        // value only picks between identical branches.
        switch (variant) {
            case 0: {
                int flags = C.b_2.G(1);
                AppMenus.AppMenu(this.entry, this.size, this.highlighted, this.items, this.onOpen, this.onCancel, this.onSelect, this.onMove, this.onRemove, this.onRename, this.onHide, this.onSort, this.onPin, this.onUnpin, this.onSelectAll, this.onFocusChange, this.onExit, composer, flags);
                break;
            }
            default: {
                int flags2 = C.b_2.G(1);
                AppMenus.AppMenu(this.entry, this.size, this.highlighted, this.items, this.onOpen, this.onCancel, this.onSelect, this.onMove, this.onRemove, this.onRename, this.onHide, this.onSort, this.onPin, this.onUnpin, this.onSelectAll, this.onFocusChange, this.onExit, composer, flags2);
                break;
            }
        }
        return a3.n_2.a;
    }
}
