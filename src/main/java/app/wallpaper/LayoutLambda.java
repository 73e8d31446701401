/*
 * Adapts AppMenus.AppMenu to a two-argument composable callback. The constructor captures the app
 * entry, its bounds, highlight state, menu items and every menu callback, and invoke forwards them
 * with the composer it receives. The variant stored in fontStyle picks a switch branch, but both
 * branches make the same call with the same arguments, so every variant renders the same menu.
 */
package app.wallpaper;

import aerial.tiles.AppEntry;

import java.util.ArrayList;

public final class LayoutLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the switch branch in invoke; nothing else in this class reads it.
     */
    public final int fontStyle;
    public final AppEntry entry;
    public final androidx.compose.ui.geometry.Rect size;
    public final boolean highlighted;
    /**
     * Held by reference, so changes the owner makes to the list are seen on the next invoke.
     */
    public final ArrayList items;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final kotlin.jvm.functions.Function1 onCancel;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onMove;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final kotlin.jvm.functions.Function1 onRename;
    public final kotlin.jvm.functions.Function1 onHide;
    public final kotlin.jvm.functions.Function2 onSort;
    public final kotlin.jvm.functions.Function2 onPin;
    public final kotlin.jvm.functions.Function1 onUnpin;
    public final kotlin.jvm.functions.Function2 onSelectAll;
    public final kotlin.jvm.functions.Function1 onFocusChange;
    public final kotlin.jvm.functions.Function0 onExit;

    /**
     * Arguments are stored field for field; the trailing int fontStyle selects the variant.
     */
    public LayoutLambda(AppEntry entry, androidx.compose.ui.geometry.Rect size, boolean highlighted, ArrayList items, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function1 onCancel, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onMove, kotlin.jvm.functions.Function1 onRemove, kotlin.jvm.functions.Function1 onRename, kotlin.jvm.functions.Function1 onHide, kotlin.jvm.functions.Function2 onSort, kotlin.jvm.functions.Function2 onPin, kotlin.jvm.functions.Function1 onUnpin, kotlin.jvm.functions.Function2 onSelectAll, kotlin.jvm.functions.Function1 onFocusChange, kotlin.jvm.functions.Function0 onExit, int changed, int fontStyle) {
        this.fontStyle = fontStyle;
        this.entry = entry;
        this.size = size;
        this.highlighted = highlighted;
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
    public final Object invoke(Object arg0, Object arg1) {
        int variant = this.fontStyle;
        // The first argument must be the Composer. The second argument is not read, and the flags
        // passed on come from C.b_2.G(1) instead.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        switch (variant) {
            case 0: {
                int flags = C.b_2.G(1);
                // Arguments go in constructor order, with the composer and flags last. Many
                // callbacks share the Function1 or Function2 type, so a swapped pair would still
                // compile and wire the wrong action.
                AppMenus.AppMenu(this.entry, this.size, this.highlighted, this.items, this.onOpen, this.onCancel, this.onSelect, this.onMove, this.onRemove, this.onRename, this.onHide, this.onSort, this.onPin, this.onUnpin, this.onSelectAll, this.onFocusChange, this.onExit, composer, flags);
                break;
            }
            default: {
                int flags2 = C.b_2.G(1);
                AppMenus.AppMenu(this.entry, this.size, this.highlighted, this.items, this.onOpen, this.onCancel, this.onSelect, this.onMove, this.onRemove, this.onRename, this.onHide, this.onSort, this.onPin, this.onUnpin, this.onSelectAll, this.onFocusChange, this.onExit, composer, flags2);
                break;
            }
        }
        // The result is always Unit; the menu's effect is what it emits into the composition.
        return kotlin.Unit.INSTANCE;
    }
}
