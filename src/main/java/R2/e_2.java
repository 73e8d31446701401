// Kotlin comparison helpers (and other merged statics) under the shrunk name the code calls; each hands on to the real function.
package R2;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.ExceptionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class e_2 {
    private e_2() {
    }

    /** compareValues(a, b): nulls first, then natural order. */
    public static int o(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** closeFinally(Closeable?, Throwable?): closes, adding a close failure to the cause as suppressed. */
    public static void m(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** compareBy(vararg selectors). */
    public static java.util.Comparator n(kotlin.jvm.functions.Function1... selectors) {
        return kotlin.comparisons.ComparisonsKt.compareBy(selectors);
    }

    /** Modifier.border(width dp, color, shape); the color is the packed Color value. */
    public static Modifier h(Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return app.ui.modifier.Borders.border(modifier, width, color, shape);
    }

    /** Spacer(modifier). */
    public static void c(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Throwable.addSuppressed(exception). */
    public static void g(Throwable cause, Throwable exception) {
        ExceptionsKt.addSuppressed(cause, exception);
    }

}
