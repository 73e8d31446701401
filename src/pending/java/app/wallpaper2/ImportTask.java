/*
 * Fetches one video frame at frameTime and the given width and height through
 * ImageRequest.fetchFrame, either from a stored user video (kind 0) or from a catalogue entry at
 * Hd quality (any other kind). Both paths drop the calling thread to priority 10, the background
 * level, and restore its previous priority in finally, so the thread is left as it was even when
 * the fetch throws.
 */
package app.wallpaper2;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * first and second hold a File and an id for kind 0, or a Context and a CatalogueEntry otherwise;
 * b casts them, so a mismatched pair throws ClassCastException.
 */
public final class ImportTask implements p3.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final long frameTime;
    public final int width;
    public final int height;

    public ImportTask(Object first, Object second, long frameTime, int width, int height, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.frameTime = frameTime;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                File file = (File) this.first;
                String id = (String) this.second;
                long frameTime = this.frameTime;
                int width = this.width;
                int height = this.height;
                int previousPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                android.os.Process.setThreadPriority(10);
                try {
                    Object instance = ImageRequest.INSTANCE;
                    p1.q_2 dataSourceFactory = new p1.q_2();
                    Uri uri = Uri.fromFile(file);
                    // Frames of stored videos are requested under the key video: followed by the
                    // folder id rather than one from buildCacheKey.
                    Object object = ImageRequest.fetchFrame(dataSourceFactory,
                            uri,
                            "video:" + id,
                            frameTime,
                            width,
                            height);
                    return object;
                } finally {
                    android.os.Process.setThreadPriority(previousPriority);
                }
            }
            default: {
                {
                    Context context = (Context) this.first;
                    CatalogueEntry entry = (CatalogueEntry) this.second;
                    long frameTime = this.frameTime;
                    int width = this.width;
                    int height = this.height;
                    int previousPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                    android.os.Process.setThreadPriority(10);
                    try {
                        C.Z_2 dataSourceFactory = new C.Z_2(3);
                        dataSourceFactory.j = AerialPlayer.INSTANCE.getCache(context);
                        dataSourceFactory.l = AerialPlayer.buildDataSourceFactory(context);
                        dataSourceFactory.i = true;
                        AerialQuality quality = AerialQuality.Hd;
                        Uri uri = Uri.parse(AerialPlayer.selectUri(entry, quality));
                        Object instance = ImageRequest.INSTANCE;
                        // Uses buildCacheKey with Hd, the same key PrefetchTask writes under when
                        // its quality is Hd.
                        Object frame = ImageRequest.fetchFrame(dataSourceFactory, uri, AerialPlayer.buildCacheKey(entry, quality), frameTime, width, height);
                        return frame;
                    } finally {
                        android.os.Process.setThreadPriority(previousPriority);
                    }
                }
            }
        }
    }
}
