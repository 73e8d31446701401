/*
 * Kotlin function reference to TrafficStats.getTotalTxBytes, shared through the TX_BYTES
 * singleton, returning the total transmitted byte count boxed as a Long.
 */
package aerial.sources;

import android.net.TrafficStats;

public final class TxBytesFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final TxBytesFunction TX_BYTES = new TxBytesFunction(0, TrafficStats.class, "getTotalTxBytes", "getTotalTxBytes()J", 0);

    public TxBytesFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(TrafficStats.getTotalTxBytes());
    }
}
