/*
 * Suspend lambda with two jobs chosen by kind. Kind 0 fills a one-pixel bitmap with the highlight
 * or shadow colour and hands it to WidgetRenderer.cropBitmap, with sizes converted through
 * density. Kind 1 renders a 180-row strip. It draws the background and the visible tiles for a
 * window at one end of the timeline, blurs the result, then sets per-pixel alpha from an edge fade
 * and a glow band and darkens each colour. Every call goes through create, which copies the
 * captured fields into a fresh instance, and then through invokeSuspend.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

import app.util.SystemUtilsKt;
import app.wallpaper2.Tile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FilmStripRenderer extends SuspendLambda implements Function2 {
    public final int kind;
    public final float extent;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public FilmStripRenderer(float extent, TimelineLayout layout, V.h_2 image, ArrayList tiles, boolean flipped, Continuation completion) {
        super(2, completion);
        this.kind = 1;
        this.extent = extent;
        this.first = layout;
        this.second = image;
        this.third = tiles;
        this.flag = flipped;
    }

    public FilmStripRenderer(boolean highlight, U.c_2 size, I0.c_2 density, C.g0_2 state, float extent, Continuation completion) {
        super(2, completion);
        this.kind = 0;
        this.flag = highlight;
        this.first = size;
        this.second = density;
        this.third = state;
        this.extent = extent;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        Continuation completion = (Continuation)continuation;
        switch(kind) {
            case 0: {
                // Both branches build a fresh instance bound to the new completion and run it at
                // once with Unit.
                return ((FilmStripRenderer)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((FilmStripRenderer)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch(this.kind) {
            case 0: {
                U.c_2 size = (U.c_2)this.first;
                I0.c_2 density = (I0.c_2)this.second;
                C.g0_2 state = (C.g0_2)this.third;
                float extent = this.extent;
                return new FilmStripRenderer(this.flag, size, density, state, extent, completion);
            }
            default: {
                TimelineLayout layout = (TimelineLayout)this.first;
                V.h_2 image = (V.h_2)this.second;
                ArrayList tiles = (ArrayList)this.third;
                boolean flipped = this.flag;
                return new FilmStripRenderer(this.extent, layout, image, tiles, flipped, completion);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.kind) {
            case 0: {
                I0.c_2 density = (I0.c_2)this.second;
                S0.e_2.a0(result);
                int color = this.flag ? WidgetRenderer.highlightColor : WidgetRenderer.shadowColor;
                Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
                // The 1x1 bitmap goes to cropBitmap together with field a of the state's current
                // value, and with extent and 1.2 each passed through density.r.
                return WidgetRenderer.cropBitmap(new V.h_2(bitmap), ((U.e_2)((C.g0_2)this.third).getValue()).a, (U.c_2)this.first, density.r(this.extent), density.r((float)1.2), true);
            }
            default: {
                S0.e_2.a0(result);
                float height = ((TimelineLayout)this.first).height;
                V.h_2 image = (V.h_2)this.second;
                Bitmap background;
                if(image != null) {
                    background = V.i_2.a(image);
                }
                else {
                    background = null;
                }
                ArrayList tiles = (ArrayList)this.third;
                float fullWidth = this.extent;
                float visibleWidth = 534.0f;
                // The window is at most 534 units wide: a layout of 1920 gives 534, and one of 400
                // gives 400.
                if(534.0f > fullWidth) {
                    visibleWidth = fullWidth;
                }
                boolean flipped = this.flag;
                float left;
                // When flipped, the window hugs the right end of the layout, so a width of 1920
                // gives left 1386 and right 1920; otherwise the window starts at 0.
                if(flipped) {
                    left = fullWidth - visibleWidth;
                }
                else {
                    left = 0.0f;
                }
                float right = left + visibleWidth;
                float glowWidth = 406.0f;
                if(406.0f > visibleWidth) {
                    glowWidth = visibleWidth;
                }
                // The glow band, at most 406 wide, sits at the window's outer end: 1514 to 1920
                // when flipped with width 1920, and 0 to 406 otherwise.
                float glowLeft = flipped ? right - glowWidth : left;
                float glowRight = flipped ? right : left + glowWidth;
                // The column count follows the share of the layout shown, 320 * 534 / 1920 = 89.0
                // before s3.a_2.E, and is never below 1.
                int columns = s3.a_2.E(320 * visibleWidth / fullWidth);
                if(columns < 1) {
                    columns = 1;
                }
                float[] rowGlow = new float[180];
                Bitmap strip = Bitmap.createBitmap(columns, 180, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(strip, "createBitmap(...)");
                strip.eraseColor(Color.rgb(23, 33, 45));
                Canvas canvas = new Canvas(strip);
                float columnCount = columns;
                float rowCount = 180;
                // Scale is applied before translate, so a layout point x lands at (x - left) *
                // columns / visibleWidth and the window maps exactly onto the strip.
                canvas.scale(columnCount / visibleWidth, rowCount / height);
                canvas.translate(-left, 0.0f);
                // Flag 2 is Paint.FILTER_BITMAP_FLAG, which gives filtered sampling when bitmaps
                // are shrunk.
                Paint paint = new Paint(2);
                if(background != null) {
                    canvas.drawBitmap(background, null, new RectF(0.0f, 0.0f, fullWidth, height), paint);
                }
                int size = tiles.size();
                int index = 0;
                while(index < size) {
                    Object item = tiles.get(index);
                    index++;
                    Tile tile = (Tile)item;
                    RectF bounds = tile.bounds;
                    float opacity = tile.opacity;
                    // Tiles that only touch the window's edge are skipped, because the tests use
                    // <= and >=.
                    if(!(bounds.right <= left) && !(bounds.left >= right) && !(bounds.bottom <= 0.0f) && !(bounds.top >= height)) {
                        paint.setAlpha(s3.a_2.E(150 * opacity));
                        canvas.drawBitmap(tile.art, null, bounds, paint);
                        // Only tiles that overlap the glow band horizontally add glow, and each
                        // row keeps its strongest contribution.
                        if(bounds.right > glowLeft && bounds.left < glowRight) {
                            for(int row = 0; row < 180; row++) {
                                float rowY = (row + 0.5f) * height / rowCount;
                                // rowY is the row centre in layout units. With height 1080, row 0
                                // sits at 3, so a tile spanning 20 to 200 is 17 away, giving 1 -
                                // 17/26, about 0.35, before s3.a_2.P.
                                float falloff = s3.a_2.P(1.0f - Math.max(bounds.top - rowY, Math.max(rowY - bounds.bottom, 0.0f)) / 26.0f);
                                rowGlow[row] = Math.max(rowGlow[row], falloff * opacity);
                            }
                        }
                    }
                }
                int pixelCount = columns * 180;
                int[] pixels = new int[pixelCount];
                strip.getPixels(pixels, 0, columns, 0, 0, columns, 180);
                SystemUtilsKt.boxBlur(pixels, columns, 180, 8, 3);
                // With visibleWidth 534 and glowWidth 406, fadeStart is 128 and fadeEnd is 232.
                float fadeStart = visibleWidth - glowWidth;
                float fadeEnd = 104.0f + fadeStart;
                int baseAlpha = background == null ? 190 : 208;
                int glowAlpha = background == null ? 230 : 248;
                float[] columnAlpha = new float[columns];
                float[] columnGlow = new float[columns];
                for(int column = 0; column < columns; column++) {
                    // offsetX measures from the window's inner end toward the glow end; with 89
                    // columns over 534, the column nearest the inner end has offsetX 3.0.
                    float offsetX = (flipped ? column + 0.5f : columns - column - 0.5f) * visibleWidth / columnCount;
                    // Base alpha is fed offsetX / fadeEnd, so 3.0 over 232 gives about 0.013
                    // before s3.a_2.P.
                    columnAlpha[column] = s3.a_2.P(offsetX / fadeEnd) * baseAlpha;
                    // The glow input is 0 at offsetX 116 and 1 at 180 when fadeStart is 128.
                    columnGlow[column] = s3.a_2.P(((offsetX - fadeStart) / 1.0f + 12.0f) / 64.0f);
                }
                for(int pixel = 0; pixel < pixelCount; pixel++) {
                    int color = pixels[pixel];
                    int column = pixel % columns;
                    float glow = rowGlow[pixel / columns] * columnGlow[column];
                    float alpha = columnAlpha[column];
                    // Alpha moves from the column's base alpha toward glowAlpha by the glow
                    // amount. Each channel becomes 46% of itself plus 9, 14 or 19, so red 200
                    // gives 101 and no channel exceeds 136.
                    pixels[pixel] = Color.argb(s3.a_2.E((glowAlpha - alpha) * glow + alpha), Color.red(color) * 46 / 100 + 9, Color.green(color) * 46 / 100 + 14, Color.blue(color) * 46 / 100 + 19);
                }
                strip.setPixels(pixels, 0, columns, 0, 0, columns, 180);
                return new V.h_2(strip);
            }
        }
    }
}
