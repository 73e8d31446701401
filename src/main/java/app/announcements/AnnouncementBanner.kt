@file:JvmName("AnnouncementBanner")

package app.announcements

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.font.TextStyles
import app.orchard.tv.R
import app.player.SettingsScreenKt
import app.update2.UpdateManager

/** The edition of this build, as the feed's variants name it. */
private const val VARIANT = "standard"

/**
 * Home's announcement banner: the first announcement of the fetched feed that is due for this app and not read
 * yet, shown until it is read or put off. It follows AnnouncementFetcher's listeners, which run when a fetch
 * changed the feed.
 */
@Composable
fun announcementBanner(modifier: Modifier) {
    var changes by remember { mutableIntStateOf(0) }
    DisposableEffect(Unit) {
        val listener: () -> Unit = { changes++ }
        AnnouncementFetcher.listeners.add(listener)
        onDispose { AnnouncementFetcher.listeners.remove(listener) }
    }
    var later by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val feed = remember(changes) { AnnouncementFetcher.announcements as List<RemoteAnnouncement> }
    val shown = feed.firstOrNull {
        it.key() != later && it.key() !in AnnouncementFetcher.seenIds && isDue(context, it, System.currentTimeMillis())
    } ?: return
    Box(modifier) {
        showAnnouncement(shown, { later = shown.key() }) {
            AnnouncementFetcher.seenIds.add(shown.key())
            @Suppress("UNCHECKED_CAST")
            for (listener in AnnouncementFetcher.listeners) (listener as () -> Unit).invoke()
        }
    }
}

/**
 * Whether [announcement] is for this app at [now]: inside its dates (the end left out), for this edition (or for
 * every one), and for this version and version code, every bound taken in.
 */
fun isDue(context: Context, announcement: RemoteAnnouncement, now: Long): Boolean {
    if (now < announcement.startsAt || now >= announcement.expiresAt) return false
    if (announcement.variants.isNotEmpty() && VARIANT !in announcement.variants) return false
    val version = UpdateManager.currentVersion
    if (announcement.minVersion?.let { UpdateManager.isNewerVersion(it, version) } == true) return false
    if (announcement.maxVersion?.let { UpdateManager.isNewerVersion(version, it) } == true) return false
    val code = runCatching {
        UpdateManager.versionCodeOf(context.packageManager.getPackageInfo(context.packageName, 0))
    }.getOrDefault(0L)
    return (announcement.minCode ?: code) <= code && code <= (announcement.maxCode ?: code)
}

/**
 * The banner of [announcement]: its title (in amber when important) over its body, and two buttons: Got it
 * ([onRead]) marks it read, Later ([onLater]) puts it off while Home stays composed.
 */
@Composable
fun showAnnouncement(announcement: RemoteAnnouncement, onLater: () -> Unit, onRead: () -> Unit) {
    val accent = if (announcement.important) Color(0xFFFFC857) else Color(0xFF8FB8FF)
    Column(
        Modifier.widthIn(max = 640.dp).background(Color(0xE61D1D2C), RoundedCornerShape(16.dp)).padding(16.dp),
        Arrangement.spacedBy(6.dp),
    ) {
        BasicText(announcement.title, style = TextStyles.subtitle.copy(color = accent), maxLines = 1, overflow = TextOverflow.Ellipsis)
        BasicText(announcement.body, style = TextStyles.caption.copy(color = Color.White), maxLines = 3, overflow = TextOverflow.Ellipsis)
        Row(Modifier.padding(top = 4.dp), Arrangement.spacedBy(8.dp)) {
            Box(Modifier.weight(1f)) { SettingsScreenKt.SelectableChip(stringResource(R.string.announcement_read), false, onRead, currentComposer, 0) }
            Box(Modifier.weight(1f)) { SettingsScreenKt.SelectableChip(stringResource(R.string.announcement_later), false, onLater, currentComposer, 0) }
        }
    }
}
