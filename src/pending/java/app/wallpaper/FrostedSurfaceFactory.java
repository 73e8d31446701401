/*
 * Builds an IslandSurface on demand, choosing its style from the current plate style and carrying
 * two values packed from the insets, along with the brush, clip flag and content state.
 */
package app.wallpaper;

import app.family.AppSettings;
import app.ui.IslandSurface;
import app.ui.SurfaceStyle;

public final class FrostedSurfaceFactory implements p3.a_2 {
    public final androidx.compose.foundation.layout.c_2 insets;
    public final V.h_2 brush;
    public final boolean clipped;
    public final C.g0_2 contentState;

    public FrostedSurfaceFactory(androidx.compose.foundation.layout.c_2 insets, V.h_2 brush, boolean clipped, C.g0_2 contentState) {
        this.insets = insets;
        this.brush = brush;
        this.clipped = clipped;
        this.contentState = contentState;
    }

    @Override
    public final Object b() {
        SurfaceStyle surfaceStyle;
        AppSettings appSettings = AppSettings.INSTANCE;
        int plateStyle = AppSettings.getPlateStyle();
        SurfaceStyle.FACTORY.getClass();
        // Plate style 0 maps to Frosted, 1 to Liquid, and any other value, e.g. 2, to Plain; the
        // setting is read on each call, so a changed setting applies to the next surface built.
        if (plateStyle == 0) {
            surfaceStyle = SurfaceStyle.Frosted;
        } else if (plateStyle != 1) {
            surfaceStyle = SurfaceStyle.Plain;
        } else {
            surfaceStyle = SurfaceStyle.Liquid;
        }
        androidx.compose.foundation.layout.c_2 insets = this.insets;
        // first value in the high 32 bits, second in the low 32 bits
        long size = (((long) Float.floatToRawIntBits(insets.c())) << 32) | (((long) Float.floatToRawIntBits(insets.b())) & 4294967295L);
        C.g0_2 contentState = this.contentState;
        return new IslandSurface(surfaceStyle, size, this.brush, this.clipped, new C.u0_2(1, contentState));
    }
}
