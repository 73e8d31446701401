/*
 * Draw-behind callback that paints a rectangle of the stored width and height: a fill, then a
 * stroke, then, when a progress value read on every call is above a small threshold, a highlight
 * whose shader is shifted sideways and whose alpha grows with progress. The shared matrix and
 * shader are changed in place on each draw, so after a draw they reflect the last progress seen.
 */
package app.wallpaper;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class GradientShimmerDrawer implements Function1 {
    public final float width;
    public final float height;
    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Called on each draw. It must return a Number, which is then clamped to 0..1.
     */
    public final Function0 progressSource;
    public final Matrix shaderMatrix;
    public final LinearGradient gradientShader;
    public final Paint highlightPaint;

    public GradientShimmerDrawer(float width, float height, Paint fillPaint, Paint strokePaint,
                                 Function0 progressSource, Matrix shaderMatrix, LinearGradient gradientShader,
                                 Paint highlightPaint) {
        this.width = width;
        this.height = height;
        this.fillPaint = fillPaint;
        this.strokePaint = strokePaint;
        this.progressSource = progressSource;
        this.shaderMatrix = shaderMatrix;
        this.gradientShader = gradientShader;
        this.highlightPaint = highlightPaint;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawScope canvasState = (DrawScope) p1;
        Intrinsics.checkNotNullParameter(canvasState, "$this$onDrawBehind");
        androidx.compose.ui.graphics.Canvas canvas = canvasState.getDrawContext().getCanvas();
        Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas);
        // The fill is drawn before the stroke so the outline stays on top. Both span 0,0 to
        // width,height whatever the DrawScope size is.
        nativeCanvas.drawRect(0.0F, 0.0F, width, height, fillPaint);
        AndroidCanvas_androidKt.getNativeCanvas(canvas).drawRect(0.0F, 0.0F, width, height, strokePaint);
        // Clamping keeps the translation and alpha below in range. For example, a source value of
        // 1.3 becomes 1 and -0.2 becomes 0.
        final float progress = RangesKt.coerceIn(((Number) progressSource.invoke()).floatValue(), 0.0f, 1.0f);
        // At or below 0.001 the highlight is skipped entirely, so only the fill and the stroke are
        // drawn.
        if (progress > 0.001f) {
            // slide the highlight from right to left as progress grows
            float tx = ((1.0f - progress) * 1.4f - 0.2f) * width;
            Matrix matrix = shaderMatrix;
            matrix.setTranslate(tx, 0.0f);
            // The local matrix is set again after each translate so the shader picks up the new
            // offset.
            gradientShader.setLocalMatrix(matrix);
            Paint paint = highlightPaint;
            // Alpha runs from 0 to 150 out of 255. For example, progress 0.5 gives 75.
            paint.setAlpha((int) (progress * 150.0f));
            AndroidCanvas_androidKt.getNativeCanvas(canvas).drawRect(0.0F, 0.0F, width, height, paint);
        }
        return Unit.INSTANCE;
    }
}
