// Image and clip under the names the code calls; each hands on to the real function.
package app.compose.draw;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;

public final class Drawing {
    private Drawing() {
    }

    /** Modifier.clip(shape). */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** Image(bitmap, contentDescription, modifier, contentScale); every argument is passed, so the flags are not forwarded. */
    public static void Image(ImageBitmap bitmap, String contentDescription, Modifier modifier, ContentScale contentScale, Composer composer,
            int changed, int defaults) {
        Images.image(bitmap, contentDescription, modifier, contentScale, composer, 0);
    }
}
