/*
 * Saves a poster bitmap for the video with a given id, as one of two jobs selected by mode. Both
 * jobs look the video up with VideoStore.find, using WallpaperStore.app as the context. Mode 0
 * saves only when no poster file exists yet, and returns whether one exists afterwards. Mode 1
 * always saves and returns a3.n_2.a, or null when no video matches. h copies the job through k and
 * runs n on the copy.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class BitmapStore extends h3.i_2 implements p3.e_2 {
    public final String videoId;
    public final Bitmap poster;
    public final int mode;

    public BitmapStore(String videoId, Bitmap poster, f3.c_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.videoId = videoId;
        this.poster = poster;
    }

    @Override // p3.e_2
    public final Object h(Object obj, Object obj2) {
        int mode = this.mode;
        A3.B_2 coroutineScope = (A3.B_2) obj;
        f3.c_2 continuation = (f3.c_2) obj2;
        switch (mode) {
            case 0:
                return ((BitmapStore) k(continuation, coroutineScope)).n(a3.n_2.a);
            default:
                return ((BitmapStore) k(continuation, coroutineScope)).n(a3.n_2.a);
        }
    }

    @Override // h3.i_2
    public final f3.c_2 k(f3.c_2 continuation, Object obj) {
        // The mode is passed on explicitly, so a copy runs the same job as the job it was made
        // from.
        switch (this.mode) {
            case 0:
                return new BitmapStore(this.videoId, this.poster, continuation, 0);
            default:
                return new BitmapStore(this.videoId, this.poster, continuation, 1);
        }
    }

    @Override // h3.i_2
    public final Object n(Object obj) {
        switch (this.mode) {
            case 0:
                S0.e_2.c0(obj);
                VideoStore videoStore = VideoStore.INSTANCE;
                // WallpaperStore.app must be set before either mode runs; when it is null, the run
                // ends in q3.j_2.j("app") followed by throw null.
                Context context = WallpaperStore.app;
                if (context != null) {
                    ScreensaverVideo video = VideoStore.find(context, this.videoId);
                    // An unknown id yields false in mode 0 but null in mode 1.
                    if (video == null) {
                        return Boolean.FALSE;
                    }
                    WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                    File posterFile = WallpaperStore.posterFile(video);
                    // An existing poster is left as it is and reported as not made
                    if (posterFile.exists()) {
                        return Boolean.FALSE;
                    }
                    WallpaperStore.savePoster(video, this.poster);
                    // Success is judged by checking the poster path again after savePoster, not by
                    // any result from savePoster itself.
                    return Boolean.valueOf(WallpaperStore.posterFile(video).exists());
                }
                q3.j_2.j("app");
                throw null;
            default:
                S0.e_2.c0(obj);
                VideoStore videoStore2 = VideoStore.INSTANCE;
                Context context2 = WallpaperStore.app;
                if (context2 != null) {
                    ScreensaverVideo video2 = VideoStore.find(context2, this.videoId);
                    if (video2 == null) {
                        return null;
                    }
                    WallpaperStore.savePoster(video2, this.poster);
                    return a3.n_2.a;
                }
                q3.j_2.j("app");
                throw null;
        }
    }
}
