// ImageBitmap helper under the shrunk name the code calls; it hands on to the real function.
package V;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public final class i_2 {
    private i_2() {
    }

    /** ImageBitmap.asAndroidBitmap(). */
    public static Bitmap a(ImageBitmap image) {
        return AndroidImageBitmap_androidKt.asAndroidBitmap(image);
    }
}
