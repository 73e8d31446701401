@file:JvmName("ControlCenterPages")

package app.player

import aerial.sources.SourceItem
import aerial.tiles.TvInputRegistry
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.EditText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.activity.compose.BackHandler
import app.animation.ActionContinuation
import app.animation.MappingFunction
import app.launcher.SupportPage
import app.navigation.ScreenController
import app.navigation.TransitionState
import app.preview.HomeLauncherTask
import app.preview.SupportCodes
import app.preview.SupportPanel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import app.aerial.uhd.GlassEnabledState
import app.aerial.uhd.PressableKt
import app.family.AppSettings
import app.font.GlyphIcon
import app.font.IconType
import app.font.SliderColorsDefaults
import app.font.TextStyles
import app.aerial.guard.SetupManager
import app.aerial.guard.SetupStep
import app.halo.ui.HiddenSourcesToggle
import app.halo.ui.SettingsActionTask
import app.launcher.ControlCenterState
import app.launcher.SourcesViewModel
import app.launcher.Tab
import app.orchard.tv.R
import app.preview.ActionDispatcher
import app.preview.ActionReference
import app.update2.CheckState
import app.update2.DownloadingState
import app.update2.UpdateManager
import providers.SystemProvider

private fun color(packed: Long) = Color(packed.toULong())

/**
 * One row of a control-center page: an icon, the title, an optional value at the end and a
 * chevron, on a card that turns light while focused. CENTER runs [onClick]; [onKey] sees each key
 * first (a slider row takes LEFT and RIGHT).
 */
@Composable
fun PanelRow(
    title: String,
    icon: IconType,
    value: String? = null,
    focusRequester: FocusRequester? = null,
    onKey: ((Any?) -> Any?)? = null,
    onClick: () -> Unit,
) {
    val content: @Composable BoxScope.(GlassEnabledState) -> Unit = { state ->
        val tint = if (state.getEnabled()) SliderColorsDefaults.focusedContent else SliderColorsDefaults.content
        Row(
            Modifier
                .fillMaxWidth()
                .applyHighlight(state.getEnabled())
                .padding(horizontal = 14.dp, vertical = 11.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            GlyphIcon(icon, tint, 18f)
            Spacer(Modifier.width(12.dp))
            BasicText(
                title,
                Modifier.weight(1f),
                style = TextStyles.caption.merge(color = color(tint)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (value != null) {
                BasicText(value, style = TextStyles.footnote.merge(color = color(tint)), maxLines = 1)
                Spacer(Modifier.width(6.dp))
            }
            GlyphIcon(IconType.ChevronRight, tint, 12f)
        }
    }
    PressableKt.clickable(
        onClick, Modifier.fillMaxWidth(), true, focusRequester, 1.02f, onKey, null, title, true, true,
        content as androidx.compose.runtime.internal.ComposableLambda, currentComposer, 0, 0,
    )
}

@Composable
private fun Modifier.applyHighlight(focused: Boolean): Modifier = applyHighlight(this, focused, false)

/** A page's title line. */
@Composable
private fun PageTitle(text: String) {
    BasicText(text, Modifier.padding(start = 4.dp, bottom = 6.dp), style = TextStyles.title.merge(color = Color.White))
}

/** A line of text under or between rows. */
@Composable
private fun PageNote(text: String) {
    BasicText(
        text,
        Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
        style = TextStyles.footnote.merge(color = color(SliderColorsDefaults.mutedContent)),
    )
}

/** The rows of a page in a column that scrolls to the focused row. */
@Composable
private fun PageColumn(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) { content() }
}

/** Puts the focus on [requester] once the page holds the cursor ([focused]). */
@Composable
private fun FocusOnEntry(focused: Boolean, requester: FocusRequester, key: Any?) {
    LaunchedEffect(focused, key) {
        if (focused) runCatching { requester.requestFocus() }
    }
}

private fun onOff(context: Context, on: Boolean): String =
    context.getString(if (on) R.string.control_on else R.string.control_off)

/** The control-center state on screen, or null. */
private fun SourcesViewModel.controlCenter(): ControlCenterState? = cancelTo as? ControlCenterState

/**
 * The main page of the control center: the wallpaper and screensaver page, the settings, the
 * inputs, the picture settings and backlight, the network, clearing background apps, the update
 * page, the setup guide, support and the system settings. The focus goes to the row of the page
 * the user came back from. [open] starts an Intent.
 */
@Composable
fun settingsPage(viewModel: SourcesViewModel, enabled: Boolean, focused: Boolean, open: (Any?) -> Any?) {
    val context = LocalContext.current
    val state = viewModel.controlCenter()
    val requesters = remember { List(6) { FocusRequester() } }
    // 0 wallpaper, 1 settings, 2 inputs, 3 update, 4 setup guide, 5 support.
    val target = when {
        state == null -> 0
        state.focusSettings -> 1
        state.returnFrom == Tab.Inputs || state.returnFrom == Tab.InputSettings -> 2
        state.returnFrom == Tab.Update -> 3
        state.returnFrom == Tab.Setup -> 4
        state.focusSupport -> 5
        else -> 0
    }
    FocusOnEntry(enabled && focused, requesters[target], target)
    val level = viewModel.signalLevelState.value
    val backlight = remember(viewModel) {
        app.coroutines.SettingAction(1, viewModel, SourcesViewModel::class.java, "stepBacklight", "stepBacklight(I)V", 0, 0, 7)
    }
    PageColumn {
        PageTitle(context.getString(R.string.control_center))
        PanelRow(context.getString(R.string.home_dock_default_wallpaper), IconType.HaloWallpaperScreensaver, focusRequester = requesters[0]) {
            ActionDispatcher(viewModel, 5).invoke()
        }
        PanelRow(context.getString(R.string.control_settings), IconType.HaloSettings, focusRequester = requesters[1]) {
            ActionDispatcher(viewModel, 6).invoke()
        }
        PanelRow(context.getString(R.string.home_dock_default_source), IconType.HaloSignalSource, focusRequester = requesters[2]) {
            ActionDispatcher(viewModel, 1).invoke()
        }
        PanelRow(context.getString(R.string.control_picture), IconType.HaloSystemSettings) {
            SettingsActionTask(context, viewModel, 0).invoke()
        }
        PanelRow(
            context.getString(R.string.control_backlight),
            IconType.HaloBrightness,
            value = level?.let { "${Math.round(it * 10)}/10" },
            onKey = remember(backlight) { app.halo.ui.DpadKeyHandler(false, backlight, null) },
        ) { backlight.invoke(1) }
        PanelRow(context.getString(R.string.control_network), IconType.HaloNetwork) {
            open(networkSettingsIntent(context))
        }
        PanelRow(context.getString(R.string.control_clear_background), IconType.HaloClearBackground) {
            ActionReference(viewModel, 5).invoke()
        }
        PanelRow(context.getString(R.string.control_update), IconType.HaloSoftwareUpdate, focusRequester = requesters[3]) {
            ActionDispatcher(viewModel, 4).invoke()
        }
        PanelRow(context.getString(R.string.control_setup), IconType.HaloDesktopGuard, focusRequester = requesters[4]) {
            ActionDispatcher(viewModel, 7).invoke()
        }
        PanelRow(context.getString(R.string.control_support), IconType.HaloSupportAuthor, focusRequester = requesters[5]) {
            ActionDispatcher(viewModel, 3).invoke()
        }
        PanelRow(context.getString(R.string.control_system_settings), IconType.HaloSystemSettings) {
            open(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** The system's network settings: the TV's own page where there is one, else Wi-Fi, else all settings. */
private fun networkSettingsIntent(context: Context): Intent {
    val candidates = listOf(
        Intent("android.settings.NETWORK_SETTINGS"),
        Intent(Settings.ACTION_WIFI_SETTINGS),
        Intent(Settings.ACTION_WIRELESS_SETTINGS),
        Intent(Settings.ACTION_SETTINGS),
    )
    val pm = context.packageManager
    val intent = candidates.firstOrNull { it.resolveActivity(pm) != null } ?: candidates.last()
    return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

/** The name an input shows: the one the user gave it, else its own label. */
fun inputName(source: SourceItem): String = TvInputRegistry.look(source.id)?.name ?: source.label

/**
 * The inputs page: a row for each TV input the user has not hidden (CENTER opens it through
 * [open]), then the row of the input settings page, which has the focus when the user comes back
 * from it ([focusSettings]). The list is read again every 700 ms while the page shows.
 */
@Composable
fun inputList(viewModel: SourcesViewModel, enabled: Boolean, focusSettings: Boolean, open: (Any?) -> Any?) {
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        while (true) {
            kotlinx.coroutines.delay(700)
            viewModel.refreshThrottled(700)
        }
    }
    TvInputRegistry.state.value
    val hidden = AppSettings.getHiddenSources()
    val sources = viewModel.getSourcesList().filter { !hidden.contains(it.id) }
    val first = remember { FocusRequester() }
    val settings = remember { FocusRequester() }
    FocusOnEntry(enabled, if (focusSettings || sources.isEmpty()) settings else first, focusSettings)
    PageColumn {
        PageTitle(context.getString(R.string.home_dock_default_source))
        if (sources.isEmpty()) PageNote(context.getString(R.string.control_no_inputs))
        sources.forEachIndexed { index, source ->
            PanelRow(
                inputName(source),
                IconType.Input,
                value = if (source.connected) context.getString(R.string.control_connected) else null,
                focusRequester = if (index == 0) first else null,
            ) { open(source.intent) }
        }
        PanelRow(context.getString(R.string.control_input_settings), IconType.Gear, focusRequester = settings) {
            ActionDispatcher(viewModel, 12).invoke()
        }
    }
}

/**
 * The input settings page: for each TV input, whether it shows in the inputs list, whether it is
 * pinned to the home screen as a tile, and its name (CENTER asks for a new one).
 */
@Composable
fun homeScreen(viewModel: SourcesViewModel, enabled: Boolean) {
    val context = LocalContext.current
    TvInputRegistry.state.value
    val hidden = AppSettings.getHiddenSources()
    val pinned = AppSettings.getPinnedSources()
    val sources = viewModel.getSourcesList()
    val first = remember { FocusRequester() }
    FocusOnEntry(enabled && sources.isNotEmpty(), first, sources.size)
    PageColumn {
        PageTitle(context.getString(R.string.control_input_settings))
        if (sources.isEmpty()) PageNote(context.getString(R.string.control_no_inputs))
        sources.forEachIndexed { index, source ->
            val isHidden = hidden.contains(source.id)
            PageNote(inputName(source))
            PanelRow(
                context.getString(R.string.control_input_shown),
                IconType.EyeSlash,
                value = onOff(context, !isHidden),
                focusRequester = if (index == 0) first else null,
            ) { HiddenSourcesToggle(viewModel, source, !isHidden, 0).invoke() }
            val isPinned = pinned.contains(source.id)
            PanelRow(context.getString(R.string.control_input_pinned), IconType.Home, value = onOff(context, isPinned)) {
                HiddenSourcesToggle(viewModel, source, isPinned, 1).invoke()
            }
            PanelRow(context.getString(R.string.control_input_rename), IconType.Pencil, value = inputName(source)) {
                askInputName(context, viewModel, source)
            }
        }
    }
}

/** Asks for an input's new name; a blank one gives it back its own label. */
private fun askInputName(context: Context, viewModel: SourcesViewModel, source: SourceItem) {
    val field = EditText(context)
    field.setSingleLine()
    field.setText(inputName(source))
    field.setSelectAllOnFocus(true)
    AlertDialog.Builder(context)
        .setTitle(R.string.control_input_rename)
        .setView(field)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ -> renameInput(viewModel, source, field.text.toString()) }
        .show()
    field.requestFocus()
}

/** Gives an input a name of the user's (blank: its own label again); its home tile follows. */
fun renameInput(viewModel: SourcesViewModel, source: SourceItem, name: String) {
    TvInputRegistry.setName(source.id, name)
    viewModel.recomputeState()
}

/**
 * The update page: the installed and the newest version, how the last check or download went,
 * "check now", automatic downloads, and installing a downloaded update.
 */
@Composable
fun networkPage(viewModel: SourcesViewModel, enabled: Boolean) {
    val context = LocalContext.current
    val first = remember { FocusRequester() }
    FocusOnEntry(enabled, first, null)
    val latest = UpdateManager.latestVersion.value
    val check = UpdateManager.checkState.value
    val state = UpdateManager.state.value
    val checkNow = remember { SystemProvider(21) }
    val toggleAuto = remember { SystemProvider(22) }
    PageColumn {
        PageTitle(context.getString(R.string.control_update))
        PageNote(context.getString(R.string.control_version, UpdateManager.currentVersion))
        val status = when {
            check == CheckState.Checking -> context.getString(R.string.control_update_checking)
            state is DownloadingState -> context.getString(R.string.control_update_downloading, Math.round(state.fraction * 100))
            SettingsScreenKt.iconResFor(state) != null -> context.getString(SettingsScreenKt.iconResFor(state)!!)
            latest != null && latest != UpdateManager.currentVersion -> context.getString(R.string.control_update_available, latest)
            check == CheckState.Failed -> context.getString(R.string.control_update_failed)
            check == CheckState.Success -> context.getString(R.string.control_update_none)
            else -> null
        }
        if (status != null) PageNote(status)
        PanelRow(context.getString(R.string.control_update_check), IconType.Download, focusRequester = first) { checkNow.invoke() }
        PanelRow(context.getString(R.string.control_update_auto), IconType.Switches, value = onOff(context, UpdateManager.autoDownload.value)) {
            toggleAuto.invoke()
        }
        if (latest != null && latest != UpdateManager.currentVersion) {
            PanelRow(context.getString(R.string.control_update_install), IconType.HaloSoftwareUpdate) {
                SettingsActionTask(context, viewModel, 1).invoke()
            }
        }
    }
}

/** The task of the setup guide that opens the system page of [step] (SettingsActionTask's ids). */
fun setupTask(step: SetupStep): Int = when (step) {
    SetupStep.Usage -> 5
    SetupStep.Battery -> 6
    SetupStep.Autostart -> 7
    SetupStep.Home -> 9
    SetupStep.Accessibility -> 10
    SetupStep.Restricted -> 11
    SetupStep.Notification -> 12
    SetupStep.Overlay -> 13
}

/** The title of [step] in the setup guide. */
private fun setupTitle(step: SetupStep): Int = when (step) {
    SetupStep.Usage -> R.string.guard_target_usage
    SetupStep.Battery -> R.string.guard_target_battery
    SetupStep.Autostart -> R.string.perm_boot
    SetupStep.Home -> R.string.guard_target_home
    SetupStep.Accessibility -> R.string.guard_target_accessibility
    SetupStep.Restricted -> R.string.guard_target_restricted
    SetupStep.Notification -> R.string.guard_target_notification
    SetupStep.Overlay -> R.string.perm_overlay
}

/**
 * The setup guide: a row for each system page the app needs (SetupStep's list) with whether it is
 * done; CENTER opens that page. The rows are read again when the user comes back to the app.
 */
@Composable
fun mainMenu(viewModel: SourcesViewModel, enabled: Boolean) {
    val context = LocalContext.current
    val first = remember { FocusRequester() }
    FocusOnEntry(enabled, first, null)
    LocalLifecycleOwner.current.lifecycle.currentStateAsState().value
    val step = viewModel.sequence
    PageColumn {
        PageTitle(context.getString(R.string.control_setup))
        if (step != 0) PageNote(context.getString(step))
        SetupStep.entries.forEachIndexed { index, target ->
            PanelRow(
                context.getString(setupTitle(target)),
                IconType.HaloDesktopGuard,
                value = context.getString(if (SetupManager.isCompleted(context, target)) R.string.control_done else R.string.control_to_do),
                focusRequester = if (index == 0) first else null,
            ) { SettingsActionTask(context, viewModel, setupTask(target)).invoke() }
        }
    }
}

/**
 * The support page while [page] shows: the first commit's [SupportPanel] over Home, with its codes,
 * the contact codes and the feedback steps beside the code of the phone page's diagnostics
 * (HomeLauncherTask 0 gives the page's address, MappingFunction 1 draws a code). BACK steps back
 * through the panel; from its first screen the panel closes to Home.
 */
@Composable
fun supportPage(viewModel: SourcesViewModel, page: SupportPage?) {
    if (page == null) return
    key(page) {
        val shown = remember { mutableStateOf<SupportPanel?>(null) }
        BackHandler { shown.value?.back() }
        AndroidView(factory = { context ->
            SupportPanel(context, SupportCodes(), HomeLauncherTask(context, 0), MappingFunction(1),
                ActionContinuation(ScreenController(), 2, TransitionState(true)), ActionDispatcher(viewModel, 17),
                page.startInFeedback).also { shown.value = it }
        }, modifier = Modifier.fillMaxSize())
    }
}
