package device

import aerial.sources.DiagLog

/** Writes an uncaught exception to the diagnostic log, then hands it to the handler it wraps. */
class CrashHandler(private val next: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, error: Throwable) {
        // A failing log must not keep the crash from reaching the wrapped handler.
        runCatching { DiagLog.logError("uncaught in thread ${thread.name}", error) }
        next?.uncaughtException(thread, error)
    }
}
