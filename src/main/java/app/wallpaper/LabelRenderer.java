/*
 * Holds reusable paints, font metrics and buffers for drawing text labels and bitmaps in one
 * Typeface, plus a scan that finds the opaque part of a bitmap region. The constructor sets up an
 * anti-aliased, subpixel, left-aligned text paint and a filtered bitmap paint. It also sets up a
 * filtered paint whose SRC_IN filter draws pixels in PlaceholderColors.PLACEHOLDER_GRAY while
 * keeping their alpha. The icon cache is held as a kotlin.Lazy over a HomeLauncherTask built from
 * the context.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.preview.HomeLauncherTask;

public final class LabelRenderer {
    public static final RectValidator OUTLINER = new RectValidator();

    public final Paint textPaint;
    public final Paint bitmapPaint;
    public final Paint tintPaint;
    public final Paint.FontMetrics fontMetrics;
    public final RectF bounds;
    public final kotlin.jvm.functions.Function4 outlineFunc;
    public final boolean antiAlias;
    public final kotlin.Lazy iconCache;
    public final BitmapTile[] glyphs;
    public int lineCount;
    public float scale;
    public float lastWidth;
    public float lastHeight;

    public LabelRenderer(Context context, Typeface typeface) {
        // The outline callback refers to RectValidator.textOutline through the shared OUTLINER
        // instance, taking a Paint, a String, a float and a Path.
        TextPathAction outline = new TextPathAction(4, OUTLINER, RectValidator.class, "textOutline", "textOutline(Landroid/graphics/Paint;Ljava/lang/String;FLandroid/graphics/Path;)V", 0, 0, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeface, "typeface");
        this.antiAlias = true;
        this.outlineFunc = outline;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        this.textPaint = paint;
        this.bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint2.setColorFilter(new PorterDuffColorFilter(PlaceholderColors.PLACEHOLDER_GRAY, PorterDuff.Mode.SRC_IN));
        this.tintPaint = paint2;
        this.fontMetrics = new Paint.FontMetrics();
        this.bounds = new RectF();
        this.iconCache = S.f_2.E(new HomeLauncherTask(context, 13));
        this.glyphs = new BitmapTile[10];
        this.lastWidth = -1.0f;
        this.lastHeight = -1.0f;
    }

    /**
     * Returns the tightest box around pixels of rect whose alpha is at least 128, in bitmap
     * coordinates with exclusive right and bottom, or null when there are none. rect must lie
     * inside the bitmap, or getPixels throws.
     */
    public static RectF findOpaqueBounds(Bitmap bitmap, Rect rect) {
        int totalWidth = rect.width();
        int[] row = new int[totalWidth];
        // Bounds start inverted, with the minimums at the far edges and the maximums at the near
        // ones, so the first opaque pixel sets all four. A lone opaque pixel at (5, 7) yields (5,
        // 7, 6, 8).
        int minX = rect.right;
        int bottom = rect.bottom;
        int minY = rect.bottom;
        int maxX = rect.left;
        int maxY = rect.top;
        int y = rect.top;
        while (y < bottom) {
            bitmap.getPixels(row, 0, totalWidth, rect.left, y, totalWidth, 1);
            for (int x = 0; x < totalWidth; x++) {
                if (Color.alpha(row[x]) >= 128) {
                    int absX = rect.left + x;
                    if (absX < minX) minX = absX;
                    if (y < minY) minY = y;
                    absX++;
                    if (absX > maxX) maxX = absX;
                    if (y + 1 > maxY) maxY = y + 1;
                }
            }
            y++;
        }
        // An empty rect, or one with no qualifying pixel, keeps the bounds inverted and so returns
        // null.
        return (minX >= maxX || minY >= maxY) ? null : new RectF(minX, minY, maxX, maxY);
    }
}
