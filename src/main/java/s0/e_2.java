// Resource and text helpers under the shrunk name the code calls; each hands on to the real function.
package s0;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.core.graphics.drawable.DrawableKt;
import kotlin.text.CharsKt;

public final class e_2 {
    private e_2() {
    }

    /** stringResource(id). */
    public static String r(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, formatArgs). */
    public static String s(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** CharsKt.checkRadix: the radix check before a parse. */
    public static int h(int radix) {
        return CharsKt.checkRadix(radix);
    }

    /** Drawable.toBitmap(width, height). */
    public static Bitmap v(Drawable drawable, int width, int height) {
        return DrawableKt.toBitmap(drawable, width, height, null);
    }
}
