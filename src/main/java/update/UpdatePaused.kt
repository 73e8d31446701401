package update

import app.update2.UpdateState

/** An update waits to install while Home is paused; the next resume installs it. */
object UpdatePaused : UpdateState {
    override fun toString() = "Paused"
}
