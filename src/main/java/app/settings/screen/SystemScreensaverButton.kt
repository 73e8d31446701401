package app.settings.screen

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import aerial.sources.InputSourceHelper
import app.player.SettingsScreenKt

/** "Open the system settings" (screensaver_steps_1). */
private const val OPEN_SYSTEM_SETTINGS = 2131493215

/**
 * The button shown in place of the timeout choice while the system screensaver is chosen: the
 * system sets its own timeout, so this opens the system's screensaver settings.
 */
@Composable
fun SystemScreensaverButton(context: Context) {
    SettingsScreenKt.TextButton(stringResource(OPEN_SYSTEM_SETTINGS), null, true, null, { openScreensaverSettings(context) },
        currentComposer, 0, 0)
}

/** Opens the system's screensaver (dream) settings, or the system settings where those are missing. */
private fun openScreensaverSettings(context: Context) {
    runCatching {
        context.startActivity(InputSourceHelper.resolveFirstIntent(context, Intent(Settings.ACTION_DREAM_SETTINGS),
            InputSourceHelper.buildSettingsFallback(context)))
    }
}
