/*
 * Selects an app entry and, when its index changes, works out a scroll amount from layout bounds
 * and launches a SpringAnimationCoroutine on layoutInfo. invoke always writes the entry's
 * packageName to selectedIdState, then compares currentIndexState.h() with targetIndex. Only a
 * difference leads on to the layout checks and the scroll.
 */
package app.wallpaper;

import aerial.tiles.AppEntry;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollOffsetAction implements Function0 {

    public ScrollOffsetAction(AppEntry appEntry, int index, C.g0_2 ms, C.m0_2 mut, HashMap measurements, n.V_2 lazyState, float offset, A3.B_2 scope, C.g0_2 layoutHolder) {
        this.itemId = appEntry;
        this.targetIndex = index;
        this.selectedIdState = ms;
        this.currentIndexState = mut;
        this.pageMap = measurements;
        this.layoutInfo = lazyState;
        this.offset = offset;
        this.scope = scope;
        this.layoutState = layoutHolder;
    }

    public final AppEntry itemId;
    public final int targetIndex;
    public final C.g0_2 selectedIdState;
    public final C.m0_2 currentIndexState;
    public final HashMap pageMap;
    public final n.V_2 layoutInfo;
    public final float offset;
    public final A3.B_2 scope;
    public final C.g0_2 layoutState;

    @Override
    public final Object invoke() {
        this.selectedIdState.setValue(this.itemId.packageName);
        int idx1 = this.currentIndexState.h();
        int _idx = this.targetIndex;
        // With the same index nothing scrolls, but the packageName write above has still happened.
        if (idx1 != _idx) {
            this.currentIndexState.i(_idx);
            l0.u_2 layout = (l0.u_2) this.layoutState.getValue();
            // Both the layout in layoutState and the item stored in pageMap under the target index
            // must be non-null with C() true. Otherwise the index change stands but no scroll is
            // launched.
            if (layout == null || !layout.C()) {
                return Unit.INSTANCE;
            }
            l0.u_2 item = (l0.u_2) this.pageMap.get(Integer.valueOf(_idx));
            if (item == null || !item.C()) {
                return Unit.INSTANCE;
            }
            U.c_2 itemDistance = layout.f(item, false);
            float scrollBy;
            // Index 0 with a positive layoutInfo.a.h() scrolls back by exactly that amount without
            // looking at the item's bounds; for example, 120 gives -120.
            if (_idx == 0 && this.layoutInfo.a.h() > 0) {
                scrollBy = -(float) this.layoutInfo.a.h();
            } else {
                float start = itemDistance.b;
                float end = itemDistance.d;
                scrollBy = start - this.offset;
                // A negative start minus offset is used as is: b of 10 with offset 16 gives -6.
                // Otherwise the end is compared with the low 32 bits of layout.D() read as an int:
                // d of 900 against 800 gives 100, and a d not past that value means no scroll. The
                // negated test also sends NaN down this branch.
                if (!(scrollBy < 0.0f)) {
                    if (!(end > (int) (layout.D() & 4294967295L))) {
                        return Unit.INSTANCE;
                    }
                    scrollBy = end - (int) (layout.D() & 4294967295L);
                }
            }
            A3.E_2.r(this.scope, null, new SpringAnimationCoroutine(this.layoutInfo, scrollBy, null), 3);
        }
        return Unit.INSTANCE;
    }

}
