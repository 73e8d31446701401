/*
 * A single draw-callback class covers three behaviours, chosen by the variant field. Variant 0
 * draws the bitmap on its own and variant 1 draws the content first and the bitmap over it; both
 * use a fixed tint filter. Variant 2 asks a color provider for the tint on each draw. Every
 * variant draws at the origin, scaled to width by height, and draws nothing when the bitmap is
 * null.
 */
package app.frost;

import core.Unit;
import drawing.DrawScope;
import functions.Function0;
import functions.Function1;
import graphics.Bitmap2;
import graphics.PackedColor;
import graphics.TintFilter;
import helpers.ComposeHelper;
import node.ContentDrawScope;

public final class BitmapDrawLambda implements Function1 {
    public final int variant;
    public final Bitmap2 bitmapPainter;
    public final int width;
    public final int height;
    /**
     * Holds a TintFilter in variants 0 and 1, and a Function0 returning a PackedColor in variant
     * 2.
     */
    public final Object $color;

    public BitmapDrawLambda(Bitmap2 bitmap2, int width, int height, TintFilter tintFilter, int variant) {
        this.variant = variant;
        this.bitmapPainter = bitmap2;
        this.width = width;
        this.height = height;
        this.$color = tintFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                TintFilter tintFilter = (TintFilter) this.$color;
                DrawScope drawScope = (DrawScope) obj;
                Bitmap2 bitmap2 = this.bitmapPainter;
                if (bitmap2 != null) {
                    // The destination size is packed as width in the high 32 bits and height in
                    // the low 32 bits; for example, 200 by 100 gives (200L << 32) | 100.
                    ComposeHelper.drawImage(drawScope, bitmap2, 0L, 0L, 0L, (long) this.width << 32 | this.height & 0xffffffffL, 0.0f, tintFilter, 0, 878);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TintFilter tintFilter = (TintFilter) this.$color;
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                // Content is drawn before the bitmap, so the bitmap lands on top of it.
                contentDrawScope.drawContent();
                Bitmap2 bitmap2 = this.bitmapPainter;
                if (bitmap2 != null) {
                    ComposeHelper.drawImage(contentDrawScope, bitmap2, 0L, 0L, 0L, (long) this.width << 32 | this.height & 0xffffffffL, 0.0f, tintFilter, 0, 878);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 colorProvider = (Function0) this.$color;
                DrawScope drawScope = (DrawScope) obj;
                // The color is read on every draw, so a new color shows without rebuilding the
                // bitmap; a zero-alpha color skips the draw, and no filter is created.
                long color = ((PackedColor) colorProvider.invoke()).value;
                Bitmap2 bitmap2 = this.bitmapPainter;
                if (bitmap2 != null && PackedColor.alpha(color) > 0.0f) {
                    ComposeHelper.drawImage(drawScope, bitmap2, 0L, 0L, 0L, (long) this.width << 32 | this.height & 0xffffffffL, 0.0f, new TintFilter(5, color), 0, 878);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always yields variant 2; the provider goes into the shared color field.
     */
    public BitmapDrawLambda(Function0 colorProvider, Bitmap2 bitmap2, int width, int height) {
        this.variant = 2;
        this.$color = colorProvider;
        this.bitmapPainter = bitmap2;
        this.width = width;
        this.height = height;
    }
}
