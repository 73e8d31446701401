package app.ui

import kotlinx.coroutines.flow.MutableStateFlow

/** The latest state published for the screens, as a flow that gives each new value to its collectors. */
object StateSource {
    @JvmField val updates = MutableStateFlow<Any?>(null)
}
