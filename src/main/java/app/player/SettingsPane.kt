package app.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A group of setting rows stacked in a full-width column. content receives note, the callback its
 * rows use to post a description of the focused row (the screen shows it under the group); a null
 * note drops those descriptions.
 */
@Composable
fun SettingsPane(
    modifier: Modifier? = null,
    note: ((Any?) -> Any?)?,
    content: @Composable ColumnScope.((Any?) -> Any?) -> Any?,
) {
    val post: (Any?) -> Any? = note ?: { Unit }
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        content(post)
    }
}
