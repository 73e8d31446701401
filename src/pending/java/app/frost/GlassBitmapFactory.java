/*
 * Builds the bitmaps behind the glass look. Each instance stores a size, a corner radius, a stroke
 * width and a kind. invoke() paints one of four images for that kind onto a fresh ARGB_8888 bitmap
 * and passes it through GlassShapes.toHardwareBitmap. Kind 0 gives a tinted edge with a soft fill,
 * kind 1 a white ring, kind 2 a white filled shape, and any other kind a padded blurred shadow.
 * The return type depends on the kind (Bitmap2, Bitmap or ScaledBitmap), so callers must cast to
 * match the kind they asked for, as LiquidGlassDefaults.glassEdgeBitmap does with kind 0.
 */
package app.frost;

import app.ui.graphics.Bitmap2;
import app.ui.graphics.ColorOps;
import app.ui.graphics.Color2;
import app.wallpaper.ScaledBitmap;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import kotlin.jvm.functions.Function0;

public final class GlassBitmapFactory implements Function0 {

    /**
     * Selects the branch in invoke(). Values 0, 1 and 2 pick fixed shapes; every other value,
     * including the 3 set by the four-argument constructor, draws the shadow.
     */
    public final int kind;
    /**
     * In the shadow branch this holds the blur radius, and the shape's corner radius comes from
     * strokeWidth instead.
     */
    public final float cornerRadius;
    public final int width;
    public final int height;
    public final float strokeWidth;

    /**
     * Always yields a shadow factory (kind 3).
     */
    public GlassBitmapFactory(float cornerRadius, float strokeWidth, int width, int height) {
        this.kind = 3;
        this.cornerRadius = cornerRadius;
        this.width = width;
        this.height = height;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                float stroke = this.strokeWidth;
                int h = this.height;
                int w = this.width;
                float radius = this.cornerRadius;
                Bitmap source = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(source);
                float bottom = h;
                float right = w;
                // The fill covers the whole bitmap. Its gradient runs downward from the tint at
                // alpha 0.1 to transparent at half height, and CLAMP keeps the lower half
                // transparent.
                Path fillPath = GlassShapes.roundedPath(new U.c_2(0.0f, 0.0f, right, bottom), radius, 0.0f, 12).path;
                Paint fillPaint = new Paint(1);
                fillPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, bottom, new int[]{LiquidGlassDefaults.computeTintArgb(0.1f), 0}, new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP));
                canvas.drawPath(fillPath, fillPaint);
                // A stroke is centred on its path, so the rectangle is inset by half the width to
                // keep the whole line inside the bitmap. For example, stroke 2 puts the path from
                // 1 to w-1, and the corner radius shrinks by the same 1 so the curves stay
                // concentric.
                float inset = stroke / 2;
                Path strokePath = GlassShapes.roundedPath(new U.c_2(inset, inset, right - inset, bottom - inset), radius - inset, 0.0f, 12).path;
                Paint strokePaint = new Paint(1);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(stroke);
                // This diagonal gradient runs from top-left to bottom-right. Its alpha is 0.55 at
                // the start, 0.1 at 35%, lowest (0.06) at 70%, and rises back to 0.3 at the
                // corner.
                strokePaint.setShader(new LinearGradient(0.0f, 0.0f, right, bottom, new int[]{LiquidGlassDefaults.computeTintArgb(0.55f), LiquidGlassDefaults.computeTintArgb(0.1f), LiquidGlassDefaults.computeTintArgb(0.06f), LiquidGlassDefaults.computeTintArgb(0.3f)}, new float[]{0.0f, 0.35f, 0.7f, 1.0f}, Shader.TileMode.CLAMP));
                canvas.drawPath(strokePath, strokePaint);
                Bitmap result = GlassShapes.toHardwareBitmap(source);
                // Only this branch and the shadow branch wrap the result in Bitmap2; kinds 1 and 2
                // return the bare Bitmap.
                return new Bitmap2(result);
            }
            case 1: {
                float stroke = this.strokeWidth;
                int h = this.height;
                int w = this.width;
                float radius = this.cornerRadius;
                Bitmap source = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(source);
                float right = w;
                float bottom = h;
                Path outerPath = GlassShapes.roundedPath(new U.c_2(0.0f, 0.0f, right, bottom), radius, 0.0f, 12).path;
                Paint outerPaint = new Paint(1);
                outerPaint.setColor(-1);
                canvas.drawPath(outerPath, outerPaint);
                // punch out the inner area so only a ring of the stroke width is left
                Path innerPath = GlassShapes.roundedPath(new U.c_2(stroke, stroke, right - stroke, bottom - stroke), radius - stroke < 0.0f ? 0.0f : radius - stroke, 0.0f, 12).path;
                Paint clearPaint = new Paint(1);
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                // CLEAR makes the inner shape fully transparent. The inner corner radius is
                // clamped at zero, so radius 4 with stroke 6 gives square inner corners.
                canvas.drawPath(innerPath, clearPaint);
                Bitmap result = GlassShapes.toHardwareBitmap(source);
                return result;
            }
            case 2: {
                float stroke = this.strokeWidth;
                int h = this.height;
                int w = this.width;
                float radius = this.cornerRadius;
                Bitmap source = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                // Unlike the other branches, the stroke width is given to roundedPath as its third
                // argument, with 8 as the last argument. The path is then filled, not stroked.
                Path path = GlassShapes.roundedPath(new U.c_2(0.0f, 0.0f, w, h), radius, stroke, 8).path;
                Canvas canvas = new Canvas(source);
                Paint paint = new Paint(1);
                paint.setColor(-1);
                canvas.drawPath(path, paint);
                Bitmap result = GlassShapes.toHardwareBitmap(source);
                return result;
            }
            default: {
                // blurred shadow; the bitmap is padded on every side so the blur is not cut off
                float blurRadius = this.cornerRadius;
                int h = this.height;
                int w = this.width;
                // The padding is 1.5 times the blur radius, rounded up, and is added on both
                // sides. Blur 10 gives padding 15 and extra 30, so a 100x40 shape gets a 130x70
                // bitmap.
                float padding = (float) Math.ceil(blurRadius * 1.5f);
                int extra = (int) padding * 2;
                Bitmap source = Bitmap.createBitmap(w + extra, h + extra, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(source);
                // Moves the shape's rectangle, (0,0) to (w,h), inward by the padding so the blur
                // can spread into the margin.
                canvas.translate(padding, padding);
                float right = w;
                float bottom = h;
                Path path = GlassShapes.roundedPath(new U.c_2(0.0f, 0.0f, right, bottom), this.strokeWidth, 0.0f, 12).path;
                Paint paint = new Paint(1);
                paint.setColor(Color2.toArgb(ColorOps.withAlpha(ColorOps.shadowBase, 0.7f)));
                paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                canvas.drawPath(path, paint);
                Bitmap result = GlassShapes.toHardwareBitmap(source);
                Bitmap2 bitmap2Wrapper = new Bitmap2(result);
                // The padding is returned with the bitmap because the shape sits that many pixels
                // in from each edge.
                return new ScaledBitmap(bitmap2Wrapper, padding);
            }
        }
    }

    /**
     * Sets the kind explicitly; LiquidGlassDefaults.glassEdgeBitmap passes 0.
     */
    public GlassBitmapFactory(float cornerRadius, float strokeWidth, int width, int height, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
    }
}
