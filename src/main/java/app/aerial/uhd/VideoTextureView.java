/*
 * Shows ExoPlayer video through a TextureView and runs a one-shot poster callback once a frame is
 * drawn after playback is attached or restored. The Surface built from the SurfaceTexture goes to
 * whichever player is current. It is cleared from a player before that player is replaced or the
 * surface is released. pendingPoster remembers the last callback so it is reinstalled when the
 * surface returns or the window is visible again. When a restore is pending and the player is
 * ready but paused, coverRunnable is posted after 1.8 s.
 */
package app.aerial.uhd;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import app.preview.DispatchRunnable;

public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public final kotlin.jvm.functions.Function1 visibilityListener;
    public kotlin.jvm.functions.Function0 poster;
    public final PlayerListener playerListener;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public androidx.media3.exoplayer.ExoPlayer player;
    public boolean hidden;
    public boolean frameDrawn;
    public boolean ready;
    public kotlin.jvm.functions.Function0 pendingPoster;
    public boolean pendingRestore;
    public final DispatchRunnable coverRunnable;

    public VideoTextureView(Context context, kotlin.jvm.functions.Function1 visibilityListener) {
        super(context);
        this.visibilityListener = visibilityListener;
        this.playerListener = new PlayerListener(this);
        this.coverRunnable = new DispatchRunnable(6, this);
        setOpaque(true);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setSurfaceTextureListener(this);
    }

    public final void setPoster(kotlin.jvm.functions.Function0 action) {
        this.poster = action;
        scheduleCover();
    }

    public final void setPlayer(androidx.media3.exoplayer.ExoPlayer newPlayer) {
        androidx.media3.exoplayer.ExoPlayer oldPlayer = this.player;
        // Setting the same player again does nothing, so callbacks and flags are kept.
        if (oldPlayer != newPlayer) {
            PlayerListener playerListener = this.playerListener;
            if (oldPlayer != null) {
                oldPlayer.removeListener(playerListener);
            }
            // take the surface away from the old player if it is still using it
            Surface surface = this.surface;
            if (surface != null) {
                androidx.media3.exoplayer.ExoPlayer current = this.player;
                if (current != null) {
                    androidx.media3.exoplayer.ExoPlayer exoPlayer = current;
                    exoPlayer.clearVideoSurface(surface);
                }
            }
            // reset runs before the new player is stored, which drops the poster callbacks and the
            // timer meant for the old player.
            reset();
            this.player = newPlayer;
            if (newPlayer != null) {
                newPlayer.addListener(playerListener);
            }
            Surface surface2 = this.surface;
            // Without a surface yet, onSurfaceTextureAvailable attaches it later.
            if (surface2 == null || newPlayer == null) {
                return;
            }
            newPlayer.setVideoSurface(surface2);
        }
    }

    /**
     * Cancels the cover timer and clears every frame flag and both poster slots.
     */
    public final void reset() {
        removeCallbacks(this.coverRunnable);
        this.ready = false;
        this.frameDrawn = false;
        this.pendingRestore = false;
        this.pendingPoster = null;
        this.poster = null;
    }

    /**
     * Stores action as pendingPoster for later restores. If the view is visible and a frame is
     * already drawn, the action runs now; otherwise it waits for the next drawn frame.
     */
    public final void setPosterWhenReady(kotlin.jvm.functions.Function0 action) {
        this.pendingPoster = action;
        if (!this.hidden && this.frameDrawn) {
            this.poster = null;
            action.invoke();
            return;
        }
        setPoster(action);
    }

    /**
     * Always cancels the previous timer first. It then posts coverRunnable only if a player, a
     * surface and a poster exist, a restore is pending, the view is visible and no frame has
     * arrived. State 3 is STATE_READY, so a ready but paused player gets the cover after 1800 ms.
     */
    public final void scheduleCover() {
        DispatchRunnable dispatchRunnable = this.coverRunnable;
        removeCallbacks(dispatchRunnable);
        androidx.media3.exoplayer.ExoPlayer current = this.player;
        if (current == null || !this.pendingRestore || this.poster == null || this.hidden || this.frameDrawn || this.ready || this.surface == null) {
            return;
        }
        androidx.media3.exoplayer.ExoPlayer exoPlayer = current;
        if (exoPlayer.getPlaybackState() == 3 && !exoPlayer.getPlayWhenReady()) {
            postDelayed(dispatchRunnable, 1800L);
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.surfaceTexture = surfaceTexture;
        Surface surface = new Surface(surfaceTexture);
        androidx.media3.exoplayer.ExoPlayer current = this.player;
        if (current != null) {
            current.setVideoSurface(surface);
        }
        this.surface = surface;
        // Reinstalls the remembered poster and rechecks the timer now that a surface exists.
        setPoster(this.pendingPoster);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // A texture other than the current one is stale; returning true lets the TextureView
        // release it.
        if (surfaceTexture != this.surfaceTexture) {
            return true;
        }
        this.surfaceTexture = null;
        // If a frame was shown before, the next surface needs a restore, so pendingRestore stays
        // set until a new frame arrives.
        this.pendingRestore = this.pendingRestore || this.frameDrawn;
        this.frameDrawn = false;
        this.ready = false;
        setPoster(null);
        Surface surface = this.surface;
        if (surface != null) {
            androidx.media3.exoplayer.ExoPlayer current = this.player;
            if (current != null) {
                androidx.media3.exoplayer.ExoPlayer exoPlayer = current;
                exoPlayer.clearVideoSurface(surface);
            }
            surface.release();
        }
        this.surface = null;
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (this.hidden || this.player == null || this.surface == null || surfaceTexture != this.surfaceTexture) {
            return;
        }
        // The first frame from the current texture ends the restore. The poster slot is emptied
        // before the action is invoked, so each poster runs once.
        this.pendingRestore = false;
        this.frameDrawn = true;
        kotlin.jvm.functions.Function0 action = this.poster;
        if (action != null) {
            setPoster(null);
            action.invoke();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        // Any value but VISIBLE (0) counts as hidden and resets the flags as losing the surface
        // does, then notifies visibilityListener.
        boolean z = i != 0;
        this.hidden = z;
        if (z) {
            this.pendingRestore = this.pendingRestore || this.frameDrawn;
            this.frameDrawn = false;
            this.ready = false;
            setPoster(null);
            kotlin.jvm.functions.Function1 listener = this.visibilityListener;
            if (listener != null) {
                listener.invoke(this);
                return;
            }
            return;
        }
        // On becoming visible, the remembered poster is reinstalled only when a player and a
        // surface exist.
        if (this.player != null && this.surface != null) {
            setPoster(this.pendingPoster);
        }
    }
}
