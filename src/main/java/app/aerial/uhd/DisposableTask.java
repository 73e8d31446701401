/*
 * Runs the cleanup for one of three Compose disposable effects when dispose is called, choosing it
 * by kind. first, second and third hold that effect's objects and are cast back for that kind.
 * Kind 0 restores a window callback, kind 1 tears down a wallpaper ExoPlayer, and kind 2 tears
 * down a screensaver ExoPlayer and may resume the video wallpaper. Any other kind does nothing.
 */
package app.aerial.uhd;

import app.wallpaper.AerialPlaybackListener;
import app.wallpaper.FilmWallpaper;
import app.wallpaper.LocalScreensaverPlayerListener;
import app.wallpaper.WallpaperUtils;

import android.os.Handler;
import android.view.Window;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.Map;

public final class DisposableTask implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DisposableTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                {
                    Window window = (Window) this.first;
                    // The old callback is put back only while this WindowCallbackWrapper is still
                    // installed, so a callback that other code set later is left in place.
                    if (window.getCallback() == ((WindowCallbackWrapper) this.second)) {
                        window.setCallback((Window.Callback) this.third);
                        return;
                    }
                    return;
                }
            case 1:
                {
                    // The flag is cleared before the handler is emptied and the player is
                    // released. The null token makes removeCallbacksAndMessages drop every pending
                    // callback and message on that handler.
                    WallpaperUtils.decoderReady = false;
                    ((Handler) this.first).removeCallbacksAndMessages(null);
                    ExoPlayer source = (ExoPlayer) this.second;
                    AerialPlaybackListener listener = (AerialPlaybackListener) this.third;
                    // The listener is detached before release, so it gets no callbacks from the
                    // player's teardown.
                    source.removeListener(listener);
                    ((ExoPlayer) this.second).release();
                    return;
                }
            case 2:
                {
                    ExoPlayer source = (ExoPlayer) this.first;
                    LocalScreensaverPlayerListener listener = (LocalScreensaverPlayerListener) this.second;
                    ExoPlayer player = source;
                    player.removeListener(listener);
                    player.release();
                    // Video wallpaper playback resumes only when a non-null string was captured;
                    // with null the player is still released.
                    if (((String) this.third) != null) {
                        FilmWallpaper.resumeVideoWallpaper();
                        return;
                    }
                    return;
                }
        }
    }
}
