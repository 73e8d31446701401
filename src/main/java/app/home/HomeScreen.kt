@file:JvmName("HomeScreen")

package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.launcher.SourcesViewModel
import app.orchard.tv.MainActivity
import overlay.DispatchLambda

/**
 * The home screen body for [vm]: the same home the activity shows ([DispatchLambda] case 19), in
 * the activity that hosts the composition (whose view model [vm] is).
 */
@Composable
fun homeBody(vm: SourcesViewModel) {
    val activity = LocalContext.current as MainActivity
    DispatchLambda(19, activity).invoke(currentComposer, 0)
}
