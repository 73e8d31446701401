/*
 * Probes a bound service for a brightness-boost feature flag and stores the answer in
 * MediaUtils.lensEnabled. run returns early if the flag is already true, if
 * Brightness.launcherPackage() is null, or if the stub class cannot load. Otherwise it binds,
 * waits for a binder on the deferred given to HomeGuardConnection, reads the feature list by
 * reflection, then unbinds in finally.
 */
package app.aerial.media

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.cec.Brightness
import app.cec.HomeGuardConnection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

class XgimiServiceTask(
    private val app: Application,
) {

    suspend fun run() {
        // Skip when the feature is already known to be supported.
        if (MediaUtils.lensEnabled) {
            return
        }

        if (Brightness.launcherPackage() == null) {
            return
        }

        // Loading the stub first skips binding where the class is absent; it is reused below for
        // asInterface.
        val stubClass =
            try {
                Class.forName("com.xgimi.aidl.IXgimiService\$Stub")
            } catch (_: Throwable) {
                return
            }

        val context = app.applicationContext
        val callback = CompletableDeferred<IBinder?>()
        val connection = HomeGuardConnection(callback)

        val intent = Intent("com.xgimi.xgimiservice.services.XgimiServices").setPackage("com.xgimi.xgimiservice")

        val bound =
            try {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            } catch (_: Throwable) {
                false
            }
        // Returning here skips the finally block, so unbindService runs only after a successful
        // bind.
        if (!bound) {
            return
        }

        try {
            // Wait up to two seconds for the service to connect.
            val binder = withTimeoutOrNull(2000L) { callback.await() }
            // A null binder, from a timeout or a null result, leaves lensEnabled unchanged.
            if (binder != null) {
                var supported = false
                try {
                    // asInterface is invoked with a null receiver, as a static method.
                    val asInterface = stubClass.getMethod("asInterface", IBinder::class.java)
                    val iXgimi = asInterface.invoke(null, binder)

                    val iXgimiClass = Class.forName("com.xgimi.aidl.IXgimiService")
                    val getGimiConfig = iXgimiClass.getMethod("getGimiConfig")
                    val gimiConfig = getGimiConfig.invoke(iXgimi)

                    val iGimiConfigClass = Class.forName("com.xgimi.aidl.IGimiConfig")
                    val getAllFeatureSupport = iGimiConfigClass.getMethod("getAllFeatureSupport")
                    val features = getAllFeatureSupport.invoke(gimiConfig)

                    // A non-Iterable result or an empty list leaves supported false, and null
                    // entries are dropped.
                    if (features is Iterable<*>) {
                        val list =
                            features.mapNotNull { it }

                        if (list.isNotEmpty()) {
                            for (item in list) {
                                // A feature with key support_brightness_boost and value "2"
                                // counts. The same key with any other value does not, and the
                                // first match ends the loop.
                                if (item.javaClass.getMethod("getKey").invoke(item) == "support_brightness_boost" &&
                                    item.javaClass.getMethod("getValue").invoke(item) == "2"
                                ) {
                                    supported = true
                                    break
                                }
                            }
                        }
                    }
                } catch (_: Throwable) {
                    // treat as negative
                }

                // Any reflection failure also lands here as false.
                MediaUtils.lensEnabled = supported
            }
        } finally {
            // Errors from unbinding are swallowed so they cannot replace the stored result.
            try {
                context.unbindService(connection)
            } catch (_: Throwable) {
            }
        }
    }
}
