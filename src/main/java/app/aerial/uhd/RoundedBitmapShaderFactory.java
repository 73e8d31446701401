/*
 * Builds a clamped BitmapShader that stretches the given bitmap over a ShapeDrawable's bounds,
 * making a new shader for each size.
 */
package app.aerial.uhd;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class RoundedBitmapShaderFactory extends ShapeDrawable.ShaderFactory {
    public final Bitmap bitmap;

    public RoundedBitmapShaderFactory(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Shader resize(int width, int height) {
        BitmapShader shader = new BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
        );
        Matrix matrix = new Matrix();
        // Stretch the bitmap to fill the drawable bounds.
        matrix.setScale(
                width / (float) bitmap.getWidth(),
                height / (float) bitmap.getHeight()
        );
        shader.setLocalMatrix(matrix);
        return shader;
    }
}
