package ui

import aerial.tiles.AppEntry
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.orchard.tv.MainActivity
import apps.AppNames
import device.ClockFormat
import themes.ThemeStore

/**
 * The home screen: the clock, the row of app tiles and the row of TV inputs. The D-pad moves the
 * focus between tiles; Enter or the centre key opens the focused one.
 */
@Composable
fun HomeRoot(activity: MainActivity, animationsOff: Boolean) {
    val vm = activity.viewModel
    val tiles = vm.getVisibleSources()
    val inputs = vm.getSourcesList()
    val names = AppNames.names.value
    val firstTile = remember { FocusRequester() }
    val dark = ThemeStore.dark.value
    LaunchedEffect(Unit) { ClockFormat.update(activity) }
    // Focus goes to the first tile once there is one.
    LaunchedEffect(tiles.isNotEmpty()) {
        if (tiles.isNotEmpty()) runCatching { firstTile.requestFocus() }
    }
    Column(
        Modifier.fillMaxSize().background(if (dark) Color.Black else Color(0xFFECECEC)).padding(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        BasicText(ClockFormat.text.value, style = TextStyle(color = if (dark) Color.White else Color.Black, fontSize = 40.sp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            items(tiles) { tile ->
                val label = names[tile.packageName] ?: tile.label
                val modifier = if (tile === tiles.first()) Modifier.focusRequester(firstTile) else Modifier
                HomeTile(label, modifier) { bounds -> activity.openTile(tile, bounds, false) }
            }
        }
        if (inputs.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                for (input in inputs) {
                    val intent: Intent? = input.intent
                    HomeTile(input.label, Modifier) { _ -> if (intent != null) activity.launchInput(intent) }
                }
            }
        }
    }
}

/** One focusable tile showing [label]; [open] gets the tile's bounds in the window. */
@Composable
fun HomeTile(label: String, modifier: Modifier, open: (Rect?) -> Unit) {
    var focused by remember { mutableStateOf(false) }
    var bounds by remember { mutableStateOf<Rect?>(null) }
    val shape = RoundedCornerShape(8.dp)
    val dark = ThemeStore.dark.value
    Box(
        modifier
            .size(width = 176.dp, height = 99.dp)
            .onGloballyPositioned { bounds = it.boundsInWindow() }
            .onFocusChanged { focused = it.isFocused }
            .onKeyEvent { event ->
                val enter = event.key == Key.Enter || event.key == Key.DirectionCenter || event.key == Key.NumPadEnter
                if (enter && event.type == KeyEventType.KeyUp) open(bounds)
                enter
            }
            .focusable()
            .background(if (dark) (if (focused) Color(0xFF3A3A3A) else Color(0xFF1E1E1E)) else (if (focused) Color(0xFFD0D0D0) else Color.White), shape)
            .border(2.dp, if (focused) (if (dark) Color.White else Color.Black) else Color.Transparent, shape)
            .padding(12.dp),
        contentAlignment = Alignment.BottomStart,
    ) {
        BasicText(label, style = TextStyle(color = if (dark) Color.White else Color.Black, fontSize = 16.sp), maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
