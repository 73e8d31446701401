/*
 * Exposes the monotonic boot clock as a Kotlin no-argument function, so code can take it as an
 * injectable time source.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

// Function reference to SystemClock.elapsedRealtime().
public final class ElapsedRealtimeFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public static final ElapsedRealtimeFunction elapsedRealtime = new ElapsedRealtimeFunction(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    public ElapsedRealtimeFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // Milliseconds since boot, deep sleep included, boxed as Long because Function0 returns
        // Object.
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
