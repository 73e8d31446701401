package app.aerial.guard

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.player.BingCatalog
import app.player.BingEntry
import app.wallpaper2.AerialPhoneLink
import app.wallpaper2.ProvidersFactory
import app.wallpaper2.WebRouter
import java.util.TreeMap

/** Jobs of the settings screens (the wallpaper catalogues, the phone page's QR code); call them off the main thread. */
class WallpaperTask(private val context: Context) {

    /**
     * The Bing wallpaper catalogue (the cached copy while it is under six hours old, else a fresh
     * download) as its entries in catalogue order and the same entries grouped by category. A
     * failure is returned, not thrown.
     */
    fun fetchBingCatalog(): Result<BingCatalog> = runCatching {
        val json = app.wallpaper2.BingCatalog.INSTANCE.loadCatalog(context, ProvidersFactory(1))
        val entries = (0 until json.length()).map { i ->
            val item = json.getJSONObject(i)
            BingEntry(
                item.getString("date"),
                item.optString("title"),
                item.optString("copyright"),
                item.optString("category"),
                "https://catalog-mirror.example/" + item.optString("thumbnail")
            )
        }
        BingCatalog(entries, TreeMap(entries.groupBy { it.category }))
    }

    /**
     * The phone page's QR picture and address, as the settings screens show them; both null while
     * the phone link has no address.
     */
    fun processSettingsAction(): Pair<ImageBitmap?, String?> {
        val url = WebRouter.avatarStore.getPhonePageUrl(context) ?: return Pair(null, null)
        return Pair(AerialPhoneLink.createQrBitmap(8, 0, url).asImageBitmap(), url)
    }
}
