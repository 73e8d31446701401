package aerial.tiles;

import aerial.sources.AlignedText;
import aerial.sources.SourceType;

import app.family.AppSettings;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TypefaceKt;
import app.update2.DeviceHelper;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

/**
 * Turns app-provided artwork (a drawable icon, a banner, or a glyph) into
 * the {@link IconArt} shown for a tile.
 *
 * The technique: rasterize the drawable to an in-memory bitmap, crop down
 * to the subject's bounds with a bounds callback passed to
 * {@link #renderCropped}, scale the crop to fit a 16:9 canvas, and
 * composite over a background derived from the subject's colors.
 *
 * Bounds callbacks operate on raw ARGB pixel arrays and return crop
 * bounds in [0,1] coordinates.
 *
 * A render-width override is held in a {@link ThreadLocal} rather than
 * passed through every helper. The public entry points set it to
 * {@link #baseWidth} for the duration of the work and clear it afterwards;
 * when it is already set they keep the outer value.
 */
public final class Renderer {

    /** Default render width, recomputed by {@link #updateBaseWidth}. */
    public static volatile int baseWidth = 352;

    public static final Renderer INSTANCE = new Renderer();

    /**
     * Holds the width for the current render on this thread. Null means currentWidth() falls back
     * to baseWidth. Only the public entry points set and clear it.
     */
    public static final ThreadLocal<Integer> widthOverride = new ThreadLocal<>();

    /** Display density used to scale the render width. */
    public static float density = 2.0F;

    /**
     * When false, the paths that whiten the subject onto a derived gradient are skipped.
     */
    public static volatile boolean gradientEnabled = true;

    /**
     * The core tile-render primitive. Rasterizes [drawable] at 256 px, asks
     * [callback] for the visible-content bounds in [0,1] coordinates,
     * re-renders the drawable at the size it will have on the banner,
     * refines the bounds on that bitmap, then draws it fitted and centered
     * into a banner-sized bitmap.
     *
     * @param callback scanner that returns the visible-content extents
     *                 in [0,1] coordinates
     * @param isCircular whether to clip the drawable to a rounded square
     * @param scale coefficient on the natural fit-to-canvas scale;
     *              values >1 zoom in
     * @return the banner-sized bitmap and the content bounds on it, or null
     *         when the callback finds no content
     */
    public static Pair renderCropped(
            Drawable drawable,
            Function2<? super int[], ? super Integer, RectF> callback,
            boolean isCircular,
            float scale) {

        int size = 256;
        int[] pixels = drawToPixels(drawable, size);
        // The first pass at a fixed 256 px only locates the content. Bounds are normalized so they
        // carry over to the second, differently sized render.
        RectF visible = callback.invoke(pixels, Integer.valueOf(size));

        // Only an empty first scan returns null. An empty second scan falls back to these bounds.
        if (visible == null) return null;

        // Re-render at the crop's natural size
        int intWidth = t0.k_2.j(MathKt.roundToInt(fitRect(visible, scale).width()), 16, bannerHeight() * 4);
        // The drawable is drawn again at about its on-banner size, so the final draw scales it
        // little. The bitmap is square because fitRect returns a square.
        Bitmap cropBmp = Bitmap.createBitmap(intWidth, intWidth, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, intWidth, intWidth);
        drawable.draw(new Canvas(cropBmp));

        int[] cropPixels = new int[intWidth * intWidth];
        cropBmp.getPixels(cropPixels, 0, intWidth, 0, 0, intWidth, intWidth);

        // Refine bounds on the actual final bitmap
        RectF tightRect = callback.invoke(cropPixels, Integer.valueOf(intWidth));
        if (tightRect == null) tightRect = visible;

        // Refitting with the refined bounds centers the content as found at the final resolution
        // rather than at 256 px.
        RectF normRect = fitRect(tightRect, scale);

        // Render into final banner canvas
        Bitmap icon = Bitmap.createBitmap(currentWidth(), bannerHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        android.graphics.Paint paint = new android.graphics.Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (isCircular) {
            // The corner radius is 22.5 % of the fitted side. A 260 px square gets corners of
            // about 58.5 px.
            float r = normRect.width() * 0.225f;
            Path circlePath = new Path();
            circlePath.addRoundRect(normRect, r, r, Path.Direction.CW);
            BitmapShader shader = new BitmapShader(cropBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix m = new Matrix();
            // The shader matrix maps the intWidth square onto normRect, the same placement
            // drawBitmap uses in the other branch.
            m.setScale(normRect.width() / (float) intWidth, normRect.height() / (float) intWidth);
            m.postTranslate(normRect.left, normRect.top);
            shader.setLocalMatrix(m);
            paint.setShader(shader);
            canvas.drawPath(circlePath, paint);
        } else {
            canvas.drawBitmap(cropBmp, null, normRect, paint);
        }

        // cropBmp is recycled only after both draw branches. Nothing after this point may read it.
        cropBmp.recycle();

        // The fitted rect is square, so its width scales both axes
        float sx = normRect.width();
        // The result is in banner pixels. Bounds 0.25..0.75 on a square at left 45 with side 261
        // map to about 110..241.
        RectF bitmapVisible = new RectF(
            tightRect.left * sx + normRect.left, tightRect.top * sx + normRect.top,
            tightRect.right * sx + normRect.left, sx * tightRect.bottom + normRect.top
        );

        return new Pair(icon, bitmapVisible);
    }

    /**
     * Convenience overload of [renderCropped] without the rounded mask;
     * the scale is 1.0 when bit 8 of [mask] is set, else 1.25.
     */
    public static Pair renderCroppedDefault(
            Drawable drawable,
            Function2<? super int[], ? super Integer, RectF> callback,
            int mask) {
        // Masks 12 and 8 carry the 8 flag and give 1.0. Mask 4 gives 1.25, the zoomed-in fit.
        return renderCropped(drawable, callback, false, (mask & 8) != 0 ? 1.0f : 1.25f);
    }

    /**
     * Tile render for icons drawn as an opaque square tile: detect the
     * top/bottom band colors via [#findRowMedianColor], crop to the
     * content, then route to the most appropriate sub-renderer:
     *
     *   - text/shadow colors in the style → composite the tile art over a
     *     gradient of those colors via [#applyDefaultShade]
     *   - clock style → [#applyVerticalShade] with wider thresholds
     *   - gradient mode with little color variety → [#buildGradientArt]
     *   - otherwise: vertical gradient of the band colors, content faded
     *     at its edges via [#applyEdgeFade]
     *
     * Returns null if the tile lacks matching top/bottom bands — caller
     * (dispatcher) falls through to the next path.
     */
    public static IconArt fromDrawableColors(Drawable drawable, AppStyle style) {
        int barScale = 256;
        int[] barPixels = drawToPixels(drawable, barScale);
        // Every scan below assumes the 256 px stride of barPixels. findRowMedianColor indexes with
        // that same fixed width.
        Rect tileBounds = opaqueBounds(barPixels, barScale);
        if (tileBounds == null) return null;

        // Require the tile to be roughly square with almost all pixels opaque
        int tileWidth  = tileBounds.width();
        int tileHeight = tileBounds.height();
        // The opaque square must span at least half of the 256 px render.
        if (tileWidth < 128) return null;

        // The squareness tolerance is 6 % of the width. A 200 px wide tile accepts heights 188 to
        // 212.
        if (Math.abs(tileWidth - tileHeight) > tileWidth * 0.06f) return null;

        int opaqueInBox = 0;
        for (int py = tileBounds.top; py <= tileBounds.bottom - 1; py++)
            for (int px = tileBounds.left; px <= tileBounds.right - 1; px++)
                if (isOpaque(barPixels[py * barScale + px])) opaqueInBox++;
        // At least 90 % of the bounding box must be opaque. This rejects round or ragged shapes
        // whose extents merely look square.
        if (opaqueInBox < tileWidth * tileHeight * 0.9f) return null;

        // Sample top and bottom bar colors — thin bands inset from the edges
        int sampleY     = MathKt.roundToInt(tileHeight * 0.04f);
        // For a 200 px tall tile, sampleY is 8 and bandHeight is 12. The top band then covers rows
        // top+8 through top+20 inclusive, and the bottom band mirrors it from the last opaque row.
        int bandHeight  = MathKt.roundToInt(tileHeight * 0.06f);

        Integer barTop = findRowMedianColor(tileBounds.left, tileWidth, tileBounds.right - 1, barPixels, tileBounds.top + sampleY, (tileBounds.top + sampleY) + bandHeight);
        if (barTop == null) return null;
        int bT = barTop;

        int bB;
        int bottomY = tileBounds.bottom - 1;
        Integer barBot = findRowMedianColor(tileBounds.left, tileWidth, tileBounds.right - 1, barPixels, (bottomY - sampleY) - bandHeight, bottomY - sampleY);
        if (barBot != null) {
            bB = barBot;
        } else if (style != null && style.frameIcon) {
            bB = bT; // missing bottom band: reuse the top color
        } else {
            return null;
        }

        // Reject if top and bottom bars are too different
        if (colorDistance(bT, bB) > 150) return null;

        // The band colors go to the bounds callback, and mask 12 keeps the 1.0 fit scale.
        Pair croppedArt = renderCroppedDefault(drawable, new ImageRequest(bT, bB), 12);
        if (croppedArt == null) return null;

        Bitmap croppedBmp = (Bitmap) croppedArt.component1();
        RectF contentArea = (RectF) croppedArt.component2();

        Integer textColor = style != null ? style.iconPrimary : null;
        Integer shadowColor = style != null ? style.iconSecondary : null;

        if (textColor != null && shadowColor != null) {
            // Shading against the band colors clears the tile's own background, so only the
            // subject sits on the style gradient. Kept pixels turn white when the style shows an
            // icon or gradient mode is on.
            applyDefaultShade(croppedBmp, contentArea, bT, bB, style.fillIcon || gradientEnabled);
            Bitmap bg = createGradientBackground(textColor, shadowColor);
            return composeArt(bg, croppedBmp);
        }

        if (style != null && style.frameIcon) {
            // The clock style uses wider thresholds (96 to 160) than the default 24 to 96, so more
            // of the tile close to the band colors is cleared.
            applyVerticalShade(croppedBmp, contentArea, bT, bB, style.fillIcon, 96, 160);
            Bitmap bg = createGradientBackground(bT, bB);
            return composeArt(bg, croppedBmp);
        }

        // && binds tighter than ||. The gradient path needs gradient mode and no name, and then
        // either the icon style or a subject lacking color variety against the band midpoint.
        if (gradientEnabled && (style == null || !style.scaleIcon) && (style != null && style.fillIcon || !hasColorVariety(croppedBmp, contentArea, androidx.core.graphics.ColorUtils.blendARGB(bT, bB, 0.5f)))) {
            return buildGradientArt(croppedBmp, contentArea, bT, bB);
        }

        // Vertical gradient of the band colors; fade the content edges
        Bitmap finalBmp = Bitmap.createBitmap(currentWidth(), bannerHeight(), Bitmap.Config.ARGB_8888);
        Canvas fitCanvas = new Canvas(finalBmp);

        // Despite its name, scale holds the banner width, used as the right edge of the background
        // rect.
        float scale = (float) currentWidth();
        float targetHeight = (float) bannerHeight();

        android.graphics.Paint bgPaint = new android.graphics.Paint();
        bgPaint.setShader(new LinearGradient(0, 0, 0, (float) bannerHeight(), bT, bB, Shader.TileMode.CLAMP));
        fitCanvas.drawRect(0, 0, scale, targetHeight, bgPaint);

        if (style != null && style.fillIcon) {
            applyDefaultShade(croppedBmp, contentArea, bT, bB, true);
        } else {
            // The fade keeps 4 % of the banner height around the content and fades over the next
            // 22 %. At height 198 that is about 8 px and 44 px.
            applyEdgeFade(croppedBmp, contentArea, (float) bannerHeight() * 0.04f, (float) bannerHeight() * 0.22f);
        }
        return composeArt(finalBmp, croppedBmp);
    }

    /**
     * Find a representative color in a [sampleY..endY] horizontal band
     * across the tile's interior columns, leaving out [width/6] columns
     * on each side. Returns the per-channel median color if at least
     * 60 % of samples lie within distance 48 of it, else null.
     */
    public static final Integer findRowMedianColor(int left, int width, int right, int[] pixels, int sampleY, int endY) {
        int marginX = width / 6;
        int xStart = left + marginX;
        // With step 1 the last element is right - marginX itself, so xEnd is inclusive.
        int xEnd = IntProgression.Companion.fromClosedRange(xStart, right - marginX, 1).getLast();
        ArrayList<Integer> rs = new ArrayList<>();
        ArrayList<Integer> gs = new ArrayList<>();
        ArrayList<Integer> bs = new ArrayList<>();
        for (int y = sampleY; y <= endY; y++) {
            for (int x = xStart; x <= xEnd; x++) {
                // The stride is fixed at 256, so the array must come from a 256 px wide render.
                int p = pixels[y * 256 + x];
                rs.add(Integer.valueOf((p >> 16) & 255));
                gs.add(Integer.valueOf((p >> 8) & 255));
                bs.add(Integer.valueOf(p & 255));
            }
        }
        List<Integer> sortedRs = CollectionsKt.sorted(rs);
        List<Integer> sortedGs = CollectionsKt.sorted(gs);
        List<Integer> sortedBs = CollectionsKt.sorted(bs);
        // Index size/2 takes the upper middle for even counts. Each channel's median is taken
        // separately, so the result may match no sampled pixel. The band must hold at least one
        // pixel, or get on the empty list throws.
        int medColor = Color.rgb(((Number) sortedRs.get(rs.size() / 2)).intValue(), ((Number) sortedGs.get(gs.size() / 2)).intValue(), ((Number) sortedBs.get(bs.size() / 2)).intValue());
        int matchCount = 0;
        for (int y = sampleY; y <= endY; y++)
            for (int x = xStart; x <= xEnd; x++)
                if (colorDistance(pixels[y * 256 + x], medColor) <= 48) matchCount++;
        // For example, 100 samples need at least 60 within distance 48.
        return matchCount >= (float) rs.size() * 0.6f ? medColor : null;
    }

    /**
     * Render a drawable into a square `size × size` bitmap and return
     * the raw ARGB pixel array. Recycles the intermediate bitmap before
     * returning so the only lingering allocation is the int array.
     */
    public static int[] drawToPixels(Drawable drawable, int size) {
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bmp));
        int[] pixels = new int[size * size];
        bmp.getPixels(pixels, 0, size, 0, 0, size, size);
        bmp.recycle();
        return pixels;
    }

    public static boolean isOpaque(int argb) {
        // The unsigned shift yields alpha as 0..255. A signed shift would turn alpha of 128 and
        // above negative.
        return (argb >>> 24) > 200;
    }

    /** Pixel bounds of the opaque (alpha > 200) pixels, or null when there are none. */
    public static Rect opaqueBounds(int[] pixels, int size) {
        int minX = size, minY = size, maxX = -1, maxY = -1;
        for (int py = 0; py < size; py++) {
            for (int px = 0; px < size; px++) {
                if (isOpaque(pixels[py * size + px])) {
                    minX = Math.min(minX, px);
                    maxX = Math.max(maxX, px);
                    minY = Math.min(minY, py);
                    maxY = Math.max(maxY, py);
                }
            }
        }
        if (maxX < 0) return null;
        // Right and bottom are exclusive, hence +1. A single opaque pixel at (3,5) gives
        // Rect(3,5,4,6).
        return new Rect(minX, minY, maxX + 1, maxY + 1);
    }

    /**
     * Pick a (start,end) color gradient for a single subject color: same
     * hue, saturation clamped to [0.5, 0.85], lightness 0.56 at the start
     * and 0.4 at the end. Returns neutral grays when the subject color is
     * too desaturated to anchor a useful gradient.
     */
    public static Pair gradientPairFor(int color) {
        float[] hsv = new float[3];
        androidx.core.graphics.ColorUtils.colorToHSL(color, hsv);
        // Below 0.18 saturation the hue carries too little color, so a fixed pair is returned
        // whatever the hue.
        if (hsv[1] < 0.18f) {
            Integer num = Integer.valueOf(-9539980);
            Integer num2 = Integer.valueOf(-12961220);
            return new Pair(num, num2);
        }
        float sat = t0.k_2.i(hsv[1], 0.5f, 0.85f);
        Integer num3 = androidx.core.graphics.ColorUtils.HSLToColor(new float[]{hsv[0], sat, 0.56f});
        Integer num4 = androidx.core.graphics.ColorUtils.HSLToColor(new float[]{hsv[0], sat, 0.4f});
        return new Pair(num3, num4);
    }

    /**
     * Build a tile where the foreground bitmap, whitened by
     * [#applyDefaultShade], sits on a gradient background. The gradient
     * comes from the bar colors when their mix is saturated and neither
     * too dark nor too light; otherwise from the foreground's dominant
     * color, weighted toward vivid pixels that differ from the bars.
     */
    public static IconArt buildGradientArt(
            Bitmap croppedBmp,
            RectF contentArea,
            int bT, int bB) {

        int midColor = androidx.core.graphics.ColorUtils.blendARGB(bT, bB, 0.5f);
        float[] midHsv = new float[3];
        androidx.core.graphics.ColorUtils.colorToHSL(midColor, midHsv);
        // grayCheck is true when the band mix itself is usable: saturation above 0.25 and value
        // within 0.18..0.85. Only then is the foreground color skipped.
        boolean grayCheck = midHsv[1] > 0.25f && 0.18f <= midHsv[2] && midHsv[2] <= 0.85f;

        Integer dominantColor;
        if (grayCheck) {
            dominantColor = null;
        } else {
            int left = t0.k_2.j((int) contentArea.left, 0, currentWidth() - 1);
            int top = t0.k_2.j((int) contentArea.top, 0, bannerHeight() - 1);
            int right = t0.k_2.j((int) contentArea.right, left + 1, currentWidth());
            int bottom = t0.k_2.j((int) contentArea.bottom, top + 1, bannerHeight());
            int w = right - left;
            int h = bottom - top;
            int[] contentPx = new int[w * h];
            croppedBmp.getPixels(contentPx, 0, w, left, top, w, h);

            float[] hsv = new float[3];
            double wTotal = 0, rSum = 0, gSum = 0, bSum = 0;
            for (int p : contentPx) {
                // Pixels under alpha 200, or within 96 of the band midpoint, are skipped so
                // background remnants do not pull the color.
                if (p >>> 24 < 200) continue;
                if (colorDistance(p, midColor) < 96) continue;
                Color.colorToHSV(p, hsv);
                // A fully saturated, fully bright pixel weighs 1.02 against 0.02 for a gray, so
                // vivid pixels outweigh grays about 51 to 1.
                double w1 = hsv[1] * hsv[2] + 0.02;
                rSum += ((p >> 16) & 255) * w1;
                gSum += ((p >> 8) & 255) * w1;
                bSum += (p & 255) * w1;
                wTotal += w1;
            }
            // With no qualifying pixel the fixed fallback color is used instead of dividing by
            // zero.
            dominantColor = wTotal == 0.0 ? -12961220 : Color.rgb(MathKt.roundToInt(rSum / wTotal), MathKt.roundToInt(gSum / wTotal), MathKt.roundToInt(bSum / wTotal));
        }
        // This must run after the color sampling above. With fadeIn true it paints every kept
        // pixel white, which would erase the colors the dominant color is read from.
        applyDefaultShade(croppedBmp, contentArea, bT, bB, true);

        Pair grad;
        if (grayCheck) {
            float[] refHsv = new float[3];
            androidx.core.graphics.ColorUtils.colorToHSL(androidx.core.graphics.ColorUtils.blendARGB(bT, bB, 0.5f), refHsv);
            float sat = t0.k_2.i(refHsv[1], 0.45f, 0.85f);
            float light = t0.k_2.i(refHsv[2], 0.4f, 0.56f);
            // Start and end differ by 0.16 in the third component around light, with the start
            // lighter.
            Integer start = androidx.core.graphics.ColorUtils.HSLToColor(new float[]{refHsv[0], sat, light + 0.08f});
            Integer end = androidx.core.graphics.ColorUtils.HSLToColor(new float[]{refHsv[0], sat, light - 0.08f});
            grad = new Pair(start, end);
        } else {
            grad = gradientPairFor(dominantColor);
        }
        Bitmap gradBmp = createGradientBackground(((Number) grad.getFirst()).intValue(), ((Number) grad.getSecond()).intValue());
        return composeArt(gradBmp, croppedBmp);
    }

    /**
     * Undoes a partial fade of one channel of [color] toward [channel]
     * by factor [blend]; the result is clamped to 0..255.
     */
    public static final int mixChannel(int channel, int color, float blend, int shift) {
        int c1 = (channel >> shift) & 255;
        int c2 = (color >> shift) & 255;
        // This inverts c2 = c1 + (c - c1) * blend. Expected 100, observed 150 and blend 0.5 give
        // 200. blend must be non-zero; applyVerticalShade only calls this for 0 < blend < 1.
        return t0.k_2.j(MathKt.roundToInt((c2 - c1) / blend + c1), 0, 255);
    }

    /** Bounds of the pixels with alpha > 24, normalized to [0,1], or null when there are none. */
    public static RectF normalizedOpaqueBounds(int[] pixels, int size) {
        int minX = size, minY = size, maxX = -1, maxY = -1;
        Rect rect = new Rect(0, 0, size, size);
        int top = rect.top;
        int bottom = rect.bottom;
        if (top < bottom) {
            do {
                int left = rect.left;
                int right = rect.right;
                if (left < right) {
                    do {
                        // The alpha cut of 24 is far below isOpaque's 200, so faint antialiased
                        // edges count as content.
                        if ((pixels[top * size + left] >>> 24) > 24) {
                            minX = Math.min(minX, left);
                            maxX = Math.max(maxX, left);
                            minY = Math.min(minY, top);
                            maxY = Math.max(maxY, top);
                        }
                        left++;
                    } while (left < right);
                }
                top++;
            } while (top < bottom);
        }
        if (maxX < 0) return null;
        float f1 = size;
        // Exclusive ends divided by size: columns 64..191 of 256 give 0.25..0.75.
        return new RectF((float) minX / f1, (float) minY / f1, (float) (maxX + 1) / f1, (float) (maxY + 1) / f1);
    }

    public static Bitmap createGradientBackground(int start, int end) {
        Bitmap bmp = Bitmap.createBitmap(currentWidth(), bannerHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        // Gradient: start color top-left → end color bottom-right
        android.graphics.Paint gradPaint = new android.graphics.Paint();
        // The gradient axis runs from the top-left corner to 40 % across the bottom edge. It is
        // mostly vertical with a slight diagonal.
        gradPaint.setShader(new LinearGradient(0f, 0f, (float) currentWidth() * 0.4f, (float) bannerHeight(), start, end, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, (float) currentWidth(), (float) bannerHeight(), gradPaint);

        // Subtle top-left radial glow
        android.graphics.Paint glowPaint = new android.graphics.Paint();
        glowPaint.setShader(new RadialGradient((float) currentWidth() * 0.25f, -(float) bannerHeight() * 0.2f, (float) currentWidth() * 0.8f, 956301311, 16777215, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, (float) currentWidth(), (float) bannerHeight(), glowPaint);

        return bmp;
    }

    /**
     * Fades out pixels of [bitmap] that are close to the expected
     * background color, interpolated from [bT] at the content top to [bB]
     * at its bottom: alpha ramps from 0 at color distance [thr0] to full
     * at [thr1]. Pixels next to background get a softened edge.
     *
     * @param fadeIn if true the kept pixels are painted white; otherwise
     *               they keep their color, un-blended at soft edges
     */
    public static void applyVerticalShade(Bitmap bitmap, RectF contentArea, int bT, int bB, boolean fadeIn, int thr0, int thr1) {
        int w = currentWidth(), bH = bannerHeight();
        int[] px = new int[w * bH];
        // The bitmap must be exactly currentWidth() × bannerHeight(), since it is read and written
        // whole at that size.
        bitmap.getPixels(px, 0, w, 0, 0, w, bH);

        // Pre-compute expected background color at each row
        int[] expectedRow = new int[bH];
        for (int y = 0; y < bH; y++) {
            // The expected color follows the row's position within contentArea, from bT at its top
            // to bB at its bottom.
            float t = t0.k_2.i((y - contentArea.top) / contentArea.height(), 0f, 1f);
            expectedRow[y] = androidx.core.graphics.ColorUtils.blendARGB(bT, bB, t);
        }

        // Step 1: distance map
        int[] dist = new int[w * bH];
        for (int y = 0; y < bH; y++) for (int x = 0; x < w; x++) {
            int i = y * w + x, p = px[i];
            // Transparent pixels count as distance 0, so content next to transparency is treated
            // as touching background.
            dist[i] = (p >>> 24) == 0 ? 0 : colorDistance(p, expectedRow[y]);
        }

        // Step 2: per-pixel alpha from the 5×5 neighbourhood
        for (int y = 0; y < bH; y++) for (int x = 0; x < w; x++) {
            // Distances live in their own array because px is overwritten in place below.
            // Neighbours must be judged on their original colors, not on already faded ones.
            int idx = y * w + x, p = px[idx], aIn = (p >>> 24);
            // Fully transparent pixels are left untouched.
            if (aIn != 0) {
                boolean bgBleed = false;
                int expDist = 0;
                // The 5×5 window is clipped at the bitmap edges.
                for (int dy = Math.max(0, y - 2); dy <= Math.min(bH - 1, y + 2); dy++)
                for (int dx = Math.max(0, x - 2); dx <= Math.min(w - 1, x + 2); dx++) {
                    int d = dist[dy * w + dx];
                    if (d <= thr0) bgBleed = true;
                    if (d > expDist) expDist = d;
                }
                // If the window maximum is 100, the ramp runs from 12 to 95, so a pixel at
                // distance 53 gets about 0.49.
                float softFactor = (bgBleed && expDist > thr0)
                        ? t0.k_2.i(((float) dist[idx] - 12f) / (expDist * 0.95f - 12f), 0f, 1f)
                        : 1f;
                // Next to background, alpha comes from the strongest neighbour scaled by
                // softFactor. Elsewhere it comes from the pixel's own distance. With thresholds 24
                // and 96, distance 60 gives 0.5.
                float alphaFactor = bgBleed
                    ? t0.k_2.i((expDist - thr0) / (float) (thr1 - thr0), 0f, 1f) * softFactor
                    : t0.k_2.i((dist[idx] - thr0) / (float) (thr1 - thr0), 0f, 1f);

                int aOut = MathKt.roundToInt((float) aIn * alphaFactor);
                int rgb = 0xFFFFFF;
                if (!fadeIn) {
                    // Only partially blended edge pixels are un-mixed. mixChannel divides by
                    // softFactor, so 0 and 1 are excluded.
                    if (softFactor > 0f && softFactor < 1f) {
                        int cr = mixChannel(expectedRow[y], p, softFactor, 16);
                        int cg = mixChannel(expectedRow[y], p, softFactor, 8);
                        int cb = mixChannel(expectedRow[y], p, softFactor, 0);
                        rgb = (cr << 16) | (cg << 8) | cb;
                    } else {
                        rgb = 0xFFFFFF & p;
                    }
                }
                px[idx] = (aOut << 24) | rgb;
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, bH);
    }

    /**
     * Delegates to [applyVerticalShade] with the "default" thresholds:
     * transparent up to color distance 24, fully opaque from 96.
     */
    public static void applyDefaultShade(Bitmap bitmap, RectF contentArea, int bT, int bB, boolean fadeIn) {
        applyVerticalShade(bitmap, contentArea, bT, bB, fadeIn, 24, 96);
    }

    /** Sum of absolute channel differences; perceptually crude but
     *  fast and adequate for "are these two pixels obviously
     *  different?" comparisons inside the crop pipeline. */
    public static int colorDistance(int a, int b) {
        // Alpha is ignored and the result runs 0..765. Pure red against pure blue gives 510.
        return Math.abs((a >> 16 & 255) - (b >> 16 & 255))
             + Math.abs((a >> 8 & 255) - (b >> 8 & 255))
             + Math.abs((a & 255) - (b & 255));
    }

    /**
     * Compute a representative color for a bitmap by saliency-weighted
     * averaging of a 24×14 downscale. Pixels with alpha ≥ 128 are
     * weighted by [saturation * brightness² + floor] so vivid mid-tones
     * dominate over grays. Returns the weighted average in RGB, or a
     * neutral gray when no usable pixel is found.
     */
    public static int averageColor(Bitmap bitmap) {
        // Downscaling to 24×14 caps the work at 336 pixels whatever the input size.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 24, 14, true);
        float[] hsv = new float[3];
        double tr = 0, tg = 0, tb = 0, tw = 0;
        int oh = scaled.getHeight();
        for (int y = 0; y < oh; y++) {
            int ow = scaled.getWidth();
            for (int x = 0; x < ow; x++) {
                int p = scaled.getPixel(x, y);
                if (Color.alpha(p) < 128) continue;
                Color.colorToHSV(p, hsv);
                // Saliency weight: favors vivid colors, squares brightness to de-emphasize darks
                double w = hsv[1] * hsv[2] * hsv[2] + 0.04;
                // A fully saturated pixel at value 0.5 weighs 0.29, and a gray weighs 0.04.
                tr += Color.red(p) * w; tg += Color.green(p) * w; tb += Color.blue(p) * w; tw += w;
            }
        }
        // createScaledBitmap can return the input itself when no scaling is needed, and the
        // caller's bitmap must not be recycled.
        if (scaled != bitmap) scaled.recycle();
        if (tw == 0) return -12961220;
        return Color.rgb(MathKt.roundToInt(tr / tw), MathKt.roundToInt(tg / tw), MathKt.roundToInt(tb / tw));
    }

    /**
     * Center-crop rendering helper: scales [drawable] so it fills the
     * `viewW × viewH` area while preserving its aspect ratio, centered.
     * Any pixels that overflow the destination rect are simply not drawn.
     */
    public static void drawCenterCrop(Canvas canvas, Drawable drawable, int viewW, int viewH, int srcW, int srcH) {
        // The larger factor fills the view and overflows on one axis. 100×50 into 352×198 scales
        // by 3.96 to 396×198, offset -22 horizontally.
        float scale = Math.max((float) viewW / (float) srcW, (float) viewH / (float) srcH);
        int newW = MathKt.roundToInt((float) srcW * scale);
        int newH = MathKt.roundToInt((float) srcH * scale);
        int offsetX = (viewW - newW) / 2;
        int offsetY = (viewH - newH) / 2;
        drawable.setBounds(offsetX, offsetY, newW + offsetX, newH + offsetY);
        drawable.draw(canvas);
    }

    /** Size resolution wrapper around [drawCenterCrop] using the
     *  drawable's intrinsic dimensions or the view size as fallback. */
    public static void drawFitted(Canvas canvas, Drawable drawable, int viewW, int viewH) {
        Integer mIntrinsicWidth = Integer.valueOf(drawable.getIntrinsicWidth());
        // Drawables without an intrinsic size report a non-positive value. Falling back to the
        // view size gives scale 1, so the drawable fills the view.
        if (mIntrinsicWidth.intValue() <= 0) mIntrinsicWidth = null;
        int srcW = mIntrinsicWidth != null ? mIntrinsicWidth.intValue() : viewW;
        Integer mIntrinsicHeight = Integer.valueOf(drawable.getIntrinsicHeight());
        if (mIntrinsicHeight.intValue() <= 0) mIntrinsicHeight = null;
        int srcH = mIntrinsicHeight != null ? mIntrinsicHeight.intValue() : viewH;
        drawCenterCrop(canvas, drawable, viewW, viewH, srcW, srcH);
    }

    /**
     * Detect the top/bottom edge colors of a square, nearly fully opaque
     * tile. Returns the [topColor, bottomColor] pair, or null when the
     * tile doesn't match the geometry. When [gradientFallback] is true,
     * a missing bottom color falls back to the top color, and a bottom
     * color too far from the top one yields [topColor, topColor].
     */
    public static Pair detectTileBarColors(Drawable drawable, boolean gradientFallback) {
        int scale = 96;
        // sampleRowsColor reads with a fixed 96 px stride, matching this render size.
        int[] pixels = drawToPixels(drawable, scale);
        Rect tileBounds = opaqueBounds(pixels, scale);
        if (tileBounds == null) return null;

        int tileWidth  = tileBounds.width();
        int tileHeight = tileBounds.height();
        // The tile must span at least half of the 96 px render.
        if (tileWidth < 48) return null;
        // Require squareness and high opaque fill
        if (Math.abs(tileWidth - tileHeight) > tileWidth * 0.06f) return null;
        int opaqueInBox = 0;
        for (int py = tileBounds.top; py < tileBounds.bottom; py++)
            for (int px = tileBounds.left; px < tileBounds.right; px++)
                if (isOpaque(pixels[py * scale + px])) opaqueInBox++;
        // This is slightly looser than fromDrawableColors: 88 % fill instead of 90 %.
        if (opaqueInBox < tileWidth * tileHeight * 0.88f) return null;

        // The percentages use integer division. A 90 px tile gives sampleY 1 and usableH 4, so the
        // top band is rows top+1 through top+4.
        int sampleY   = tileHeight * 2 / 100;
        int usableH   = tileHeight * 5 / 100;

        // Sample the top bar
        Integer topColor = sampleRowsColor(tileBounds, tileWidth, pixels, tileBounds.top + sampleY, tileBounds.top + usableH);
        if (topColor == null) return null;

        // Sample the bottom bar (may fall back to topColor if missing)
        int bottomY = tileBounds.bottom - 1;
        Integer bottomSample = sampleRowsColor(tileBounds, tileWidth, pixels, bottomY - usableH, bottomY - sampleY);
        int bT = topColor.intValue();
        int bB;
        if (bottomSample != null) {
            bB = bottomSample.intValue();
        } else if (gradientFallback) {
            bB = bT;
        } else {
            return null;
        }

        // 260 is far looser than the 150 in fromDrawableColors. With gradientFallback a larger gap
        // yields a flat top-colored pair rather than null.
        int threshold = 260;
        if (colorDistance(bT, bB) > threshold) {
            if (gradientFallback) return new Pair(topColor, topColor);
            else return null;
        }

        return new Pair(topColor, Integer.valueOf(bB));
    }

    /** Median-color sample across the inner 60 % of the tile's width
     *  for a horizontal band [sampleY..endY]. Returns null when fewer
     *  than 60 % of the samples lie within distance 48 of the median. */
    public static final Integer sampleRowsColor(Rect tileBounds, int tileWidth, int[] pixelTarget, int sampleY, int endY) {
        ArrayList<Integer> colors = new ArrayList<>();
        for (int y = sampleY; y <= endY; y++) {
            // A fifth of the width is left out on each side, and endX is exclusive.
            int startX = tileBounds.left   + tileWidth / 5;
            int endX   = tileBounds.right  - tileWidth / 5;
            for (int x = startX; x < endX; x++) {
                // The stride is fixed at 96, so the array must come from a 96 px wide render.
                colors.add(Integer.valueOf(pixelTarget[y * 96 + x]));
            }
        }
        ArrayList<Integer> reds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));
        for (Integer color : colors) {
            reds.add(Integer.valueOf(color.intValue() >> 16 & 255));
        }
        // This takes the upper median. An empty sample list makes get throw.
        int mR = ((Number) CollectionsKt.sorted(reds).get(colors.size() / 2)).intValue();
        ArrayList<Integer> greens = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));
        for (Integer color : colors) {
            greens.add(Integer.valueOf(color.intValue() >> 8 & 255));
        }
        int mG = ((Number) CollectionsKt.sorted(greens).get(colors.size() / 2)).intValue();
        ArrayList<Integer> blues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));
        for (Integer color : colors) {
            blues.add(Integer.valueOf(color.intValue() & 255));
        }
        int mB = ((Number) CollectionsKt.sorted(blues).get(colors.size() / 2)).intValue();

        int medianColor = Color.rgb(mR, mG, mB);
        int matchCount = 0;
        if (!colors.isEmpty()) {
            for (Object obj : colors) {
                int p = ((Number) obj).intValue();
                // Count overflow guard
                if (colorDistance(p, medianColor) <= 48 && ++matchCount < 0) {
                    S0.e_2.Y();
                    throw null;
                }
            }
        }

        return matchCount >= colors.size() * 0.6f ? medianColor : null;
    }

    /**
     * Fades the bitmap's edges around [contentArea]: pixels within [inset]
     * of the content are kept, beyond that they fade out over [slice],
     * first horizontally, then vertically.
     */
    public static void applyEdgeFade(Bitmap bitmap, RectF contentArea, float inset, float slice) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, (float) currentWidth(), (float) bannerHeight(), createFadePaint(inset, slice, contentArea.left, contentArea.right, true)); // left/right
        // The two masks multiply, so corners fade along both axes.
        canvas.drawRect(0, 0, (float) currentWidth(), (float) bannerHeight(), createFadePaint(inset, slice, contentArea.top, contentArea.bottom, false)); // top/bottom
    }

    /** DST_IN mask paint: opaque over [start - inset, end + inset], fading to clear over [slice] on each side. */
    public static final Paint createFadePaint(float inset, float slice, float start, float end, boolean isHorizontal) {
        Paint paint = new Paint();
        // The gradient spans the kept range plus inset and slice on each side. With inset 8, slice
        // 44, start 50 and end 150 it is 204 long from -2, opaque from 42 to 158, so stop = 44/204
        // ≈ 0.216.
        float denser1 = (inset + slice) * 2 + (end - start);
        float stop = slice / denser1;
        float start1 = start - inset - slice;
        int opaque = -16777216;

        paint.setShader(new LinearGradient(
            isHorizontal ? start1 : 0f, isHorizontal ? 0f : start1,
            isHorizontal ? start1 + denser1 : 0f, isHorizontal ? 0f : start1 + denser1,
            new int[]{ 0, opaque, opaque, 0 },
            new float[]{ 0f, stop, 1f - stop, 1f },
            Shader.TileMode.CLAMP));
        // DST_IN multiplies the bitmap's alpha by the gradient's, so drawing this only ever
        // removes coverage.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        return paint;
    }

    /**
     * Build an [IconArt] from a background and an optional foreground.
     * The tint and a 192×108 vignette are derived from the average color
     * of both layers composited; the foreground is cropped to its
     * non-transparent pixels and its position kept as the crop rect, so
     * both layers stay separate for the display path.
     */
    public static IconArt composeArt(Bitmap base, Bitmap overlay) {
        Bitmap baseCopy = base;
        if (overlay != null) {
            // The base is copied before compositing so the caller's base stays unchanged. The copy
            // exists only to average the colors.
            baseCopy = base.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(baseCopy);
            canvas.drawBitmap(overlay, 0f, 0f, null);
        }

        int avgColor = averageColor(baseCopy);

        // Bake the vignette: radial glow of the average color over black
        int key = avgColor & 0x00FFFFFF;
        // The vignette is a fixed 192×108, independent of the render width.
        Bitmap vignette = Bitmap.createBitmap(192, 108, Bitmap.Config.ARGB_8888);
        RadialGradient shader = new RadialGradient(
            192f * 0.32f, 108f * 0.42f, 192f * 0.62f,
            new int[]{ 0x5C000000 | key, 0x26000000 | key, key },
            new float[]{ 0.0f, 0.45f, 1.0f },
            Shader.TileMode.CLAMP);
        Canvas vignetteCanvas = new Canvas(vignette);
        vignetteCanvas.drawColor(0xFF000000);
        android.graphics.Paint paint = new android.graphics.Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        vignetteCanvas.drawRect(0f, 0f, 192f, 108f, paint);

        if (baseCopy != base) baseCopy.recycle();

        // Compute visible crop rect from the overlay (avoids re-rendering the drawable)
        androidx.compose.ui.geometry.Rect visibleCrop = androidx.compose.ui.geometry.Rect.Companion.getZero();
        Bitmap croppedOverlay = null;
        if (overlay != null) {
            int canvasW = currentWidth();
            int canvasH = bannerHeight();

            int[] px = new int[canvasW * canvasH];
            // The overlay must be exactly currentWidth() × bannerHeight().
            overlay.getPixels(px, 0, canvasW, 0, 0, canvasW, canvasH);
            int minX = canvasW, minY = canvasH, maxX = -1, maxY = -1;
            for (int y = 0; y < canvasH; y++)
                for (int x = 0; x < canvasW; x++)
                    if ((px[y * canvasW + x] >>> 24) != 0) {
                        minX = Math.min(minX, x);
                        maxX = Math.max(maxX, x);
                        minY = Math.min(minY, y);
                        maxY = Math.max(maxY, y);
                    }
            // A fully transparent overlay leaves croppedOverlay null and the default crop, and is
            // not recycled.
            if (maxX >= 0) {
                // The fractions use exclusive ends. Opaque columns 0..175 of 352 give a right edge
                // of 0.5.
                visibleCrop = new androidx.compose.ui.geometry.Rect(
                    (float) minX / (float) canvasW,
                    (float) minY / (float) canvasH,
                    (float) (maxX + 1) / (float) canvasW,
                    (float) (maxY + 1) / (float) canvasH);
                // createBitmap can return the source itself when the subset covers it entirely,
                // hence the identity check. Otherwise the caller's overlay is recycled here and
                // must not be used after this call.
                croppedOverlay = Bitmap.createBitmap(overlay, minX, minY, maxX - minX + 1, maxY - minY + 1);
                if (croppedOverlay != overlay) overlay.recycle();
            }
        }

        androidx.compose.ui.graphics.AndroidImageBitmap baseHolder = new androidx.compose.ui.graphics.AndroidImageBitmap(base);
        androidx.compose.ui.graphics.AndroidImageBitmap nullable = croppedOverlay != null ? new androidx.compose.ui.graphics.AndroidImageBitmap(croppedOverlay) : null;
        long tint = ColorKt.Color(avgColor);
        androidx.compose.ui.graphics.AndroidImageBitmap nullable2 = new androidx.compose.ui.graphics.AndroidImageBitmap(vignette);
        return new IconArt(baseHolder, nullable, visibleCrop, tint, nullable2, false);
    }

    /** Recompute render width from current home column preference. Returns true if changed. */
    public static boolean updateBaseWidth() {
        int columns  = AppSettings.getHomeColumns();
        int dpPerCol = columns == 4 ? 222 : 184;
        // With density 2.0, four columns give 222 × 2 = 444, and any other count gives 184 × 2 =
        // 368.
        int newWidth = t0.k_2.j(MathKt.roundToInt(dpPerCol * density), 352, 888);
        if (newWidth == baseWidth) return false;
        baseWidth = newWidth;
        return true;
    }

    /**
     * Flatten an [IconArt] into one bitmap: a copy of the background with
     * the foreground drawn into its crop rect.
     */
    public static Bitmap flattenIcon(IconArt art) {
        Bitmap flat = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(art.base).copy(Bitmap.Config.ARGB_8888, true);

        androidx.compose.ui.graphics.AndroidImageBitmap overlay = art.overlay;
        if (overlay != null) {
            androidx.compose.ui.geometry.Rect fsCrop = art.crop;
            Canvas canvas = new Canvas(flat);
            // The crop fractions scale by the flat bitmap's own size, so the overlay lands in
            // proportion even if that size differs from the render width.
            RectF src = new RectF(fsCrop.getLeft() * flat.getWidth(), fsCrop.getTop() * flat.getHeight(), fsCrop.getRight() * flat.getWidth(), fsCrop.getBottom() * flat.getHeight());
            canvas.drawBitmap(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(overlay), null, src, new android.graphics.Paint(Paint.FILTER_BITMAP_FLAG));
        }

        return flat;
    }

    /**
     * Build an IconArt for a source: a white glyph path over a per-kind
     * gradient background (or the colors and path from [spec]).
     *
     * Without a title the glyph is centered at half the banner height
     * with a two-step drop shadow. With a title the glyph sits above a
     * bold title that shrinks and then truncates to fit; when subtitle is
     * non-null the glyph gets smaller and moves up to leave room for the
     * subtitle line.
     */
    public static IconArt createTitledIcon(
            Application context,
            SourceType kind,
            String title,
            String subtitle,
            IconSpec spec) {

        Function0<IconArt> render = () -> {
            Pair pair;
            if (spec != null) {
                pair = new Pair(spec.startColor, spec.endColor);
            } else {
                // This switch runs only when spec is null, and an ordinal beyond 5 throws.
                switch (kind.ordinal()) {
                    case 0: pair = new Pair(-12881960, -14861690); break;
                    case 1: pair = new Pair(-9544744, -12964474); break;
                    case 2: pair = new Pair(-14702450, -15836075); break;
                    case 3: pair = new Pair(-2059985, -6664430); break;
                    case 4: pair = new Pair(-2603654, -7987641); break;
                    case 5: pair = new Pair(-10591120, -13618116); break;
                    default: throw new NoWhenBranchMatchedException();
                }
            }

            int startColor = ((Number) pair.component1()).intValue();
            int endColor = ((Number) pair.component2()).intValue();

            String path = spec != null ? spec.pathData : null;
            if (path == null) {
                // Ordinals 3 and 5 fall to the default glyph.
                switch (kind.ordinal()) {
                    case 0: case 1: path = "M380-80q-24.75 0-42.37-17.63Q320-115.25 320-140v-60L206-426q-3-6-4.5-13.13-1.5-7.12-1.5-13.87v-167q0-18 11.5-33.5T240-676v-144q0-23 18.5-41.5T300-880h360q23 0 41.5 18.5T720-820v144q17 7 28.5 22.5T760-620v167q0 6.75-1.5 13.87Q757-432 754-426L640-200v60q0 24.75-17.62 42.37Q604.75-80 580-80H380Zm-80-600h98v-65q0-6.8 5.14-11.9 5.15-5.1 12-5.1 6.86 0 11.86 5.1 5 5.1 5 11.9v65h96v-65q0-6.8 5.14-11.9 5.15-5.1 12-5.1 6.86 0 11.86 5.1 5 5.1 5 11.9v65h98v-140H300v140Z"; break;
                    case 2: path = "M70-480q-12 0-21-8.5T41-509q6-86 42.5-161T179-800.5Q238-856 315.5-888T480-920q87 0 164.5 32T781-800.5Q840-745 876.5-670T919-509q1 12-8 20.5t-21 8.5q-13 0-21.5-9t-9.5-22q-12-148-120.5-248.5T480-860q-150 0-258.5 100.5T101-511q-1 13-9.5 22T70-480Zm175 0q-12 0-21-7.5t-8-18.5q10-102 85.5-170.5T480-745q103 0 178.5 68.5T744-506q1 11-8 18.5t-21 7.5q-12 0-21-7.5T683-507q-10-76-67.5-127T480-685q-78 0-135.5 51T277-507q-2 12-11 19.5t-21 7.5Zm235 296-99 99q-9 9-21 9t-21-9q-9-9-9-21t9-21l111-111v-156q-27-12-43.5-35.5T390-480q0-38 26-64t64-26q38 0 64 26t26 64q0 27-16.5 50.5T510-394v156l111 111q9 9 9 21t-9 21q-9 9-21 9t-21-9l-99-99Z"; break;
                    case 4: path = "M480-80q-33 0-56.5-23.5T400-160q0-21 11-39t29-29v-92H320q-33 0-56.5-23.5T240-400v-92q-18-9-29-27t-11-41q0-33 23.5-56.5T280-640q33 0 56.5 23.5T360-560q0 23-11 40t-29 28v92h120v-320h-40q-12 0-18-11t2-21l80-107q6-8 16-8t16 8l80 107q8 10 2 21t-18 11h-40v320h120v-80h-20q-8 0-14-6t-6-14v-120q0-8 6-14t14-6h120q8 0 14 6t6 14v120q0 8-6 14t-14 6h-20v80q0 33-23.5 56.5T640-320H520v92q19 10 29.5 28t10.5 40q0 33-23.5 56.5T480-80Z"; break;
                    default: path = "M123-40v-170q-34-13-58.5-42.5T40-317v-94h226v94q0 35-24 64.5T183-210v170h-60Zm327 0v-170q-34-13-58.5-42.5T367-317v-94h226v94q0 35-24 64.5T510-210v170h-60Zm327 0v-170q-34-13-58.5-42.5T694-317v-94h226v94q0 35-24.5 64.5T837-210v170h-60ZM40-471v-214q0-13 8.5-21.5T70-715h53v-175q0-14 8-22t22-8q14 0 22 8t8 22v175h53q13 0 21.5 8.5T266-685v214H40Zm327 0v-214q0-13 8.5-21.5T397-715h53v-175q0-14 8-22t22-8q14 0 22 8t8 22v175h53q13 0 21.5 8.5T593-685v214H367Zm327 0v-214q0-13 8.5-21.5T724-715h53v-175q0-14 8-22t22-8q14 0 22 8t8 22v175h53q13 0 21.5 8.5T920-685v214H694Z"; break;
                }
            }

            Path glyphPath = S0.e_2.s(path);

            android.graphics.Paint fillPaint = new android.graphics.Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(-1);

            // --- Icon-only mode (no title) ---
            if (title == null) {
                float sz = (float) bannerHeight() * 0.5f;
                float vb = spec != null ? spec.viewSize : 960f;

                Bitmap bmp = Bitmap.createBitmap(currentWidth(), bannerHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                canvas.translate(((float) currentWidth() - sz) / 2f, ((float) bannerHeight() - sz) / 2f);
                float scale = sz / vb;
                canvas.scale(scale, scale);

                // Paths in the 960 box use negative y coordinates
                if (vb == 960f) canvas.translate(0f, 960f);

                // Drop shadow: two passes, lighter further out
                float shadowScale = vb * 0.025f;
                // The farther, lighter shadow is drawn first, then the nearer, darker one, then
                // the glyph. Each offset is undone before the next pass. In the 960 box the
                // offsets are 48 and 24 path units.
                for (Pair offset : (List<Pair>) kotlin.collections.ArraysKt.asList(new Pair[]{
                        new Pair(shadowScale * 2f, 15),
                        new Pair(shadowScale, 31)})) {
                    float y = ((Number) offset.component1()).floatValue();
                    int alpha = ((Number) offset.component2()).intValue();
                    canvas.translate(0f, y);

                    Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // The alpha goes into the top byte over black: 15 and 31 out of 255.
                    shadowPaint.setColor(alpha << 24);
                    canvas.drawPath(glyphPath, shadowPaint);
                    canvas.translate(0f, -y);
                }
                canvas.drawPath(glyphPath, fillPaint);

                return composeArt(createGradientBackground(startColor, endColor), bmp);
            }

            // --- Title mode ---
            // Build final bitmap directly on the gradient background
            Bitmap bmp = createGradientBackground(startColor, endColor);
            Canvas canvas = new Canvas(bmp);

            boolean isTitled = subtitle != null;
            // With a subtitle the glyph shrinks from 42 % to 36 % of the height, and its center
            // moves up from 36 % to 31 %.
            float iconSize = bannerHeight() * (isTitled ? 0.36f : 0.42f);
            float vb = spec != null ? spec.viewSize : 960f;

            canvas.save();
            canvas.translate(((float) currentWidth() - iconSize) / 2f, (float) bannerHeight() * (isTitled ? 0.31f : 0.36f) - iconSize / 2f);

            // Scale path coordinates to pixel space
            if (vb == 960f) {
                float scale = iconSize / 960f;
                canvas.scale(scale, scale);
                canvas.translate(0f, 960f);
            } else {
                // Other view boxes get a 1/12 margin on each side, with the path scaled to the
                // remaining 5/6 of the icon size.
                float scaleTotal = iconSize / 12f;
                canvas.translate(scaleTotal, scaleTotal);
                float scale = iconSize * 5f / 6f / vb;
                canvas.scale(scale, scale);
            }
            canvas.drawPath(glyphPath, fillPaint);
            canvas.restore();

            // Title text — bold, centered, auto-shrinks to fit width
            android.graphics.Paint textPaint = new android.graphics.Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(-1);
            textPaint.setTextSize(bannerHeight() * 0.15f);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(TypefaceKt.createTypeface(context, 700, false));

            String displayTitle = title;
            // The font shrinks by 8 % per step while the full title is wider than 88 % of the
            // width. At height 198 it starts at 29.7 and can reach about 21.3 before the 0.11
            // floor stops it.
            while (textPaint.measureText(title) > currentWidth() * 0.88f && textPaint.getTextSize() > bannerHeight() * 0.11f) {
                textPaint.setTextSize(textPaint.getTextSize() * 0.92f);
            }
            // Each step drops two characters and adds one ellipsis, a net loss of one. "Settings"
            // becomes "Settin…", then "Setti…".
            while (textPaint.measureText(displayTitle) > currentWidth() * 0.88f && displayTitle.length() > 1) {
                displayTitle = StringsKt.dropLast(displayTitle, 2) + "\u2026";
            }

            AlignedText.drawAlignedText(canvas, displayTitle, currentWidth() / 2f, (float) bannerHeight() * (isTitled ? 0.68f : 0.76f), textPaint);

            // Subtitle (location text) when provided
            if (subtitle != null) {
                android.graphics.Paint subtitlePaint = new android.graphics.Paint(Paint.ANTI_ALIAS_FLAG);
                subtitlePaint.setColor(-855638017);
                subtitlePaint.setTextSize((float) bannerHeight() * 0.11f);
                subtitlePaint.setTextAlign(Paint.Align.CENTER);
                subtitlePaint.setTypeface(TypefaceKt.createTypeface(context, 400, false));

                AlignedText.drawAlignedText(canvas, subtitle, currentWidth() / 2f, (float) bannerHeight() * 0.85f, subtitlePaint);
            }

            // Glyph and text are drawn into the base itself, so no overlay is passed.
            return composeArt(bmp, null);
        };

        // A nested call from inside another entry point keeps the outer width and must not remove
        // it. Only the call that set the override clears it, in the finally.
        if (widthOverride.get() != null) {
            return render.invoke();
        }
        // The override pins one width for the whole render. Every bitmap allocated with
        // currentWidth() and every getPixels call sized from it then agree, even if
        // updateBaseWidth changes baseWidth on another thread meanwhile.
        widthOverride.set(baseWidth);
        try {
            return render.invoke();
        } finally {
            widthOverride.remove();
        }
    }

    /**
     * Renders a banner drawable center-cropped into a 16:9 bitmap at most
     * twice the render width wide, over a dark fill.
     */
    public static IconArt createBannerArt(Drawable banner) {
        Function0<IconArt> render = () -> {
            Bitmap intrinsic = (banner instanceof BitmapDrawable) ? ((BitmapDrawable) banner).getBitmap() : null;
            int targetW;
            if (intrinsic != null) {
                targetW = intrinsic.getWidth();
                int maxW = currentWidth() * 2;
                // Wide bitmaps are capped at twice the render width.
                if (targetW > maxW) targetW = maxW;
            } else {
                targetW = currentWidth();
            }
            // The height is 16:9 by integer division, so a width of 704 gives 396.
            int targetH = targetW * 9 / 16;

            Bitmap full = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(full);
            canvas.drawColor(-14408666);

            if (intrinsic != null) {
                drawCenterCrop(canvas, banner, targetW, targetH, intrinsic.getWidth(), intrinsic.getHeight());
            } else {
                drawFitted(canvas, banner, targetW, targetH);
            }
            return composeArt(full, null);
        };

        if (widthOverride.get() != null) {
            return render.invoke();
        }
        widthOverride.set(baseWidth);
        try {
            return render.invoke();
        } finally {
            widthOverride.remove();
        }
    }

    /**
     * Master render dispatcher for arbitrary drawables. Routes to the
     * right specialized path based on style flags and tile contents.
     *
     * Decision tree (first match wins):
     *
     *   1. [AppStyle#keepIcon] — keep the whole drawable, no cropping.
     *   2. Adaptive icon with a foreground and no text color in the
     *      style — hand off to [#fromAdaptiveIcon], if it produces art.
     *   3. Color-boundary crop ([#fromDrawableColors]) — scan for a
     *      matching top/bottom band pair, crop the inner subject.
     *   4. Generic visible-area crop ([#fallbackArt]) — last-resort
     *      path for drawables with no obvious frame.
     */
    public static IconArt createArt(Drawable drawable, AppStyle style) {
        Function0<IconArt> render = () -> {
            if (style != null && style.keepIcon) {
                Bitmap full = s0.e_2.v(drawable, currentWidth(), bannerHeight());
                return composeArt(full, null);
            }

            Integer textColor = style != null ? style.iconPrimary : null;
            // AdaptiveIconDrawable exists only from API 26.
            if (textColor == null && Build.VERSION.SDK_INT >= 26 && (drawable instanceof AdaptiveIconDrawable)
                    && ((AdaptiveIconDrawable) drawable).getForeground() != null) {
                // A null result falls through to the color-band path.
                IconArt adaptive = INSTANCE.fromAdaptiveIcon((AdaptiveIconDrawable) drawable);
                if (adaptive != null) return adaptive;
            }

            IconArt art = fromDrawableColors(drawable, style);
            return art != null ? art : INSTANCE.fallbackArt(drawable, style);
        };

        if (widthOverride.get() != null) {
            return render.invoke();
        }
        widthOverride.set(baseWidth);
        try {
            return render.invoke();
        } finally {
            widthOverride.remove();
        }
    }

    /**
     * The height is 16:9 of the current width by integer division: 352 gives 198, and 444 gives
     * 249.
     */
    public static int bannerHeight() { return currentWidth() * 9 / 16; }

    public static int currentWidth() {
        Integer override = widthOverride.get();
        return override != null ? override : baseWidth;
    }

    /**
     * Creates icon art for a glyph: the glyph, with a two-step drop
     * shadow, centered at 0.58 × the banner height over a
     * [startColor → endColor] gradient background.
     */
    public static IconArt createGlyphArt(int startColor, int endColor, IconType iconType) {
        Function0<IconArt> render = () -> {
            // --- gradient background ---
            Bitmap gradientBmp = createGradientBackground(startColor, endColor);

            // --- draw glyph on a transparent bitmap ---
            float glyphSize = bannerHeight() * 0.58f;

            Bitmap glyphBmp = Bitmap.createBitmap(currentWidth(), bannerHeight(), Bitmap.Config.ARGB_8888);
            Canvas glyphCanvas = new Canvas(glyphBmp);
            glyphCanvas.translate(((float) currentWidth() - glyphSize) / 2f, ((float) bannerHeight() - glyphSize) / 2f);

            CanvasDrawScope canvasScope = new CanvasDrawScope();
            Density density = DeviceHelper.defaultScale();
            androidx.compose.ui.graphics.Canvas drawCanvas = AndroidCanvas_androidKt.Canvas(glyphCanvas);
            // glyphSize is packed into both 32-bit halves of one long, giving a square size.
            long sizeFlat = (long) Float.floatToRawIntBits(glyphSize) << 32 | (long) Float.floatToRawIntBits(glyphSize) & 4294967295L;

            // Point the draw scope at the glyph canvas, remembering the previous params
            X.d_2.draw(canvasScope, density, LayoutDirection.Ltr, drawCanvas, sizeFlat, drawScope -> {

            float shadowScale = glyphSize * 0.025f;
            // The farther shadow is drawn first at 0.06 alpha, then the nearer one at 0.12. Each
            // translation is undone after its pass.
            for (Pair offset : (List<Pair>) kotlin.collections.ArraysKt.asList(new Pair[]{
                    new Pair(shadowScale * 2f, 0.06f),
                    new Pair(shadowScale, 0.12f)})) {
                float y = ((Number) offset.component1()).floatValue();
                float alpha = ((Number) offset.component2()).floatValue();

                drawScope.getDrawContext().getTransform().translate(0.0f, y);
                // The final true makes a CloudSun glyph draw its sun with the shadow brush as
                // well.
                drawGlyph(drawScope, iconType, V.u_2.b(V.u_2.b, alpha), true);
                drawScope.getDrawContext().getTransform().translate(0.0f, -y);
            }

            drawGlyph(drawScope, iconType, V.u_2.c, false);
            return kotlin.Unit.INSTANCE;
            });

            // --- composite glyph over gradient ---
            return composeArt(gradientBmp, glyphBmp);
        };

        if (widthOverride.get() != null) {
            return render.invoke();
        }
        widthOverride.set(baseWidth);
        try {
            return render.invoke();
        } finally {
            widthOverride.remove();
        }
    }

    /**
     * Maps [0,1] content bounds onto the banner: the returned square is
     * the full drawable extent, scaled so the content fits the banner
     * (times [scale]) and positioned so the content is centered.
     */
    public static RectF fitRect(RectF visible, float scale) {
        float aspectRatio = visible.width() / visible.height(); // w/h

        float icon4SideDimensions = scale * 0.56f * bannerHeight() / (float) Math.sqrt(aspectRatio);
        float heightLimit = bannerHeight() * 0.66f;
        float widthLimit = currentWidth() * 0.62f / aspectRatio;
        // With width 352 (height 198), bounds 0.25..0.75 and scale 1.25, the candidates are 138.6,
        // 130.68 and 218.24, so size is 130.68.
        float size = Math.min(icon4SideDimensions, Math.min(heightLimit, widthLimit));

        float f2 = size / visible.height();
        float dx = currentWidth() / 2f - visible.centerX() * f2;
        float dy = bannerHeight() / 2f - visible.centerY() * f2;

        // Continuing that example: the side is 130.68 / 0.5 = 261.36 and the origin is (45.32,
        // -31.68). The square can reach past the banner; only the content is sized to fit.
        return new RectF(dx, dy, dx + f2, f2 + dy);
    }

    /**
     * Decide whether the content region has enough color variety:
     * builds a 12-bucket hue histogram plus two near-gray bins, skipping
     * pixels close to [bT] and the hues next to [bT]'s own hue. True when
     * at least two local hue peaks (or gray bins) each hold more than 8 %
     * of the counted pixels.
     */
    public static boolean hasColorVariety(
            Bitmap bitmap,
            RectF contentArea,
            int bT) {

        int left = t0.k_2.j((int) contentArea.left, 0, currentWidth() - 1);
        int top = t0.k_2.j((int) contentArea.top, 0, bannerHeight() - 1);
        int right = t0.k_2.j((int) contentArea.right, left + 1, currentWidth());
        int bottom = t0.k_2.j((int) contentArea.bottom, top + 1, bannerHeight());
        int w = right - left;
        int h = bottom - top;
        int[] contentPx = new int[w * h];
        bitmap.getPixels(contentPx, 0, w, left, top, w, h);

        int[] histogram = new int[14];
        float[] scratch = new float[3];

        // Exclude pixels belonging to the actual background colors
        Integer nullable = (bT != 0) ? hueBucket(bT, scratch) : null;
        // A gray background falls into bin 12 or 13 and excludes no hue.
        if (nullable != null && nullable >= 12) nullable = null;

        int total = 0;
        for (int p : contentPx) {
            int a = p >>> 24;
            if (a < 200) continue;
            // A bT of 0 disables both background filters; fallbackArt passes 0.
            if (bT != 0 && colorDistance(p, bT) < 96) continue;
            int bucket = hueBucket(p, scratch);
            // The background's hue bucket and both its neighbours, wrapping 11 to 0, stay out of
            // the histogram and out of total.
            if (nullable == null || bucket != nullable && bucket != (nullable + 1) % 12
                    && bucket != (nullable + 11) % 12) {
                histogram[bucket]++;
                total++;
            }
        }

        if (total == 0) return false;
        ArrayList<Integer> clusters = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            if (histogram[i] <= 0) continue;
            int count = histogram[(i + 11) % 12];
            // A bucket counts as a peak when no neighbour is larger, so two equal neighbours both
            // count. Each peak's cluster adds its two neighbours.
            if (histogram[i] < count) continue;

            int count2 = histogram[(i + 1) % 12];
            if (histogram[i] < count2) continue;

            clusters.add(Integer.valueOf(histogram[i] + count + count2));
        }
        // The two gray bins always compete as clusters of their own.
        clusters.add(Integer.valueOf(histogram[12]));
        clusters.add(Integer.valueOf(histogram[13]));

        int significant = 0;
        if (!clusters.isEmpty()) {
            for (Object val : clusters) {
                int count = ((Number) val).intValue();
                // Count overflow guard
                if ((float) count > (float) total * 0.08f && ++significant < 0) {
                    S0.e_2.Y();
                    throw null;
                }
            }
        }
        // For example, 1000 counted pixels need two clusters above 80.
        return significant >= 2;
    }

    /** Hue bucketer (12 buckets × 30 ° + 2 special bins for near-gray
     *  pixels: 12 for light, 13 for dark). Used by [hasColorVariety]. */
    public static final int hueBucket(int color, float[] scratch) {
        Color.colorToHSV(color, scratch);
        if (scratch[1] < 0.25f || scratch[2] < 0.2f) {
            // Any value under 0.2 lands in 13, since it cannot also exceed 0.6.
            return scratch[2] > 0.6f ? 12 : 13;
        }
        // The 15° offset centers bucket 0 on hue 0. Hue 350 gives 12.17, which wraps to bucket 0,
        // and hue 120 gives 4.5, bucket 4.
        float hue = (scratch[0] + 15f) / 30f;
        float wrappedHue = hue % 12.0f;
        return (int) wrappedHue;
    }

    /** Draw a glyph into the draw scope. CloudSun is composed from a
     *  scaled-down Sun behind a scaled-down Cloud. */
    public static void drawGlyph(DrawScope scope, IconType iconType, long brush, boolean override) {
        DrawContext drawContext = scope.getDrawContext();

        if (iconType != IconType.CloudSun) {
            GlyphIconsKt.drawGlyph(scope, iconType, brush);
            return;
        }

        float symSize = U.e_2.b(X.d_2.b(scope));

        // Shift up-left for the sun
        DrawTransform transform = drawContext.getTransform();
        float negSize = -symSize;
        // The translations sum to zero: x is -0.14 + 0.24 - 0.10 and y is -0.15 + 0.27 - 0.12, in
        // units of symSize.
        transform.translate(0.14f * negSize, 0.15f * negSize);

        float symSizeHalf = symSize / 2;
        long pivot = (long) Float.floatToRawIntBits(symSizeHalf) << 32 | (long) Float.floatToRawIntBits(symSizeHalf) & 4294967295L;

        // Draw sun (behind the cloud)
        long savedSize = X.d_2.b(scope);
        drawContext.getCanvas().save();
        try {
            X.d_2.scale(drawContext.getTransform(), 0.78f, 0.78f, pivot);

            // Shadow passes (override true) draw the sun with the shadow brush; the visible pass
            // uses a fixed sun color.
            GlyphIconsKt.drawGlyph(scope, IconType.Sun, override ? brush : ColorKt.Color(4294956554L));
        } finally {
            j1.a_2.u(drawContext, savedSize);
        }

        // Move down-right for the cloud
        drawContext.getTransform().translate(0.24f * symSize, symSize * 0.27f);

        long cloudPivot = (long) Float.floatToRawIntBits(symSizeHalf) << 32 | (long) Float.floatToRawIntBits(symSizeHalf) & 4294967295L;

        long savedSize2 = X.d_2.b(scope);
        drawContext.getCanvas().save();
        try {
            X.d_2.scale(drawContext.getTransform(), 0.86f, 0.86f, cloudPivot);

            GlyphIconsKt.drawGlyph(scope, IconType.Cloud, brush);
        } finally {
            j1.a_2.u(drawContext, savedSize2);
        }

        // Undo the net shift
        drawContext.getTransform().translate(0.1f * negSize, negSize * 0.12f);
    }

    /**
     * Art for an adaptive icon whose foreground leaves a margin (at most
     * 70 % of the layer) over a (nearly) flat background: the cropped
     * foreground goes on a gradient from the background's center color,
     * or over the background drawable itself when the foreground is
     * colorful. Returns null when the icon doesn't fit this path.
     */
    public final IconArt fromAdaptiveIcon(AdaptiveIconDrawable icon) {
        RectF visible = normalizedOpaqueBounds(drawToPixels(icon.getForeground(), 256), 256);
        if (visible == null) return null;

        float size = Math.max(visible.width(), visible.height());
        // A foreground wider or taller than 70 % of the layer does not fit this crop path.
        if (size > 0.7f) return null;

        Drawable background = icon.getBackground();
        int[] bg = null;
        if (background != null) {
            // This gives 32×32 = 1024 samples. The background counts as flat when fewer than 51 of
            // them differ by more than 24 in color or alpha.
            bg = drawToPixels(background, 32);
        }

        if (bg != null) {
            // Bail out unless the background is (nearly) one flat color
            int center = bg[16 * 32 + 16];
            int nonUniform = 0;
            for (int p : bg) {
                boolean differ = (colorDistance(p, center) > 24)
                || Math.abs((p >>> 24) - (center >>> 24)) > 24;
                if (differ) nonUniform++;
            }
            if (nonUniform >= bg.length / 20) return null;
        }

        Pair pair = renderCroppedDefault(icon.getForeground(), Renderer::normalizedOpaqueBounds, 12);

        if (pair == null) return null;
        Bitmap layer = (Bitmap) pair.component1();
        RectF crop = (RectF) pair.component2();

        int bg2 = -14408666;
        if (bg != null) {
            Integer nullable = null;
            int p = bg[16 * 32 + 16];
            // A reference pixel with alpha 200 or less falls back to the fixed dark color.
            if ((p >>> 24) > 200) nullable = p;
            bg2 = (nullable != null ? nullable.intValue() : -14408666);
        }

        if (gradientEnabled && !hasColorVariety(layer, crop, bg2)) {
            return buildGradientArt(layer, crop, bg2, bg2);
        }

        Bitmap finalBmp = Bitmap.createBitmap(currentWidth(), bannerHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBmp);
        canvas.drawColor(-14408666);
        if (background != null) {
            // The background is drawn as a width-sized square centered vertically. Width 352 gives
            // top -77, cropping its top and bottom.
            int top = (bannerHeight() - currentWidth()) / 2;
            background.setBounds(0, top, currentWidth(), currentWidth() + top);
            background.draw(canvas);
        }

        return composeArt(finalBmp, layer);
    }

    /** Last-resort tile render used when no other path matched. Picks
     * the background from the style's colors or the drawable's average
     * color, then tries in order:
     *
     * - clock style: vertical shade against the detected bar colors
     * - icon style on an opaque tile: keep only the light part, in white
     * - gradient mode on a non-opaque drawable: the drawable whitened,
     *   unless it is colorful
     * - detected bar colors: content with faded edges over their gradient
     * - default: the cropped drawable on the background gradient
     */
    public final IconArt fallbackArt(Drawable drawable, AppStyle style) {
        Bitmap bmp = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 192, 192);
        drawable.draw(new Canvas(bmp));

        // 3 % of 192 rounds to 6, so the corners are sampled at 6 and 185.
        int margin = MathKt.roundToInt((float) bmp.getWidth() * 0.03f);
        int cornerX2 = bmp.getWidth() - 1 - margin;

        // check if corners are opaque
        List corners = kotlin.collections.ArraysKt.asList(new Integer[]{
            Integer.valueOf(bmp.getPixel(margin, margin)), Integer.valueOf(bmp.getPixel(cornerX2, margin)),
            Integer.valueOf(bmp.getPixel(margin, cornerX2)), Integer.valueOf(bmp.getPixel(cornerX2, cornerX2)) });
        boolean mightUseCorners = true;

        if (!corners.isEmpty()) {
            Iterator iterator = corners.iterator();

            while (iterator.hasNext()) {
                // The first corner with alpha 200 or less ends the scan.
                if (Color.alpha(((Number) iterator.next()).intValue()) > 200) continue;

                // A see-through corner still counts as a full tile for the clock style
                // when the opaque pixels fill a near-square of almost the whole bitmap
                mightUseCorners = false;
                if (style != null && style.frameIcon) {
                    int width = bmp.getWidth();
                    int[] fb = new int[width * width];
                    bmp.getPixels(fb, 0, width, 0, 0, width, width);
                    Rect back = opaqueBounds(fb, width);
                    if (back != null) {
                        int backWidth = back.width();
                        float backWidthF = backWidth;
                        // This needs opaque bounds at least 169 px wide (88 % of 192), with height
                        // within 6 % of the width.
                        if (backWidthF >= width * 0.88f && Math.abs(backWidth - back.height()) <= backWidthF * 0.06f) {
                            mightUseCorners = true;
                        }
                    }
                }
                break;
            }
        }

        // averageColor must run before the bitmap is recycled on the next step.
        int mean = averageColor(bmp);
        bmp.recycle();

        int defTopColor, defBotColor;
        {
            Integer style_textColor = (style != null ? style.iconPrimary : null);
            Pair def;
            // shadowColor is read only after textColor is non-null, which already implies style is
            // non-null.
            if (style_textColor != null && style.iconSecondary != null) {
                def = new Pair(style_textColor, style.iconSecondary);
            } else {
                def = gradientPairFor(mean);
            }
            defTopColor = ((Number) def.getFirst()).intValue();
            defBotColor = ((Number) def.component2()).intValue();
        }

        if (style != null && style.frameIcon) {
            Pair colorPair = detectTileBarColors(drawable, true);
            if (colorPair == null) colorPair = new Pair(defTopColor, defBotColor);

            int tColor = ((Number) colorPair.getFirst()).intValue();
            int bColor = ((Number) colorPair.component2()).intValue();

            Pair artPair = renderCroppedDefault(drawable, Renderer::normalizedOpaqueBounds, 12);
            if (artPair != null) {
                Bitmap bmpShade = (Bitmap) artPair.getFirst();
                RectF vis = (RectF) artPair.getSecond();
                applyVerticalShade(bmpShade, vis, tColor, bColor, style.fillIcon, 96, 160);

                Bitmap gradBmp = createGradientBackground(tColor, bColor);
                return composeArt(gradBmp, bmpShade);
            }
        }

        if (style != null && style.fillIcon && (mightUseCorners || detectTileBarColors(drawable, false) != null)) {
            // Bounds of the light part: visible pixels with every channel above 115
            Pair artPair = renderCroppedDefault(drawable, (pixels, size) -> {
                int minX = size, minY = size, maxX = -1, maxY = -1;
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        int p = pixels[y * size + x];
                        // Content here is any visible pixel whose darkest channel exceeds 115.
                        if ((p >>> 24) > 24 && Math.min((p >> 16) & 255, Math.min((p >> 8) & 255, p & 255)) > 115) {
                            minX = Math.min(minX, x);
                            maxX = Math.max(maxX, x);
                            minY = Math.min(minY, y);
                            maxY = Math.max(maxY, y);
                        }
                    }
                }
                if (maxX < 0) return null;
                float f = size;
                return new RectF(minX / f, minY / f, (maxX + 1) / f, (maxY + 1) / f);
            }, 12);
            if (artPair != null) {
                Bitmap bmpShade = (Bitmap) artPair.getFirst();

                int w = currentWidth();
                int h = bannerHeight();
                int[] px = new int[w * h];
                bmpShade.getPixels(px, 0, w, 0, 0, w, h);

                // White, with alpha scaled by how light the darkest channel is
                for (int i = 0; i < px.length; i++) {
                    int p = px[i];
                    // A darkest channel of 115 gives alpha 0, 230 and above keep full alpha, and
                    // 172 gives about half.
                    float lum = t0.k_2.i((Math.min((p >> 16) & 255, Math.min((p >> 8) & 255, p & 255)) - 115) / 115.0f, 0.0f, 1.0f);
                    int alpha = MathKt.roundToInt((float) (p >>> 24) * lum);
                    px[i] = (alpha << 24) | 0xFFFFFF;
                }
                bmpShade.setPixels(px, 0, w, 0, 0, w, h);
                return composeArt(createGradientBackground(defTopColor, defBotColor), bmpShade);
            }
        }

        // Whiten a drawable that is not an opaque tile unless it has colors
        if (gradientEnabled && !mightUseCorners &&
            (style == null || !style.scaleIcon)) {

            Pair artPair = renderCroppedDefault(drawable, Renderer::normalizedOpaqueBounds, 12);

            if (artPair != null) {
                Bitmap bmpCrop = (Bitmap) artPair.getFirst();
                RectF rect = (RectF) artPair.getSecond();

                if ((style != null && style.fillIcon) ||
                    !hasColorVariety(bmpCrop, rect, 0)) {

                    int w = currentWidth();
                    int h = bannerHeight();
                    int[] px = new int[w * h];
                    bmpCrop.getPixels(px, 0, w, 0, 0, w, h);

                    for (int i = 0; i < px.length; i++)
                        px[i] = (px[i] & 0xFF000000) | 0xFFFFFF;

                    bmpCrop.setPixels(px, 0, w, 0, 0, w, h);
                    return composeArt(createGradientBackground(defTopColor, defBotColor), bmpCrop);
                }
                // The unused crop is recycled, since nothing else holds it.
                bmpCrop.recycle();
            }
        }

        if (style == null || style.iconPrimary == null) {
            Pair colorPair = detectTileBarColors(drawable, false);
            if (colorPair != null) {
                int tmpTopColor = ((Number) colorPair.getFirst()).intValue();
                int tmpBotColor = ((Number) colorPair.getSecond()).intValue();

                // Mask 4 fits at 1.25, zooming in more than the other paths.
                Pair cropped = renderCroppedDefault(drawable, Renderer::normalizedOpaqueBounds, 4);

                if (cropped != null) {
                    Bitmap croppedBmp = (Bitmap) cropped.component1();
                    RectF bounds = (RectF) cropped.getSecond();
                    // The fade inset is 18 % of the content width and is applied vertically as
                    // well.
                    float insetX = bounds.width() * 0.18f;

                    RectF fadeMask = new RectF(bounds.left + insetX, bounds.top + insetX, bounds.right - insetX, bounds.bottom - insetX);
                    applyEdgeFade(croppedBmp, fadeMask, 0.0f, insetX);

                    Bitmap finalBmp = Bitmap.createBitmap(currentWidth(), bannerHeight(), Bitmap.Config.ARGB_8888);
                    Canvas fitCanvas = new Canvas(finalBmp);

                    android.graphics.Paint bgPaint = new android.graphics.Paint();
                    // The gradient spans the content's vertical extent and clamps beyond it.
                    bgPaint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom,
                        tmpTopColor, tmpBotColor, Shader.TileMode.CLAMP));
                    fitCanvas.drawRect(0, 0, (float) currentWidth(), (float) bannerHeight(), bgPaint);
                    return composeArt(finalBmp, croppedBmp);
                }
            }
        }

        // Opaque tiles get the rounded mask and the 1.25 zoom; others stay unmasked at 1.0.
        Pair cropped = renderCropped(drawable, Renderer::normalizedOpaqueBounds,
            mightUseCorners,
            mightUseCorners ? 1.25f : 1.0f);

        // A null crop yields a plain gradient tile.
        Bitmap bmpShade = (cropped != null) ? (Bitmap) cropped.getFirst() : null;

        return composeArt(createGradientBackground(defTopColor, defBotColor), bmpShade);
    }
}
