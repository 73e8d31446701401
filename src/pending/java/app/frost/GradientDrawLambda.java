/*
 * Builds frost visuals for a cache-draw scope, both variants using a frost bitmap rendered at
 * density times the radius fraction. Variant 0 passes the bitmap and the brush provider to
 * BitmapDrawLambda variant 2, which reads the tint at draw time. Any other variant always renders
 * a bitmap of at least 1 by 1 and wraps it in a clamped BitmapShader. From that shader it builds
 * two radial glow paints near opposite corners and one diagonal streak paint. It hands them, the
 * brush provider, a new Matrix and the gradient to SheenDrawLambda.
 */
package app.frost;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import app.device.DeviceUtils;
import app.wallpaper.SheenDrawLambda;
import app.wallpaper.WallpaperScreenKt;
import cache.CacheDrawScope;
import functions.Function0;
import functions.Function1;
import graphics.Bitmap2;

public final class GradientDrawLambda implements Function1 {
    public final int variant;
    public final float $radiusFraction;
    public final Function0 $brush;

    public GradientDrawLambda(float f, Function0 function0, int i) {
        this.variant = i;
        this.$radiusFraction = f;
        this.$brush = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        float f = this.$radiusFraction;
        switch (i) {
            case 0: {
                CacheDrawScope scope = (CacheDrawScope) obj;
                int width = DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (scope.cacheParams.getSize() >> 32)));
                int height = DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (0xffffffffL & scope.cacheParams.getSize())));
                Bitmap2 bitmap2;
                // Unlike the other variant, a zero dimension skips the bitmap, leaving the draw
                // callback nothing to paint.
                if (width > 0 && height > 0) {
                    float radius = scope.getDensity() * f;
                    Bitmap bitmap = BitmapCache.renderFrost(radius, radius, width, height);
                    bitmap2 = new Bitmap2(bitmap);
                } else {
                    bitmap2 = null;
                }
                Function0 function0 = this.$brush;
                return scope.onDrawBehind(new BitmapDrawLambda(function0, bitmap2, width, height));
            }
            default: {
                CacheDrawScope scope = (CacheDrawScope) obj;
                float width = Float.intBitsToFloat((int) (scope.cacheParams.getSize() >> 32));
                float height = Float.intBitsToFloat((int) (0xffffffffL & scope.cacheParams.getSize()));
                int bitmapWidth = DeviceUtils.roundFloatToInt(width);
                // Dimensions are raised to 1 so a bitmap can always be made; the gradients still
                // use the unrounded float size.
                if (bitmapWidth < 1) {
                    bitmapWidth = 1;
                }
                int bitmapHeight = DeviceUtils.roundFloatToInt(height);
                if (bitmapHeight < 1) {
                    bitmapHeight = 1;
                }
                float radius = scope.getDensity() * f;
                Bitmap bitmap = BitmapCache.renderFrost(radius, radius, bitmapWidth, bitmapHeight);
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
                Paint topGlowPaint = WallpaperScreenKt.createFadePaint(bitmapShader,
                        new RadialGradient(0.12f * width, (-height) * 0.2f, 0.52f * width, 587202559, 16777215, tileMode));
                Paint bottomGlowPaint = WallpaperScreenKt.createFadePaint(bitmapShader,
                        new RadialGradient(0.96f * width, 1.08f * height, 0.42f * width, 251658239, 16777215, tileMode));
                int[] colors = {16777215, 822083583, 16777215};
                // Runs from 13% of the width left of the top edge to 13% right at the bottom, with
                // the middle stop at 0.5; width 100 and height 200 give (-13, 0) to (13, 200).
                LinearGradient linearGradient = new LinearGradient((-width) * 0.13f, 0.0f, 0.13f * width, height, colors, new float[]{0.0f, 0.5f, 1.0f}, tileMode);
                Paint streakPaint = WallpaperScreenKt.createFadePaint(bitmapShader, linearGradient);
                Matrix matrix = new Matrix();
                Function0 function0 = this.$brush;
                return scope.onDrawBehind(new SheenDrawLambda(width, height, topGlowPaint, bottomGlowPaint, function0, matrix, linearGradient, streakPaint));
            }
        }
    }
}
