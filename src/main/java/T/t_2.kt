// FocusRequester and FocusManager calls whose JVM names Java cannot spell (they take a FocusDirection value class),
// under the shrunk name the code calls; each hands on to the real one.
@file:JvmName("t_2")

package T

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/** FocusRequester.requestFocus() with its default direction, Enter; true when focus moved. */
fun b(focusRequester: FocusRequester): Boolean = focusRequester.requestFocus(FocusDirection.Enter)

/** FocusManager.moveFocus for a direction given by its int value (3 Left, 4 Right, 5 Up, 6 Down, 1 Next, 2 Previous, 7 Enter, 8 Exit). */
fun moveFocus(focusManager: androidx.compose.ui.focus.FocusManager, direction: Int): Boolean =
    focusManager.moveFocus(
        when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            6 -> FocusDirection.Down
            7 -> FocusDirection.Enter
            else -> FocusDirection.Exit
        }
    )
