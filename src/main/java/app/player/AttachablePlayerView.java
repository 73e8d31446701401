/*
 * Ties an ExoPlayer to the view's window lifecycle. The attach and visibility hooks call
 * attachPlayer, which builds the player once, registers a PlayerErrorListener and starts the
 * assigned CatalogueEntry. Detaching, or any visibility other than VISIBLE, calls detachPlayer,
 * which unhooks and releases the player. player2 is the shared state: null means no player is
 * held. callback is invoked with false on every attach and every release, so it must be set before
 * either runs.
 */
package app.player;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.aerial.uhd.VideoTextureView;
import app.wallpaper2.AerialPlayer;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.CatalogueEntry;

/**
 * Plays the assigned catalogue entry while the view is attached and visible, and releases
 * the player when it is detached or hidden.
 */
public final class AttachablePlayerView extends VideoTextureView {

    public static final int stable;

    /**
     * Entry that attachPlayer plays. While it is null, attachPlayer returns at once, so it must be
     * assigned before playback can start.
     */
    public CatalogueEntry mapView;

    public androidx.media3.exoplayer.ExoPlayer player2;
    public Function1 callback;

    static {
        stable = 0;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player2 == null) {
            attachPlayer();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        detachPlayer();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != View.VISIBLE) {
            detachPlayer();
        } else if (player2 == null) {
            attachPlayer();
        }
    }

    public void attachPlayer() {
        final CatalogueEntry map = mapView;
        if (map == null) return;

        // The hooks can fire while the window is hidden. For example, onAttachedToWindow with
        // visibility GONE returns here, and the later onWindowVisibilityChanged(VISIBLE) starts
        // playback instead.
        if (!isAttachedToWindow() || getWindowVisibility() != View.VISIBLE) {
            return;
        }

        callback.invoke(false);

        androidx.media3.exoplayer.ExoPlayer player = player2;
        AerialQuality quality = AerialQuality.Hd;
        // Only the first call builds and registers a player. Later calls reuse it and only reload
        // the item below.
        if (player == null) {
            AerialPlayer aerialPlayer = AerialPlayer.INSTANCE;
            player = AerialPlayer.INSTANCE.createPlayer(getContext(), quality, false, false);
            player2 = player;
            setPlayer(player);

            PlayerErrorListener listener = new PlayerErrorListener(player, this);
            player.addListener(listener);
        }

        reset();

        AerialPlayer instance = AerialPlayer.INSTANCE;
        java.util.List items = com.google.common.collect.ImmutableList.of(AerialPlayer.INSTANCE.buildMediaItem(map, quality));


        // Passing true for resetPosition starts the single item from its default position, not
        // from where the reused player stood.
        player.setMediaItems(items, true);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void detachPlayer() {
        final androidx.media3.exoplayer.ExoPlayer player = player2;
        if (player == null) return;

        // player2 is cleared before release. PlayerErrorListener compares view.player2 with its
        // own player, so errors from the released instance no longer reach callback.
        setPlayer(null);
        player2 = null;

        player.release();
        callback.invoke(false);
    }

    public AttachablePlayerView(Context context, Function1 c_) {
        super(context, c_);
    }

}
