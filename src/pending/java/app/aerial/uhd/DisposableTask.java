package app.aerial.uhd;

import app.wallpaper.AerialPlaybackListener;
import app.wallpaper.FilmWallpaper;
import app.wallpaper.LocalScreensaverPlayerListener;
import app.wallpaper.WallpaperUtils;

import android.os.Handler;
import android.view.Window;

import java.util.Map;

/**
 * Dispose actions. kind picks which one, and the three slots mean different things per kind.
 */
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
                    // The original callback is restored only if this wrapper is still installed. A
                    // callback set later by someone else is left in place.
                    Window window = (Window) this.first;
                    if (window.getCallback() == ((WindowCallbackWrapper) this.second)) {
                        window.setCallback((Window.Callback) this.third);
                        return;
                    }
                    return;
                }
            case 1:
                {
                    // The flag is cleared first. The null token removes every pending callback and
                    // message on the handler, then the listener is detached before L() runs on the
                    // player.
                    WallpaperUtils.decoderReady = false;
                    ((Handler) this.first).removeCallbacksAndMessages(null);
                    s1.q_2 source = (s1.q_2) this.second;
                    AerialPlaybackListener listener = (AerialPlaybackListener) this.third;
                    ((s1.D_2) source).M(listener);
                    ((s1.D_2) (s1.q_2) this.second).L();
                    return;
                }
            case 2:
                {
                    s1.q_2 source = (s1.q_2) this.first;
                    LocalScreensaverPlayerListener listener = (LocalScreensaverPlayerListener) this.second;
                    s1.D_2 player = (s1.D_2) source;
                    player.M(listener);
                    player.L();
                    // The video wallpaper resumes only when a string was supplied.
                    if (((String) this.third) != null) {
                        FilmWallpaper.resumeVideoWallpaper();
                        return;
                    }
                    return;
                }
            case 3:
                {
                    L.c_2 registry = (L.c_2) this.first;
                    i.F_2 derived = registry.j;
                    Object key = this.second;
                    Object value = derived.k(key);
                    L.h_2 entry = (L.h_2) this.third;
                    // Acts only while the registry still maps the key to this entry. An empty map
                    // removes the key instead of storing an empty entry.
                    if (value == entry) {
                        Map entries = registry.i_3;
                        Map map = entry.d();
                        if (map.isEmpty()) {
                            entries.remove(key);
                            return;
                        } else {
                            entries.put(key, map);
                            return;
                        }
                    }
                    return;
                }
            default:
                {
                    M.r_2 store = (M.r_2) this.first;
                    Object key = this.second;
                    // The key is dropped from both the store and the third object's c.
                    store.remove(key);
                    ((k.q_2) this.third).c.k(key);
                    return;
                }
        }
    }
}
