/*
 * Per-item grid content that draws items[index] as a pressable tile through
 * DialogSurface.pressable. The click action is a StateSetterAction that writes the item into
 * selected. Both it and the KeyEventHandler are cached through the composer and rebuilt only when
 * their inputs change. The focus target comes from focusTargets by app id, and the tile body is a
 * PressableContent2.
 */
package app.halo.wallpaper;

import app.frost.DialogSurface;
import island.StateSetterAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.wallpaper2.AppInfo;

import java.util.List;
import java.util.Map;

public final class ListContent implements Function4 {
    public final v.s_2 gridState;
    public final Map focusTargets;
    public final C.g0_2 selected;
    public final List entries;
    public final C.g0_2 focusedItem;
    public final T.t_2 nextTarget;
    public final List items;

    public ListContent(List items, Map focusTargets, List entries, C.g0_2 selected, T.t_2 nextTarget, v.s_2 gridState, C.g0_2 focusedItem) {
        this.items = items;
        this.focusTargets = focusTargets;
        this.entries = entries;
        this.selected = selected;
        this.nextTarget = nextTarget;
        this.gridState = gridState;
        this.focusedItem = focusedItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        v.i_2 scope = (v.i_2) obj;
        int index = ((Number) obj2).intValue();
        C.u_2 composer = (C.u_2) obj3;
        int dirty = ((Number) obj4).intValue();
        // When the scope bits (mask 6) are unset, 4 is recorded if composer.f(scope) is true, else
        // 2. The index bits (mask 48) get 32 or 16 the same way from composer.d(index).
        if ((dirty & 6) == 0) {
            dirty |= composer.f(scope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // 146 is 2, 16 and 128 together. The body runs unless composer.S says otherwise; when it
        // does not run, composer.V() is called instead.
        if (composer.S(dirty & 1, (dirty & 147) != 146)) {
            AppInfo appInfo = (AppInfo) this.items.get(index);
            composer.b0(-1848587876);
            boolean itemChanged = composer.h(appInfo);
            Object onClick = composer.P();
            C.c0_2 empty = C.n_2.a;
            C.g0_2 selected = this.selected;
            // The cached action is reused unless composer.h(appInfo) is true or the cache slot
            // holds C.n_2.a.
            if (itemChanged || onClick == empty) {
                onClick = new StateSetterAction(appInfo, 1, selected);
                composer.l0(onClick);
            }
            Function0 action = (Function0) onClick;
            Map focusTargets = this.focusTargets;
            T.t_2 target = (T.t_2) b3.E_2.U(appInfo.id, focusTargets);
            // The index counts as changed when its bits equal 32, or when (bits ^ 48) exceeds 32
            // and composer.d(index) is true. Example: bits 16 give 32 and the index is unchanged.
            // Using the non-short-circuit | means composer.h(this.entries) runs on every pass.
            boolean keyHandlerInvalid = ((((dirty & 112) ^ 48) > 32 && composer.d(index)) || (dirty & 48) == 32)
                    | composer.h(this.entries)
                    | ((((dirty & 14) ^ 6) > 4 && composer.f(scope)) || (dirty & 6) == 4);
            Object keyHandler = composer.P();
            if (keyHandlerInvalid || keyHandler == empty) {
                // The handler checks index against entries, not items, so the edge test uses the
                // entries list's size.
                keyHandler = new KeyEventHandler(index, this.entries, scope, selected, this.nextTarget, 0);
                composer.l0(keyHandler);
            }
            DialogSurface.pressable(action, null, false, target, 1.02f, (Function1) keyHandler, null, null, false, false, K.j_2.e(-127728335, new PressableContent2(appInfo, this.gridState, this.focusedItem, selected), composer), composer, 24576, 966);
            composer.p(false);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
