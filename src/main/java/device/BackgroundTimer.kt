package device

import android.os.Handler
import android.os.Looper

/** The main-thread handler for the cache trims queued on stop, and the generation that voids older ones. */
object BackgroundTimer {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Bumped on every start and stop; a queued trim runs only while it is unchanged. */
    @JvmField
    var generation = 0
}
