package app.player;

import app.wallpaper2.BingCatalog;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Fallback image source of a Bing catalogue tile, used when its thumbnail cannot be downloaded:
 * looks the entry's picture up by date through the catalogue and gives the bytes of its small
 * _480x270 rendition (at most 4,000,000 bytes), or null when that fails too. It follows
 * app.compose.ValueTask kind 2 (still pending): a URL without the _UHD.jpg suffix is fetched
 * unchanged.
 */
public final class BingThumbnailFallback implements Function0 {
    public final BingEntry entry;

    public BingThumbnailFallback(BingEntry entry) {
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        try {
            String url = BingCatalog.INSTANCE.getWallpaperByDate(this.entry.date).getString("url");
            return BingCatalog.fetchBytes(StringsKt.replace(url, "_UHD.jpg", "_480x270.jpg", false), 4_000_000);
        } catch (Exception e) {
            return null;
        }
    }
}
