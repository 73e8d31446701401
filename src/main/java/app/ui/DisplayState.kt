package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The value on display now, held as snapshot state so that readers follow each change. */
object DisplayState {
    var current: Any? by mutableStateOf(null)
}
