/*
 * Draws two groups of layered bitmaps on a canvas. The indicator group holds up to three bitmaps
 * shifted up by progress plus offsetAmount. The pulse group holds up to two bitmaps and, under
 * plate theme 1, an extra A.l_2.t call. Alphas come from progress, alpha, offsetState and
 * pulseAlpha through ClockWidgetKt.fadeAlpha and smoothStep, and AppSettings.getPlateTheme picks
 * the scales. Nothing is drawn while origin is null.
 */
package app.wallpaper;

import app.peltedex.AppSettings;

public final class PinIndicatorDraw implements p3.c_2 {
    public final U.c_2 origin;
    public final boolean dimmed;
    public final p3.a_2 progress;
    public final float maxProgress;
    public final p3.a_2 alpha;
    public final boolean reverse;
    public final p3.a_2 offsetState;
    public final p3.a_2 offsetAmount;
    public final l.c_2 shakeOffset;
    public final V.i_2 tint;
    public final l.c_2 pulseOffset;
    public final float pulseScale;
    public final p3.a_2 pulseAlpha;
    public final C.g0_2 dotColorA;
    public final C.g0_2 dotColorB;
    public final C.g0_2 dotColorC;
    public final C.c1_2 dotColorD;
    public final C.g0_2 dotColorE;
    public final C.c1_2 dotColorF;

    public PinIndicatorDraw(U.c_2 origin, boolean dimmed, p3.a_2 progress, float maxProgress, p3.a_2 alpha, boolean reverse, p3.a_2 offsetState, p3.a_2 offsetAmount, l.c_2 shakeOffset, V.i_2 tint, l.c_2 pulseOffset, float pulseScale, p3.a_2 pulseAlpha, C.g0_2 dotColorA, C.g0_2 dotColorB, C.g0_2 dotColorC, C.g0_2 dotColorD, C.g0_2 dotColorE, C.g0_2 dotColorF) {
        this.origin = origin;
        this.dimmed = dimmed;
        this.progress = progress;
        this.maxProgress = maxProgress;
        this.alpha = alpha;
        this.reverse = reverse;
        this.offsetState = offsetState;
        this.offsetAmount = offsetAmount;
        this.shakeOffset = shakeOffset;
        this.tint = tint;
        this.pulseOffset = pulseOffset;
        this.pulseScale = pulseScale;
        this.pulseAlpha = pulseAlpha;
        this.dotColorA = dotColorA;
        this.dotColorB = dotColorB;
        this.dotColorC = dotColorC;
        this.dotColorD = dotColorD;
        this.dotColorE = dotColorE;
        this.dotColorF = dotColorF;
    }

    @Override
    public final Object a(Object p0) {
        X.d_2 Canvas = (X.d_2) p0;
        float spacing = ClockWidgetKt.smallSpacing;
        q3.j_2.e(Canvas, "$this$Canvas");
        U.c_2 density = this.origin;
        if (density != null) {
            boolean dimmed = this.dimmed;
            p3.a_2 progress = this.progress;
            float maxProgress = this.maxProgress;
            p3.a_2 alpha = this.alpha;
            boolean reverse = this.reverse;
            p3.a_2 offsetState = this.offsetState;
            // dimmed forces fadeAlpha to 0, which later skips the whole pulse group because 0 is
            // below 0.01.
            float fadeAlpha = dimmed ? 0.0f : ClockWidgetKt.fadeAlpha(progress, maxProgress, reverse, offsetState, this.pulseAlpha, alpha);
            // progress / maxProgress goes through t0.k_2.j with 0 and 1, is divided by 0.55, then
            // goes through it again. For example, progress 0.275 of maxProgress 1 gives 0.5, and
            // any progress from 0.55 × maxProgress up gives a ratio of 1 or more before the second
            // call.
            float coerceIn = 1.0f - ClockWidgetKt.smoothStep(t0.k_2.j(t0.k_2.j(((Number) progress.b()).floatValue() / maxProgress, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            // indicatorAlpha scales that result by 1 minus alpha, so an alpha of 1 leaves it at 0.
            float indicatorAlpha = coerceIn * (1.0f - ((Number) alpha.b()).floatValue());
            V.g_2 bitmap = (V.g_2) this.dotColorA.getValue();
            V.g_2 overlay = (V.g_2) this.dotColorB.getValue();
            AppSettings appSettings = AppSettings.INSTANCE;
            float themeScale = 1.0f;
            if (AppSettings.getPlateTheme() == 1) {
                // Plate theme 1 reduces the indicator group's alphas to 78 percent.
                themeScale = 0.78f;
            }
            p3.a_2 offsetAmount = this.offsetAmount;
            // The indicator group needs an overlay, reverse false, either dimmed or offsetState
            // above 0.01, fadeAlpha below 0.99 and indicatorAlpha above 0.01.
            if (!reverse && overlay != null && (dimmed || ((Number) offsetState.b()).floatValue() > 0.01f) && fadeAlpha < 0.99f && indicatorAlpha > 0.01f) {
                float clamp = t0.k_2.j(((Number) progress.b()).floatValue() / maxProgress, 0.0f, 1.0f);
                U.c_2 offset = density.f(0.0f, -((Number) progress.b()).floatValue() - ((Number) offsetAmount.b()).floatValue());
                float spacingPx = Canvas.r(spacing);
                U.c_2 scale = offset.d(ClockWidgetKt.smoothStep(t0.k_2.j(clamp / 0.55f, 0.0f, 1.0f)) * spacingPx);
                float shake = ((Number) this.shakeOffset.d()).floatValue();
                V.g_2 background = (V.g_2) this.dotColorC.getValue();
                if (bitmap != null && shake < 1.0f && background != null) {
                    // both bitmaps are composed in one layer so the shared alpha applies once
                    V.i_2 paint = this.tint;
                    // With indicatorAlpha 0.5 under theme 1, the layer alpha is 0.55 × 0.5 × 0.78
                    // = 0.2145.
                    paint.c(0.55f * indicatorAlpha * themeScale);
                    Canvas.w().x().j(scale, paint);
                    ClockWidgetKt.drawBitmapInto(Canvas, background, scale, 1.0f);
                    ClockWidgetKt.drawBitmapInto(Canvas, bitmap, scale, shake);
                    Canvas.w().x().g();
                } else if (bitmap != null) {
                    ClockWidgetKt.drawBitmapInto(Canvas, bitmap, scale, 0.55f * indicatorAlpha * themeScale);
                }
                // The overlay is drawn last in this branch, at 0.5 × 0.78 = 0.39 in that example,
                // even when bitmap is null.
                ClockWidgetKt.drawBitmapInto(Canvas, overlay, scale, indicatorAlpha * themeScale);
            }
            // This repeats the curve input from above, reading progress again; pulseSize then
            // equals the smoothStep result times the converted spacing.
            float coerceIn2 = 1.0f - ClockWidgetKt.smoothStep(t0.k_2.j(t0.k_2.j(((Number) progress.b()).floatValue() / maxProgress, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            if (!(fadeAlpha < 0.01f)) {
                float pulseSize = (1.0f - coerceIn2) * Canvas.r(spacing);
                U.c_2 scale2 = density.f(0.0f, -((Number) progress.b()).floatValue() - ((Number) offsetAmount.b()).floatValue()).d(pulseSize);
                float pulse = ((Number) this.pulseOffset.d()).floatValue();
                // Theme 1 draws the pulse group at 0.16 of fadeAlpha, other themes at 0.84.
                float themeAlpha = AppSettings.getPlateTheme() == 1 ? 0.16f : 0.84f;
                V.g_2 pulseBitmap = (V.g_2) this.dotColorD.getValue();
                V.g_2 pulseMask = (V.g_2) this.dotColorE.getValue();
                if (pulseMask == null) {
                    // Without a mask, pulseBitmap is dropped, so ring is then drawn at the full
                    // fadeAlpha × themeAlpha.
                    pulseBitmap = null;
                }
                if (pulse < 1.0f && pulseBitmap != null) {
                    ClockWidgetKt.drawBitmapInto(Canvas, pulseBitmap, scale2, fadeAlpha * themeAlpha);
                }
                V.g_2 ring = (V.g_2) this.dotColorF.getValue();
                if (ring != null) {
                    // With pulseBitmap present, pulse splits the alpha. For example, pulse 0.4,
                    // fadeAlpha 1 and themeAlpha 0.84 give 0.84 for pulseBitmap and 0.336 for
                    // ring, and from pulse 1 up only ring is drawn.
                    ClockWidgetKt.drawBitmapInto(Canvas, ring, scale2, (pulseBitmap != null ? pulse * fadeAlpha : fadeAlpha) * themeAlpha);
                }
                if (AppSettings.getPlateTheme() == 1) {
                    // The theme 1 call uses V.t_2.c adjusted through V.t_2.b by fadeAlpha × 0.19,
                    // over the same rectangle as the pulse bitmaps.
                    long glowColor = V.t_2.b(V.t_2.c, fadeAlpha * 0.19f);
                    long center = scale2.c();
                    long size = scale2.b();
                    float radius = Canvas.r(this.pulseScale);
                    // the corner radius packs the same value for x and y into one long
                    A.l_2.t(Canvas, glowColor, center, size, (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, new X.g_2(Canvas.r(1.4f), 0.0f, 0, 0, 30), 224);
                }
            }
        }
        return a3.n_2.a;
    }
}
