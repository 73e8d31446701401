/*
 * Builds rounded-rectangle ShapeDrawables for dialog window backgrounds, either in a solid paint
 * color or filled with a bitmap through a shader factory. It also applies the plain version to an
 * AlertDialog, with the radius scaled by screen density.
 */
package app.aerial.uhd;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.Window;

public final class DialogStyles {
    public static final int defaultMode;
    /** The same value as defaultMode; the name some callers read. */
    public static final int styleId;

    static {
        defaultMode = 0;
        styleId = defaultMode;
        Color.rgb(244, 248, 255);
    }

    public static ShapeDrawable roundedBackground(float cornerRadius, Bitmap fillBitmap) {
        // RoundRectShape takes eight outer radii, one x and y pair per corner, so the same value
        // in all eight gives four equal circular corners.
        float[] radii = new float[8];
        for (int i = 0; i < 8; ++i) {
            radii[i] = cornerRadius;
        }
        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        // -16777216 is 0xFF000000, opaque black in Android's ARGB ints. With a bitmap it is
        // replaced by -1, where all bits are set.
        drawable.getPaint().setColor(-16777216);
        if (fillBitmap != null) {
            drawable.getPaint().setColor(-1);
            drawable.getPaint().setFilterBitmap(true);
            drawable.getPaint().setColorFilter(new LightingColorFilter(
                    -9473152,
                    -15987182
            ));
            // The drawable asks the factory for a new shader whenever its size changes, so the
            // bitmap is stretched to the current bounds.
            drawable.setShaderFactory(new RoundedBitmapShaderFactory(fillBitmap));
        }
        return drawable;
    }

    public static void applyDialogStyle(AlertDialog dialog) {
        Window window = dialog.getWindow();
        // A dialog with no window is left untouched.
        if (window == null) return;

        View decor = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(
                decor,
                "getDecorView(...)"
        );
        // Setting the background resets the decor padding, so it is restored afterwards.
        int pL = decor.getPaddingLeft();
        int pT = decor.getPaddingTop();
        int pR = decor.getPaddingRight();
        int pB = decor.getPaddingBottom();
        // The radius is 18 dp converted to pixels: a density of 2.0 gives 36.
        float density = dialog.getContext()
                .getResources()
                .getDisplayMetrics().density;
        window.setBackgroundDrawable(roundedBackground(18.0f * density, null));
        decor.setPadding(pL, pT, pR, pB);
    }
}
