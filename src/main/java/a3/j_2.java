// Kotlin Result helpers under the shrunk name the code calls; each hands on to the real code.
package a3;

import kotlin.Result;

public final class j_2 {
    private j_2() {
    }

    /** Result.exceptionOrNull() on a raw result value (Result.exceptionOrNull-impl, which Java cannot name). */
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
