package app.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Player listener registered by {@link AttachablePlayerView}. On an error from the current
 * player it reports {@code false} to the view's callback; on the first rendered frame it hands
 * the current media id to the view.
 */
public final class PlayerErrorListener implements androidx.media3.common.Player.Listener {

    public final androidx.media3.exoplayer.ExoPlayer player;
    public final AttachablePlayerView view;

    public PlayerErrorListener(final androidx.media3.exoplayer.ExoPlayer p,
                               final AttachablePlayerView view) {
        this.player = p;
        this.view = view;
    }

    @Override
    public void onPlayerError(final androidx.media3.common.PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Identity check against the view's current player. Once detach clears player2, or a new
        // player replaces it, errors from this player no longer reach the callback.
        if (view.player2 == player) {
            view.callback.invoke(false);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        // With no current item or no id, nothing is handed to the view.
        final androidx.media3.common.MediaItem item = player.getCurrentMediaItem();
        if (item == null) {
            return;
        }
        final String id = item.mediaId;
        if (id == null) {
            return;
        }
        // Uses the captured player, not view.player2, so it refers to the player this listener was
        // added to.
        view.setPosterWhenReady(new app.compose.SwitchTask(view, player, id, 14));
    }
}
