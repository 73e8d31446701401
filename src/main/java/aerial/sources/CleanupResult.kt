package aerial.sources

/** How a background cleanup ended. */
enum class CleanupStatus { Done, Protected, Busy, Unsupported, Failed }

/**
 * The outcome of [ProcessCleaner.cleanBackground]: its [status], how many packages were asked to
 * stop, and whether the process list showed only this app's own processes.
 */
data class CleanupResult(val status: CleanupStatus, val requested: Int, val limited: Boolean)
