/*
 * Builds a decorative rounded-shape bitmap when invoked, with kind, fixed by which constructor
 * runs, choosing the drawing. Kind 0 paints a rounded rectangle three times (a translucent wide
 * stroke, a translucent fill, then a thin, more opaque rim) onto a bitmap enlarged on every side
 * by the rounded-up outer value, and returns the image together with that padding. Kind 1 fills a
 * rounded rectangle and then erases an inset rounded rectangle, leaving a ring, and returns only
 * the image. Each call allocates new bitmaps.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import kotlin.jvm.functions.Function0;
import app.aerial.uhd.BitmapCache;

public final class FrameBitmapProvider implements Function0 {
    public final int kind;
    public final float outer;
    public final int width;
    public final int height;
    public final float inner;
    public final float factor;

    /**
     * Kind 0 constructor: outer sets the padding, inner is the corner radius and factor scales
     * both stroke widths.
     */
    public FrameBitmapProvider(float outer, int width, int height, float inner, float factor) {
        this.kind = 0;
        this.outer = outer;
        this.width = width;
        this.height = height;
        this.inner = inner;
        this.factor = factor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Padded frame: stroke, fill and rim around a rounded rectangle.
                    float pad = (float) Math.ceil(this.outer);
                    // Padding covers both sides; e.g. outer 2.3 rounds up to pad 3, making the
                    // bitmap 6 pixels wider and 6 taller than width x height.
                    int padding = (int) pad * 2;
                    int width = this.width;
                    int height = this.height;
                    Bitmap bitmap = Bitmap.createBitmap(width + padding, padding + height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Moving the origin by pad keeps the half of each stroke that falls outside
                    // the bounds inside the bitmap.
                    canvas.translate(pad, pad);
                    RectF bounds = new RectF(0.0F, 0.0F, width, height);
                    Paint paint = new Paint(1);
                    Paint.Style style = Paint.Style.STROKE;
                    paint.setStyle(style);
                    float factor = this.factor;
                    // Stroke width 4 x factor; the rim below uses 1.25 x factor, so it stays
                    // thinner whatever the factor is.
                    paint.setStrokeWidth(4.0F * factor);
                    long base = V.u_2.c;
                    paint.setColor(V.M_2.s(V.u_2.b(base, 0.14117648F)));
                    float corner = this.inner;
                    canvas.drawRoundRect(bounds, corner, corner, paint);
                    Paint fillPaint = new Paint(1);
                    fillPaint.setColor(V.M_2.s(V.u_2.b(base, 0.09411765F)));
                    // The fill paint keeps the default fill style and is drawn over the wide
                    // stroke, before the rim.
                    canvas.drawRoundRect(bounds, corner, corner, fillPaint);
                    Paint rimPaint = new Paint(1);
                    rimPaint.setStyle(style);
                    rimPaint.setStrokeWidth(factor * 1.25F);
                    rimPaint.setColor(V.M_2.s(V.u_2.b(base, 0.6509804F)));
                    canvas.drawRoundRect(bounds, corner, corner, rimPaint);
                    Bitmap prepared = BitmapCache.copyToArgb8888(bitmap);
                    androidx.compose.ui.graphics.AndroidImageBitmap image = new androidx.compose.ui.graphics.AndroidImageBitmap(prepared);
                    // The padding travels with the image so a caller can tell how far the shape is
                    // inset from the bitmap's edges.
                    return new ScaledBounds(image, pad);
                }
            default:
                {
                    // Rounded ring: fill the outer shape, then clear the inset shape.
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    int width = this.width;
                    int height = this.height;
                    // No padding here: the ring is drawn inside exactly width x height.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint(1);
                    paint.setColor(V.M_2.s(V.u_2.b(V.u_2.c, this.factor)));
                    float right = width;
                    float bottom = height;
                    androidx.compose.ui.geometry.Rect bounds = new androidx.compose.ui.geometry.Rect(0.0F, 0.0F, right, bottom);
                    float corner = this.outer;
                    // The outer shape uses outer as its corner radius.
                    canvas.drawPath(BitmapCache.createRoundedRectPath(bounds, corner, 0.0F, 12).getInternalPath(), paint);
                    float inset = this.inner;
                    // The hole is inset by inner on every side and its radius is reduced by the
                    // same amount, keeping the ring's width even around the corners; e.g. outer 20
                    // and inner 4 give a hole radius of 16.
                    Path hole = BitmapCache.createRoundedRectPath(new androidx.compose.ui.geometry.Rect(inset, inset, right - inset, bottom - inset), corner - inset, 0.0F, 12).getInternalPath();
                    Paint clearPaint = new Paint(1);
                    PorterDuff.Mode mode = PorterDuff.Mode.CLEAR;
                    // CLEAR sets every pixel the hole covers to fully transparent, cutting it out
                    // of the filled shape.
                    clearPaint.setXfermode(new PorterDuffXfermode(mode));
                    canvas.drawPath(hole, clearPaint);
                    Bitmap prepared = BitmapCache.copyToArgb8888(bitmap);
                    return new androidx.compose.ui.graphics.AndroidImageBitmap(prepared);
                }
        }
    }

    /**
     * Kind 1 constructor: outer is the corner radius, inner the ring thickness, and factor goes
     * into the paint colour.
     */
    public FrameBitmapProvider(int width, int height, float outer, float inner, float factor) {
        this.kind = 1;
        this.width = width;
        this.height = height;
        this.outer = outer;
        this.inner = inner;
        this.factor = factor;
    }
}
