/*
 * Holds one of two callbacks, chosen by which constructor ran and recorded in mode. Mode 0 fills a
 * lazy list with one entry per app in the captured list, each keyed by its id and drawn by
 * AppListItem. Mode 1 handles a launch with an optional offset: unless something is pending,
 * restricted or locked, it records the selected app and index in shared state and submits a
 * LaunchRequest to the DisplayViewModel. The generic fields first to fifth change meaning with the
 * mode.
 */
package island;

import C.c1_2;

import java.util.List;
import java.util.Set;

import app.peltedex.RestrictionManager;
import app.home.DisplayViewModel;
import app.home.LaunchRequest;
import app.wallpaper2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContentBuilder implements Function1 {
    public final Object first;
    public final Object second;
    public final int mode;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int index;

    public ContentBuilder(List list, Set set, int i, T.t_2 focusRequester, Function1 function1, T.t_2 focusRequester2) {
        this.mode = 0;
        this.first = list;
        this.second = set;
        this.index = i;
        this.third = focusRequester;
        this.fourth = function1;
        this.fifth = focusRequester2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.second;
        Object obj3 = this.third;
        Object obj4 = this.fourth;
        Object obj5 = this.fifth;
        Object obj6 = this.first;
        switch (i) {
            case 0:
                List list = (List) obj6;
                Set set = (Set) obj2;
                T.t_2 focusRequester = (T.t_2) obj3;
                Function1 function1 = (Function1) obj4;
                T.t_2 focusRequester2 = (T.t_2) obj5;
                u.h_2 lazyListScope = (u.h_2) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // PairCombiner in mode 0 discards the position and returns the app's id, so each
                // item's key is its app id rather than its index in the list.
                PairCombiner pairCombiner = new PairCombiner(0);
                int size = list.size();
                C.Y_2 keyLambda = new C.Y_2(pairCombiner, 1, list);
                ListItemAccessor listItemAccessor = new ListItemAccessor(0, list);
                AppListItem appListItem = new AppListItem(list, set, this.index, focusRequester, function1, focusRequester2);
                K.d_2 composableLambda = new K.d_2(2039820996, true, appListItem);
                lazyListScope.b.a(size, new u.g_2(keyLambda, listItemAccessor, composableLambda));
                return unit;
            default:
                DisplayViewModel displayViewModel = (DisplayViewModel) obj6;
                c1_2 pendingState = (C.g0_2) obj2;
                c1_2 selectedState = (C.g0_2) obj3;
                C.g0_2 selectedIdState = (C.g0_2) obj5;
                C.g0_2 indexState = (C.g0_2) obj4;
                U.c_2 offset = (U.c_2) obj;
                // A non-null pending value blocks the launch entirely, as does an active
                // restriction or a locked view model. In those cases no state is written and
                // nothing is submitted.
                if (((String) pendingState.getValue()) == null) {
                    RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                    if (!RestrictionManager.isRestrictionActive() && !displayViewModel.isLocked()) {
                        selectedIdState.setValue(((AppInfo) selectedState.getValue()).id);
                        indexState.setValue(Integer.valueOf(this.index));
                        // A null offset is replaced by U.c_2.e, so the LaunchRequest always
                        // carries an offset.
                        displayViewModel.submit(new LaunchRequest(((AppInfo) selectedState.getValue()).id, offset == null ? U.c_2.e : offset, null));
                    }
                }
                return unit;
        }
    }

    public ContentBuilder(DisplayViewModel displayViewModel, int i, C.g0_2 mutableState, C.g0_2 mutableState2, C.g0_2 mutableState3, C.g0_2 mutableState4) {
        this.mode = 1;
        this.first = displayViewModel;
        this.index = i;
        this.second = mutableState;
        this.third = mutableState2;
        // The last two state arguments are stored crosswise. mutableState3 goes to fifth, which is
        // read as the selected-id state, and mutableState4 goes to fourth, which is read as the
        // index state.
        this.fifth = mutableState3;
        this.fourth = mutableState4;
    }
}
