/*
 * Builds reusable composable lambdas for the settings screen, in two kinds. Three take a
 * PressState and draw content inside a BoxScope whose colors, highlight and border follow
 * state.isFocused(). Two take a note callback of type (Int) -> Unit and emit SettingChoice or
 * SettingCustom rows into a ColumnScope. Those rows read their current values from the
 * AppSettings, RotationScheduler and AerialWallpaperState objects and get setter references to
 * write changes back. Every lambda reads this state while composing, so a recomposition shows the
 * latest values and focus.
 */
package app.settings.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import app.player.SettingsScreenKt
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.wallpaper2.RotationScheduler
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.ScreensaverOption as ScreensaverType
import app.family.AppSettings
import app.settings.ui.SettingChoice
import app.settings.ui.SettingCustom
import app.aerial.uhd.GlassEnabledState as PressState
import androidx.compose.foundation.text.BasicText as AppText
import app.font.SliderColorsDefaults
import app.font.GlyphIcon
import app.font.TextStyles as AppTypography
import app.font.IconType
import app.wallpaper2.Wallpaper as WallpaperItem
import app.wallpaper.ui.WallpaperThumbnail

/** Content of the button that opens the Halo wallpaper screensaver settings. */
internal fun haloScreensaverButtonContent(highlight: Brush): @Composable BoxScope.(PressState) -> Unit =
    { state ->
        val contentColor = if (state.isFocused()) Color(SliderColorsDefaults.focusedContent.toULong()) else Color.White
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp)
                .drawBehind {
                    // The highlight brush is painted behind the icon and label and fills the row's
                    // full width and 53dp height, only while focused; unfocused, this modifier
                    // draws nothing.
                    if (state.isFocused()) {
                        drawRect(highlight)
                    }
                }
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon gets the same content color as the label, passed as the packed color value
            // converted to Long, so the icon and text change color together when focus changes.
            GlyphIcon(IconType.HaloWallpaperScreensaver, contentColor.value.toLong(), 20f)
            // The label takes weight 1 with fill, so it absorbs all leftover width and pushes the
            // chevron against the row's end.
            AppText(
                text = stringResource(2131493310),
                modifier = Modifier.weight(1.0f, true),
                style = AppTypography.body.copy(color = contentColor)
            )
            // The trailing chevron is drawn at 18 against the leading icon's 20, in the same
            // focus-dependent color.
            GlyphIcon(IconType.ChevronRight, contentColor.value.toLong(), 18f)
        }
    }

/** Thumbnail with its title below, for one wallpaper in a list. */
internal fun wallpaperItemContent(item: WallpaperItem): @Composable BoxScope.(PressState) -> Unit =
    { state ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The thumbnail has a fixed 132 by 74 dp size and gets the focus flag directly, so it
            // can render its own focused look.
            WallpaperThumbnail(item, state.isFocused(), Modifier.size(132.dp, 74.dp))
            Spacer(Modifier.height(8.dp))
            // The title is given the thumbnail's 132dp width so it stays centered under the image;
            // a long title is cut to one line ending in an ellipsis, and its color switches from
            // LABEL_COLOR to textPrimary while focused.
            AppText(
                text = item.title,
                modifier = Modifier.width(132.dp),
                style = AppTypography.caption.copy(
                    color = Color((if (state.isFocused()) SliderColorsDefaults.textPrimary else SliderColorsDefaults.LABEL_COLOR).toULong())
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

/** Settings for local and wallpaper videos. */
internal fun videoWallpaperSettingsGroup(focusRequester: FocusRequester): @Composable ColumnScope.((Int) -> Unit) -> Unit =
    { note ->
        SettingChoice(
            2131493763,
            stringResource(2131493764),
            note,
            listOf(false to 2131493761, true to 2131493762),
            RotationScheduler.localVideoByName.value,
            RotationScheduler::setLocalVideoByName,
            focusRequester = focusRequester
        )
        SettingsScreenKt.LocalSaverSection(true, note, currentComposer, 0)
        SettingChoice(
            2131493765,
            stringResource(2131493766),
            note,
            listOf(true to 2131493760, false to 2131493767),
            AppSettings.videoWallpaperMuted.value,
            AppSettings::setVideoWallpaperMuted
        )
        SettingChoice(
            2131493758,
            stringResource(2131493759),
            note,
            listOf(false to 2131493757, true to 2131493756),
            AppSettings.isVideoWallpaperFit(),
            AppSettings::setVideoWallpaperFit
        )
    }

/** A label that fills the row and is highlighted while focused. */
fun labelChipContent(label: String): @Composable BoxScope.(PressState) -> Unit =
    { state ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(if (state.isFocused()) -1 else -2010105264))
                .then(
                    if (state.isFocused()) {
                        // The border uses the same 12dp rounded shape as the clip, so it follows
                        // the chip's corners; the unfocused branch returns the empty Modifier so
                        // then() adds nothing.
                        Modifier.border(2.dp, Color(-2762013), RoundedCornerShape(12.dp))
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // No overflow is passed, so BasicText's default clipping applies and a label wider
            // than the chip is cut off at one line.
            AppText(
                text = label,
                style = AppTypography.body.copy(
                    color = if (state.isFocused()) Color(SliderColorsDefaults.focusedContent.toULong()) else Color.White
                ),
                maxLines = 1
            )
        }
    }

/** Screensaver settings: clock, timeout and whether Back starts the screensaver. */
fun screensaverSettingsGroup(context: Context): @Composable ColumnScope.((Int) -> Unit) -> Unit =
    { note ->
        // Only these screensavers can show a clock
        if (listOf(ScreensaverType.Aerial, ScreensaverType.Photos, ScreensaverType.DesktopResume)
                .contains(AerialWallpaperState.screensaverMode())
        ) {
            // The clock choice is shown only when the current screensaver mode is one of the three
            // listed; the list and the mode are both checked again on every composition.
            SettingChoice(
                2131493631,
                stringResource(2131493632),
                note,
                listOf(true to 2131493687, false to 2131493686),
                AppSettings.isScreensaverClock(),
                AppSettings::setScreensaverClock
            )
        }
        if (AerialWallpaperState.screensaverMode() == ScreensaverType.System) {
            // The System mode shows a custom button in place of the timeout choice, using the same
            // first argument as that choice and no second text.
            SettingCustom(2131493612, null, note) {
                SystemScreensaverButton(context)
            }
        } else {
            // A timeout of 0 minutes has its own label
            val options = (AppSettings.screensaverMinutesOptions as List<Int>).map { minutes ->
                val label = if (minutes == 0) {
                    // For example, options of 0 and 5 produce the pairs (0, the dedicated zero
                    // label) and (5, the other label formatted with 5).
                    stringResource(2131493623)
                } else {
                    stringResource(2131493622, minutes)
                }
                minutes to label
            }
            // Unlike the other choices, whose options pair a value with a resource id, this one
            // pairs each minute count with a label string already resolved above. The selected
            // value comes from getScreensaverMinutes and is saved through setScreensaverMinutes.
            SettingChoice(
                2131493612,
                null,
                note,
                options,
                AppSettings.getScreensaverMinutes(),
                AppSettings::setScreensaverMinutes
            )
        }
        SettingChoice(
            2131493606,
            stringResource(2131493607),
            note,
            listOf(true to 2131493610, false to 2131493609),
            AppSettings.backStartsScreensaver.value,
            AppSettings::setBackStartsScreensaver
        )
    }
