package device

import android.content.ComponentName

/** The system's Live Channels app, whose presence means the TV keeps channels in the TV provider. */
object TvProvider {
    @JvmField
    val component = ComponentName("com.android.tv", "com.android.tv.MainActivity")
}
