// The baseline-profile write of androidx.profileinstaller under the names the code calls; it hands
// on to the library.
package app.display

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.Executor

object AppLauncher {
    /** Diagnostics that report nothing. */
    @JvmField
    val SINGLE: ProfileInstaller.DiagnosticsCallback = object : ProfileInstaller.DiagnosticsCallback {
        override fun onDiagnosticReceived(code: Int, data: Any?) {}

        override fun onResultReceived(code: Int, data: Any?) {}
    }

    /**
     * Writes the app's baseline profile for the runtime unless it was written for this install;
     * results go to [diagnostics] through [executor]. [fromUser] asks for a forced write, which
     * only the library's own install receiver makes; the library takes none here.
     */
    fun launch(context: Context, executor: Executor, diagnostics: ProfileInstaller.DiagnosticsCallback, fromUser: Boolean) {
        ProfileInstaller.writeProfile(context, executor, diagnostics)
    }
}

/** An executor that runs each command on the calling thread ([kind] 1 of the shrunk build's lambdas). */
class LaunchRequest(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
