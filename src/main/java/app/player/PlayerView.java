package app.player;

import android.content.Context;
import android.view.TextureView;
import androidx.media3.exoplayer.ExoPlayer;
import app.media.MediaItem;
import kotlin.jvm.functions.Function0;

/**
 * A texture view that plays one MediaItem. onStateChange supplies the player (it returns the
 * ExoPlayer held in the caller's state); reload hands the current item to it.
 */
public final class PlayerView extends TextureView {
    public Function0 onStateChange;
    public MediaItem item;

    public PlayerView(Context context) {
        super(context);
    }

    /** Plays item on the player onStateChange returns; does nothing while either is missing. */
    public final void reload() {
        ExoPlayer player = onStateChange == null ? null : (ExoPlayer) onStateChange.invoke();
        if (player == null || item == null) {
            return;
        }
        player.setVideoTextureView(this);
        player.setMediaItem(androidx.media3.common.MediaItem.fromUri(item.id));
        player.prepare();
        player.play();
    }
}
