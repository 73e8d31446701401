/*
 * Layout step that measures one child and moves it by an amount derived from the stored offset. It
 * takes a value v from the measured placeable, computes a non-negative shift from v and the
 * offset, and passes both to measureScope.a0 together with a DispatchFunction.
 */
package app.wallpaper;

import app.aerial.uhd.DispatchFunction;

public final class OffsetLayout implements p3.f_2 {
    public final long offset;

    public OffsetLayout(long j) {
        this.offset = j;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        l0.L_2 measureScope = (l0.L_2) obj;
        l0.I_2 measurable = (l0.I_2) obj2;
        I0.a_2 constraints = (I0.a_2) obj3;
        q3.j_2.e(measureScope, "$this$layout");
        q3.j_2.e(measurable, "measurable");
        l0.W_2 placeableItemMeasure = measurable.d(constraints.a);
        int i = placeableItemMeasure.N(l0.c_2.a);
        // An Integer.MIN_VALUE result from N is treated as no value, and the placeable's j field
        // is used instead.
        Integer baseline = i == Integer.MIN_VALUE ? null : i;
        int iIntValue = baseline != null ? baseline.intValue() : placeableItemMeasure.j;
        // The shift is v minus 0.727 times the converted offset. For example, v = 40 with a
        // converted offset of 20 gives 40 − 14.54 = 25.46 before s3.a_2.E. Negative results are
        // clamped to 0, so the second argument to a0, v minus the shift, never exceeds v.
        int iRoundFloatToInt = s3.a_2.E(iIntValue - (measureScope.K(this.offset) * 0.727f));
        if (iRoundFloatToInt < 0) {
            iRoundFloatToInt = 0;
        }
        return measureScope.a0(placeableItemMeasure.i_3, iIntValue - iRoundFloatToInt, b3.A_2.i, new DispatchFunction(placeableItemMeasure, iRoundFloatToInt, 2));
    }
}
