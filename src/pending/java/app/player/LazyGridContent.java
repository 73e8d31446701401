/*
 * Grid-building lambda: given the grid scope, it registers every list entry in a single grid.n
 * call. It passes the list size, an item-key object built from a UiCallback and the list, a
 * content-type lambda over the list, and a TabItemContent that carries every captured field,
 * wrapped under a fixed key.
 */
package app.player;

import app.wallpaper.UiCallback;
import widgets.ItemTypeLambda;

import java.util.AbstractList;

/** Adds one grid item per list entry, each rendered by {@link TabItemContent}. */
public final class LazyGridContent implements p3.c_2 {
    public final AbstractList items;
    public final String title;
    public final T.t_2 onItemClick;
    public final boolean showHeader;
    public final C.g0_2 selectedState;
    public final C.g0_2 focusedState;
    public final C.g0_2 expandedState;

    public LazyGridContent(AbstractList items, String title, T.t_2 onItemClick, boolean showHeader, C.g0_2 selectedState, C.g0_2 focusedState, C.g0_2 expandedState) {
        this.items = items;
        this.title = title;
        this.onItemClick = onItemClick;
        this.showHeader = showHeader;
        this.selectedState = selectedState;
        this.focusedState = focusedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object a(Object scope) {
        v.f_2 grid = (v.f_2) scope;
        UiCallback keyFactory = new UiCallback(23);
        AbstractList items = this.items;
        // The size is read once here, while the key and content-type objects hold the list itself.
        int size = items.size();
        C.Y_2 itemKey = new C.Y_2(keyFactory, 7, items);
        ItemTypeLambda contentType = new ItemTypeLambda(3, items);
        // The title, click handler, header flag and the three state holders pass straight through
        // to each item's content.
        TabItemContent content = new TabItemContent(items, title, onItemClick, showHeader, selectedState, focusedState, this.expandedState);
        grid.n(size, itemKey, contentType, new K.d_2(content, true, -1117249557));
        return a3.n_2.a;
    }
}
