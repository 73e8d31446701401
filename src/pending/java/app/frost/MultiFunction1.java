/*
 * Implements a one-argument callback whose behavior is picked by kind, using the stored index and
 * payload: building a k.A_2 enter/exit pair, recording an item into a map, placing a placeable at
 * an offset, inserting into a list, or requesting a run of indexes from a scope.
 */
package app.frost;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiFunction1 implements p3.c_2 {
    public final int kind;
    public final int index;
    public final Object payload;

    public MultiFunction1(int index, Object payload, int kind) {
        this.kind = kind;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Sets the same three fields as the other constructor, only with payload taken first.
     */
    public MultiFunction1(Object payload, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object a(Object receiver) {
        int kind = this.kind;
        a3.n_2 unit = a3.n_2.a;
        int index = this.index;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                l.u_2 scrollState = (l.u_2) payload;
                k.A_2 t;
                // Index 0 uses the fixed k.O_2.b and k.P_2.b pair; other indexes derive the enter
                // value from index and the scroll state.
                if (index == 0) {
                    k.O_2 enter = k.O_2.b;
                    k.P_2 exit = k.P_2.b;
                    int unusedDefault = androidx.compose.animation.a_2.b;
                    t = new k.A_2(enter, exit);
                    t.d = null;
                } else {
                    k.O_2 enter = k.J_2.a(l.d_2.l(index, 2, scrollState), 2);
                    k.P_2 exit = k.P_2.c;
                    int unusedDefault = androidx.compose.animation.a_2.b;
                    t = new k.A_2(enter, exit);
                    t.d = null;
                }
                return t;
            }
            case 1: {
                Map map = (HashMap) payload;
                l0.u_2 p = (l0.u_2) receiver;
                // Keyed by the boxed index, so a later call for the same index replaces the
                // earlier entry.
                map.put(index, p);
                return unit;
            }
            case 2: {
                l0.W_2 placeable = (l0.W_2) payload;
                l0.V_2 placement = (l0.V_2) receiver;
                // The y offset is the negated index: index 12 places the placeable at x 0, y -12.
                placement.g(placeable, 0, -index, 0.0f);
                return unit;
            }
            case 3: {
                Collection collection = (Collection) payload;
                // Returns the Boolean from addAll; an index beyond the list size throws
                // IndexOutOfBoundsException.
                return ((List) receiver).addAll(index, collection);
            }
            default: {
                v.s_2 prefetcher = (v.s_2) payload;
                w.C_2 scope = (w.C_2) receiver;
                u.a_2 prefetchState = prefetcher.a;
                M.f_2 snapshot = M.s_2.e();
                p3.c_2 readObserver = null;
                if (snapshot != null) {
                    readObserver = snapshot.e();
                }
                M.s_2.l(snapshot, M.s_2.h(snapshot), readObserver);
                prefetchState.getClass();
                int count = scope.a;
                // A scope value of -1 is replaced by 2, so with index 5 the loop requests 5 and 6.
                if (count == -1) {
                    count = 2;
                }
                for (int i = 0; i < count; i++) {
                    scope.a(index + i);
                }
                return unit;
            }
        }
    }
}
