/*
 * Keeps the current catalogue entry and two UI flags in Compose state, alongside an ExoPlayer and
 * two callbacks, so screens can read and change playback through one shared object. release uses
 * the session callback when it is set; otherwise it hides the controls, then pauses and stops the
 * player. buildSnapshot pairs the entry's standard URL with the player's current position.
 */
package app.wallpaper;

public final class PlaybackHolder {

    public static PlaybackHolder instance;

    /**
     * Each value is Compose state created by ComposerKt.u, so readers recompose when it changes;
     * the entry starts as null and both flags start as FALSE.
     */
    public final androidx.compose.runtime.MutableState mediaItemState = ComposerKt.u(null);

    public final androidx.compose.runtime.MutableState controlsVisibleState = ComposerKt.u(Boolean.FALSE);

    public final androidx.compose.runtime.MutableState loadingState = ComposerKt.u(Boolean.FALSE);

    public androidx.media3.exoplayer.ExoPlayer player;

    public kotlin.jvm.functions.Function0 session;

    public kotlin.jvm.functions.Function0 mediaSource;

    public final app.wallpaper2.CatalogueEntry getMediaItem() {
        return (app.wallpaper2.CatalogueEntry) this.mediaItemState.getValue();
    }

    public final boolean getControlsVisible() {
        return (Boolean) this.controlsVisibleState.getValue();
    }

    public final boolean isLoading() {
        return (Boolean) this.loadingState.getValue();
    }

    public boolean isAttached;

    public final void release() {
        // When session is set, only session is invoked, and the controls flag and the player are
        // left as they are.
        kotlin.jvm.functions.Function0 processLifecycleOwner = this.session;
        if (processLifecycleOwner != null) {
            processLifecycleOwner.invoke();
        } else {
            setControlsVisible(false);
            androidx.media3.exoplayer.ExoPlayer player = this.player;
            if (player != null) {
                player.pause();
                player.stop();
            }
        }
    }

    public final void setControlsVisible(boolean z) {
        this.controlsVisibleState.setValue(z);
    }

    public final void setLoading(boolean z) {
        this.loadingState.setValue(z);
    }

    /**
     * Returns null when there is no entry, no player, or a null standardUrl; for example, an entry
     * with URL u and a player at 12000 ms gives Pair(u, 12000L).
     */
    public final kotlin.Pair buildSnapshot() {
        app.wallpaper2.CatalogueEntry aerialVideo = getMediaItem();
        if (aerialVideo != null) {
            String uri = aerialVideo.standardUrl;
            androidx.media3.exoplayer.ExoPlayer player = this.player;

            if (player == null)
                uri = null;
            if (uri != null) {
                Long l;

                if (player != null)
                    l = player.getCurrentPosition();
                else l = 0L;
                return new kotlin.Pair(uri, l);
            }
        }
        return null;
    }
}
