package app.launcher

import aerial.sources.InputSourceHelper
import aerial.sources.NetworkKind
import aerial.sources.NetworkStatus
import aerial.sources.ProcessCleaner
import aerial.sources.SourceItem
import aerial.sources.VolumeStatus
import aerial.tiles.AppEntry
import aerial.tiles.AppIconLoader
import aerial.tiles.AppRepository
import aerial.tiles.Folder
import aerial.tiles.IconCache
import aerial.tiles.LayoutStore
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.family.AppSettings
import app.font.IconType
import app.media.DerivedStateRecord
import app.orchard.tv.R
import app.preview.ActionDispatcher
import app.preview.FolderIconRenderer
import app.wallpaper.AuthStep
import app.wallpaper2.AerialWallpaperState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * State of the home screen: the app and input tiles laid out by [settingsStore], the TV input
 * sources, the page shown over the tiles ([cancelTo]), the tile being moved, and the device
 * readings the control center shows.
 */
class SourcesViewModel(application: Application) : AndroidViewModel(application) {

    /** Time source for idle stamps. */
    fun interface Clock {
        fun now(): Long
    }

    @JvmField val clock = Clock { SystemClock.elapsedRealtime() }

    /** Strip order, folders and hidden keys, kept in the "layout" preferences. */
    @JvmField val settingsStore = LayoutStore.load(application)

    /** Every app found by the last scan. */
    @JvmField var items: List<AppEntry> = emptyList()

    /** True once the first scan has been published. */
    @JvmField val loadingState = mutableStateOf(false)

    /** Set while a scan runs; a scan that fails leaves it set. */
    @JvmField var isDirty = false

    /** Launchable packages counted by the last complete scan. */
    @JvmField var tileCount = 0

    /** Layout version the tiles were last built from. */
    @JvmField var lastVersion = -1L

    /** Title of the setup step to bring into view when the Setup tab opens; 0 for none. */
    @JvmField var sequence = 0

    /** The setup step whose guide was shown last (its string resource), or 0. */
    @JvmField var customEmailHandler = 0

    /** True while the screen is off. */
    @JvmField val readyState = mutableStateOf(false)

    /** True while the home activity is resumed. */
    @JvmField val resumed = mutableStateOf(false)

    /** True while the in-app screensaver shows. */
    @JvmField val screensaverOn = mutableStateOf(false)

    /** True for a moment while the home guard brings Home back over the stock launcher. */
    @JvmField val reclaiming = mutableStateOf(false)

    /** True after Home was left for something other than a tile or input it opened. */
    @JvmField val awayFromHome = mutableStateOf(false)

    /** When a key or touch last reached Home, in uptime. */
    @JvmField val lastInteraction = mutableLongStateOf(0L)

    /** The tile and the input still to be opened; asking for Home again drops them. */
    @JvmField val pendingTile = mutableStateOf<AppEntry?>(null)
    @JvmField val pendingInput = mutableStateOf<Intent?>(null)

    /** Volume reading shown in the control center. */
    @JvmField val infoState = mutableStateOf(VolumeStatus())

    /** Network reading shown in the control center. */
    @JvmField val statusState = mutableStateOf(NetworkStatus(NetworkKind.Offline, false, 9))

    /** Backlight or lumens level; null when unknown. */
    @JvmField val signalLevelState = mutableStateOf<Float?>(null)

    /** Whether the level is a projector's lumens, stepped in the model and written by [refreshChannel]. */
    @JvmField val lazyValue = mutableStateOf(false)

    /** Whether the DLP lens display mode holds the level; null until read. A true lock blocks stepping up. */
    @JvmField val signalLockedState = mutableStateOf<Boolean?>(null)

    /** Lumens level in tenths, written to the projector. */
    @JvmField val refreshChannel = mutableStateOf<Int?>(null)

    /** When the level was last stepped (elapsed realtime). */
    @JvmField var startTime = 0L

    /** Entries hidden from the strip. */
    @JvmField val pinnedItems = mutableStateOf<List<AppEntry>>(emptyList())

    /** Key of the tile being moved, and the folder it is moved in; null when not moving. */
    @JvmField val selectedKeyState = mutableStateOf<String?>(null)
    @JvmField val selectedFolderState = mutableStateOf<String?>(null)

    /** True while focus is to be put back on the first tile; the tiles clear it. */
    @JvmField val busyState = mutableStateOf(false)

    /** Folder id to the art list and mosaic its tile was last drawn from. */
    @JvmField val itemCache = HashMap<String, Any>()

    /** The scan of apps and inputs under way, if any. */
    @JvmField var refreshJob: Job? = null

    /** The reading of network, volume and picture level under way, if any. */
    @JvmField var statusJob: Job? = null

    /** Message shown over home with its icon; cleared after 4 s. */
    @JvmField val messageState = mutableStateOf<Pair<String, IconType>?>(null)

    /** The page shown over the tiles. */
    var cancelTo: ViewModelState by mutableStateOf(HomeState.INSTANCE)

    private val visibleState = mutableStateOf<List<AppEntry>>(emptyList())
    private val folderMapState = mutableStateOf<Map<String, List<AppEntry>>>(emptyMap())
    private val sourcesState = mutableStateOf<List<SourceItem>>(emptyList())
    private var sourcesJob: Job? = null
    private var messageJob: Job? = null
    private var lastStatusTime = 0L
    private val startedAt = SystemClock.elapsedRealtime()

    /** This view model as published with the catalogue in [AppRepository]. */
    private val stateRecord = DerivedStateRecord(this)

    /** Scans again when an icon changed (picked, uploaded or brought by the icon library's sync). */
    private val iconListener: () -> Unit = { refreshSources() }

    init {
        settingsStore.addListener(ActionDispatcher(this, 27))
        // The phone-link server pins inputs and renames folders through these.
        AppRepository.primaryScope = { id: Any?, pinned: Any? ->
            getSourcesList().firstOrNull { it.id == id }?.let { setSourcePinned(it, pinned == true) }
        }
        AppRepository.secondaryScope = { id: Any?, name: Any? -> renameFolder(id as String, name as String) }
        viewModelScope.launch {
            snapshotFlow { refreshChannel.value }.drop(1).collect { tenths ->
                if (tenths != null) withContext(Dispatchers.IO) { InputSourceHelper.setDlpLumens(tenths) }
            }
        }
        IconCache.listeners.add(iconListener)
        refreshApps()
    }

    override fun onCleared() {
        IconCache.listeners.remove(iconListener)
    }

    /** The application this view model lives in. */
    fun getApp(): Application = getApplication()

    /** True once the first scan has been published. */
    fun isLoading(): Boolean = loadingState.value

    /** Tiles of the strip in order, folders as one tile each. */
    fun getVisibleSources(): List<AppEntry> = visibleState.value

    /** TV input sources from the last query. */
    fun getSourcesList(): List<SourceItem> = sourcesState.value

    /** Folder id to the entries shown inside it. */
    fun getFolderMap(): Map<String, List<AppEntry>> = folderMapState.value

    /** True while the home activity is resumed. */
    fun hasVideoSignal(): Boolean = resumed.value

    /** True while Home is in view: its activity is resumed. */
    fun viewModelVisible(): Boolean = resumed.value

    /** True while the screen is off or the in-app screensaver shows. */
    fun isPaused(): Boolean = screensaverOn.value || readyState.value

    /** True while the screensaver may start: Home is resumed and the screen is on. */
    fun canIdle(): Boolean = resumed.value && !readyState.value

    /** Asks the tiles to put focus back on the first tile, or withdraws that. */
    fun setBusy(busy: Boolean) {
        busyState.value = busy
    }

    /** Scans apps and inputs again; a scan still running is replaced. */
    fun refreshApps() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch { homeLoader(this@SourcesViewModel) }
    }

    /** Scans apps and inputs again, as [refreshApps] does. */
    fun refreshSources() = refreshApps()

    /** Queries the TV input sources again and rebuilds the tiles from them. */
    fun reloadSources() {
        sourcesJob?.cancel()
        sourcesJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val loader = InputLoader(this@SourcesViewModel, null, 3) as suspend CoroutineScope.() -> Any?
            @Suppress("UNCHECKED_CAST")
            val sources = withContext(Dispatchers.IO, loader) as List<SourceItem>? ?: return@launch
            sourcesState.value = sources
            recomputeState()
        }
    }

    /** Reads network, volume and picture level again unless the last reading is younger than [minIntervalMs]. */
    fun refreshThrottled(minIntervalMs: Long) {
        val now = SystemClock.elapsedRealtime()
        if (statusJob?.isActive == true || (lastStatusTime != 0L && now - lastStatusTime < minIntervalMs)) return
        lastStatusTime = now
        statusJob = viewModelScope.launch { refreshServerStatus() }
    }

    /** Reads network, volume and picture level now. */
    suspend fun refreshServerStatus() {
        @Suppress("UNCHECKED_CAST")
        val loader = InputLoader(this@SourcesViewModel, null, 1) as suspend CoroutineScope.() -> Any?
        statusState.value = withContext(Dispatchers.IO, loader) as NetworkStatus
        infoState.value = withContext(Dispatchers.IO) { InputSourceHelper.readVolumeState(getApp()) }
        lazyValue.value = withContext(Dispatchers.IO) { InputSourceHelper.getDlpLumens() } != null
        @Suppress("UNCHECKED_CAST")
        val levelLoader = InputLoader(this@SourcesViewModel, null, 0) as suspend CoroutineScope.() -> Any?
        val (level, lensMode) = withContext(Dispatchers.IO, levelLoader) as Pair<*, *>
        signalLevelState.value = level as Float?
        signalLockedState.value = (lensMode as Int?)?.let { it != 0 }
    }

    /** Counts the packages with a launcher activity. */
    fun countTiles(app: Application): Int {
        val pm = app.packageManager
        val packages = HashSet<String>()
        for (category in listOf(Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER)) {
            for (info in pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(category), 0)) {
                packages.add(info.activityInfo.packageName)
            }
        }
        return packages.size
    }

    /**
     * Builds the strip from [items], the pinned input sources and the layout: keys in layout order,
     * folders as one tile, hidden keys left out, keys not yet in the layout at the end.
     */
    fun recomputeState() {
        val app = getApp()
        val byKey = LinkedHashMap<String, AppEntry>()
        for (entry in items) byKey[entry.packageName] = entry
        val pinnedSources = AppSettings.getPinnedSources()
        for (source in sourcesState.value) {
            if (pinnedSources.contains(source.id)) {
                val entry = AppIconLoader.resolve(app, source)
                byKey[entry.packageName] = entry
            }
        }
        val visible = ArrayList<AppEntry>()
        val hidden = ArrayList<AppEntry>()
        val folderMap = LinkedHashMap<String, List<AppEntry>>()
        val store = settingsStore
        synchronized(store) {
            val hiddenKeys = store.hidden
            val placed = HashSet<String>()
            for (folder in store.folders.values) placed.addAll((folder as Folder).apps)
            for (key in store.order as List<*>) {
                key as String
                if (!placed.add(key) || hiddenKeys.contains(key)) continue
                val folder = store.getFolder(key)
                if (folder == null) {
                    byKey[key]?.let { visible.add(it) }
                    continue
                }
                val inside = folder.apps.filter { !hiddenKeys.contains(it) }.mapNotNull { byKey[it] }
                if (inside.isNotEmpty()) {
                    folderMap[folder.id] = inside
                    visible.add(FolderIconRenderer(this, 4).invoke(folder, inside) as AppEntry)
                }
            }
            for ((key, entry) in byKey) {
                if (hiddenKeys.contains(key)) hidden.add(entry) else if (!placed.contains(key)) visible.add(entry)
            }
            lastVersion = store.version
        }
        visibleState.value = visible
        folderMapState.value = folderMap
        pinnedItems.value = hidden
        // Published for the phone-link server, which reads the catalogue off the main thread.
        synchronized(AppRepository.lock) {
            AppRepository.pinnedApps = byKey.values.filter { it.source != null }
            AppRepository.extraApps = sourcesState.value
            AppRepository.featuredApps = visible
            AppRepository.otherApps = visible.filter { it.folder != null }
            AppRepository.hiddenApps = hidden
            AppRepository.appSettings = folderMap
            AppRepository.snapshotState = stateRecord
        }
    }

    /** The entry with this key, on the strip, hidden or in a folder. */
    fun findSource(key: String): AppEntry? =
        getVisibleSources().firstOrNull { it.packageName == key }
            ?: pinnedItems.value.firstOrNull { it.packageName == key }
            ?: getFolderMap().values.firstNotNullOfOrNull { inside -> inside.firstOrNull { it.packageName == key } }

    /** Shows [text] over home for 4 s. */
    fun showMessage(text: String, icon: IconType) {
        messageState.value = text to icon
        messageJob?.cancel()
        messageJob = viewModelScope.launch {
            delay(4000L)
            messageState.value = null
        }
    }

    /** Says over home that the screensaver starts soon; shown 8 s before it does. */
    fun showSaverHint() = showMessage(getApp().getString(R.string.screensaver_soon), IconType.Moon)

    /** The home window drew its first frame: logs how long the start took. */
    fun onFirstFrame() {
        aerial.sources.DiagLog.log("first frame ${SystemClock.elapsedRealtime() - startedAt} ms after the home was created")
    }

    /** Keys the screensaver on screen takes for itself (its skip steps). */
    @JvmField val saverKeys = app.animation.DrawCanvas(10)

    /** While the home is locked, says so and returns true; the caller then leaves the page as it is. */
    fun showShieldWarning(): Boolean {
        if (!AppSettings.isHomeLocked()) return false
        showMessage(getApp().getString(R.string.settings_home_lock), IconType.Shield)
        return true
    }

    /** Runs [action], behind a PIN check returning to [cancelTo] while the PIN is locked. */
    fun queueCancellableAction(cancelTo: ViewModelState, action: Function0<*>) {
        if (AppSettings.isPinLocked()) {
            this.cancelTo = PinPage(AuthStep.Verify, cancelTo, action)
        } else {
            action.invoke()
        }
    }

    /** Runs [action] after the PIN unlocks, returning to [page] on cancel; at once while no PIN is locked. */
    fun queueUnlockAction(page: ViewModelState, action: Function0<*>) {
        if (AppSettings.isPinLocked()) {
            cancelTo = PinPage(AuthStep.Unlock, page, action)
        } else {
            action.invoke()
        }
    }

    /** Pins or unpins an input source as a home tile. */
    fun setSourcePinned(source: SourceItem, pinned: Boolean) {
        val ids = LinkedHashSet<String>()
        for (id in AppSettings.getPinnedSources()) ids.add(id as String)
        if (pinned) ids.add(source.id) else ids.remove(source.id)
        AppSettings.pinnedSources.value = ids
        getApp().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putStringSet("pinned_sources", ids).apply()
        recomputeState()
    }

    /** Picks another wallpaper from the selected group. */
    fun shuffleWallpaper() {
        AerialWallpaperState.reshuffle(AerialWallpaperState.selectedId)
    }

    /** Stops background apps, off the main thread. */
    fun cleanBackground() {
        viewModelScope.launch(Dispatchers.IO) { ProcessCleaner.cleanBackground(getApp(), false) }
    }

    /** Hides a key from the strip. */
    fun pinKey(key: String) = editLayout { _ -> settingsStore.hidden = settingsStore.hidden + key }

    /** Shows a hidden key again. */
    fun unpinKey(key: String) = editLayout { _ -> settingsStore.hidden = settingsStore.hidden - key }

    /** Moves [key] into the folder [folderId], or into a new folder at its place when null. */
    fun createFolder(key: String, folderId: String?) {
        var name: String? = null
        editLayout { strip ->
            val store = settingsStore
            val target = folderId?.let { store.folders[it] as Folder? }
            if (folderId != null && target == null) return@editLayout
            val at = strip.indexOf(key)
            store.removeFromFolders(key, strip)
            val folder = if (target != null) {
                Folder(target.id, target.name, target.apps + key)
            } else {
                val id = UUID.randomUUID().toString().substring(0, 8)
                strip.add(if (at in 0..strip.size) at else strip.size, "folder:$id")
                Folder(id, getApp().getString(R.string.folder_new), listOf(key))
            }
            store.folders = store.folders + (folder.id to folder)
            name = folder.name
        }
        name?.let { showMessage(getApp().getString(R.string.folder_created, it), IconType.Kids) }
    }

    /** Takes [key] out of its folder and puts it on the strip after the folder. */
    fun unfolder(key: String) = editLayout { strip ->
        val folder = settingsStore.folderContaining(key) ?: return@editLayout
        settingsStore.removeFromFolders(key, strip)
        val at = strip.indexOf(folder.key())
        strip.add(if (at < 0) strip.size else at + 1, key)
    }

    /** Takes [key] out of its folder onto the strip, as [unfolder] does. */
    fun hideKey(key: String) = unfolder(key)

    /** Dissolves a folder, its apps taking its place on the strip. */
    fun removeFolder(folderId: String) = editLayout { strip ->
        val folder = settingsStore.folders[folderId] as Folder? ?: return@editLayout
        val at = strip.indexOf(folder.key())
        strip.remove(folder.key())
        strip.addAll(if (at < 0) strip.size else at, folder.apps.filter { !strip.contains(it) })
        settingsStore.folders = settingsStore.folders - folderId
    }

    /** Renames a folder. */
    fun renameFolder(folderId: String, name: String) = editLayout { _ ->
        val folder = settingsStore.folders[folderId] as Folder? ?: return@editLayout
        settingsStore.folders = settingsStore.folders + (folderId to Folder(folder.id, name, folder.apps))
    }

    /** Moves the tile being moved by [delta] places, in its folder or on the strip. */
    fun moveSelection(delta: Int) {
        val key = selectedKeyState.value ?: return
        val folderId = selectedFolderState.value
        editLayout { strip ->
            val store = settingsStore
            if (folderId != null) {
                val folder = store.folders[folderId] as Folder? ?: return@editLayout
                val apps = ArrayList(folder.apps)
                if (moveBy(apps, key, delta)) store.folders = store.folders + (folderId to Folder(folder.id, folder.name, apps))
            } else {
                val shown = getVisibleSources().mapTo(ArrayList()) { it.packageName }
                if (moveBy(shown, key, delta)) {
                    val rest = strip.filter { !shown.contains(it) }
                    strip.clear()
                    strip.addAll(shown)
                    strip.addAll(rest)
                }
            }
        }
    }

    private fun moveBy(keys: MutableList<String>, key: String, delta: Int): Boolean {
        val from = keys.indexOf(key)
        if (from < 0) return false
        val to = (from + delta).coerceIn(0, keys.size - 1)
        if (to == from) return false
        keys.removeAt(from)
        keys.add(to, key)
        return true
    }

    /**
     * Edits the layout under its lock: [edit] gets the strip as shown (layout order, then keys not
     * yet in it), which becomes the new order; empty folders are dropped, the layout saved and the
     * tiles rebuilt.
     */
    private fun editLayout(edit: (ArrayList<String>) -> Unit) {
        val store = settingsStore
        synchronized(store) {
            val strip = ArrayList<String>()
            for (key in store.order as List<*>) strip.add(key as String)
            for (entry in getVisibleSources()) if (!strip.contains(entry.packageName)) strip.add(entry.packageName)
            edit(strip)
            store.pruneEmptyFolders(strip)
            store.order = strip
            store.save()
        }
        recomputeState()
    }

    companion object {
        /** Runs [action] behind the PIN check, returning to the current page on cancel. */
        @JvmStatic
        fun runCancellable(viewModel: SourcesViewModel, action: Function0<*>) {
            viewModel.queueCancellableAction(viewModel.cancelTo, action)
        }

        /**
         * Sets what opens at boot: an app package or an input source id, the other cleared. Mask bit
         * 1 leaves the app null and bit 2 the source.
         */
        @JvmStatic
        fun setBootTarget(viewModel: SourcesViewModel, app: String?, source: String?, mask: Int) {
            val bootApp = if (mask and 1 != 0) null else app
            val bootSource = if (mask and 2 != 0) null else source
            AppSettings.bootApp.value = bootApp
            AppSettings.bootSource.value = bootSource
            viewModel.getApp().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("boot_app", bootApp).putString("boot_source", bootSource).apply()
        }
    }
}
