/*
 * Keeps a visibility flag in a MutableState that starts as false. Dismissal goes either through an
 * installed callback or through the default path, which hides the controller and halts the
 * attached player.
 */
package app.wallpaper;

public final class VisibilityController {
    public static VisibilityController instance;
    public androidx.media3.exoplayer.ExoPlayer host;
    public Runnable dismissCallback;
    public final androidx.compose.runtime.MutableState visibleState = C.b_2.u(Boolean.FALSE);

    public final boolean isVisible() {
        return ((Boolean) visibleState.getValue()).booleanValue();
    }

    /**
     * A non-null dismissCallback replaces the default path entirely, and visibility and host are
     * then left untouched. Without a callback, the player is paused before it is stopped, and a
     * null host is skipped.
     */
    public final void dismiss() {
        Runnable callback = this.dismissCallback;
        if (callback != null) {
            callback.run();
            return;
        }
        setVisible(false);
        androidx.media3.exoplayer.ExoPlayer player = this.host;
        if (player != null) {
            player.pause();
            player.stop();
        }
    }

    public final void setVisible(boolean z) {
        visibleState.setValue(Boolean.valueOf(z));
    }
}
