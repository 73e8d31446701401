/*
 * Adapts the held s_2 object to the H_2 interface, and every method reads or drives that one
 * shared instance. d runs a block built from an index through the state's e method. b and f
 * combine two integer readings into one float position, while a, c and e derive values from the
 * g() snapshot.
 */
package app.announce;

import A0.O_2;

import K2.N0_2;

import n.K_2;

import o.U_2;

import w.H_2;

public final class LazyListMeasureInfo implements H_2 {

    public final s_2 state;

    public LazyListMeasureInfo(s_2 lazyState) {
        this.state = lazyState;
    }

    @Override
    public final Object d(int index, N0_2 continuation) {
        O_2 companion = s_2.x;
        s_2 lazyState = this.state;
        // e receives K_2.Default, an A0.r_2 block built from the index, and the continuation. Any
        // non-suspended result is replaced by the unit value, so callers see only the suspension
        // marker or unit.
        A0.r_2 scrollBlock = new A0.r_2(lazyState, index, null);
        Object objScrollToItem = lazyState.e(K_2.Default, scrollBlock, continuation);
        a3.n_2 unit = a3.n_2.a;
        g3.a_2 suspended = g3.a_2.COROUTINE_SUSPENDED;
        if (objScrollToItem != suspended) {
            objScrollToItem = unit;
        }
        if (objScrollToItem == suspended) {
            return objScrollToItem;
        }
        return unit;
    }

    @Override
    public final float b() {
        s_2 lazyState = this.state;
        // Each step in e.b counts as 500 units, plus the offset from e.c: readings 3 and 40 give
        // 1540.
        return lazyState.e.b.h() * 500 + lazyState.e.c.h();
    }

    @Override
    public final int e() {
        s_2 lazyState = this.state;
        // Result is p minus l, both read from g().
        return -lazyState.g().l + lazyState.g().p;
    }

    @Override
    public final float f() {
        s_2 lazyState = this.state;
        int firstVisibleItemIndex = lazyState.e.b.h();
        int firstVisibleItemScrollOffset = lazyState.e.c.h();
        // When c() is true an extra 100 is added, so readings 3 and 40 give 1640 instead of 1540.
        if (lazyState.c()) {
            return (float) ((firstVisibleItemIndex * 500) + firstVisibleItemScrollOffset) + 100;
        }
        return (firstVisibleItemIndex * 500) + firstVisibleItemScrollOffset;
    }

    @Override
    public final int a() {
        s_2 lazyState = this.state;
        // g().b() packs two 32-bit halves into one long. The low half is taken when o is Vertical,
        // and the high half otherwise.
        return (int) (lazyState.g().o == U_2.Vertical ? lazyState.g().b() & 4294967295L : lazyState.g().b() >> 32);
    }

    @Override
    public final u0.b_2 c() {
        return new u0.b_2(this.state.g().n, 1);
    }
}
