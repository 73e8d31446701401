/*
 * Canvas draw callback that paints a bitmap layer with a fade and a grayscale pass, or a plain
 * fill. It reads alpha and fraction from providers on every draw, and draws nothing when alpha
 * exceeds 0.99 while fraction is below 0.3 times cornerRadius. Without a brush it fills with
 * ColorValue.b. With a brush it sizes the image to the canvas and picks an auto-mode path or a
 * blended path, both driven by WidgetRenderer.computeFade.
 */
package app.wallpaper;

public final class CanvasOverlayDraw implements Function1 {

    public final Function0 alphaProvider;

    public final Function0 fractionProvider;

    public final float cornerRadius;

    public final BitmapHolder brush;

    public final String mode;

    public final boolean isEnabled;

    public final BitmapHolder borderBrush;

    public final Function0 progressProvider;

    public final MutableState2 stateHolder;

    public CanvasOverlayDraw(Function0 alphaProvider, Function0 fractionProvider, float cornerRadius, BitmapHolder brush, String mode, boolean isEnabled, BitmapHolder borderBrush, Function0 progressProvider, MutableState2 stateHolder) {
        this.alphaProvider = alphaProvider;
        this.fractionProvider = fractionProvider;
        this.cornerRadius = cornerRadius;
        this.brush = brush;
        this.mode = mode;
        this.isEnabled = isEnabled;
        this.borderBrush = borderBrush;
        this.progressProvider = progressProvider;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object object) {
        DrawScope2 drawScope2 = (DrawScope2) object;
        Intrinsics.e(drawScope2, "$this$Canvas");
        float floatValue = ((Number) this.alphaProvider.invoke()).floatValue();
        Function0 action = this.fractionProvider;
        float f = this.cornerRadius;

        // Drawing is skipped only when both conditions hold; for example, with alpha 1.0 and
        // cornerRadius 10, a fraction of 2 skips (2 < 3), while a fraction of 4 draws.
        if (!(floatValue > 0.99f) || !(((Number) action.invoke()).floatValue() < 0.3f * f)) {
            BitmapHolder animation = this.brush;

            if (animation == null) {
                DrawScopeKt.r(drawScope2, ColorValue.b, 0L, 0L, 0.0f, 126);
            } else {
                // Canvas size rounded to whole pixels, packed as width << 32 | height.
                long size = ((long) AerialSupport.roundFloatToInt(Float.intBitsToFloat((int) (drawScope2.b() >> 32))) << 32) | (0xFFFFFFFFL & (AerialSupport.roundFloatToInt(Float.intBitsToFloat((int) (drawScope2.b() & 0xFFFFFFFFL)))));

                float f2 = WidgetRenderer.computeFade(action, f, this.progressProvider);

                // In auto mode with isEnabled set and alpha exactly 0, the bitmap is drawn, and if
                // the fade exceeds 0.01 a fixed color is filled on top at 0.38 of the fade; for
                // example, fade 0.5 gives 0.19.
                if (Intrinsics.a(this.mode, "auto") && this.isEnabled && floatValue == 0.0f) {
                    DrawScopeKt.m(drawScope2, animation, 0L, 0L, 0L, size, 0.0f, null, 1, 494);
                    if (f2 > 0.01f) {
                        DrawScopeKt.r(drawScope2, ColorKt.d(4279571733L), 0L, 0L, f2 * 0.38f, 118);
                    }
                } else {
                    // bl2 is true if isEnabled is set, the state pair's i is non-null, or a
                    // borderBrush exists.
                    boolean bl2 = (this.isEnabled || ((Pair2) this.stateHolder.getValue()).i != null || this.borderBrush != null);

                    // The base image is drawn at 1 - alpha unless alpha is 0.99 or more, or the
                    // fade is 0.99 or more with bl2 set; for example, alpha 0.25 and fade 0.5 draw
                    // it at 0.75.
                    if ((f2 < 0.99f || !bl2) && floatValue < 0.99f) {
                        DrawScopeKt.m(drawScope2, animation, 0L, 0L, 0L, size, 1.0f - floatValue, null, 1, 462);
                    }
                    // When enabled, a second copy goes through grayscaleFilter at the fade value,
                    // so the grayscale image blends in as the fade grows.
                    if (this.isEnabled && f2 > 0.01f) {
                        DrawScopeKt.m(drawScope2, animation, 0L, 0L, 0L, size, f2, WidgetRenderer.grayscaleFilter, 1, 334);
                    }
                }
            }
        }
        return Unit.a;
    }
}
