package app.install

/** Told the id of an install session once it is created, before it is committed. */
fun interface SessionCallback {
    fun onSessionCreated(sessionId: Int)
}
