package home

import android.net.ConnectivityManager
import android.net.Network
import app.orchard.tv.MainActivity

/** Reads the network status again on the main thread whenever the default network comes or goes. */
class NetworkWatcher(private val activity: MainActivity) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = refresh()

    override fun onLost(network: Network) = refresh()

    private fun refresh() {
        // A zero interval reads again at once, unless a reading is still under way.
        activity.runOnUiThread { activity.viewModel.refreshThrottled(0L) }
    }
}
