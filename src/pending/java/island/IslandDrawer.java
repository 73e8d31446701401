/*
 * Paints the island background from an IslandSurface plus values that IslandFunction case 0
 * computes ahead of time. The layers are an optional region of the frost bitmap, tinted overlays,
 * a gradient brush for Liquid, and one extra overlay when outlined is set. invoke picks the layers
 * from the material and the moving flag, and issues them through A.l_2 calls in back-to-front
 * order.
 */
package island;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IslandDrawer implements Function1 {
    public final V.D_2 brush;
    public final V.g_2 frost;
    public final boolean outlined;
    public final long overlaySize;
    public final IslandSurface surface;
    public final U.c_2 window;

    public IslandDrawer(IslandSurface islandSurface, V.g_2 bitmap2, U.c_2 rect, long j, V.D_2 gradientBrush, boolean z) {
        this.surface = islandSurface;
        this.frost = bitmap2;
        this.window = rect;
        this.overlaySize = j;
        this.brush = gradientBrush;
        this.outlined = z;
    }

    @Override
    public final Object invoke(Object obj) {
        X.d_2 drawScope = (X.d_2) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
        IslandMaterial islandMaterial = this.surface.material;
        boolean z = this.surface.moving;
        int ordinal = islandMaterial.ordinal();
        // Ordinals 0 and 1 are Frosted and Liquid. Ordinal 2 is Plain, which gets a single fixed
        // color, and any other ordinal throws.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw new A3.t_2(0);
            }
            A.l_2.r(drawScope, V.L_2.d(3424133162L), 0L, 0.0f, 126);
        } else {
            boolean z2 = this.surface.material == IslandMaterial.Liquid;
            V.g_2 bitmap2 = this.frost;
            // The bitmap is skipped while a Liquid surface is moving, and also whenever
            // IslandFunction could not compute a source rect.
            if (bitmap2 != null && this.window != null && (!z2 || !z)) {
                U.c_2 rect = this.window;
                float f = rect.a;
                float f2 = rect.b;
                // Packs two ints into one long, the first in the high 32 bits and the second in
                // the low. For example, left 10 and top 20 give (10 << 32) | 20.
                long offset = (long) (int) f << 32 | (int) f2 & 4294967295L;
                long size = (long) (int) (rect.c - f) << 32 | (int) (rect.d - f2) & 4294967295L;
                // Liquid lets more of the layers behind show through, passing 0.23 here against
                // 0.84 for Frosted. Its fill below also uses 0.35 against 0.48.
                A.l_2.m(drawScope, bitmap2, offset, size, 0L, this.overlaySize, z2 ? 0.23f : 0.84f, null, 1, 456);
            }
            // A moving Liquid surface has no bitmap layer, so it gets a faint 0.055 layer from the
            // current dock tint instead.
            if (z2 && z) {
                A.l_2.r(drawScope, V.t_2.b(((V.t_2) this.surface.dockTint.invoke()).a, 0.055f), 0L, 0.0f, 126);
            }
            A.l_2.r(drawScope, V.t_2.b(V.t_2.b, z2 ? 0.35f : 0.48f), 0L, 0.0f, 126);
            if (z2) {
                A.l_2.q(drawScope, this.brush, 0L, 0L, 0.0f, null, null, 0, 126);
            }
        }
        if (this.outlined) {
            A.l_2.r(drawScope, V.t_2.b(V.L_2.d(4293982463L), 0.93f), 0L, 0.0f, 126);
        }
        return Unit.INSTANCE;
    }
}
