@file:JvmName("AvatarDeleteTask")

package app.wallpaper

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.family.AppSettings
import app.wallpaper2.AerialPhoneLink
import app.wallpaper2.WebRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The delete button of the home-avatar confirmation dialog (ScreenContent2 mode 1, through
 * ActionTask kind 2). The dialog is hidden first, the avatar file is removed off the main thread
 * through the same store the phone page uses (its "/api/halo/avatar/remove"), and on success the
 * home avatar state is cleared. The delete entry is gone then, so focus goes to [returnFocus]
 * (the home preview) once the next frame has laid it out; [deleteItem] is kept for the callers'
 * argument order.
 */
@Suppress("UNUSED_PARAMETER")
fun block(
    context: Context,
    scope: CoroutineScope,
    dialog: MutableState<Boolean>,
    returnFocus: FocusRequester,
    deleteItem: FocusRequester,
): suspend CoroutineScope.() -> Unit = {
    dialog.value = false
    val removed = withContext(Dispatchers.IO) { WebRouter.avatarStore.deleteAvatar(context) }
    if (removed) {
        AppSettings.homeAvatarBitmap.value = AerialPhoneLink.avatarBitmap
    }
    withFrameNanos { }
    returnFocus.requestFocus()
}
