@file:JvmName("ListScreens")

package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Text size of an item line; chosen, no caller gives one. */
private const val ITEM_TEXT_SIZE = 18

/** Shows [items] one under another, each as its text, in white. */
@Composable
fun itemList(items: List<*>) {
    Column {
        for (item in items) {
            BasicText(item.toString(), style = TextStyle(color = Color.White, fontSize = ITEM_TEXT_SIZE.sp))
        }
    }
}
