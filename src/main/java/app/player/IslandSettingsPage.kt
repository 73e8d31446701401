package app.player

import aerial.tiles.AppEntry
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.font.TextStyles
import app.orchard.tv.R
import app.ui.CallbackDispatcher
import app.ui.GuardSession
import app.ui.IslandOptions
import app.ui.IslandSettings

/** The dynamic-island settings page. */
object IslandSettingsPage {
    /**
     * Rows for the island options held by settings: the island on/off (its first row takes
     * focus), the music card on/off, the island position, and, while music is on, one chip per
     * app in apps that toggles whether that app's playback shows on the island. Each row posts
     * its description through note.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun itemList(settings: IslandSettings, apps: List<*>, focus: FocusRequester?, note: ((Any?) -> Any?)?) {
        val options = settings.getOptions() as IslandOptions
        val onNote: (Any?) -> Any? = note ?: { Unit }
        val setEnabled = remember(settings) { CallbackDispatcher(settings, 2) }
        val setMusic = remember(settings) { CallbackDispatcher(settings, 3) }
        val setPosition = remember(settings) { CallbackDispatcher(settings, 0) }
        val togglePackage = remember(settings) { CallbackDispatcher(settings, 1) }
        val positions = remember { GuardSession.ALL.map { it to it.labelRes } }
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(SettingsScreenKt.itemSpacing.dp)) {
            SettingsScreenKt.ChoiceGroup(
                R.string.settings_dynamic_island, null, onNote, SettingsScreenKt.booleanOptions, options.enabled,
                setEnabled, null, focus, null, null, null, currentComposer, 0, if (focus == null) 1984 else 1856,
            )
            SettingsScreenKt.ChoiceGroup(
                R.string.island_music, null, onNote, SettingsScreenKt.booleanOptions, options.music,
                setMusic, null, null, null, null, null, currentComposer, 0, 1984,
            )
            SettingsScreenKt.ChoiceGroup(
                R.string.island_position, null, onNote, positions, options.position,
                setPosition, null, null, null, null, null, currentComposer, 0, 1984,
            )
            if (options.music) {
                BasicText(
                    stringResource(R.string.island_music_apps),
                    Modifier.padding(start = 17.dp, top = 8.dp),
                    style = TextStyles.caption,
                )
                FlowRow(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(9.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    for (app in apps) {
                        val entry = app as AppEntry
                        val selected = options.musicPackages.contains(entry.key)
                        val onClick = remember(togglePackage, entry.key) { { togglePackage.invoke(entry.key); Unit } }
                        SettingsScreenKt.SelectableChip(entry.label, selected, onClick, currentComposer, 0)
                    }
                }
            }
        }
    }
}
