/*
 * Measure policy that lays out one child chosen by integer layout id and sizes itself to that
 * child. It walks the children in order, stops at the first id equal to targetId, and throws if
 * none matches. Intrinsic sizes are left to PackedMeasurePolicy.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Layout policy that shows a single child: the first whose layout id (its parent data) equals
 * targetId.
 */
public final class TargetIdLayout extends app.compose.layout.PackedMeasurePolicy {
    public final int targetId;

    public TargetIdLayout(int targetId) {
        this.targetId = targetId;
    }

    // Measures and places only the child whose layout id matches targetId.
    @Override
    public final androidx.compose.ui.layout.MeasureResult measure(androidx.compose.ui.layout.MeasureScope measureScope, List list, Object j) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$Layout");
        Intrinsics.checkNotNullParameter(list, "children");
        for (Object obj : list) {
            Object parentData = ((androidx.compose.ui.layout.Measurable) obj).getParentData();
            Integer num = null;
            // Children without LayoutIdParentData get a null id, which never equals targetId. A
            // layout id of any type other than Integer fails the cast with ClassCastException.
            androidx.compose.ui.layout.LayoutIdParentData targetIdData = parentData instanceof androidx.compose.ui.layout.LayoutIdParentData ? (androidx.compose.ui.layout.LayoutIdParentData) parentData : null;
            if (targetIdData != null) {
                num = (Integer) targetIdData.getLayoutId();
            }
            // targetId is boxed to Integer and compared by value. When several children share the
            // id, only the first is measured, and the rest are never placed.
            if (Intrinsics.areEqual(num, this.targetId)) {
                androidx.compose.ui.layout.Placeable placeable = app.compose.layout.PackedMeasurePolicy.measure((androidx.compose.ui.layout.Measurable) obj, j);
                int width = placeable.getWidth();
                int height = placeable.getHeight();
                // The child is placed at (0, 0) with zIndex 0, and the layout takes exactly the
                // child's size, so a 120 by 40 child gives a 120 by 40 layout.
                kotlin.jvm.functions.Function1 placementBlock = scope -> { ((androidx.compose.ui.layout.Placeable.PlacementScope) scope).place(placeable, 0, 0, 0f); return kotlin.Unit.INSTANCE; };
                return measureScope.layout(width, height, kotlin.collections.MapsKt.emptyMap(), placementBlock);
            }
        }
        // Reached when no child carries targetId, which includes an empty children list.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * These four intrinsic overrides only forward to the superclass.
     */
    @Override
    public final int minIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope p, List list, int i) {
        return super.minIntrinsicWidth(p, list, i);
    }

    @Override
    public final int minIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope p, List list, int i) {
        return super.minIntrinsicHeight(p, list, i);
    }

    @Override
    public final int maxIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope p, List list, int i) {
        return super.maxIntrinsicWidth(p, list, i);
    }

    @Override
    public final int maxIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope p, List list, int i) {
        return super.maxIntrinsicHeight(p, list, i);
    }
}
