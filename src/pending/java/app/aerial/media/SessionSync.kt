package app.aerial.media

import android.content.ComponentName
import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Handler
import island.MediaSessionTracker
import island.SessionsChangedListener
import island.IslandTrack
import app.device.DeviceUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

/**
 * Rebuild the active-session map from a fresh controller list: keep the trackers for controllers
 * that survived (by framework `MediaSession.Token`), register a [MediaSessionTracker] for each new
 * one, and unregister the ones that disappeared. Publishes once at the end.
 */
internal fun syncControllers(
    sessionsById: LinkedHashMap<Any, MediaSessionTracker>,
    ids: Set<String>,
    sink: Ref.ObjectRef<List<IslandTrack>>,
    scope: ProducerScope<List<IslandTrack>>,
    handler: Handler,
    controllers: List<MediaController>,
) {
    val wanted = controllers.filter { it.packageName in ids }
    // The old map is copied and then cleared so each surviving tracker is moved back in, and
    // whatever is left in the copy at the end is exactly the sessions that went away.
    val previous = LinkedHashMap(sessionsById)
    sessionsById.clear()
    wanted.forEach { fresh ->
        val key = fresh.sessionToken
        // Removing the survivor from the copy keeps it from being unregistered later; a tracker is
        // reused only when its session token matches.
        val existing = previous.remove(key)
        val tracker =
            existing
                ?: MediaSessionTracker(
                    fresh,
                    { publishSessions(sessionsById, sink, scope) },
                    {
                        sessionsById.remove(key)
                        publishSessions(sessionsById, sink, scope)
                    },
                ).let { added ->
                    // A dying session can throw on register or on its initial reads;
                    // only that one session is dropped.
                    try {
                        fresh.registerCallback(added, handler)
                        added.registered = true
                        // Seed button state from the session's own playbackState.
                        val ps = fresh.playbackState
                        // A session with no playback state counts as STATE_NONE, which is left out
                        // of the published list.
                        added.playbackState = ps?.state ?: PlaybackState.STATE_NONE
                        added.playbackActions = ps?.actions ?: 0L
                        // Read the current metadata only for a playing or paused session.
                        if (added.playbackState == PlaybackState.STATE_PLAYING ||
                            added.playbackState == PlaybackState.STATE_PAUSED
                        ) {
                            added.updateMetadata(fresh.metadata)
                        }
                        added
                    } catch (t: Throwable) {
                        // A tracker that failed is unregistered and yields null, so it never
                        // enters the map.
                        added.unregister()
                        null
                    }
                }
        tracker?.let { sessionsById[key] = it }
    }
    // This runs after the loop so reused trackers are never unregistered, and it also drops
    // trackers whose package is no longer in the ids set.
    previous.values.forEach { it.unregister() }
    publishSessions(sessionsById, sink, scope)
}

/**
 * Build the track list from the sessions that are neither idle, stopped nor in error and have a
 * title, and send it only when it differs from the last list sent.
 */
internal fun publishSessions(
    sessionsById: LinkedHashMap<Any, MediaSessionTracker>,
    sink: Ref.ObjectRef<List<IslandTrack>>,
    scope: ProducerScope<List<IslandTrack>>,
) {
    val tracks = sessionsById.values.mapNotNull { tracker ->
        val state = tracker.playbackState
        val playing = state == PlaybackState.STATE_PLAYING
        if (state == PlaybackState.STATE_NONE ||
            state == PlaybackState.STATE_STOPPED ||
            state == PlaybackState.STATE_ERROR
        ) {
            return@mapNotNull null
        }
        // Actions only count for a playing or paused session.
        val actions =
            if (playing || state == PlaybackState.STATE_PAUSED) tracker.playbackActions else 0L
        val title = tracker.title ?: return@mapNotNull null
        IslandTrack(tracker.controller, title, tracker.artist, playing, actions, tracker.artwork)
    }
    // The last list sent is kept in the sink, so repeated callbacks with no visible change send
    // nothing; the send does not suspend.
    if (tracks != sink.element) {
        sink.element = tracks
        scope.trySend(tracks)
    }
}

/**
 * Register the [MediaSessionManager] listener and do the initial read of active sessions, with
 * callbacks delivered on [handler]. On failure, tears down everything registered.
 */
internal fun registerSessionListener(
    context: Context,
    scope: ProducerScope<List<IslandTrack>>,
    state: Ref.BooleanRef,
    sessionManager: MediaSessionManager,
    listener: SessionsChangedListener,
    sessionsById: LinkedHashMap<Any, MediaSessionTracker>,
    ids: Set<String>,
    sink: Ref.ObjectRef<List<IslandTrack>>,
    handler: Handler,
    componentName: ComponentName,
) {
    if (!DeviceUtils.isSupportedDevice(context)) {
        stopSessionListening(state, scope, sessionManager, listener, sessionsById, ids, sink, handler)
        return
    }
    runCatching {
        // The flag becomes true only after a successful add, so a retry never registers the
        // listener twice.
        if (!state.element) {
            sessionManager.addOnActiveSessionsChangedListener(listener, componentName, handler)
            state.element = true
        }
        val active = sessionManager.getActiveSessions(componentName)
        syncControllers(sessionsById, ids, sink, scope, handler, active)
    }.onFailure {
        stopSessionListening(state, scope, sessionManager, listener, sessionsById, ids, sink, handler)
    }
}

/** Unregister the session-change listener and every per-session tracker callback, clearing state. */
private fun stopSessionListening(
    state: Ref.BooleanRef,
    scope: ProducerScope<List<IslandTrack>>,
    sessionManager: MediaSessionManager,
    listener: SessionsChangedListener,
    sessionsById: LinkedHashMap<Any, MediaSessionTracker>,
    ids: Set<String>,
    sink: Ref.ObjectRef<List<IslandTrack>>,
    handler: Handler,
) {
    if (state.element) {
        // Removal failures are ignored so that teardown always finishes.
        runCatching { sessionManager.removeOnActiveSessionsChangedListener(listener) }
    }
    state.element = false
    // Syncing against an empty list unregisters every tracker and publishes an empty list if one
    // was not already sent.
    syncControllers(sessionsById, ids, sink, scope, handler, emptyList())
}
