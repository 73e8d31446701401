package device

/** When Home was last reopened as the HOME activity, in elapsed time; shared by every instance. */
object ReopenGuard {
    /** Far in the past, so the first reopen is never too soon. */
    @Volatile
    @JvmField
    var lastAt = -4611686018427387904L
}
