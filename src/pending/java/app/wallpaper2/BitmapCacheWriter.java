/*
 * Saves a poster bitmap for the video with the given id. h builds a fresh copy through l and runs
 * n with a3.n_2.a; n finds the video through VideoStore and writes the bitmap with
 * AerialWallpaperState.savePoster. Variant 0 skips existing posters and reports success as a
 * Boolean. Any other variant overwrites the poster and returns a3.n_2.a, or null when no video
 * matches.
 */
package app.wallpaper2;

import android.graphics.Bitmap;

public final class BitmapCacheWriter extends h3.i_2 implements p3.e_2 {
    // Selects which of the two merged bodies runs: 0 reports whether a file was written, 1 always writes.
    public final int variant;
    public final String videoId;
    public final Bitmap bitmap;

    public BitmapCacheWriter(String videoId, Bitmap bitmap, f3.c_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.videoId = videoId;
        this.bitmap = bitmap;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        switch (this.variant) {
            case 0:
                return ((BitmapCacheWriter) l((f3.c_2) continuation, (A3.B_2) scope)).n(a3.n_2.a);
            default:
                return ((BitmapCacheWriter) l((f3.c_2) continuation, (A3.B_2) scope)).n(a3.n_2.a);
        }
    }

    @Override
    public final f3.c_2 l(f3.c_2 continuation, Object value) {
        switch (this.variant) {
            case 0:
                // Copies keep videoId, bitmap and variant; only the continuation changes.
                return new BitmapCacheWriter(this.videoId, this.bitmap, continuation, 0);
            default:
                return new BitmapCacheWriter(this.videoId, this.bitmap, continuation, 1);
        }
    }

    @Override
    public final Object n(Object value) {
        switch (this.variant) {
            case 0:
                S0.e_2.a0(value);
                ScreensaverVideo video = VideoStore.findVideo(AerialWallpaperState.app, this.videoId);
                if (video == null) {
                    return Boolean.FALSE;
                }
                // An existing poster file is left untouched and reported as false, so only a newly
                // written file yields true.
                if (AerialWallpaperState.posterFile(video).exists()) {
                    return Boolean.FALSE;
                }
                AerialWallpaperState.savePoster(video, this.bitmap);
                return Boolean.valueOf(AerialWallpaperState.posterFile(video).exists());
            default:
                S0.e_2.a0(value);
                ScreensaverVideo video2 = VideoStore.findVideo(AerialWallpaperState.app, this.videoId);
                if (video2 != null) {
                    AerialWallpaperState.savePoster(video2, this.bitmap);
                    return a3.n_2.a;
                }
                return null;
        }
    }
}
