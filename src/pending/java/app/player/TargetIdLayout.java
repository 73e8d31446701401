package app.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Layout policy that shows a single child: the first whose l0.v_2 parent data has w equal to
 * targetId.
 */
public final class TargetIdLayout implements l0.J_2 {
    public final int targetId;

    public TargetIdLayout(int targetId) {
        this.targetId = targetId;
    }

    // Measures and places only the child whose layout id matches targetId.
    @Override
    public final l0.K_2 a(l0.L_2 measureScope, List list, long j) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$Layout");
        Intrinsics.checkNotNullParameter(list, "children");
        for (Object obj : list) {
            Object parentData = ((l0.I_2) obj).i();
            Integer num = null;
            l0.v_2 targetIdData = parentData instanceof l0.v_2 ? (l0.v_2) parentData : null;
            if (targetIdData != null) {
                num = targetIdData.w;
            }
            // Children without that parent data compare as null and never match. The first match
            // wins, and later children with the same id are not measured or placed.
            if (Intrinsics.areEqual(num, this.targetId)) {
                l0.W_2 placeable = ((l0.I_2) obj).d(j);
                int width = placeable.i_3;
                int height = placeable.j;
                A.f_2 placementBlock = new A.f_2(placeable, 3);
                // The layout takes exactly the measured size of the matching child.
                return measureScope.a0(width, height, b3.A_2.i, placementBlock);
            }
        }
        // An empty child list, or one with no matching id, throws here.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public final int d(l0.p p, List list, int i) {
        return j1.a_2.b(this, p, list, i);
    }

    @Override
    public final int e(l0.p p, List list, int i) {
        return j1.a_2.d(this, p, list, i);
    }

    @Override
    public final int i(l0.p p, List list, int i) {
        return j1.a_2.h(this, p, list, i);
    }

    @Override
    public final int j(l0.p p, List list, int i) {
        return j1.a_2.f(this, p, list, i);
    }
}
