/*
 * Disposal handle that detaches the owner's dismiss callback and then calls
 * VideoWallpaperKt.stopPlayback with the stored index, the four state holders, the owner, the menu
 * and the tag.
 */
package app.wallpaper;

import app.compose.DisposableHandle;
import app.compose.MutableState2;

public final class DismissAction implements DisposableHandle {
    public final CacheConfig owner;
    public final String tag;
    public final int index;
    public final TokenIssuer menu;
    public final MutableState2 jobState;
    public final MutableState2 forwardState;
    public final MutableState2 dismissState;
    public final MutableState2 backState;

    /**
     * The four state holders arrive in the order job, forward, dismiss, back.
     */
    public DismissAction(int index, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24, CacheConfig owner, TokenIssuer menu, String str) {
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
        // Cleared before stopPlayback runs.
        controller.dismissCallback = null;

        MutableState2 dismissState = this.dismissState;

        MutableState2 backState = this.backState;

        VideoWallpaperKt.stopPlayback(index, jobState, forwardState, dismissState, backState, controller, menu, tag);
    }
}
