/*
 * Kotlin function reference to SystemClock.elapsedRealtime, shared through the ELAPSED_REALTIME
 * singleton, that reads the current elapsed time on each call.
 */
package aerial.sources;

import android.os.SystemClock;

public final class ElapsedRealtimeFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final ElapsedRealtimeFunction ELAPSED_REALTIME = new ElapsedRealtimeFunction(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    public ElapsedRealtimeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // The value is boxed as a Long because Function0.invoke must return an Object.
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
