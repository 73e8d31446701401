// Merged Kotlin and Compose statics under the shrunk name the code calls; each hands on to the real function.
package S;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class f_2 {
    private f_2() {
    }

    /** lazy(initializer): synchronized lazy value. */
    public static Lazy E(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /** copyOfRangeToIndexCheck(toIndex, size): throws when toIndex is past size. */
    public static void o(int toIndex, int size) {
        kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }

    /** Modifier.clip(shape). */
    public static Modifier i(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    public static void b(Painter painter, String contentDescription, Modifier modifier, androidx.compose.ui.Alignment alignment,
            ContentScale contentScale, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, Composer composer, int changed,
            int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** Image(bitmap, contentDescription, modifier, contentScale); a null contentScale is Image's default, Fit. */
    public static void c(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription, Modifier modifier, ContentScale contentScale,
            Composer composer, int changed, int defaults) {
        app.compose.draw.Images.image(bitmap, contentDescription, modifier,
                contentScale != null ? contentScale : ContentScale.Companion.getFit(), composer, 0);
    }

    /** Canvas(modifier, onDraw). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** setOf(element). */
    public static Set L(Object element) {
        return SetsKt.setOf(element);
    }

    /** AndroidView(factory, modifier, onReset, update); onRelease stays the no-op default. */
    public static void androidView(Function1 factory, Modifier modifier, Function1 update, Function1 onReset, Composer composer,
            int changed, int defaults) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, onReset,
                androidx.compose.ui.viewinterop.AndroidView_androidKt.getNoOpUpdate(), update, composer, 0, 0);
    }
}
