/*
 * Frost styling helpers. One sets a rounded bitmap drawable with fill gravity as an AlertDialog's
 * window background. The other adds an optional rounded graphics layer and a draw modifier to a
 * Compose modifier. The noise texture is created lazily on first access.
 */
package app.frost;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import app.fonts.IndexedFormatter;
import cache.BackgroundExecutor;
import core.Lazy;
import drawable.RoundedDrawable;
import modifier.Modifier;
import B.ComponentProvider;
import shapes.CornerRadius;

public abstract class DialogFrostUtils {
    public static final Lazy noiseTexture = BackgroundExecutor.lazy(new ComponentProvider(20));

    public static final void applyFrostToDialog(AlertDialog alertDialog) {
        Window window = alertDialog.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        // Padding is saved first because setting a background drawable can reset the decor view's
        // padding; it is restored at the end.
        int[] iArr = {decorView.getPaddingLeft(), decorView.getPaddingTop(), decorView.getPaddingRight(), decorView.getPaddingBottom()};
        Resources resources = alertDialog.getContext().getResources();
        Bitmap value = (Bitmap) Colors.lazyValue.getValue();
        RoundedDrawable drawable = new RoundedDrawable(resources, value);
        // 119 is Gravity.FILL
        if (drawable.gravity != 119) {
            drawable.gravity = 119;
            drawable.applyGravity = true;
            drawable.invalidateSelf();
        }
        // An 18 dp corner radius converted to pixels; density 2.0 gives 36 px.
        float f = 18 * alertDialog.getContext().getResources().getDisplayMetrics().density;
        if (drawable.cornerRadius != f) {
            Paint paint = drawable.paint;
            // Radii at or below 0.05 px drop the shader, so the bitmap is drawn without rounding.
            if (f > 0.05f) {
                paint.setShader(drawable.shader);
            } else {
                paint.setShader(null);
            }
            drawable.cornerRadius = f;
            drawable.invalidateSelf();
        }
        drawable.setFilterBitmap(true);
        window.setBackgroundDrawable(drawable);
        decorView.setPadding(iArr[0], iArr[1], iArr[2], iArr[3]);
    }

    public static final Modifier frostModifier(Modifier modifier, float f) {
        // The rounded layer is added only for a radius that compares greater than zero; zero and
        // negative radii skip it.
        if (Float.compare(f, 0) > 0) {
            modifier = androidx.compose.ui.graphics.a_2.b(modifier, CornerRadius.rounded(f), 518143);
        }
        return androidx.compose.ui.draw.a_2.b(modifier, new IndexedFormatter(22));
    }
}
