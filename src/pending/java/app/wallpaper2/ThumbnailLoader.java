/*
 * Extracts one video frame at a given position and size through GuardWindowRebinder.extractFrame,
 * running at lowered thread priority. Mode 0 reads a local file through a p1.p data source, with a
 * key of "video:" plus the given string. Any other mode reads an AppInfo's GuardMatcher.Hd URI
 * through a CachedSource wired to MediaPaths' cache and source factory, keyed by
 * MediaPaths.cacheKey.
 */
package app.wallpaper2;

import android.content.Context;
import android.net.Uri;
import android.os.Process;

import app.aerial.media.CachedSource;
import java.io.File;

public final class ThumbnailLoader implements p3.a_2 {
    /**
     * target and extra are typed by mode: mode 0 needs a File and a String, and other modes need a
     * Context and an AppInfo. A mismatch fails with ClassCastException when b runs.
     */
    public final Object target;
    public final int mode;
    public final long position;
    public final int width;
    public final Object extra;
    public final int height;

    public ThumbnailLoader(Object target, Object extra, long position, int width, int height, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    @Override // p3.a_2
    public final Object b() {
        int threadPriority;
        Object object;
        switch (this.mode) {
            case 0: {
                File file = (File) this.target;
                String str = (String) this.extra;
                long position = this.position;
                int width = this.width;
                int height = this.height;
                threadPriority = Process.getThreadPriority(Process.myTid());
                // 10 is Process.THREAD_PRIORITY_BACKGROUND, a lower priority than the default of
                // 0. The finally block restores the saved priority even when extraction throws.
                Process.setThreadPriority(10);
                try {
                    Object guardWindowRebinder = GuardWindowRebinder.INSTANCE;
                    p1.p dataSource = new p1.p();
                    Uri fromFile = Uri.fromFile(file);
                    q3.j_2.d(fromFile, "fromFile(...)");
                    object = GuardWindowRebinder.extractFrame(dataSource, fromFile, "video:" + str, position, width, height);
                    return object;
                } finally {
                    Process.setThreadPriority(threadPriority);
                }
            }
            default: {
                Context context = (Context) this.target;
                AppInfo appInfo = (AppInfo) this.extra;
                long position = this.position;
                int width = this.width;
                int height = this.height;
                threadPriority = Process.getThreadPriority(Process.myTid());
                Process.setThreadPriority(10);
                try {
                    // A new CachedSource is built on every call, and its cache, source factory and
                    // enabled flag are set before extractFrame reads through it.
                    CachedSource dataSource2 = new CachedSource(3);
                    dataSource2.cache = MediaPaths.INSTANCE.cache(context);
                    dataSource2.sourceFactory = MediaPaths.sourceFactory(context);
                    dataSource2.enabled = true;
                    GuardMatcher guardMatcher = GuardMatcher.Hd;
                    Uri parse = Uri.parse(MediaPaths.videoUri(appInfo, guardMatcher));
                    Object guardWindowRebinder2 = GuardWindowRebinder.INSTANCE;
                    q3.j_2.b(parse);
                    return GuardWindowRebinder.extractFrame(dataSource2, parse, MediaPaths.cacheKey(appInfo, guardMatcher), position, width, height);
                } finally {
                    Process.setThreadPriority(threadPriority);
                }
            }
        }
    }
}
