// Compose unit helper under the shrunk name the Kotlin code calls; it hands on to the real function, which is internal
// to ui-unit, so Kotlin cannot call it directly (Java callers name the real function).
package I0;

import androidx.compose.ui.unit.InlineClassHelperKt;

public final class h_2 {
    private h_2() {
    }

    /** InlineClassHelperKt.throwIllegalArgumentException(message). */
    public static void a(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
