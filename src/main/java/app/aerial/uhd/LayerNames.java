package app.aerial.uhd;

import java.util.Set;

/**
 * Shared constants created once at class load.
 */
public abstract class LayerNames {
    public static final Set layerNames = b3.J_2.S(new String[]{"picture", "shade", "plate", "clock", "pill", "tiles", "shadow", "names"});
    public static final C.p0 sharedState = C.b_2.u(b3.B_2.i);
}
