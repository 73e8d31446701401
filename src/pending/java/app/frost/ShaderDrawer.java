/*
 * Draws a layered canvas scene: the content image first at the given size, then either a shader
 * pass blended with the painter at alpha or the painter alone, and the background last in both
 * cases. The shader pass runs only when a shader and overlay exist and alpha is below 1.
 */
package app.frost;

import C.g0_2;

import android.graphics.BitmapShader;

public final class ShaderDrawer implements p3.c_2 {
    public final V.g_2 content;
    public final int width;
    public final int height;
    public final BitmapShader shader;
    public final V.g_2 overlay;
    public final float alpha;
    public final V.N_2 painter;
    public final V.g_2 background;
    public final g0_2 srcRect;
    public final g0_2 dstRect;

    public ShaderDrawer(V.g_2 content, int width, int height, BitmapShader shader, V.g_2 overlay,
                 float alpha, V.N_2 painter, V.g_2 background,
                 g0_2 srcRect, g0_2 dstRect) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.shader = shader;
        this.overlay = overlay;
        this.alpha = alpha;
        this.painter = painter;
        this.background = background;
        this.srcRect = srcRect;
        this.dstRect = dstRect;
    }

    @Override
    public final Object a(Object obj) {
        X.d_2 $this$Canvas = (X.d_2) obj;
        V.v_2 PAINT = LiquidGlassDefaults.colorFilter;
        // Packs width into the high 32 bits and height into the low 32: 300 by 200 gives
        // 0x0000012C000000C8.
        long size = (long) width << 32 | (long) height & 0xffffffffL;
        A.l_2.m($this$Canvas, content, 0L, 0L, 0L, size, 0.0f, null, 0, 1006);
        V.N_2 painter2 = painter;
        BitmapShader shaderRef = shader;
        if (shaderRef != null) {
            V.g_2 sf = overlay;
            if (sf != null && alpha < 1.0f) {
                // prepareShader receives both rects, the shader and the overlay before the shader
                // is wrapped in V.q_2 and drawn.
                LiquidGlassDefaults.prepareShader(srcRect, dstRect, shaderRef, sf);
                A.l_2.q($this$Canvas, new V.q_2(shaderRef), 0L, 0L, 0.0f, null, PAINT, 5, 30);
                A.l_2.q($this$Canvas, painter2, 0L, 0L, alpha, null, PAINT, 9, 22);
                A.l_2.n($this$Canvas, background, 0L, null, 62);
                return a3.n_2.a;
            }
        }
        // The fallback draws the painter with alpha 0.0f, not the stored alpha.
        A.l_2.q($this$Canvas, painter2, 0L, 0L, 0.0f, null, PAINT, 5, 30);
        A.l_2.n($this$Canvas, background, 0L, null, 62);
        return a3.n_2.a;
    }
}
