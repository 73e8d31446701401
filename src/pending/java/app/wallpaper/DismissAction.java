package app.wallpaper;

import app.compose.DisposableHandle;
import androidx.compose.runtime.MutableState;

/**
 * Disposal hook: it detaches the dismiss callback from its CacheConfig, then stops playback using
 * the shared key-state holders.
 */
public final class DismissAction implements DisposableHandle {
    public final CacheConfig owner;
    public final String tag;
    public final int index;
    public final TokenIssuer menu;
    public final MutableState jobState;
    public final MutableState forwardState;
    public final MutableState dismissState;
    public final MutableState backState;

    public DismissAction(int index, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, CacheConfig owner, TokenIssuer menu, String str) {
        this.owner = owner;
        this.tag = str;
        this.index = index;
        this.menu = menu;
        this.jobState = mutableState2;
        this.forwardState = mutableState22;
        this.dismissState = mutableState23;
        this.backState = mutableState24;
    }

    @Override
    public final void dispose() {
        CacheConfig controller = this.owner;
        // The callback is cleared first, before stopPlayback runs.
        controller.dismissCallback = null;

        MutableState dismissState = this.dismissState;

        MutableState backState = this.backState;

        VideoWallpaperKt.stopPlayback(index, jobState, forwardState, dismissState, backState, controller, menu, tag);
    }
}
