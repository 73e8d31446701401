// FocusRequester members under the shrunk name the code calls; each hands on to the real one.
@file:JvmName("t_2")

package T

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/** FocusRequester.Cancel. */
@JvmField
val c: FocusRequester = FocusRequester.Cancel

/** FocusRequester.requestFocus() with its default direction, Enter; true when focus moved. */
fun b(focusRequester: FocusRequester): Boolean = focusRequester.requestFocus(FocusDirection.Enter)
