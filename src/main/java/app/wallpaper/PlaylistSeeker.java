/*
 * A flow collector that receives int values. When the playlist holds more than one item, it passes
 * each value, together with the player, the handler and the shared Compose states, to
 * ScreensaverScreensKt.recycleFrameAfterDelay. That call may suspend, and its suspension marker is
 * handed back so the coroutine machinery can resume the collector later.
 */
package app.wallpaper;

import android.os.Handler;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class PlaylistSeeker implements FlowCollector {

    public final List items;

    public final ExoPlayer playerHolder;

    public final Handler handler;

    public final MutableIntState seekPosition;

    public final MutableState isBuffering;

    public final MutableState playWhenReady;

    public final MutableState lastPosition;

    public final MutableState trackCount;

    public PlaylistSeeker(List items, ExoPlayer playerHolder, Handler handler, MutableIntState seekPosition, MutableState isBuffering, MutableState playWhenReady, MutableState lastPosition, MutableState trackCount) {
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

        // With one item or none, every emitted value is ignored and no frame is recycled.
        if (this.items.size() > 1) {
            Object result = ScreensaverScreensKt.recycleFrameAfterDelay(this.playerHolder, this.handler, this.seekPosition, this.isBuffering, this.playWhenReady, this.lastPosition, this.trackCount, n, continuation);

            // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any other
            // result means the call has finished, and emit completes with Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
