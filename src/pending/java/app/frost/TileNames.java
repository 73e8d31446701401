/*
 * Holds eight fixed tile name strings and a cache created through C.b_2.t.
 */
package app.frost;

import C.p0;

import java.util.Set;

public abstract class TileNames {
    public static final Set tileNames = b3.I_2.S(new String[]{"picture", "shade", "plate", "clock", "pill", "tiles", "shadow", "names"});

    public static final p0 cache;

    static {
        cache = C.b_2.t(b3.A_2.i);
    }
}
