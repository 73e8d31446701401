package app.wallpaper;

import java.util.List;

/**
 * Holds the arguments of renderItemList, so the list can be rendered again with any composer. The
 * field order matches that call.
 */
public final class ItemListRenderer implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final app.catalog.CatalogState state;
    public final boolean editing;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final kotlin.jvm.functions.Function1 onFocus;
    public final kotlin.jvm.functions.Function1 onToggle;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean showAdd;
    public final kotlin.jvm.functions.Function0 onAdd;
    public final kotlin.jvm.functions.Function0 onBack;

    public ItemListRenderer(
            List items, app.catalog.CatalogState state, boolean editing, kotlin.jvm.functions.Function1 onOpen,
            kotlin.jvm.functions.Function1 onFocus, kotlin.jvm.functions.Function1 onToggle, kotlin.jvm.functions.Function1 onRemove, androidx.compose.ui.Modifier modifier,
            boolean showAdd, kotlin.jvm.functions.Function0 onAdd, kotlin.jvm.functions.Function0 onBack, int changed) {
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
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;

        // The flags come only from this fixed constant run through C.b_2.G.
        int updatedFlags = C.b_2.G(221185);

        WidgetRenderer.renderItemList(
            items, state, editing, onOpen, onFocus, onToggle, onRemove,
            modifier, showAdd, onAdd, onBack, composer, updatedFlags
        );

        return kotlin.Unit.INSTANCE;
    }
}
