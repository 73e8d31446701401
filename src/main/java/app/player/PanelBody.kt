@file:JvmName("PanelBodyKt")

package app.player

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import app.font.IconType
import app.halo.ui.FilterSelector
import app.orchard.tv.ui.wallpaper.BringIntoViewKt

/**
 * Ids of the options the expanded option column shows, in their order: the entries of
 * SettingsScreenKt.options (titles) and secondaryOptions (icons) at these positions.
 */
private val optionOrder = listOf(0, 1, 2, 4, 3)

/**
 * Draws the settings panel's body with the values MediaPanelContent handed over, one layout per
 * pass, chosen in this order:
 * - the phone-link settings page (isRefreshing): the link card of SettingsContent, with the link
 *   and message DestinationScreens.rememberLinkState gives while the panel is visible;
 * - a menu tab (mediaSource) or the expanded media picker: picker page 2 gives the split settings
 *   row; the tab overview and the other picker pages have no composable in this build and leave
 *   the body empty;
 * - otherwise the category page of tabState, slid in by ChoiceRow, each page drawn by
 *   SettingsPage with its own focus target (tabColors) and scroll state (requesters).
 * Values the chosen layout does not read (panelHandler, columns, owner, isBuffering, shuffleSlot)
 * are carried for the panel only.
 */
@Composable
fun PanelBody(body: PanelBodyContent) {
    val composer = currentComposer
    val modifier = body.modifier
    val scroll = body.focusHandle
    when {
        body.isRefreshing -> {
            val link = DestinationScreens.rememberLinkState(body.isLoading, composer, 0)
            val onElders = remember(body.onRefresh) { FilterSelector(body.onRefresh, 3) }
            Column(BringIntoViewKt.bringIntoView(modifier.verticalScroll(scroll), scroll)) {
                SettingsScreenKt.SettingsContent(link.link, link.message, body.accentColor, body.onTabSelected, onElders,
                    currentComposer, 384)
            }
        }
        body.mediaSource == null && body.expanded && (body.selectedIndex.value as Number).toInt() == 2 ->
            SettingsScreenKt.SplitSettingsRow(scroll, modifier, body.secondaryColor, composer, 384)
        body.mediaSource != null || body.expanded -> Box(modifier)
        else -> {
            val category = body.listState
            val animate = body.isLoading && body.shapeSpec.isIdle && category == null
            val page = K.j_2.e(1742223076, PanelPage(body), composer)
            SettingsScreenKt.ChoiceRow(body.tabState.intValue, animate, modifier, page, composer, 3072)
        }
    }
}

/** One category page of the compact panel, drawn for the page number ChoiceRow gives. */
private class PanelPage(private val body: PanelBodyContent) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(pageArg: Any?, composerArg: Any?, changedArg: Any?) {
        val page = (pageArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        val dirty = if (changed and 6 == 0) changed or (if (composer.changed(page)) 4 else 2) else changed
        if (dirty and 0x13 != 18 || !composer.skipping) {
            val focus = body.tabColors.getOrNull(page) as FocusRequester? ?: body.fallbackColor
            val pageScroll = body.requesters.getOrNull(page) as ScrollState? ?: body.focusHandle
            SettingsScreenKt.SettingsPage(page, focus, body.selectedColor, body.highlightColor, body.unselectedColor,
                body.listState, body.maxItems, body.islandSettings, body.onDismiss, body.onItemClick, body.onCancel,
                body.onTabSelected, body.onSelect, body.onRefresh, pageScroll, Modifier.fillMaxSize(), composer,
                (dirty and 14) or 28032)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * The expanded media panel's option column: one SettingsRow per option in optionOrder, titled and
 * iconed from SettingsScreenKt.options and secondaryOptions. The selected option is highlighted
 * and holds selectedFocus, which takes focus whenever enabled turns true; Right from any option
 * goes to focusAfter. The column is height + four icon paddings + 18 dp tall when height is given.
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
            val titleRes = (SettingsScreenKt.options[index] as Number).toInt()
            val icon = SettingsScreenKt.secondaryOptions[index] as IconType
            val rowModifier = Modifier.focusProperties { if (focusAfter != null) right = focusAfter }
            val onClick = remember(onSelect, index) { { onSelect.invoke(index); Unit } }
            SettingsScreenKt.SettingsRow(titleRes, icon, selected == index, if (selected == index) selectedFocus else null,
                rowModifier, false, 0, onClick, currentComposer, 0, 96)
        }
    }
}
