package app.wallpaper;

import android.os.Handler;

import java.util.List;

/**
 * Each emitted int triggers recycleFrameAfterDelay, but only when there is more than one item.
 * With zero or one item, emissions are ignored.
 */
public final class PlaylistSeeker implements FlowCollector {

    public final List items;

    public final ExoPlayer playerHolder;

    public final Handler handler;

    public final AnimatedValue seekPosition;

    public final MutableState2 isBuffering;

    public final MutableState2 playWhenReady;

    public final MutableState2 lastPosition;

    public final MutableState2 trackCount;

    public PlaylistSeeker(List items, ExoPlayer playerHolder, Handler handler, AnimatedValue seekPosition, MutableState2 isBuffering, MutableState2 playWhenReady, MutableState2 lastPosition, MutableState2 trackCount) {
        this.items = items;
        this.playerHolder = playerHolder;
        this.handler = handler;
        this.seekPosition = seekPosition;
        this.isBuffering = isBuffering;
        this.playWhenReady = playWhenReady;
        this.lastPosition = lastPosition;
        this.trackCount = trackCount;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        int n = ((Number) object).intValue();

        if (this.items.size() > 1) {
            Object result = ScreensaverScreensKt.recycleFrameAfterDelay(this.playerHolder, this.handler, this.seekPosition, this.isBuffering, this.playWhenReady, this.lastPosition, this.trackCount, n, continuation);

            // Passing COROUTINE_SUSPENDED back suspends the collector until that call resumes. Any
            // other result is dropped in favour of Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.a;
    }
}
