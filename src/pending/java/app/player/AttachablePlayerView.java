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
     * attachPlayer returns without playing while this is null. Setting it later starts nothing
     * until attachPlayer runs again.
     */
    public CatalogueEntry mapView;

    public s1.D_2 player2;
    /**
     * Must be set before a player is attached. It is called without a null check and receives
     * false at each attach and each release.
     */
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
        // Any non-visible state releases the player. Becoming visible creates a new one only if
        // none is held.
        if (visibility != View.VISIBLE) {
            detachPlayer();
        } else if (player2 == null) {
            attachPlayer();
        }
    }

    public void attachPlayer() {
        final CatalogueEntry map = mapView;
        if (map == null) return;

        // Also reachable directly, so this guard ensures a player is never created for a detached
        // or hidden view.
        if (!isAttachedToWindow() || getWindowVisibility() != View.VISIBLE) {
            return;
        }

        callback.a(false);

        s1.D_2 player = player2;
        AerialQuality quality = AerialQuality.Hd;
        // An existing player is reused, and only a new one gets a listener, so each player has
        // exactly one PlayerErrorListener.
        if (player == null) {
            AerialPlayer aerialPlayer = AerialPlayer.INSTANCE;
            player = AerialPlayer.createPlayer(getContext(), quality, 12);
            player2 = player;
            setPlayer(player);

            PlayerErrorListener listener = new PlayerErrorListener(player, this);
            player.u.a(listener);
        }

        reset();

        AerialPlayer instance = AerialPlayer.INSTANCE;
        P2.Y_2 items = P2.G_2.n(AerialPlayer.toMediaItem(map, quality));

        player.i0();

        ArrayList sources = player.t(items);
        player.i0();
        player.S(sources, -1, -9223372036854775807L, true);
        player.K();
        player.T(true);
    }

    public void detachPlayer() {
        final s1.D_2 player = player2;
        if (player == null) return;

        // player2 is cleared before L(). From here on the listener's identity check drops errors
        // from this player.
        setPlayer(null);
        player2 = null;

        player.L();
        callback.a(false);
    }

    public AttachablePlayerView(Context context, Function1 c_) {
        super(context, c_);
    }

}
