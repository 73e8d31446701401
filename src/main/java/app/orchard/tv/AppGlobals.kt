package app.orchard.tv

import android.content.Context
import android.content.Intent

/** Process-wide flags of the home activity. */
object AppGlobals {
    /** Set once the font preload thread has been started in this process. */
    @JvmField
    var fontsStarted = false

    /** A copy of [intent] that opens in its own task, or brings that task to front if it runs already. */
    @JvmStatic
    fun withLaunchFlags(context: Context, intent: Intent): Intent =
        Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
}
