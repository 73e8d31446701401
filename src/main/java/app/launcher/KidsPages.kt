@file:JvmName("KidsPages")

package app.launcher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.aerial.guard.KidsGuardKt
import app.family.KidsMode
import app.family.RestrictedRules
import app.family.RestrictionManager
import app.font.IconType
import app.font.TextStyles
import app.halo.ui.ActionHandler
import app.orchard.tv.R
import app.player.PanelRow
import app.preview.HomeLauncherTask
import app.wallpaper.DownloadRequest
import app.wallpaper.UiCallback
import app.wallpaper.WallpaperUtils

/**
 * The page of kids or elders mode ([page], opened behind the PIN from the family settings): turns
 * the mode on (when it has allowed apps) or off, sets the weekday and weekend minutes, the bedtime,
 * the break after so many minutes of watching and its length, whether a quiz ends a break, and which apps the
 * mode allows (CENTER switches one). The pickers hand their value to the rules' own handlers.
 */
@Composable
fun kidsPage(viewModel: SourcesViewModel, page: KidsPage?) {
    if (page == null) return
    val context = LocalContext.current
    val kind = page.kind
    val rules = RestrictionManager.getRules()
    val allowed = remember(kind) { mutableStateOf(RestrictionManager.allowedListFor(kind)) }
    val active = RestrictionManager.isRestricting() && RestrictionManager.getKind() == kind
    val first = remember { FocusRequester() }
    LaunchedEffect(page) { runCatching { first.requestFocus() } }
    fun minutes(value: Int) = if (value > 0) context.getString(R.string.lock_extra_minutes, value) else context.getString(R.string.setting_off)
    fun pick(current: Int, title: Int, onResult: (Any?) -> Any?) =
        WallpaperUtils.showNumberPicker(current, 0, 16, context, context.getString(title), onResult, false)
    Column(
        Modifier.fillMaxHeight().width(560.dp).background(Color(0xFF1C2230)).padding(24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        BasicText(
            context.getString(if (kind == KidsMode.Kids) R.string.guard_heading_kids else R.string.guard_heading_elder),
            Modifier.padding(start = 4.dp, bottom = 6.dp),
            style = TextStyles.title.merge(color = Color.White),
        )
        PanelRow(
            context.getString(if (active) R.string.guard_mode_turn_off else R.string.guard_mode_turn_on),
            if (kind == KidsMode.Kids) IconType.HaloChildMode else IconType.HaloElderMode,
            value = if (active) context.getString(R.string.guard_mode_active) else null,
            focusRequester = first,
        ) {
            if (active) SettingsAction(viewModel, 1).invoke() else ActionHandler(viewModel, 2).invoke(kind)
        }
        PanelRow(context.getString(R.string.guard_weekday_limit_title), IconType.Switches, minutes(rules.weekdayMinutes)) {
            pick(rules.weekdayMinutes, R.string.guard_weekday_limit_title, app.wallpaper.ActionHandler(rules, 0))
        }
        PanelRow(context.getString(R.string.guard_weekend_limit_title), IconType.Switches, minutes(rules.weekendMinutes)) {
            pick(rules.weekendMinutes, R.string.guard_weekend_limit_title, app.wallpaper.ActionHandler(rules, 1))
        }
        PanelRow(
            context.getString(R.string.guard_row_bedtime),
            IconType.Switches,
            if (rules.endMinute > 0) String.format("%d:%02d", rules.endMinute / 60, rules.endMinute % 60) else context.getString(R.string.setting_off),
        ) {
            WallpaperUtils.showNumberPicker(rules.endMinute, 0, 16, context, context.getString(R.string.guard_row_bedtime), app.wallpaper.ActionHandler(rules, 2), true)
        }
        PanelRow(context.getString(R.string.break_after_minutes), IconType.Switches, minutes(rules.breakEvery)) {
            pick(rules.breakEvery, R.string.break_after_minutes) { value ->
                RestrictionManager.setRules(RestrictedRules.copy(RestrictionManager.getRules(), 0, 0, 0, 0, value as Int, 0, false, 0, 239))
                KidsGuardKt.scheduleTick()
            }
        }
        PanelRow(context.getString(R.string.guard_break_length_title), IconType.Switches, minutes(rules.breakMinutes)) {
            pick(rules.breakMinutes, R.string.guard_break_length_title, UiCallback(2))
        }
        PanelRow(
            context.getString(if (rules.breakRequiresQuiz) R.string.break_quiz_prompt else R.string.break_allow_all),
            IconType.Switches,
        ) {
            if (rules.breakRequiresQuiz) DownloadRequest(8).invoke() else HomeLauncherTask(context, 6).invoke()
        }
        BasicText(
            context.getString(if (kind == KidsMode.Kids) R.string.guard_row_kids_apps else R.string.guard_row_elder_apps),
            Modifier.padding(start = 4.dp, top = 12.dp, bottom = 6.dp),
            style = TextStyles.footnote.merge(color = Color.White),
        )
        for (app in viewModel.items) {
            val on = allowed.value.contains(app.packageName)
            PanelRow(app.label, IconType.Home, context.getString(if (on) R.string.setting_on else R.string.setting_off)) {
                allowed.value = if (on) allowed.value - app.packageName else allowed.value + app.packageName
                RestrictionManager.setAllowedKeys(kind, allowed.value)
            }
        }
    }
}
