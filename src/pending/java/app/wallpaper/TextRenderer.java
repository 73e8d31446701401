/*
 * Prepares text-drawing state for one typeface: a left-aligned text paint, a separate stroke
 * paint, reusable font metrics and bounds, a lazily created glyph source and a ten-slot
 * LayerBitmap cache.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.launcher.SupportAction;

public final class TextRenderer {
    public static final RectChecks outlineCallback = new RectChecks();
    public int cacheIndex;
    public final boolean outlined;
    public final p3.Function4 outlineFn;
    public final Paint textPaint;
    public final Paint strokePaint;
    public final Paint.FontMetrics fontMetrics;
    public final RectF textBounds;
    public final a3.Lazy lazyGlyphs;
    public final LayerBitmap[] glyphCache;
    public float lastWidth;
    public float lastHeight;

    public TextRenderer(Context context, Typeface typeface) {
        // outlineFn refers to textOutline(Paint, String, float, Path) on the shared static
        // outlineCallback, and outlined is set to true unconditionally.
        TextPathFunction outline = new TextPathFunction(4, outlineCallback, RectChecks.class, "textOutline", "textOutline(Landroid/graphics/Paint;Ljava/lang/String;FLandroid/graphics/Path;)V", 0, 0, 0);
        q3.Intrinsics.checkNotNullParameter(context, "context");
        q3.Intrinsics.checkNotNullParameter(typeface, "typeface");
        this.outlined = true;
        this.outlineFn = outline;
        Paint paint = new Paint(129);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        this.textPaint = paint;
        this.strokePaint = new Paint(2);
        this.fontMetrics = new Paint.FontMetrics();
        this.textBounds = new RectF();
        this.lazyGlyphs = S.BackgroundExecutor.lazy(new SupportAction(context, 10));
        this.glyphCache = new LayerBitmap[10];
        // Both sizes start at -1, which differs from any non-negative size, so the first
        // comparison against a real size cannot match.
        this.lastWidth = -1.0f;
        this.lastHeight = -1.0f;
    }
}
