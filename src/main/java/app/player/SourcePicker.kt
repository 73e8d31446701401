package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.font.TextStyles
import app.orchard.tv.R
import app.util.RestoreFocus
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.CatalogueEntry
import app.wallpaper2.Wallpaper

/** Dialog card fill; no file gives the picker's colour, so a near-opaque dark grey is chosen. */
const val DIALOG_FILL = 0xF0202428L

/**
 * Body of the photo or video source picker: a title and a grid of the offered sources as chips.
 * The chip of the current pick (selection, else the wallpaper now selected) is marked; picking a
 * chip records it in selection and selects that wallpaper. On open the grid scrolls to startIndex
 * (the entry of startId) and that chip takes focus through focus, by RestoreFocus.
 */
@Composable
fun SourcePickerBody(
    isVideo: Boolean,
    entries: List<*>,
    startIndex: Int,
    focus: FocusRequester,
    gridState: LazyGridState,
    selection: MutableState<Any?>,
) {
    LaunchedEffect(Unit) {
        if (startIndex >= 0) {
            gridState.scrollToItem(startIndex)
        }
    }
    // Waits a frame and for the dialog window's focus, then tries the chip up to three more times.
    RestoreFocus(focus, null, currentComposer, 0, 2)
    val picked = selection.value as String? ?: AerialWallpaperState.selectedId
    Column(
        Modifier.width(560.dp).background(Color(DIALOG_FILL), RoundedCornerShape(18.dp)).padding(22.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        BasicText(
            stringResource(if (isVideo) R.string.source_picker_videos else R.string.source_picker_photos),
            style = TextStyles.title,
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            state = gridState,
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            itemsIndexed(entries) { index, item ->
                val entry = item as Wallpaper
                val chipModifier = if (index == startIndex || (startIndex < 0 && index == 0)) {
                    Modifier.focusRequester(focus)
                } else {
                    Modifier
                }
                Box(chipModifier) {
                    SettingsScreenKt.SelectableChip(entry.title, entry.id == picked, {
                        selection.value = entry.id
                        AerialWallpaperState.choose(entry.id)
                        Unit
                    }, currentComposer, 0)
                }
            }
        }
    }
}

/**
 * Body of the aerial film picker: a title and a list of the catalogue's films as chips. The film
 * now chosen for the live wallpaper is marked; picking a film selects it and closes the dialog
 * through onDismiss. On open the list scrolls to the chosen film and its chip (its requester in
 * requesters), or else the first film's chip, takes focus through RestoreFocus. Every film has its
 * requester in requesters (one per catalogue entry), so first is carried for the dialog and not
 * used.
 */
@Composable
fun AerialPickerBody(
    entries: List<*>,
    requesters: Map<*, *>,
    @Suppress("UNUSED_PARAMETER") first: FocusRequester,
    listState: androidx.compose.foundation.lazy.LazyListState,
    onDismiss: () -> Any?,
) {
    val chosen = AerialWallpaperState.selectedAerialId
    LaunchedEffect(Unit) {
        val chosenIndex = entries.indexOfFirst { (it as CatalogueEntry).id == chosen }
        if (chosenIndex >= 0) {
            listState.scrollToItem(chosenIndex)
        }
    }
    // The chosen film's chip, else the first film's; waits a frame and for the dialog window's
    // focus, then tries up to three more times.
    RestoreFocus(requesters[chosen] as FocusRequester?,
        requesters[(entries.firstOrNull() as CatalogueEntry?)?.id] as FocusRequester?, currentComposer, 0, 0)
    Column(
        Modifier.width(560.dp).background(Color(DIALOG_FILL), RoundedCornerShape(18.dp)).padding(22.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        BasicText(stringResource(R.string.aerial_picker_title), style = TextStyles.title)
        androidx.compose.foundation.lazy.LazyColumn(
            state = listState,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            items(entries.size) { index ->
                val entry = entries[index] as CatalogueEntry
                val requester = requesters[entry.id] as FocusRequester?
                val chipModifier = when {
                    requester != null -> Modifier.focusRequester(requester)
                    else -> Modifier
                }
                Box(chipModifier) {
                    SettingsScreenKt.SelectableChip(entry.title, entry.id == chosen, {
                        AerialWallpaperState.selectAerial(entry.id)
                        onDismiss()
                    }, currentComposer, 0)
                }
            }
        }
    }
}
