package app.aerial.guard

import android.media.tv.TvInputInfo
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads the HDMI-CEC device behind a TV input. TvInputInfo.getHdmiDeviceInfo is a hidden system
 * call, so it is reached by reflection and the result is an android.hardware.hdmi.HdmiDeviceInfo
 * handled as Any (callers read getVendorId, getDisplayName and getLogicalAddress by reflection).
 */
object CecEarlyWake {
    /** How long a caller waits for the lookup before it gives up with null. */
    const val LOOKUP_TIMEOUT_MS = 500L

    /**
     * The CEC device of [input], or null when the input has none, the hidden call fails or the
     * lookup does not finish within [LOOKUP_TIMEOUT_MS]. The lookup runs on [executor]; while one
     * is still running ([resolving] set), further calls give null at once instead of queueing.
     */
    fun resolveCurrent(input: TvInputInfo, resolving: AtomicBoolean, executor: ExecutorService): Any? {
        if (!resolving.compareAndSet(false, true)) return null
        val lookup = runCatching {
            executor.submit<Any?> {
                try {
                    runCatching { input.javaClass.getMethod("getHdmiDeviceInfo").invoke(input) }.getOrNull()
                } finally {
                    resolving.set(false)
                }
            }
        }.getOrElse {
            resolving.set(false)
            return null
        }
        return runCatching { lookup.get(LOOKUP_TIMEOUT_MS, TimeUnit.MILLISECONDS) }.getOrNull()
    }
}
