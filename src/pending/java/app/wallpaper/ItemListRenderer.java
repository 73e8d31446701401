/*
 * A two-argument composable callback that keeps the eleven arguments for
 * WidgetRenderer.renderItemList and calls it with them and the composer it receives.
 */
package app.wallpaper;

import java.util.List;

public final class ItemListRenderer implements p3.e_2 {
    public final List items;
    public final app.catalog.CatalogState state;
    public final boolean editing;
    public final p3.c_2 onOpen;
    public final p3.c_2 onFocus;
    public final p3.c_2 onToggle;
    public final p3.c_2 onRemove;
    public final O.p modifier;
    public final boolean showAdd;
    public final p3.a_2 onAdd;
    public final p3.a_2 onBack;

    public ItemListRenderer(
            List items, app.catalog.CatalogState state, boolean editing, p3.c_2 onOpen,
            p3.c_2 onFocus, p3.c_2 onToggle, p3.c_2 onRemove, O.p modifier,
            boolean showAdd, p3.a_2 onAdd, p3.a_2 onBack, int changed) {
        // Arguments are forwarded in the order the constructor takes them, so this class and
        // renderItemList's parameter order must be changed together.
        this.items = items;
        this.state = state;
        this.editing = editing;
        this.onOpen = onOpen;
        this.onFocus = onFocus;
        this.onToggle = onToggle;
        this.onRemove = onRemove;
        this.modifier = modifier;
        this.showAdd = showAdd;
        this.onAdd = onAdd;
        this.onBack = onBack;
    }

    @Override
    public final Object h(Object composerObject, Object flagsObject) {
        C.u_2 composer = (C.u_2) composerObject;

        // The flag word is the constant 221185 passed through C.b_2.G, so it is the same on every
        // call and for every instance.
        int updatedFlags = C.b_2.G(221185);

        WidgetRenderer.renderItemList(
            items, state, editing, onOpen, onFocus, onToggle, onRemove,
            modifier, showAdd, onAdd, onBack, composer, updatedFlags
        );

        return a3.n_2.a;
    }
}
