@file:JvmName("PanelBodyKt")

package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import app.font.IconType

/**
 * Ids of the options the expanded option column shows, in their order: the entries of
 * SettingsScreenKt.BingConfigLabels (titles) and secondaryOptions (icons) at these positions.
 */
private val optionOrder = listOf(0, 1, 2, 4, 3)

/**
 * The expanded media panel's option column: one SettingsRow per option in optionOrder, titled and
 * iconed from SettingsScreenKt.BingConfigLabels and secondaryOptions. The selected option is highlighted
 * and holds selectedFocus, which takes focus whenever enabled turns true; Right from any option
 * goes to focusAfter. The column is height + four icon paddings + 18 dp tall when height is given.
 *
 * It stands in for the first commit's OptionsRow (pending ui/SettingsComposables.java:42, which
 * cannot build). That one lays the options out as a row of option buttons (OptionButton, option 4
 * with weight 2) and offers option 3 only when a source item exists; this one is a column of
 * SettingsRows and always lists option 3, last.
 */
@Composable
fun MediaOptions(
    selected: Int,
    enabled: Boolean,
    selectedFocus: FocusRequester,
    focusAfter: FocusRequester?,
    height: Float,
    onSelect: Function1<Any?, Any?>,
) {
    LaunchedEffect(enabled) {
        if (enabled) runCatching { selectedFocus.requestFocus() }
    }
    val sized = if (height > 0) Modifier.height((height + SettingsScreenKt.iconPadding * 4 + 18).dp) else Modifier
    Column(sized.width(SettingsScreenKt.maxWidth.dp)) {
        for (index in optionOrder) {
            val titleRes = (SettingsScreenKt.BingConfigLabels[index] as Number).toInt()
            val icon = SettingsScreenKt.secondaryOptions[index] as IconType
            val rowModifier = Modifier.focusProperties { if (focusAfter != null) right = focusAfter }
            val onClick = remember(onSelect, index) { { onSelect.invoke(index); Unit } }
            SettingsScreenKt.SettingsRow(titleRes, icon, selected == index, if (selected == index) selectedFocus else null,
                rowModifier, false, 0, onClick, currentComposer, 0, 96)
        }
    }
}
