/*
 * Updates the title state from an ItemEntry. Then, when both the container held in selection and
 * the cached item for index report D() as true, it works out a scroll amount and starts a
 * ScrollByTask through A3.E_2.r on the scope. The item's position comes from the bounds returned
 * by the container's f for that item. The sign of the amount follows which edge the item crosses.
 */
package app.wallpaper;

import launcher.ItemEntry;

import java.util.HashMap;

public final class ScrollToCursorTask implements p3.a_2 {
    public final ItemEntry source;
    public final C.g0_2 titleState;
    public final HashMap cache;
    public final n.W_2 layout;
    public final A3.B_2 scope;
    public final C.g0_2 selection;
    public final int index;
    public final float offset;

    public ScrollToCursorTask(ItemEntry itemEntry, int i, C.g0_2 mutableState, HashMap hashMap, n.W_2 permissionState, float f, A3.B_2 coroutineScope, C.g0_2 mutableState2) {
        this.source = itemEntry;
        this.index = i;
        this.titleState = mutableState;
        this.cache = hashMap;
        this.layout = permissionState;
        this.offset = f;
        this.scope = coroutineScope;
        this.selection = mutableState2;
    }

    @Override
    public final Object b() {
        this.titleState.setValue(this.source.title);
        l0.u_2 layoutCoordinates = (l0.u_2) this.selection.getValue();
        if (layoutCoordinates != null) {
            // A container whose D() is false is treated the same as a missing one, so nothing
            // scrolls.
            if (!layoutCoordinates.D()) {
                layoutCoordinates = null;
            }
            if (layoutCoordinates != null) {
                int index = this.index;
                l0.u_2 item = (l0.u_2) this.cache.get(Integer.valueOf(index));
                if (item != null) {
                    if (!item.D()) {
                        item = null;
                    }
                    if (item != null) {
                        U.c_2 bounds = layoutCoordinates.f(item, false);
                        n.W_2 layout = this.layout;
                        float delta;
                        // Index 0 with a positive layout.a.h() scrolls back by exactly that amount
                        // whatever the bounds are: h() = 120 gives delta -120.
                        if (index == 0 && layout.a.h() > 0) {
                            delta = -(float) layout.a.h();
                        } else {
                            float top = bounds.b;
                            float bottom = bounds.d;
                            delta = top - this.offset;
                            // Only scroll when the item sticks out above or below the visible area
                            if (!(delta < 0.0F)) {
                                // The low 32 bits of E() are read as the container's limit.
                                // Worked: offset 16 and b = 10 give delta -6, which scrolls. b =
                                // 40 with d = 520 and a limit of 500 gives delta 20. d = 480
                                // returns without scrolling.
                                if (!(bottom > (int) (layoutCoordinates.E() & 0xffffffffL))) {
                                    return a3.n_2.a;
                                }
                                delta = bottom - (int) (layoutCoordinates.E() & 0xffffffffL);
                            }
                        }
                        ScrollByTask scrollByTask = new ScrollByTask(layout, delta, null);
                        A3.E_2.r(this.scope, null, scrollByTask, 3);
                    }
                }
            }
        }
        return a3.n_2.a;
    }
}
