/*
 * Draws the backdrop behind an island surface. It is built by the drawWithCache block in UiLambda,
 * and the image, rect, size and gradient it receives stay fixed until that cache rebuilds.
 * Material and moving are read from the shared IslandSurface on every draw. Frosted and Liquid
 * composite the blurred image and overlays, Plain gets one fixed colour, and an optional outline
 * is drawn last, on top.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.internal.Intrinsics;

public final class BackdropDrawer implements Function1 {
    public final IslandSurface state;
    public final ImageBitmap image;
    public final Rect rect;
    public final long size;
    public final Brush gradient;
    public final boolean showOutline;

    public BackdropDrawer(IslandSurface state, ImageBitmap image, Rect rect, long size, Brush gradient, boolean showOutline) {
        this.state = state;
        this.image = image;
        this.rect = rect;
        this.size = size;
        this.gradient = gradient;
        this.showOutline = showOutline;
    }

    @Override
    public final Object invoke(Object input) {
        DrawScope drawScope = (DrawScope) input;
        Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
        SurfaceStyle material = this.state.material;
        boolean moving = this.state.moving;
        int ordinal = material.ordinal();
        // Branches on the ordinal, so the declaration order Frosted, Liquid, Plain in SurfaceStyle
        // decides which path runs; any other ordinal throws.
        if (ordinal == 0 || ordinal == 1) {
            boolean liquid = this.state.material == SurfaceStyle.Liquid;
            ImageBitmap blurredImage = this.image;
            if (blurredImage != null) {
                Rect area = this.rect;
                // The image is skipped for Liquid while moving, where the tinted overlay below
                // stands in; Frosted draws it whether moving or not, and a null image or rect
                // skips it entirely.
                if (area != null && (!liquid || !moving)) {
                    float left = area.getLeft();
                    float top = area.getTop();
                    // Packs the truncated left into the high 32 bits and top into the low 32 bits;
                    // the mask keeps a negative top from filling the high half with sign bits.
                    // Example: left 10.7 and top 20.2 give (10 << 32) | 20.
                    long filmOffset = (long) (int) left << 32 | (int) top & 4294967295L;
                    long filmSize = (long) (int) (area.getRight() - left) << 32 | (int) (area.getBottom() - top) & 4294967295L;
                    A.l_2.m(drawScope, blurredImage, filmOffset, filmSize, 0L, this.size, liquid ? 0.23f : 0.84f, null, 1, 456);
                }
            }
            if (liquid && moving) {
                A.l_2.r(drawScope, V.u_2.b(V.u_2.unbox(this.state.dockTint.invoke()), 0.055f), 0L, 0L, 0.0f, 126);
            }
            A.l_2.r(drawScope, V.u_2.b(V.u_2.b, liquid ? 0.35f : 0.48f), 0L, 0L, 0.0f, 126);
            if (liquid) {
                A.l_2.q(drawScope, this.gradient, 0L, 0L, 0.0f, null, null, 0, 126);
            }
        } else if (ordinal == 2) {
            A.l_2.r(drawScope, V.M_2.d(0xCC18202AL), 0L, 0L, 0.0f, 126);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        if (this.showOutline) {
            // A 1 dp stroke along the edges, over the full area (mask 14: topLeft, size and corner
            // radius default), so the backdrop stays visible inside it.
            A.l_2.t(drawScope, V.u_2.b(V.M_2.d(0xFFF0F8FFL), 0.93f), 0L, 0L, 0L, A.l_2.stroke(drawScope.getDensity()), 14);
        }
        return Unit.INSTANCE;
    }
}
