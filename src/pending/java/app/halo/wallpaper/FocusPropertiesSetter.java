/*
 * Provides one callback object that does one of two jobs, chosen by the constructor used. Variant
 * 0 sets directional focus targets on a home-screen item from its position, and variant 1 places a
 * measured child inside a box layout. The four Object fields hold different types per variant, and
 * invoke casts them back according to variant, so a field must only be read through its matching
 * branch. Both branches return Unit.
 */
package app.halo.wallpaper;

import alignment.Alignment;
import box.BoxMeasurePolicy;
import box.BoxMeasurement;
import collections.CollectionOpsKt;
import core.Unit;
import focus.ContentStyle;
import focus.FocusProperties;
import functions.Function1;
import jvm.Intrinsics;
import layout.IntrinsicScope;
import layout.Measurable;
import layout.MeasureScope;
import layout.Placeable;
import layout.PlacementScope;
import units.LayoutDirection;

import java.util.List;

public final class FocusPropertiesSetter implements Function1 {
    public final int variant;
    public final int index;
    public final Object first;
    public final int count;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FocusPropertiesSetter(int index, ContentStyle first, int count, ContentStyle second, ContentStyle third, ContentStyle fourth) {
        this.variant = 0;
        this.index = index;
        this.first = first;
        this.count = count;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        // The six-argument ContentStyle constructor sets variant to 0 and the Placeable
        // constructor sets it to 1. Any value other than 0 takes the placement branch.
        switch (this.variant) {
            case 0:
                ContentStyle first = (ContentStyle) this.first;
                ContentStyle second = (ContentStyle) this.second;
                ContentStyle third = (ContentStyle) this.third;
                ContentStyle fourth = (ContentStyle) this.fourth;
                FocusProperties scope = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$focusProperties");
                // Left and right are overridden only when this item's index equals the first or
                // the last entry of HomeScreens.defaultItems, so that list decides which item
                // edges get overrides.
                List positions = HomeScreens.defaultItems;
                int firstIndex = ((Number) CollectionOpsKt.first(positions)).intValue();
                int index = this.index;
                if (index == firstIndex) {
                    scope.setLeft(first);
                }
                if (index == ((Number) CollectionOpsKt.last(positions)).intValue()) {
                    scope.setRight(ContentStyle.DEFAULT);
                }
                int count = this.count;
                // Down is overridden only when index equals count and is not 7. For example, index
                // 8 with count 8 picks second, 9 picks third, and any other matching value such as
                // 10 picks fourth.
                if (index == count && index != 7) {
                    scope.setDown(index != 8 ? index != 9 ? fourth : third : second);
                }
                return Unit.INSTANCE;
            default:
                Placeable placeable = (Placeable) this.first;
                Measurable placement = (Measurable) this.second;
                IntrinsicScope measure = (MeasureScope) this.third;
                BoxMeasurePolicy alignmentMode = (BoxMeasurePolicy) this.fourth;
                PlacementScope placementScope = (PlacementScope) obj;
                // Layout direction comes from the measure scope and alignment from the policy.
                // Index and count are passed unchanged to BoxMeasurement.place.
                LayoutDirection layoutDirection = measure.getLayoutDirection();
                Alignment alignment = alignmentMode.alignment;
                BoxMeasurement.place(placementScope, placeable, placement, layoutDirection, this.index, this.count, alignment);
                return Unit.INSTANCE;
        }
    }

    public FocusPropertiesSetter(Placeable placeable, Measurable placement, MeasureScope measure, int index, int count, BoxMeasurePolicy alignmentMode) {
        this.variant = 1;
        this.first = placeable;
        this.second = placement;
        this.third = measure;
        this.index = index;
        this.count = count;
        this.fourth = alignmentMode;
    }
}
