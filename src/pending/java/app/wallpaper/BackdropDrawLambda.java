/*
 * Draws a card's layered backdrop in a Canvas draw scope: a back plate that fades as the pull
 * ratio offset/radius grows, and a front plate whose alpha comes from WidgetRenderer.startAlpha.
 * Colors and images are read from the stored states at draw time. Every layer goes through
 * WidgetRenderer.drawClipped with the same indicator flag and amount. Nothing is drawn when bounds
 * is null, and the back plate is skipped in compact mode.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.aerial.AerialSupport;
import app.family.AppSettings;

public final class BackdropDrawLambda implements p3.c_2 {
    public final U.c_2 bounds;
    public final IndicatorParams indicator;
    public final boolean hidden;
    public final p3.a_2 offset;
    public final float radius;
    public final p3.a_2 progress;
    public final boolean compact;
    public final p3.a_2 startOffset;
    public final p3.a_2 endOffset;
    public final l.c_2 spring;
    public final V.j_2 stroke;
    public final l.c_2 settleSpring;
    public final boolean showIcon;
    public final Renderer renderer;
    public final float width;
    public final float height;
    public final p3.a_2 fadeProgress;
    public final C.g0_2 primaryState;
    public final C.g0_2 secondaryState;
    public final C.g0_2 accentState;
    public final C.c1_2 tintState;
    public final C.g0_2 overlayState;
    public final C.c1_2 footerState;
    public final C.c1_2 imageState;

    public BackdropDrawLambda(U.c_2 bounds, IndicatorParams indicator, boolean hidden, p3.a_2 offset, float radius, p3.a_2 progress, boolean compact, p3.a_2 startOffset, p3.a_2 endOffset, l.c_2 spring, V.j_2 stroke, l.c_2 settleSpring, boolean showIcon, Renderer renderer, float width, float height, p3.a_2 fadeProgress, C.g0_2 primaryState, C.g0_2 secondaryState, C.g0_2 accentState, C.g0_2 tintState, C.g0_2 overlayState, C.g0_2 footerState, C.g0_2 imageState) {
        this.bounds = bounds;
        this.indicator = indicator;
        this.hidden = hidden;
        this.offset = offset;
        this.radius = radius;
        this.progress = progress;
        this.compact = compact;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.spring = spring;
        this.stroke = stroke;
        this.settleSpring = settleSpring;
        this.showIcon = showIcon;
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        this.fadeProgress = fadeProgress;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.accentState = accentState;
        this.tintState = tintState;
        this.overlayState = overlayState;
        this.footerState = footerState;
        this.imageState = imageState;
    }

    @Override
    public final Object a(Object obj) {
        X.d_2 drawScope = (X.d_2) obj;
        float spacing = WidgetRenderer.iconSpacing;
        q3.j_2.e(drawScope, "$this$Canvas");
        U.c_2 bounds = this.bounds;
        if (bounds != null) {
            IndicatorParams indicatorParams = this.indicator;
            C.c1_2 indicatorState;
            float amount;
            // amount is 0 when there is no indicator or no progress state; the indicator counts as
            // active only above 0.01, so 0.005 leaves it off.
            if (indicatorParams != null && (indicatorState = indicatorParams.progressState) != null) {
                amount = ((Number) indicatorState.getValue()).floatValue();
            } else {
                amount = 0.0f;
            }
            boolean indicatorActive = indicatorParams != null && amount > 0.01f;
            float frontAlpha;
            // hidden forces frontAlpha to 0, which skips the front block below and also satisfies
            // the hidden-or-started test for the back plate.
            if (this.hidden) {
                frontAlpha = 0.0f;
            } else {
                frontAlpha = WidgetRenderer.startAlpha(this.offset, this.radius, this.compact, this.startOffset, this.fadeProgress, this.progress);
            }
            // backFade is one minus smoothstep of the pull ratio offset/radius divided by 0.55,
            // with bounds 0 and 1 passed at each step; e.g. offset 11 over radius 100 feeds 0.2
            // into smoothstep.
            float backFade = 1.0f - WidgetRenderer.smoothstep(t0.k_2.i(t0.k_2.i(((Number) this.offset.b()).floatValue() / this.radius, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            // backAlpha scales backFade by the remaining progress; progress 0.25 and backFade 0.8
            // give 0.75 * 0.8 = 0.6.
            float backAlpha = (1.0f - ((Number) this.progress.b()).floatValue()) * backFade;
            V.h_2 primary = (V.h_2) this.primaryState.getValue();
            V.h_2 secondary = (V.h_2) this.secondaryState.getValue();
            AppSettings appSettings = AppSettings.INSTANCE;
            // Plate style 1 dims the back plate to 0.78 of its alpha; other styles keep 1.
            float styleFactor = AppSettings.getPlateStyle() == 1 ? 0.78f : 1.0f;
            Renderer renderer = this.renderer;
            // The back plate is drawn only when not compact, a secondary value exists, the card is
            // hidden or startOffset has passed 0.01, the front is below 0.99 alpha and the back is
            // above 0.01.
            if (!this.compact && secondary != null && (this.hidden || ((Number) this.startOffset.b()).floatValue() > 0.01f) && frontAlpha < 0.99f && backAlpha > 0.01f) {
                float pull = t0.k_2.i(((Number) this.offset.b()).floatValue() / this.radius, 0.0f, 1.0f);
                U.c_2 shifted = bounds.g(0.0f, -((Number) this.offset.b()).floatValue() - ((Number) this.endOffset.b()).floatValue());
                float spacingPx = drawScope.r(spacing);
                U.c_2 backBounds = shifted.d(WidgetRenderer.smoothstep(t0.k_2.i(pull / 0.55f, 0.0f, 1.0f)) * spacingPx);
                float springValue = ((Number) this.spring.d()).floatValue();
                V.h_2 accent = (V.h_2) this.accentState.getValue();
                // While the spring is below 1 and both primary and accent exist, accent is drawn
                // at 1 and primary at the spring value inside one layer, after stroke receives
                // backAlpha * 0.55 * styleFactor; e.g. 0.6 * 0.55 * 0.78 = 0.2574.
                if (primary != null && springValue < 1.0f && accent != null) {
                    V.j_2 stroke = this.stroke;
                    stroke.c(backAlpha * 0.55f * styleFactor);
                    U.c_2 layerBounds;
                    // With an active indicator the layer's b edge is reduced by 9% of the
                    // indicator size, e.g. size 200 lowers it by 18, while the plates themselves
                    // still use backBounds.
                    if (indicatorActive) {
                        layerBounds = new U.c_2(backBounds.a, backBounds.b - indicatorParams.size * 0.09f, backBounds.c, backBounds.d);
                    } else {
                        layerBounds = backBounds;
                    }
                    // draw the accent and primary images into one layer so they cross-fade together
                    drawScope.w().x().j(layerBounds, stroke);
                    WidgetRenderer.drawClipped(indicatorActive, renderer, drawScope, indicatorParams, amount, accent, backBounds, 1.0f);
                    WidgetRenderer.drawClipped(indicatorActive, renderer, drawScope, indicatorParams, amount, primary, backBounds, springValue);
                    drawScope.w().x().g();
                } else if (primary != null) {
                    WidgetRenderer.drawClipped(indicatorActive, renderer, drawScope, indicatorParams, amount, primary, backBounds, backAlpha * 0.55f * styleFactor);
                }
                // secondary is drawn after whichever primary path ran, at backAlpha * styleFactor.
                WidgetRenderer.drawClipped(indicatorActive, renderer, drawScope, indicatorParams, amount, secondary, backBounds, backAlpha * styleFactor);
            }
            // frontFade repeats the backFade formula on the same offset and radius.
            float frontFade = 1.0f - WidgetRenderer.smoothstep(t0.k_2.i(t0.k_2.i(((Number) this.offset.b()).floatValue() / this.radius, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            // The front block is skipped once frontAlpha falls below 0.01.
            if (!(frontAlpha < 0.01f)) {
                // The inset is (1 - frontFade) times the converted spacing, so it is 0 while
                // frontFade is 1 and reaches the full spacing as frontFade reaches 0.
                float inset = (1.0f - frontFade) * drawScope.r(spacing);
                U.c_2 frontBounds = bounds.g(0.0f, -((Number) this.offset.b()).floatValue() - ((Number) this.endOffset.b()).floatValue()).d(inset);
                float settleValue = ((Number) this.settleSpring.d()).floatValue();
                // Plate style 1 uses 0.16 for the front plates, every other style 0.84.
                float plateFactor = AppSettings.getPlateStyle() == 1 ? 0.16f : 0.84f;
                V.h_2 tint = (V.h_2) this.tintState.getValue();
                // The tint is dropped whenever the overlay state is null, which also removes the
                // settle scaling from the footer below.
                if (((V.h_2) this.overlayState.getValue()) == null) {
                    tint = null;
                }
                if (settleValue < 1.0f && tint != null) {
                    WidgetRenderer.drawClipped(indicatorActive, renderer, drawScope, indicatorParams, amount, tint, frontBounds, frontAlpha * plateFactor);
                }
                V.h_2 footer = (V.h_2) this.footerState.getValue();
                if (footer != null) {
                    // With a tint, the footer alpha is also scaled by settleValue; e.g. settle
                    // 0.5, frontAlpha 1 and plate factor 0.84 give 0.42, and without a tint the
                    // result is 0.84.
                    WidgetRenderer.drawClipped(indicatorActive, renderer, drawScope, indicatorParams, amount, footer, frontBounds, (tint != null ? settleValue * frontAlpha : frontAlpha) * plateFactor);
                }
                if (this.showIcon) {
                    Bitmap bitmap = (Bitmap) this.imageState.getValue();
                    // The bitmap goes through the renderer only when the indicator is active and a
                    // bitmap is loaded, with frontAlpha * 48.45 rounded to an int as its alpha
                    // argument; otherwise the DrawRoundRect fallback runs with frontAlpha * 0.19
                    // and width as both corner radii.
                    if (indicatorActive && bitmap != null) {
                        Canvas canvas = V.d_2.a(drawScope.w().x());
                        float left = frontBounds.a;
                        float top = frontBounds.b;
                        renderer.draw(canvas, bitmap, left, top, frontBounds.c - left, frontBounds.d - top, ((Number) indicatorParams.offsetState.getValue()).floatValue(), indicatorParams.size, amount, AerialSupport.roundFloatToInt(frontAlpha * 48.45f), null);
                    } else {
                        long color = V.u_2.b(V.u_2.c, frontAlpha * 0.19f);
                        long topLeft = frontBounds.c();
                        long size = frontBounds.b();
                        float width = this.width;
                        // corner radius packed as two equal floats in one long
                        DrawRoundRect: {
                            A.l_2.t(drawScope, color, topLeft, size, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL, new X.g_2(this.height, 0.0f, 0, 0, 30), 224);
                        }
                    }
                }
            }
        }
        return a3.n_2.a;
    }
}
