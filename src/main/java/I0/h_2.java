// Compose unit helpers under the shrunk name the code calls; each hands on to the real function.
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
