package app.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.List;

import app.aerial.uhd.DisposableTask;
import app.wallpaper2.LocalScreensaverPlayerStorage;
import app.wallpaper2.PlaybackStatusTracker;

/**
 * Disposable effect that attaches a playlist listener to the player. It returns a DisposableTask
 * holding the handler, player and that same listener.
 */
public final class ListenerEffect implements p3.c_2 {
    public final s1.q_2 player;
    public final LocalScreensaverPlayerStorage storage;
    public final List listOfMedia;
    public final C.g0_2 $isPlaying$delegate;
    public final Context context;
    public final C.g0_2 $isBuffering$delegate;
    public final C.m0_2 $lastBufferingTime$delegate;
    public final C.m0_2 $videoWidth$delegate;
    public final C.m0_2 $retryCount$delegate;
    public final C.g0_2 $currentIndex$delegate;
    public final Handler mainHandler;
    public final C.g0_2 runtime;
    public final C.g0_2 $error$delegate;
    public final long $videoLoadStartTime$delegate;
    public final PlaybackStatusTracker source;
    public final C.g0_2 itemId;

    public ListenerEffect(s1.q_2 player, LocalScreensaverPlayerStorage storage, List listOfMedia, C.g0_2 isPlaying, Context context, C.g0_2 isBuffering, C.m0_2 lastBufferingTime, C.m0_2 videoWidth, C.m0_2 retryCount, C.g0_2 currentIndex, Handler mainHandler, C.g0_2 runtime, C.g0_2 error, long videoLoadStartTime, PlaybackStatusTracker source, C.g0_2 itemId) {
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
    public final Object a(Object obj) {
        q3.j_2.e((C.M_2) obj, "$this$DisposableEffect");
        // The time is taken once, when the effect runs, and given to the listener. elapsedRealtime
        // is monotonic and keeps counting through deep sleep, so clock changes do not shift it.
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        LocalScreensaverPlayerListListener localScreensaverPlayerListListener = new LocalScreensaverPlayerListListener(this.storage, this.player, this.listOfMedia, jElapsedRealtime, this.$isPlaying$delegate, this.context, this.$isBuffering$delegate, this.$lastBufferingTime$delegate, this.$videoWidth$delegate, this.$retryCount$delegate, this.$currentIndex$delegate, this.mainHandler, this.runtime, this.$error$delegate, this.$videoLoadStartTime$delegate, this.source, this.itemId);
        ((s1.D_2) this.player).u.a(localScreensaverPlayerListListener);
        return new DisposableTask(this.mainHandler, this.player, localScreensaverPlayerListListener, 1);
    }
}
