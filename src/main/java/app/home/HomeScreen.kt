@file:JvmName("HomeScreen")

package app.home

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.launcher.SourcesViewModel
import app.orchard.tv.MainActivity
import ui.HomeRoot

/**
 * The home screen body for [vm]: the clock, the app tiles and the TV inputs of [HomeRoot], in the
 * activity that hosts the composition (whose view model [vm] is).
 */
@Composable
fun homeBody(vm: SourcesViewModel) {
    val activity = LocalContext.current as MainActivity
    val animationsOff = Settings.Global.getFloat(activity.contentResolver, "animator_duration_scale", 1.0f) == 0.0f
    HomeRoot(activity, animationsOff)
}
