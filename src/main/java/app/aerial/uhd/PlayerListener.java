/*
 * Forwards player events to its VideoTextureView: while a restore is pending, a playback state
 * change (4) or a play-when-ready change (5) recalculates the cover timer.
 */
package app.aerial.uhd;

public final class PlayerListener implements androidx.media3.common.Player.Listener {
    public final VideoTextureView owner;

    public PlayerListener(VideoTextureView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvents(androidx.media3.common.Player player, androidx.media3.common.Player.Events events) {
        androidx.media3.common.Player.Events flags = events;
        if (this.owner.pendingRestore && (flags.contains(4) || flags.contains(5))) {
            this.owner.scheduleCover();
        }
    }
}
