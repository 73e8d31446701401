package app.guard;

import android.content.ComponentName;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Delayed recheck after a pause request. It sends a pause key pair only if the tracked session is
 * still playing the same queue item and media id; otherwise it only logs.
 */
public final class SessionRecheckTask implements Runnable {

    public final ActionTask gate;
    public final MediaSessionManager sessionManager;
    public final ComponentName listenerComponent;
    public final MediaController controller;
    public final Long queueItemId;
    public final String mediaId;
    public final String packageName;

    public SessionRecheckTask(ActionTask gate, MediaSessionManager sessionManager, ComponentName listenerComponent,
                       MediaController controller, Long queueItemId, String mediaId, String packageName) {
        this.gate = gate;
        this.sessionManager = sessionManager;
        this.listenerComponent = listenerComponent;
        this.controller = controller;
        this.queueItemId = queueItemId;
        this.mediaId = mediaId;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        ActionTask activation = gate;
        MediaSessionManager manager = sessionManager;
        ComponentName listener = listenerComponent;
        Long queueId = queueItemId;
        String trackedMediaId = mediaId;
        String trackedPackage = packageName;
        try {
            // Stops quietly when the gate says it may no longer run.
            if (!(Boolean) activation.canRun()) {
                return;
            }
            // Fails with SecurityException when the listener component lacks notification access;
            // the catch below turns that into a log line.
            List<MediaController> controllers = manager.getActiveSessions(listener);
            ArrayList<MediaController> packageControllers = new ArrayList<>();
            for (MediaController item : controllers) {
                if (Intrinsics.areEqual(item.getPackageName(), trackedPackage)) {
                    packageControllers.add(item);
                }
            }
            MediaController pausedTracked = packageControllers.stream()
                    .filter(item -> Intrinsics.areEqual(item.getSessionToken(), controller.getSessionToken()))
                    .findFirst()
                    .orElse(null);
            // If the tracked session is already paused, the earlier request took effect and
            // nothing more is sent.
            if (pausedTracked != null) {
                PlaybackState pausedState = pausedTracked.getPlaybackState();
                if (pausedState != null && pausedState.getState() == PlaybackState.STATE_PAUSED) {
                    Log.i("HaloQuizPause", "session: paused after transport request");
                    return;
                }
            }
            // Only a single playing session of the package counts; two or more give none.
            MediaController playing = null;
            boolean found = false;
            for (MediaController item : packageControllers) {
                PlaybackState state = item.getPlaybackState();
                if (state == null || state.getState() != PlaybackState.STATE_PLAYING) {
                    continue;
                }
                if (found) {
                    playing = null;
                    break;
                }
                found = true;
                playing = item;
            }
            // A pause is sent only when the single playing session is the tracked one. It must
            // still show the same active queue item id and media id. A missing state or missing
            // metadata compares as null.
            if (playing != null && Intrinsics.areEqual(playing.getSessionToken(), controller.getSessionToken())) {
                PlaybackState playingState = playing.getPlaybackState();
                if (Intrinsics.areEqual(playingState != null
                        ? Long.valueOf(playingState.getActiveQueueItemId()) : null, queueId)) {
                    MediaMetadata metadata = playing.getMetadata();
                    if (Intrinsics.areEqual(metadata != null
                            ? metadata.getString(MediaMetadata.METADATA_KEY_MEDIA_ID) : null, trackedMediaId)) {
                        // Down and up share one down time so the pair reads as a single key press.
                        // The log shows true only if both dispatches succeed.
                        long downtime = SystemClock.uptimeMillis();
                        boolean down = playing.dispatchMediaButtonEvent(new KeyEvent(
                                downtime, downtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE, 0));
                        boolean up = playing.dispatchMediaButtonEvent(new KeyEvent(
                                downtime, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP,
                                KeyEvent.KEYCODE_MEDIA_PAUSE, 0));
                        Log.i("HaloQuizPause", "session: still playing; pause key dispatched=" + (down && up));
                        return;
                    }
                }
            }
            Log.i("HaloQuizPause", "session: no matching playing item at recheck");
        } catch (Throwable exc) {
            // Any failure ends the recheck with a log line and is never rethrown.
            Log.i("HaloQuizPause", "session: recheck unavailable: " + exc.getClass().getSimpleName());
        }
    }
}
