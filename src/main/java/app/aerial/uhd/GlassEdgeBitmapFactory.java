/*
 * Renders one of four rounded-rectangle bitmaps on demand, chosen by kind, for callers that store
 * the result through BitmapCache. Kind 0 draws a glass edge (a faint top-down fill plus a diagonal
 * gradient stroke), kind 1 a white ring, kind 2 a white filled shape, and any other kind a blurred
 * shadow on a padded canvas. Every result goes through BitmapCache.copyToArgb8888, but the
 * returned type depends on kind, so callers must cast to match.
 */
package app.aerial.uhd;

import app.wallpaper.ScaledBounds;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public final class GlassEdgeBitmapFactory implements kotlin.jvm.functions.Function0 {
    public final float cornerRadius;
    public final int height;
    /**
     * Selects the branch in invoke; the four-argument constructor fixes it at 3, which falls to
     * the default blurred-shadow branch.
     */
    public final int kind;
    public final float strokeWidth;
    public final int width;

    public GlassEdgeBitmapFactory(float cornerRadius, float strokeWidth, int width, int height) {
        this.kind = 3;
        this.cornerRadius = cornerRadius;
        this.width = width;
        this.height = height;
        this.strokeWidth = strokeWidth;
    }

    public GlassEdgeBitmapFactory(float cornerRadius, float strokeWidth, int width, int height, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke() {
        Path path;
        switch (this.kind) {
            case 0:
                Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                path = BitmapCache.createRoundedRectPath(new androidx.compose.ui.geometry.Rect(0.0f, 0.0f, this.width, this.height), this.cornerRadius, 0.0f, 12).getInternalPath();
                // Paint flag 1 is ANTI_ALIAS_FLAG, used on every paint here so the curved edges
                // are smoothed.
                Paint paint = new Paint(1);
                // The fill fades vertically from colorOf(0.1f) at the top to fully transparent at
                // half the height, leaving the lower half clear.
                paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, this.height, new int[]{GlassUtils.colorOf(0.1f), 0}, new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP));
                canvas.drawPath(path, paint);
                // The stroke is centred on the path, so inset it by half its width.
                float halfStroke = this.strokeWidth / 2;
                // For example, a 3.3 px stroke insets each side by 1.65 px and trims the radius by
                // the same amount, so the stroke's outer edge follows the filled shape's curve.
                path = BitmapCache.createRoundedRectPath(new androidx.compose.ui.geometry.Rect(halfStroke, halfStroke, this.width - halfStroke, this.height - halfStroke), this.cornerRadius - halfStroke, 0.0f, 12).getInternalPath();
                Paint paint2 = new Paint(1);
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setStrokeWidth(this.strokeWidth);
                // The stroke gradient runs diagonally from the top-left to the bottom-right
                // corner, brightest at the start and dimmest around 70 percent of the way.
                paint2.setShader(new LinearGradient(0.0f, 0.0f, this.width, this.height, new int[]{GlassUtils.colorOf(0.55f), GlassUtils.colorOf(0.1f), GlassUtils.colorOf(0.06f), GlassUtils.colorOf(0.3f)}, new float[]{0.0f, 0.35f, 0.7f, 1.0f}, Shader.TileMode.CLAMP));
                canvas.drawPath(path, paint2);
                // Kind 0 returns an AndroidImageBitmap, which is what GlassUtils.glassEdgeBitmap
                // casts to.
                return new androidx.compose.ui.graphics.AndroidImageBitmap(BitmapCache.copyToArgb8888(bitmap));
            case 1:
                Bitmap bitmap2 = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bitmap2);
                path = BitmapCache.createRoundedRectPath(new androidx.compose.ui.geometry.Rect(0.0f, 0.0f, this.width, this.height), this.cornerRadius, 0.0f, 12).getInternalPath();
                Paint paint3 = new Paint(1);
                paint3.setColor(-1);
                canvas2.drawPath(path, paint3);
                // The inner shape is inset by the full stroke width, and its radius is floored at
                // 0, so radius 4 with stroke 6 gives square inner corners; clearing this shape
                // leaves a white ring strokeWidth thick.
                path = BitmapCache.createRoundedRectPath(new androidx.compose.ui.geometry.Rect(this.strokeWidth, this.strokeWidth, this.width - this.strokeWidth, this.height - this.strokeWidth), this.cornerRadius - this.strokeWidth < 0.0f ? 0.0f : this.cornerRadius - this.strokeWidth, 0.0f, 12).getInternalPath();
                Paint paint4 = new Paint(1);
                paint4.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas2.drawPath(path, paint4);
                // Kinds 1 and 2 return a plain Bitmap rather than an AndroidImageBitmap.
                return BitmapCache.copyToArgb8888(bitmap2);
            case 2:
                Bitmap bitmap3 = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                path = BitmapCache.createRoundedRectPath(new androidx.compose.ui.geometry.Rect(0.0f, 0.0f, this.width, this.height), this.cornerRadius, this.strokeWidth, 8).getInternalPath();
                Paint paint5 = new Paint(1);
                paint5.setColor(-1);
                new Canvas(bitmap3).drawPath(path, paint5);
                return BitmapCache.copyToArgb8888(bitmap3);
            default:
                // Leave room around the shape for the blur to spread into.
                float padding = (float) Math.ceil(1.5f * this.cornerRadius);
                int paddingPx = (int) padding;
                // For example, cornerRadius 8 gives 12 px of padding, so the bitmap is 24 px
                // larger in each dimension and the shape starts at (12, 12).
                Bitmap bitmap4 = Bitmap.createBitmap(this.width + (paddingPx * 2), this.height + (paddingPx * 2), Bitmap.Config.ARGB_8888);
                Canvas canvas3 = new Canvas(bitmap4);
                canvas3.translate(padding, padding);
                // In this branch the fields swap roles: strokeWidth is the shape's corner radius,
                // and cornerRadius is the blur radius that also sets the padding.
                path = BitmapCache.createRoundedRectPath(new androidx.compose.ui.geometry.Rect(0.0f, 0.0f, this.width, this.height), this.strokeWidth, 0.0f, 12).getInternalPath();
                Paint paint6 = new Paint(1);
                paint6.setColor(V.M_2.s(V.u_2.b(V.u_2.b, 0.7f)));
                paint6.setMaskFilter(new BlurMaskFilter(this.cornerRadius, BlurMaskFilter.Blur.NORMAL));
                canvas3.drawPath(path, paint6);
                // The padding travels with the image in ScaledBounds, the same pairing
                // GlassLayerDrawer unpacks as scale and bounds.
                return new ScaledBounds(new androidx.compose.ui.graphics.AndroidImageBitmap(BitmapCache.copyToArgb8888(bitmap4)), padding);
        }
    }
}
