/*
 * Kotlin function reference to TrafficStats.getTotalRxBytes, shared through the RX_BYTES
 * singleton, returning the total received byte count boxed as a Long.
 */
package aerial.sources;

import android.net.TrafficStats;

public final class RxBytesFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final RxBytesFunction RX_BYTES = new RxBytesFunction(0, TrafficStats.class, "getTotalRxBytes", "getTotalRxBytes()J", 0);

    public RxBytesFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(TrafficStats.getTotalRxBytes());
    }
}
