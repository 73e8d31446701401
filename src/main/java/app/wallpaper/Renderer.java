/*
 * Draws a bitmap either as a plain scaled rectangle or as an 81 by 5 point mesh whose top two rows
 * rise most at x = page and fall to zero at a radius derived from max. One Paint is kept per tint
 * mode, and the mesh array and bounds rectangle are reused on every call, so calls on one instance
 * must not overlap.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

// Draws a bitmap with its top rows lifted around a given x position, using a bitmap mesh.
public final class Renderer {
    public final Paint plainPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public final Paint tintPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public Integer lastTint;

    public final RectF bounds = new RectF();

    private static final int COLS = 80;
    private static final int ROWS = 4;
    public final float[] meshPoints = new float[(COLS + 1) * (ROWS + 1) * 2];

    public final void drawCurl(Canvas canvas, Bitmap bitmap, float left, float top, float width,
                         float height, float page, float max, float opacity, int alpha,
                         Integer tint) {
        if (width <= 0f || height <= 0f || alpha <= 0) {
            return;
        }
        Paint paint;
        if (tint == null) {
            paint = plainPaint;
        } else {
            paint = tintPaint;
        }
        paint.setAlpha(alpha);
        // The color filter is rebuilt only when the tint differs from the last one used, so a
        // repeated tint allocates nothing.
        if (tint != null && !tint.equals(lastTint)) {
            lastTint = tint;
            tintPaint.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
        }

        float deform = page - left;
        // The radius shrinks near either edge: with max 100 and width 1000, deform 500 gives
        // min(106, 490) = 106, while deform 50 gives min(106, 40) = 40.
        float influence = Math.min(max * 1.06f, Math.min(deform, width - deform) - max * 0.1f);
        if (influence < 0) {
            influence = 0;
        }
        float divisor = influence / Math.max(max * 1.06f, 1f);

        float lift = Math.min(max * 0.09f, height * 0.12f);
        float effect = divisor * (lift * opacity);
        // Below 0.15 px of lift the mesh is skipped and the bitmap is drawn flat into bounds.
        if (effect < 0.15f) {
            bounds.set(left, top, left + width, top + height);
            canvas.drawBitmap(bitmap, null, bounds, paint);
            return;
        }

        for (int column = 0; column <= COLS; column++) {
            float x = column * width / COLS;
            float distance = x - deform;

            float tilt;
            if (influence <= 0) {
                tilt = 0;
            } else {
                float t = Math.abs(distance) / influence;
                if (t > 1) {
                    t = 1;
                }
                float u = 1f - t;
                // arc times u cubed is 1 at the peak and 0 at the radius; with effect 9, t = 0.5
                // gives u = 0.5, arc = 4 and tilt = 4 * 9 * 0.125 = 4.5.
                float arc = (6f * t + 3f) * t + 1f;
                tilt = arc * (effect * u * u * u);
            }

            for (int row = 0; row <= ROWS; row++) {
                // Points are stored row by row as x,y pairs, (COLS+1)*(ROWS+1)*2 = 810 floats, the
                // layout drawBitmapMesh expects.
                int index = (row * (COLS + 1) + column) * 2;
                float descent;
                if (row == 0) {
                    descent = tilt;
                } else if (row == 1) {
                    descent = tilt * 0.45f;
                } else {
                    descent = 0;
                }
                meshPoints[index] = left + x;
                meshPoints[index + 1] = top + (float) row * height / ROWS - descent;
            }
        }

        canvas.drawBitmapMesh(bitmap, COLS, ROWS, meshPoints, 0, null, 0, paint);
    }
}
