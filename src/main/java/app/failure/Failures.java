// kotlin.Result helpers under the name the code calls; each hands on to the real function.
package app.failure;

import kotlin.ResultKt;

public final class Failures {
    private Failures() {
    }

    /** ResultKt.createFailure(exception): the failed Result value of runCatching. */
    public static Object record(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
