/*
 * Runnable that passes an ExoPlayer and the playback inputs stored at construction to
 * ScreensaverScreensKt.preparePlayer. The constructor only stores its arguments. run reads the
 * player's current media item index when it executes and passes it on together with a start
 * offset.
 */
package app.wallpaper;

import app.wallpaper2.AerialQuality;
import app.wallpaper2.PlaybackStatusTracker;

import java.util.List;

public final class AsyncLayoutTask implements Runnable {
    public final androidx.media3.exoplayer.ExoPlayer owner;
    public final long delayMs;
    public final PlaybackStatusTracker layoutState;
    public final AerialQuality request;
    public final List items;
    public final androidx.compose.runtime.MutableState sourceState;
    public final androidx.compose.runtime.MutableState targetState;

    public AsyncLayoutTask(androidx.media3.exoplayer.ExoPlayer owner, long delayMs, PlaybackStatusTracker layoutState, AerialQuality request, List items, androidx.compose.runtime.MutableState sourceState, androidx.compose.runtime.MutableState targetState) {
        this.owner = owner;
        this.delayMs = delayMs;
        this.layoutState = layoutState;
        this.request = request;
        this.items = items;
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.ExoPlayer player = this.owner;
        // The index is read when run executes, not when the task was built, so it reflects any
        // item change in between.
        int sourceTarget = player.getCurrentMediaItemIndex();
        // delayMs is passed only while the player is on the first item; at any other index the
        // offset is 0, so delayMs 5000 at index 2 gives 0.
        long nowMs = player.getCurrentMediaItemIndex() == 0 ? this.delayMs : 0L;
        ScreensaverScreensKt.preparePlayer(this.layoutState, this.request, player, this.items, this.sourceState, this.targetState, sourceTarget, nowMs);
    }
}
