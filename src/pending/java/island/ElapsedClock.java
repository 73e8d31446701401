/*
 * Wraps SystemClock.elapsedRealtime as a no-argument Kotlin function reference, shared through the
 * static instance. ProgressInputStream calls it to timestamp progress reports in milliseconds
 * since boot.
 */
package island;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ElapsedClock extends FunctionReferenceImpl implements Function0 {
    public static final ElapsedClock instance = new ElapsedClock(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }

    public ElapsedClock(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
