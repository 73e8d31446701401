/*
 * Check run once a local texture has latched a buffer; it passes the first-frame event on only
 * while that event still belongs to the current view and player. It compares the stored
 * surfaceView and playerInstance by identity with the values now held in viewState and playerRef,
 * and does nothing if either has been replaced. On a match it logs the time elapsed since
 * startTime when startTime is positive, then calls VideoWallpaperListener.handleFirstFrame with
 * the player and the shared states.
 */
package app.wallpaper;

import android.os.SystemClock;
import android.view.View;

import j$.util.concurrent.ConcurrentHashMap;

public final class TextureLatchCheck implements Function0 {

    public final VideoTextureView surfaceView;

    public final ExoPlayerImpl playerInstance;

    public final long startTime;

    public final MutableState2 viewState;

    public final MutableState2 playerRef;

    public final VisibilityController layoutConfig;

    public final ToggleState resources;

    public final PlaybackScope scope;

    public final q3.p callbackHolder;

    public final MutableState stateOwner;

    public final MutableState2 latchedFlag;

    public final MutableState2 thumbnailState;

    public final MutableState2 videoState;

    public TextureLatchCheck(VideoTextureView surfaceView, ExoPlayerImpl playerInstance, long startTime, MutableState2 viewState, MutableState2 playerRef, VisibilityController layoutConfig, ToggleState resources, PlaybackScope scope, q3.p callbackHolder, MutableState stateOwner, MutableState2 latchedFlag, MutableState2 thumbnailState, MutableState2 videoState) {
        this.surfaceView = surfaceView;
        this.playerInstance = playerInstance;
        this.startTime = startTime;
        this.viewState = viewState;
        this.playerRef = playerRef;
        this.layoutConfig = layoutConfig;
        this.resources = resources;
        this.scope = scope;
        this.callbackHolder = callbackHolder;
        this.stateOwner = stateOwner;
        this.latchedFlag = latchedFlag;
        this.thumbnailState = thumbnailState;
        this.videoState = videoState;
    }

    @Override
    public final Object invoke() {
        ConcurrentHashMap players = VideoWallpaperKt.players;
        // The identity checks make a callback from a view or player that has since been replaced
        // do nothing.
        if ((View) this.viewState.getValue() == this.surfaceView) {
            if ((ExoPlayer) this.playerRef.getValue() == this.playerInstance) {
                // A startTime of 0 or less skips the timing log; for example, startTime 5000 with
                // elapsedRealtime at 5120 logs 120 ms.
                if (this.startTime > 0) {
                    DiagLog.log("local texture latched a buffer in " + (SystemClock.elapsedRealtime() - this.startTime) + " ms");
                }
                VideoWallpaperListener.handleFirstFrame(this.playerInstance, this.layoutConfig, this.resources, this.scope, this.callbackHolder, this.playerRef, this.stateOwner, this.latchedFlag, this.thumbnailState, this.videoState);
            }
        }
        return Unit.a;
    }
}
