/*
 * Owns a MediaMetadataRetriever with its data source and a single-worker executor; release() drops
 * the retriever so a later use must set a new one up.
 */
package app.wallpaper;

import android.media.MediaMetadataRetriever;

import app.aerial.guard.NamedThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MediaThumbnailLoader {
    /**
     * Core size 0, max 1 and an unbounded queue mean tasks run one at a time on at most one
     * thread, which exits after 30 idle seconds.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(2));
    public String dataSource;
    /**
     * Volatile so a write on one thread is seen by reads on other threads.
     */
    public volatile boolean released;
    public MediaMetadataRetriever retriever;

    public final void release() {
        MediaMetadataRetriever mediaMetadataRetriever = this.retriever;
        if (mediaMetadataRetriever != null) {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable th) {
                S0.e_2.q(th);
            }
        }
        this.retriever = null;
        this.dataSource = null;
    }
}
