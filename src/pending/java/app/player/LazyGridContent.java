package app.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.wallpaper.UiCallback;
import widgets.ItemTypeLambda;

import java.util.AbstractList;

/** Adds one grid item per list entry, each rendered by {@link TabItemContent}. */
public final class LazyGridContent implements Function1 {
    public final AbstractList items;
    public final String title;
    public final FocusRequester onItemClick;
    public final boolean showHeader;
    public final MutableState selectedState;
    public final MutableState focusedState;
    public final MutableState expandedState;

    public LazyGridContent(AbstractList items, String title, FocusRequester onItemClick, boolean showHeader, MutableState selectedState, MutableState focusedState, MutableState expandedState) {
        this.items = items;
        this.title = title;
        this.onItemClick = onItemClick;
        this.showHeader = showHeader;
        this.selectedState = selectedState;
        this.focusedState = focusedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scope) {
        v.f_2 grid = (v.f_2) scope;
        UiCallback keyFactory = new UiCallback(23);
        AbstractList items = this.items;
        int size = items.size();
        // Item keys come from UiCallback(23) applied over items. Content types come from
        // ItemTypeLambda over the same list.
        C.Y_2 itemKey = new C.Y_2(keyFactory, 7, items);
        ItemTypeLambda contentType = new ItemTypeLambda(3, items);
        // One content instance serves every item and shares the same title, click requester and
        // states.
        TabItemContent content = new TabItemContent(items, title, onItemClick, showHeader, selectedState, focusedState, this.expandedState);
        // The content is wrapped with key -1117249557 and true.
        grid.n(size, itemKey, contentType, new K.d_2(content, true, -1117249557));
        return Unit.INSTANCE;
    }
}
