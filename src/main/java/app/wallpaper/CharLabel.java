package app.wallpaper;

import app.theme.ColorHolder;

/**
 * Draws a single character in the color it is given.
 */
public final class CharLabel implements p3.f_2 {
    public final char symbol;

    public CharLabel(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public final Object f(Object p0, Object p1, Object p2) {
        long packed = ((V.t_2) p0).a;
        C.u_2 composer = (C.u_2) p1;
        int intValue = ((Number) p2).intValue();
        // When bits 1 and 2 are both clear, 4 or 2 is set depending on composer.e for the color.
        if ((intValue & 6) == 0) {
            intValue |= composer.e(packed) ? 4 : 2;
        }
        if (composer.S(intValue & 1, (intValue & 19) != 18)) {
            u.c_2.c(String.valueOf(this.symbol), null, x0.M_2.a(ColorHolder.color, packed, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            // Otherwise the drawing step is skipped.
            composer.V();
        }
        return a3.n_2.a;
    }
}
