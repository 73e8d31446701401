/*
 * Draws the single character symbol as text through DeviceHelper.Text. The style comes from
 * x0.M_2.a, built from TextStyles.label and the long unboxed from the first argument.
 */
package app.wallpaper;

import app.font.TextStyles;

public final class CharLabel implements kotlin.jvm.functions.Function3 {
    public final char symbol;

    public CharLabel(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        long packed = V.u_2.unbox(p0);
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Only when the caller left the values 2 and 4 unset does it test the long itself, adding
        // 4 if it changed and 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(packed) ? 4 : 2;
        }
        // The first argument to shouldExecute is false only when values 16 and 2 are set and 1 is
        // clear, for example flags 18, since 18 & 19 == 18; value 1 goes in as the second
        // argument.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            app.update2.DeviceHelper.Text(String.valueOf(this.symbol), null, x0.M_2.a(TextStyles.label, packed, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
