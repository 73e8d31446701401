/*
 * Supplies the body of a Compose DisposableEffect for aerial video playback. Each run builds an
 * AerialPlaybackListener from the captured player, status tracker, media list, handler and Compose
 * states, registers it on the ExoPlayer, and returns a DisposableTask tied to the same handler,
 * player and listener.
 */
package app.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.List;

import app.aerial.uhd.DisposableTask;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.PlaybackStatusTracker;

public final class ListenerEffect implements kotlin.jvm.functions.Function1 {
    public final androidx.media3.exoplayer.ExoPlayer player;
    public final PlaybackStatusTracker storage;
    public final List listOfMedia;
    public final androidx.compose.runtime.MutableState $isPlaying$delegate;
    public final Context context;
    public final androidx.compose.runtime.MutableState $isBuffering$delegate;
    public final androidx.compose.runtime.MutableIntState $lastBufferingTime$delegate;
    public final androidx.compose.runtime.MutableIntState $videoWidth$delegate;
    public final androidx.compose.runtime.MutableIntState $retryCount$delegate;
    public final androidx.compose.runtime.MutableState $currentIndex$delegate;
    /**
     * The same handler goes both to the listener and to the returned DisposableTask.
     */
    public final Handler mainHandler;
    public final androidx.compose.runtime.MutableState runtime;
    public final androidx.compose.runtime.MutableState $error$delegate;
    /**
     * This is a plain long captured at construction, unlike the timestamp taken inside invoke; the
     * listener receives both.
     */
    public final long $videoLoadStartTime$delegate;
    public final AerialQuality source;
    public final androidx.compose.runtime.MutableState itemId;

    public ListenerEffect(androidx.media3.exoplayer.ExoPlayer player, PlaybackStatusTracker storage, List listOfMedia, androidx.compose.runtime.MutableState isPlaying, Context context, androidx.compose.runtime.MutableState isBuffering, androidx.compose.runtime.MutableIntState lastBufferingTime, androidx.compose.runtime.MutableIntState videoWidth, androidx.compose.runtime.MutableIntState retryCount, androidx.compose.runtime.MutableState currentIndex, Handler mainHandler, androidx.compose.runtime.MutableState runtime, androidx.compose.runtime.MutableState error, long videoLoadStartTime, AerialQuality source, androidx.compose.runtime.MutableState itemId) {
        this.player = player;
        this.storage = storage;
        this.listOfMedia = listOfMedia;
        this.$isPlaying$delegate = isPlaying;
        this.context = context;
        this.$isBuffering$delegate = isBuffering;
        this.$lastBufferingTime$delegate = lastBufferingTime;
        this.$videoWidth$delegate = videoWidth;
        this.$retryCount$delegate = retryCount;
        this.$currentIndex$delegate = currentIndex;
        this.mainHandler = mainHandler;
        this.runtime = runtime;
        this.$error$delegate = error;
        this.$videoLoadStartTime$delegate = videoLoadStartTime;
        this.source = source;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The scope argument is only checked for null and is otherwise unused.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) obj, "$this$DisposableEffect");
        // The timestamp is taken each time the effect runs, so a restarted effect gives its new
        // listener a new start time. The clock is monotonic and keeps counting through deep sleep.
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        AerialPlaybackListener localScreensaverPlayerListListener = new AerialPlaybackListener(this.storage, this.player, this.listOfMedia, jElapsedRealtime, this.$isPlaying$delegate, this.context, this.$isBuffering$delegate, this.$lastBufferingTime$delegate, this.$videoWidth$delegate, this.$retryCount$delegate, this.$currentIndex$delegate, this.mainHandler, this.runtime, this.$error$delegate, this.$videoLoadStartTime$delegate, this.source, this.itemId);
        // The listener is added before the task is built, and the task gets that same instance
        // along with the player and the handler.
        this.player.addListener(localScreensaverPlayerListListener);
        return new DisposableTask(this.mainHandler, this.player, localScreensaverPlayerListListener, 1);
    }
}
