/*
 * Implements one single-argument function with two behaviours picked by kind, storing each
 * constructor's arguments in Object fields whose meaning depends on kind. Kind 0 fills a
 * LazyColumn scope with one entry per list element, giving each a content type, a key and a
 * ListItemContent body. Kind 1 reacts to an optional U.c_2 argument. If nothing is pending and
 * neither RestrictionManager nor the shield warning blocks, it records the entry's package name
 * and the index in states and sets an AppMenuPage as the view model's cancel target.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import aerial.tiles.AppEntry;
import app.family.RestrictionManager;
import app.launcher.AppMenuPage;
import app.launcher.SourcesViewModel;

public final class ListLambda implements p3.c_2 {

    public final int kind;
    /**
     * Holds the item list for kind 0 and the SourcesViewModel for kind 1; the other Object fields
     * are cast per kind in the same way inside a.
     */
    public final Object items;
    public final Object selection;
    public final int index;
    public final Object headerState;
    public final Object callback;
    public final Object dismissState;

    public ListLambda(List items, Set selection, int index, T.t_2 headerState, p3.c_2 callback, T.t_2 dismissState) {
        this.kind = 0;
        this.items = items;
        this.selection = selection;
        this.index = index;
        this.headerState = headerState;
        this.callback = callback;
        this.dismissState = dismissState;
    }

    @Override
    public final Object a(Object arg) {
        int currentKind = this.kind;
        a3.n_2 unit = a3.n_2.a;
        Object callbackValue = this.callback;
        Object dismissValue = this.dismissState;
        Object headerValue = this.headerState;
        Object selectionValue = this.selection;
        Object itemsValue = this.items;
        switch (currentKind) {
            case 0: {
                List list = (List) itemsValue;
                Set set = (Set) selectionValue;
                T.t_2 header = (T.t_2) headerValue;
                p3.c_2 itemSelected = (p3.c_2) callbackValue;
                T.t_2 dismiss = (T.t_2) dismissValue;
                u.h_2 lazyListScope = (u.h_2) arg;
                q3.j_2.e(lazyListScope, "$this$LazyColumn");
                ItemTypeLambda itemTypeLambda = new ItemTypeLambda(0);
                int count = list.size();
                C.Y_2 contentType = new C.Y_2(itemTypeLambda, 1, list);
                ItemKeyLambda itemKeyLambda = new ItemKeyLambda(0, list);
                ListItemContent listItemContent = new ListItemContent(list, set, index, header, itemSelected, dismiss);
                K.d_2 itemContent = new K.d_2(listItemContent, true, 2039820996);
                // All count items are added in a single call, so the item count follows
                // list.size() at the time this runs.
                lazyListScope.b.a(count, new u.g_2(contentType, itemKeyLambda, itemContent));
                return unit;
            }
            default: {
                SourcesViewModel sourcesViewModel = (SourcesViewModel) itemsValue;
                C.g0_2 pendingState = (C.g0_2) selectionValue;
                C.g0_2 entryState = (C.g0_2) headerValue;
                C.g0_2 packageState = (C.g0_2) dismissValue;
                C.g0_2 indexState = (C.g0_2) callbackValue;
                U.c_2 filmSize = (U.c_2) arg;
                if ((String) pendingState.getValue() == null) {
                    RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                    if (!RestrictionManager.isRestricting() && !sourcesViewModel.showShieldWarning()) {
                        packageState.setValue(((AppEntry) entryState.getValue()).packageName);
                        indexState.setValue(index);
                        // A null film size falls back to U.c_2.e.
                        sourcesViewModel.setCancelTo(new AppMenuPage(((AppEntry) entryState.getValue()).packageName, filmSize == null ? U.c_2.e : filmSize, null));
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Arguments land in fields named for kind 0: selection holds the pending state, headerState
     * the entry, dismissState the package name state and callback the index state.
     */
    public ListLambda(SourcesViewModel sourcesViewModel, int index, C.g0_2 selection, C.g0_2 headerState, C.g0_2 dismissState, C.g0_2 callback) {
        this.kind = 1;
        this.items = sourcesViewModel;
        this.index = index;
        this.selection = selection;
        this.headerState = headerState;
        this.dismissState = dismissState;
        this.callback = callback;
    }
}
