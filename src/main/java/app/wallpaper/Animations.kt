package app.wallpaper

import aerial.tiles.AppEntry
import app.launcher.AppMenuPage
import app.launcher.FolderPage
import app.launcher.HomeState
import app.launcher.SourcesViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

/**
 * Helpers of the home tile rows: reads and writes of their remembered states, and focus moves to
 * a tile by position. A row keeps its tiles in order and one focus requester per package name.
 */
object Animations {

    /** Shows or hides what [state] controls. */
    @JvmStatic
    fun setVisible(state: MutableState<Boolean>, visible: Boolean) {
        state.value = visible
    }

    /** Sets or clears the loading flag. */
    @JvmStatic
    fun setLoadingFlag(state: MutableState<Boolean>, loading: Boolean) {
        state.value = loading
    }

    /** The loading flag. */
    @JvmStatic
    fun readLoadingFlag(state: State<*>): Boolean = state.value as Boolean

    /** Index of the tile that has focus; negative when none has. */
    @JvmStatic
    fun focusedIndex(state: State<*>): Int = state.value as Int

    /** Index of the tile focus was last on. */
    @JvmStatic
    fun currentIndex(state: State<*>): Int = state.value as Int

    /** Index of the selected tile; negative when none is selected. */
    @JvmStatic
    fun readSelectedIndex(state: State<*>): Int = state.value as Int

    /** Saved list position. */
    @JvmStatic
    fun readStoredIndex(state: State<*>): Int = state.value as Int

    /** Number of tiles counted in [state]. */
    @JvmStatic
    fun getTotal(state: State<*>): Int = state.value as Int

    /** Index of the slot focus is to go to. */
    @JvmStatic
    fun getTargetSlot(state: State<*>): Int = state.value as Int

    /** Number of tracked items. */
    @JvmStatic
    fun itemCount(state: State<*>): Int = state.value as Int

    /** The focus requester of [key], made and kept in [requesters] on first use. */
    @JvmStatic
    fun requesterFor(requesters: HashMap<String, Any?>, key: String): FocusRequester =
        requesters.getOrPut(key) { FocusRequester() } as FocusRequester

    /**
     * Puts focus on the tile at [index] of [items], through the requester of its package name.
     * An index outside the row does nothing; a request made before the tile is laid out fails and
     * is dropped.
     */
    @JvmStatic
    fun focusItemAt(items: List<Any?>, requesters: HashMap<String, Any?>, index: Int) {
        val entry = items.getOrNull(index) as AppEntry? ?: return
        runCatching { requesterFor(requesters, entry.packageName).requestFocus() }
    }

    /** Closes the app menu [page]: back to the page of the folder it was opened in while it stands, else Home. */
    @JvmStatic
    fun closeMenu(viewModel: SourcesViewModel, page: AppMenuPage?) {
        val folder = page?.inFolder?.takeIf { viewModel.settingsStore.folders.containsKey(it) }
        viewModel.cancelTo = if (folder != null) FolderPage(folder) else HomeState.INSTANCE
    }
}
