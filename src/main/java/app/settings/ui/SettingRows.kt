package app.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.focus.FocusRequester
import app.player.SettingsScreenKt

/**
 * A setting with a fixed set of values: its title, an optional summary, and a menu of options.
 * Each option is a value paired with its label, a string resource id or a text. note is told the
 * summary while the setting has focus; choose gets the value picked in the menu. focusRequester,
 * when given, is the requester of the setting's card.
 */
@Composable
fun SettingChoice(
    titleRes: Int,
    summary: String?,
    note: (Nothing) -> Unit,
    options: List<Pair<*, *>>,
    selected: Any?,
    choose: (Nothing) -> Unit,
    focusRequester: FocusRequester? = null,
) {
    // Filter, parent focus, focus target and label are always left to ChoiceGroup's defaults
    // (0x40, 0x100, 0x200, 0x400); the requester (0x80) only when none is given.
    val defaults = if (focusRequester == null) 0x7c0 else 0x740
    SettingsScreenKt.ChoiceGroup(titleRes, summary, note, options, selected, choose, null, focusRequester, null, null, null,
        currentComposer, 0, defaults)
}

/**
 * A setting whose value part is drawn by content: the title on the left, content in the rest of
 * the row. note is told the summary while the row has focus.
 */
@Composable
fun SettingCustom(titleRes: Int, summary: String?, note: (Nothing) -> Unit, content: @Composable RowScope.() -> Unit) {
    SettingsScreenKt.labeledField(titleRes, summary, note, rememberComposableLambda(-1108318214, true, content), currentComposer, 0)
}
