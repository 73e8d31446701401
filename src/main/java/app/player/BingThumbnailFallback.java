package app.player;

import app.wallpaper2.BingCatalog;
import kotlin.jvm.functions.Function0;

/**
 * Fallback image source of a Bing catalogue tile, used when its thumbnail cannot be downloaded:
 * fetches the entry's picture by date through the catalogue and gives its bytes, or null when
 * that fails too.
 */
public final class BingThumbnailFallback implements Function0 {
    public final BingEntry entry;

    public BingThumbnailFallback(BingEntry entry) {
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        try {
            return BingCatalog.INSTANCE.fetchImage(this.entry.date).getFirst();
        } catch (Exception e) {
            return null;
        }
    }
}
