// Semantics property setters under the shrunk name the code calls (their JVM names are mangled); each hands on to the real function.
@file:JvmName("u_2")

package u0

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** SemanticsPropertyReceiver.contentDescription = value. */
fun a(receiver: SemanticsPropertyReceiver, value: String) {
    receiver.contentDescription = value
}

/** SemanticsPropertyReceiver.role = Role(value) (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image). */
fun b(receiver: SemanticsPropertyReceiver, role: Int) {
    receiver.role = roleOf(role)
}

private fun roleOf(value: Int): Role = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    6 -> Role.DropdownList
    else -> throw IllegalArgumentException("role $value")
}
