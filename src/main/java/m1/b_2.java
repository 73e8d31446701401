// media3 Assertions and Log helpers under the shrunk name the code calls; each hands on to the real function.
package m1;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

public final class b_2 {
    private b_2() {
    }

    /** Assertions.checkState(expression). */
    public static void j(boolean expression) {
        Assertions.checkState(expression);
    }

    /** Assertions.checkArgument(expression). */
    public static void c(boolean expression) {
        Assertions.checkArgument(expression);
    }

    /** Assertions.checkStateNotNull(reference, errorMessage). */
    public static <T> T l(T reference, Object errorMessage) {
        return Assertions.checkStateNotNull(reference, errorMessage);
    }

    /** Log.w(tag, message). */
    public static void x(String tag, String message) {
        Log.w(tag, message);
    }

    /** Log.d(tag, message). */
    public static void r(String tag, String message) {
        Log.d(tag, message);
    }
}
