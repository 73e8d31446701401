// kotlinx.coroutines builders and job helpers under the shrunk name the code calls; each hands on to the real function.
package A3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class E_2 {
    private E_2() {
    }

    /** CoroutineScope.launch(context, block) with the defaults marked in mask (1 = context, 2 = start). */
    public static Job r(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** CoroutineContext.ensureActive(): throws CancellationException when the context's job is no longer active. */
    public static void h(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
