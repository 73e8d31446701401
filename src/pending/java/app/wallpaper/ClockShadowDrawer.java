/*
 * Draws a fading panel under a rectangle that moves up as the alpha provider's value grows. Each
 * call reads three providers and derives a fade factor from that value and the progress, and draws
 * nothing when the factor is below 0.01. When a bitmap pair, style parameters and a strength above
 * 0.001 are all present, the two bitmaps go to the blur and sharp renderers on the native canvas.
 * Otherwise a tinted rounded rectangle is drawn with a stroke around its outset.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.core.Pair;
import app.core.Unit;
import app.draw.DrawScopeKt;
import app.drawscope.DrawScope2;
import app.drawscope.Stroke;
import app.functions.Action;
import app.functions.Function1;
import app.geometry.FilmSize;
import app.graphics.CanvasState;
import app.graphics.ColorKt;
import app.graphics.ColorValue;
import app.internal.Intrinsics;
import app.math.MathUtils;
import app.aerial.AerialSupport;
import app.compose.MutableState;
import app.compose.MutableState2;

/**
 * Draws the shadow behind a rounded rectangle. When a bitmap pair is
 * available it is drawn through the two renderers, otherwise a plain
 * rounded rectangle with an inner stroke is drawn.
 */
public final class ClockShadowDrawer implements Function1 {

    public final Action alphaProvider;

    public final float size;

    public final Action progressProvider;

    public final FilmSize rect;

    public final Action offsetProvider;

    public final IndicatorParams imageSet;

    public final Renderer blurDrawer;

    public final MutableState colorState;

    public final Renderer sharpDrawer;

    public final float radius;

    public final float spread;

    public final MutableState2 bitmapState;

    public ClockShadowDrawer(Action alphaProvider, float size, Action progressProvider, FilmSize rect, Action offsetProvider,
                             IndicatorParams styleParameters, Renderer blurDrawer, MutableState colorState, Renderer sharpDrawer,
                             float radius, float spread, MutableState2 bitmapState) {
        this.alphaProvider = alphaProvider;
        this.size = size;
        this.progressProvider = progressProvider;
        this.rect = rect;
        this.offsetProvider = offsetProvider;
        this.imageSet = styleParameters;
        this.blurDrawer = blurDrawer;
        this.colorState = colorState;
        this.sharpDrawer = sharpDrawer;
        this.radius = radius;
        this.spread = spread;
        this.bitmapState = bitmapState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope2 drawScope = (DrawScope2) obj;

        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // The ratio clamps to 1 once the provider value reaches 0.55 × size; e.g. size 100 and
        // value 55 or more gives 1, then s3 = 1 - smoothstep(1).
        float scale = ((Number) this.alphaProvider.invoke()).floatValue();
        float magnitude = this.size;

        float s0 = scale / (magnitude * 0.55f);
        float s1 = MathUtils.clamp(s0, 0f, 1f);
        float s2 = WidgetRenderer.smoothstep(s1);
        float s3 = 1f - s2;

        // s5 scales the fade by 1 minus progress, so a progress of 1 gives 0 and skips drawing.
        float s4 = 1f - ((Number) this.progressProvider.invoke()).floatValue();
        float s5 = s4 * s3;

        // Below 0.01 the call returns before reading the offset or drawing anything.
        if (s5 < 0.01f) {
            return Unit.INSTANCE;
        }

        float s7 = ((Number) this.offsetProvider.invoke()).floatValue();
        // The rectangle moves up by the provider value plus the offset and is inset by (1 - s3) ×
        // iconSpacing in pixels, so with s3 = 1 it keeps its full size.
        float s8 = -scale - s7;

        float f7 = drawScope.toPx(WidgetRenderer.iconSpacing);
        float s9 = (1f - s3) * f7;

        FilmSize rectF = this.rect.translate(0f, s8).inset(s9);

        float f10 = rectF.bottom;
        float f11 = rectF.right;

        Pair a = (Pair) this.bitmapState.getValue();
        IndicatorParams styleParams = this.imageSet;

        // Strength stays 0 when there are no style parameters or no strength state, which forces
        // the plain branch.
        float f12 = 0f;
        if (styleParams != null) {
            MutableState s16 = styleParams.strength;
            if (s16 != null) {
                f12 = ((Number) s16.getValue()).floatValue();
            }
        }

        MutableState state = this.colorState;

        if (styleParams == null || a == null || !(f12 > 0.001f)) {

            FilmSize rectF2 = rectF;
            long j2 = ((ColorValue) state.getValue()).value;
            float f14 = 0.055f * s5;
            long alphaMod = ColorValue.withAlpha(j2, f14);

            long topLeft = rectF2.topLeft();

            long rectSize = rectF2.size();

            float radiusValue = this.radius;
            // Corner radii are packed as two float bit patterns in one long, x in the high 32 bits
            // and y in the low 32; both equal radius here.
            long a0 = (long) Float.floatToRawIntBits(radiusValue) << 32;
            long aO = Float.floatToRawIntBits(radiusValue) & 0xFFFFFFFFL;
            long radii = a0 | aO;

            DrawScopeKt.drawRoundRect(drawScope, alphaMod, topLeft, rectSize, radii, null, 240);

            float s17 = this.spread;

            // The stroke box is outset by spread on each side, the stroke width is spread, and its
            // corner radius is radius minus spread clamped at 0; e.g. radius 8 with spread 12
            // gives 0.
            FilmSize outRect = rectF2.inset(-s17);
            float w0 = outRect.right - outRect.left;
            float h0 = outRect.bottom - outRect.top;

            // The stroke is drawn only when the outset box has positive width and height.
            if (w0 > 0) {

                if (h0 > 0) {
                    long strokeColor = ColorValue.withAlpha(ColorValue.shadowColor, s5 * 0.28f);
                    long boxTopLeft = outRect.topLeft();

                    long boxSize = outRect.size();

                    float f19 = radiusValue - s17;

                    boolean b = f19 < 0f;
                    float clampedRadius = b ? 0f : f19;
                    long a0_2 = ((long) Float.floatToRawIntBits(clampedRadius)) << 32;

                    long aO_3 = (long) Float.floatToRawIntBits(clampedRadius) & 0xFFFFFFFFL;
                    long outArray2 = a0_2 | aO_3;

                    DrawScopeKt.drawRoundRect(drawScope, strokeColor, boxTopLeft, boxSize, outArray2, new Stroke(s17, 0f, 0, 0, 30), 224);
                }
            }
        } else {

            Bitmap blur = (Bitmap) a.first;

            Bitmap sharp = (Bitmap) a.second;
            Canvas canvas = CanvasState.toCanvas(drawScope.drawContext().canvas());
            float f4 = ((Number) styleParams.phase.getValue()).floatValue();
            float f5 = rectF.left;
            float f6 = rectF.top;

            float f8_2 = styleParams.cornerRadius;

            // Both renderer integers scale with s5: round(14.025 × s5) for the blur layer and
            // round(71.4 × s5) for the sharp one, so s5 = 1 gives 14 and 71.
            int ry = AerialSupport.roundFloatToInt(14.025f * s5);
            Integer i6 = ColorKt.toArgb(((ColorValue) state.getValue()).value);

            // Width and height are right minus left and bottom minus top of the moved and inset
            // rectangle.
            this.blurDrawer.draw(canvas, blur, f5, f6, f11 - f5, f10 - f6, f4, f8_2, f12, ry, i6);

            float f9 = rectF.left;
            float f10_2 = rectF.top;

            float radius2 = styleParams.cornerRadius;
            int i4 = AerialSupport.roundFloatToInt(s5 * 71.4f);

            this.sharpDrawer.draw(canvas, sharp, f9, f10_2, f11 - f9, f10 - f10_2, f4, radius2, f12, i4, null);
        }
        return Unit.INSTANCE;
    }
}
