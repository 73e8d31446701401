/*
 * Coroutine body for wallpaper media, chosen by mode. Mode 0 resumes the video wallpaper for a
 * video that has a path. Mode 1 looks up a thumbnail and returns it as a Compose ImageBitmap, or
 * null. invoke builds a fresh instance through create and runs it at once with Unit.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import app.wallpaper2.AerialWallpaperState;

public final class VideoBitmapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final boolean isVideo;
    public final String path;

    public VideoBitmapCoroutine(boolean isVideo, String path, kotlin.coroutines.Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.isVideo = isVideo;
        this.path = path;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (this.mode) {
            case 0:
                // Mode 0 drops whatever invokeSuspend returns and yields Unit, while the default
                // mode hands back its result.
                VideoBitmapCoroutine coroutine = (VideoBitmapCoroutine) create(scope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                return ((VideoBitmapCoroutine) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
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
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        boolean video = this.isVideo;
        String str = this.path;
        switch (mode) {
            case 0:
                S0.e_2.a0(obj);
                // Both conditions are needed: a null path or a non-video item leaves playback
                // untouched.
                if (video && str != null) {
                    FilmWallpaper.resumeVideoWallpaper();
                }
                return kotlin.Unit.INSTANCE;
            default:
                S0.e_2.a0(obj);
                AerialWallpaperState state = AerialWallpaperState.INSTANCE;
                if (video) {
                    // For video items the lookup key is A.l_2.N applied to the "video:" prefix and
                    // the path.
                    str = A.l_2.N("video:", str);
                }
                // A null bitmap from the lookup makes the coroutine return null rather than an
                // image.
                Bitmap thumbnail = AerialWallpaperState.thumbnail(str);
                if (thumbnail != null) {
                    return androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(thumbnail);
                }
                return null;
        }
    }
}
