/*
 * Handles a tap on the item at $position by reading shared state holders. With no current key, it
 * either runs the stored handler or records a pending key and index and navigates to the item's
 * target. Tapping the current item clears the view model's selection. Tapping another item moves
 * focus by the index difference.
 */
package app.wallpaper;

import app.home.DisplayViewModel;
import app.home.Route;
import launcher.ItemEntry;
import app.items.ItemTarget;

import java.util.HashMap;
import java.util.Map;

public final class MediaChangeHandler implements p3.c_2 {
    public final int $position;
    public final DisplayViewModel $controller;
    public final Map $indexByKey;
    public final C.g0_2 $itemState;
    public final C.g0_2 $currentKey;
    public final C.g0_2 $handlerState;
    public final C.g0_2 $pendingKey;
    public final C.g0_2 $pendingIndex;
    public final HashMap $layoutStates;

    public MediaChangeHandler(
        int position,
        DisplayViewModel displayViewModel,
        Map indexByKey,
        C.g0_2 itemState,
        C.g0_2 currentKey,
        C.g0_2 handlerState,
        C.g0_2 pendingKey,
        C.g0_2 pendingIndex,
        HashMap layoutStates
    ) {
        this.$position = position;
        this.$controller = displayViewModel;
        this.$indexByKey = indexByKey;
        this.$itemState = itemState;
        this.$currentKey = currentKey;
        this.$handlerState = handlerState;
        this.$pendingKey = pendingKey;
        this.$pendingIndex = pendingIndex;
        this.$layoutStates = layoutStates;
    }

    @Override
    public final Object a(Object obj) {
        HashMap hashMap = this.$layoutStates;
        U.c_2 receiver = (U.c_2) obj;
        // Both holders are read fresh on each call, so the branch follows the latest item and
        // current key rather than values from construction.
        ItemEntry value = (ItemEntry) this.$itemState.getValue();
        String value2 = (String) this.$currentKey.getValue();
        int i = this.$position;
        DisplayViewModel displayViewModel = this.$controller;
        if (value2 == null) {
            ItemTarget itemTarget = value.target;
            // Items without a target go to the function held in $handlerState, together with the
            // receiver.
            if (itemTarget == null) {
                ((p3.e_2) this.$handlerState.getValue()).h(value, receiver);
            } else {
                // Key and position are recorded in the pending holders before navigating to the
                // target's destination.
                this.$pendingKey.setValue(value.key);
                this.$pendingIndex.setValue(Integer.valueOf(i));
                displayViewModel.navigate(new Route(itemTarget.destination));
            }
        } else if (value2.equals(value.key)) {
            displayViewModel.selectedKey.setValue(null);
            displayViewModel.selectedIndex.setValue(null);
        } else {
            // A current key missing from $indexByKey leaves everything unchanged.
            Integer num = (Integer) this.$indexByKey.get(value2);
            if (num != null) {
                // Moves by the signed distance from the current item's index; for example,
                // position 5 with index 2 moves by 3, and position 1 moves by -1.
                displayViewModel.moveFocus(i - num.intValue());
                try {
                    // Any Throwable from getting or using the state for the current key goes to
                    // S0.e_2.q instead of propagating, and the focus move above still stands.
                    T.t_2.b(HomeScreenKt.getOrCreateState(hashMap, value2));
                } catch (Throwable th) {
                    S0.e_2.q(th);
                }
            }
        }
        return a3.n_2.a;
    }
}
