@file:JvmName("IslandCardContent")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.font.GlyphIcon
import app.font.IconType
import app.font.TextStyles
import app.orchard.tv.R
import kotlinx.coroutines.flow.callbackFlow

/**
 * Home's media island while the island and its music card are on ([settings]): for as long as it is composed, a
 * MediaSessionMonitor watches the sessions of the chosen music apps (any audio app while none is chosen), and the
 * first of its tracks, a playing one before the others, shows as the media card. The shown session's token goes to
 * [session].
 */
@Composable
fun mediaIsland(settings: IslandSettings, session: IslandSessionState, modifier: Modifier) {
    val options = settings.getOptions()
    if (!options.enabled || !options.music) return
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val packages = options.musicPackages as Set<String>
    val tracks by produceState(emptyList<IslandTrack>(), context, packages) {
        callbackFlow { MediaSessionMonitor(context.applicationContext, packages).run(this) }.collect { value = it }
    }
    val track = tracks.firstOrNull { it.playing } ?: tracks.firstOrNull()
    SideEffect { session.setToken(track?.controller?.sessionToken) }
    if (track != null) mediaCard(track, modifier)
}

/**
 * The media card of [track]: a play glyph in its square, the artist (or "nothing playing") over the title, and the
 * previous, play or pause, and next buttons that the session supports, each sent to the track's session.
 */
@Composable
fun mediaCard(track: IslandTrack, modifier: Modifier) {
    val context = LocalContext.current
    val source = track.controller.packageName
    val white = Color.White.value.toLong()
    Column(
        modifier.width(326.dp).background(Color(0xFF1D1D2C), RoundedCornerShape(18.dp)).padding(14.dp),
        Arrangement.spacedBy(11.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(11.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(45.dp).background(Color(0xFF3A3A52), RoundedCornerShape(9.dp)), Alignment.Center) {
                GlyphIcon(IconType.Play, white, 21f)
            }
            Column(Modifier.weight(1f)) {
                val artist = track.artist
                if (artist != null) {
                    BasicText(artist, style = TextStyles.caption.copy(color = Color(0xFFB8B8C8)), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                BasicText(
                    track.title.orEmpty(),
                    style = TextStyles.subtitle.copy(color = Color.White), maxLines = 2, overflow = TextOverflow.Ellipsis,
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            val pause = if (track.playing) MediaAction.Pause else MediaAction.Play
            for (action in listOf(MediaAction.Previous, pause, MediaAction.Next)) {
                if (!track.supports(action)) continue
                val send = remember(track, context, source, action) { ActionTask(track, context, source, action, 1) }
                actionButton(stringResource(action.labelRes), send, Modifier.weight(1f))
            }
        }
    }
}

/** A button of the media card: [label] on a pill that lights up while focused; [onClick] runs on Enter or a tap. */
@Composable
private fun actionButton(label: String, onClick: () -> Any?, modifier: Modifier) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    Box(
        modifier.height(36.dp).background(if (focused) Color.White else Color(0xFF34344A), RoundedCornerShape(18.dp))
            .clickable(interaction, null) { onClick() },
        Alignment.Center,
    ) {
        BasicText(label, style = TextStyles.caption.copy(color = if (focused) Color(0xFF1D1D2C) else Color.White), maxLines = 1)
    }
}
