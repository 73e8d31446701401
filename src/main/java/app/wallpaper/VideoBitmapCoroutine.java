package app.wallpaper;

import android.graphics.Bitmap;

import app.wallpaper2.AerialWallpaperState;

/**
 * Mode 0 resumes video playback and any other mode loads a thumbnail. l copies path, isVideo and
 * mode into a fresh instance for each run.
 */
public final class VideoBitmapCoroutine extends h3.i_2 implements p3.e_2 {
    public final int mode;
    public final boolean isVideo;
    public final String path;

    public VideoBitmapCoroutine(boolean isVideo, String path, f3.c_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.isVideo = isVideo;
        this.path = path;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        A3.B_2 scope = (A3.B_2) obj;
        f3.c_2 continuation = (f3.c_2) obj2;
        switch (this.mode) {
            case 0:
                VideoBitmapCoroutine coroutine = (VideoBitmapCoroutine) l(continuation, scope);
                a3.n_2 unit = a3.n_2.a;
                coroutine.n(unit);
                return unit;
            default:
                return ((VideoBitmapCoroutine) l(continuation, scope)).n(a3.n_2.a);
        }
    }

    @Override
    public final f3.c_2 l(f3.c_2 continuation, Object obj) {
        switch (this.mode) {
            case 0:
                String str = this.path;
                return new VideoBitmapCoroutine(this.isVideo, str, continuation, 0);
            default:
                String str2 = this.path;
                return new VideoBitmapCoroutine(this.isVideo, str2, continuation, 1);
        }
    }

    @Override
    public final Object n(Object obj) {
        int mode = this.mode;
        boolean video = this.isVideo;
        String str = this.path;
        switch (mode) {
            case 0:
                S0.e_2.a0(obj);
                // Only a video with a known path resumes. Images and null paths do nothing.
                if (video && str != null) {
                    FilmWallpaper.resumeVideoWallpaper();
                }
                return a3.n_2.a;
            default:
                S0.e_2.a0(obj);
                AerialWallpaperState state = AerialWallpaperState.INSTANCE;
                if (video) {
                    // Video paths are looked up with the "video:" prefix added.
                    str = A.l_2.N("video:", str);
                }
                Bitmap thumbnail = AerialWallpaperState.loadThumbnail(str);
                if (thumbnail != null) {
                    return new V.h_2(thumbnail);
                }
                // A missing thumbnail yields null instead of a wrapped bitmap.
                return null;
        }
    }
}
