/*
 * Mirrors the active media sessions of allowed apps into lists of IslandTrack sent through a
 * producer scope until the scope closes. run starts a dedicated HandlerThread and posts
 * startListening to it. startListening registers the sessions-changed listener and reads the
 * current sessions into updateSessions, which filters controllers, reuses or creates one
 * MediaSessionWatcher per session token and disconnects the ones that have gone. publishSessions
 * turns the watcher map into a track list and sends it only when it differs from the last one
 * sent. On close, stopListening runs on the same thread, and the watcher map, category cache and
 * last published list are shared by all these steps through parameters.
 */
package app.ui

import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.orchard.tv.guard.RevivalListener
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

/**
 * Watches the active media sessions of the allowed apps and sends their state to the producer scope
 * until it is closed.
 */
class MediaSessionMonitor(
    private val context: Context,
    private val allowedPackages: Set<String>
) {

    /**
     * Suspends until the scope is closed. Without a media session service, the scope is closed at
     * once and nothing is ever sent.
     */
    suspend fun run(scope: ProducerScope<List<IslandTrack>>) {
        val mediaSessionManager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager
        if (mediaSessionManager == null) {
            scope.close()
            return
        }
        // The listener and every controller callback are registered with this thread's handler,
        // and start and teardown are posted to it.
        val wakeThread = HandlerThread("Halo-island-media")
        wakeThread.start()
        val mediaSessionHandler = Handler(wakeThread.looper)
        val componentName = ComponentName(context, RevivalListener::class.java)
        // Insertion order is kept, and updateSessions clears and refills the map in controller
        // order, so the published list follows the order of the latest active controllers.
        val sessions = LinkedHashMap<MediaSession.Token, MediaSessionWatcher>()
        // Caches the audio-category check per package for the life of this run. getOrPut stores
        // failed lookups too, so each package is checked at most once.
        val categoryCache = HashMap<String, Boolean>()
        // Cleared by stopListening so that late listener callbacks are ignored. startListening
        // also checks it so that the listener is not added twice.
        val registered = Ref.BooleanRef()
        // Starts empty, so a first update that finds no sessions compares equal and sends nothing.
        val published = Ref.ObjectRef<List<IslandTrack>>()
        published.element = emptyList()
        // An empty or null controller list is treated like no sessions, which disconnects every
        // watcher.
        val sessionsChangedListener = MediaSessionManager.OnActiveSessionsChangedListener { activeControllers ->
            if (registered.element) {
                updateSessions(
                    sessions,
                    context,
                    allowedPackages,
                    categoryCache,
                    scope,
                    published,
                    mediaSessionHandler,
                    activeControllers.orEmpty()
                )
            }
        }
        val start = {
            startListening(
                context,
                scope,
                registered,
                mediaSessionManager,
                sessionsChangedListener,
                sessions,
                allowedPackages,
                categoryCache,
                published,
                mediaSessionHandler,
                componentName
            )
        }
        // The session callbacks run on the handler thread, so start listening there.
        if (Looper.myLooper() == mediaSessionHandler.looper) {
            start()
        } else {
            mediaSessionHandler.post { start() }
        }
        // Teardown is posted rather than run here, so it is queued behind a start that may still
        // be pending and touches the shared state on the handler thread.
        scope.awaitClose {
            mediaSessionHandler.post {
                // Unregisters the listener and reconciles against an empty list, which disconnects
                // every watcher. Its final send uses trySend, which does not throw on a closed
                // channel.
                stopListening(
                    registered,
                    scope,
                    mediaSessionManager,
                    sessionsChangedListener,
                    sessions,
                    context,
                    allowedPackages,
                    categoryCache,
                    published,
                    mediaSessionHandler
                )
                // Called last in the posted block, so the teardown above has already finished when
                // the looper is asked to stop.
                wakeThread.quitSafely()
            }
        }
    }

    /**
     * The helpers take all state as parameters, so the same map, cache and flag are passed along
     * every call chain.
     */
    companion object {
        /** Whether an app plays audio now; a missing audio service counts as nothing playing. */
        @JvmStatic
        fun isPlaying(context: Context): Boolean =
            (context.getSystemService(Context.AUDIO_SERVICE) as? android.media.AudioManager)?.isMusicActive == true

        /**
         * Without notification access, it tears down instead of registering, which also publishes
         * an empty list if tracks were shown. An exception thrown while registering or reading
         * sessions leads to the same teardown.
         */
        private fun startListening(
            context: Context,
            scope: ProducerScope<List<IslandTrack>>,
            registered: Ref.BooleanRef,
            manager: MediaSessionManager,
            sessionsChangedListener: MediaSessionManager.OnActiveSessionsChangedListener,
            sessions: LinkedHashMap<MediaSession.Token, MediaSessionWatcher>,
            allowed: Set<String>,
            categoryCache: HashMap<String, Boolean>,
            published: Ref.ObjectRef<List<IslandTrack>>,
            handler: Handler,
            component: ComponentName
        ) {
            if (!MediaUtils.hasNotificationAccess(context)) {
                stopListening(
                    registered,
                    scope,
                    manager,
                    sessionsChangedListener,
                    sessions,
                    context,
                    allowed,
                    categoryCache,
                    published,
                    handler
                )
                return
            }
            val result = runCatching {
                // Repeated starts skip registration but still re-read the sessions.
                if (!registered.element) {
                    manager.addOnActiveSessionsChangedListener(sessionsChangedListener, component, handler)
                    registered.element = true
                }
                // Reads the current sessions directly, so a list is published without waiting for
                // a change callback.
                val activeSessions = manager.getActiveSessions(component)
                updateSessions(
                    sessions,
                    context,
                    allowed,
                    categoryCache,
                    scope,
                    published,
                    handler,
                    activeSessions
                )
            }
            if (result.exceptionOrNull() != null) {
                stopListening(
                    registered,
                    scope,
                    manager,
                    sessionsChangedListener,
                    sessions,
                    context,
                    allowed,
                    categoryCache,
                    published,
                    handler
                )
            }
        }

        /**
         * Removal is guarded and wrapped in runCatching, while the flag is cleared in every case.
         * Passing an empty list makes updateSessions disconnect all watchers and publish an empty
         * list, which is sent only if the previous list was not empty.
         */
        private fun stopListening(
            registered: Ref.BooleanRef,
            scope: ProducerScope<List<IslandTrack>>,
            manager: MediaSessionManager,
            sessionsChangedListener: MediaSessionManager.OnActiveSessionsChangedListener,
            sessions: LinkedHashMap<MediaSession.Token, MediaSessionWatcher>,
            context: Context,
            allowed: Set<String>,
            categoryCache: HashMap<String, Boolean>,
            published: Ref.ObjectRef<List<IslandTrack>>,
            handler: Handler
        ) {
            if (registered.element) {
                runCatching {
                    manager.removeOnActiveSessionsChangedListener(sessionsChangedListener)
                }
            }
            registered.element = false
            updateSessions(
                sessions,
                context,
                allowed,
                categoryCache,
                scope,
                published,
                handler,
                emptyList()
            )
        }

        /**
         * First filters the controllers, then rebuilds the token map from them: existing watchers
         * are reused and new ones registered. Watchers left over from the previous map are
         * disconnected, and the result is published.
         */
        private fun updateSessions(
            sessions: LinkedHashMap<MediaSession.Token, MediaSessionWatcher>,
            context: Context,
            allowed: Set<String>,
            categoryCache: HashMap<String, Boolean>,
            scope: ProducerScope<List<IslandTrack>>,
            published: Ref.ObjectRef<List<IslandTrack>>,
            handler: Handler,
            list: List<MediaController>
        ) {
            val allowedControllers = ArrayList<MediaController>()
            for (controller in list) {
                val packageName = controller.packageName!!
                // The order of the branches matters. This app's own sessions are always excluded.
                // A non-empty allow-list is then the only rule. Otherwise, a supported entry "a.b"
                // matches "a.b" and "a.b.x" but not "a.bc", and any other package falls back to
                // the category check.
                val include = when {
                    packageName == context.packageName -> false
                    allowed.isNotEmpty() -> packageName in allowed
                    MediaUtils.SUPPORTED_PACKAGES.any {
                        packageName == it || packageName.startsWith("$it.")
                    } -> true

                    // Otherwise only apps declared as audio apps are shown.
                    else -> categoryCache.getOrPut(packageName) {
                        // Below API 26 the answer is always false. A failed package lookup also
                        // counts as false and is cached.
                        Build.VERSION.SDK_INT >= 26 && runCatching {
                            context.packageManager.getApplicationInfo(packageName, 0).category ==
                                ApplicationInfo.CATEGORY_AUDIO
                        }.getOrDefault(false)
                    }
                }
                if (include) {
                    allowedControllers += controller
                }
            }
            // Reused watchers are removed from this copy, so whatever is left after the loop
            // belongs to sessions that are no longer active or no longer allowed.
            val previousSessions = LinkedHashMap(sessions)
            sessions.clear()
            for (controller in allowedControllers) {
                val token = controller.sessionToken
                // Reusing the watcher keeps its playback state and its registered callback. A new
                // watcher is built only for an unseen token.
                val watcher = previousSessions.remove(token) ?: run {
                    val packageName = controller.packageName
                    val label = runCatching {
                        context.packageManager.getApplicationLabel(
                            context.packageManager.getApplicationInfo(packageName, 0)
                        )
                            .toString()
                            .take(220)
                    }.getOrNull()
                    // Labels are cut to 220 characters. A failed lookup or a blank label falls
                    // back to a string resource.
                    val appLabel = label?.takeUnless { it.isBlank() } ?: context.getString(2131493334)
                    // The first callback republishes after a change. The second removes this
                    // watcher's own token from the live map before republishing.
                    val newWatcher = MediaSessionWatcher(
                        controller,
                        appLabel,
                        { publishSessions(sessions, published, scope) },
                        {
                            sessions.remove(token)
                            publishSessions(sessions, published, scope)
                        }
                    )
                    val mediaController = newWatcher.controller
                    // The callback is registered before the state is read, and the state is seeded
                    // from the current playback state, with a missing state giving 0 and 0L.
                    // Metadata is loaded only when the state is 3 or 2.
                    val registration = runCatching {
                        mediaController.registerCallback(newWatcher, handler)
                        newWatcher.connected = true
                        val playbackState = mediaController.playbackState
                        newWatcher.playbackState = playbackState?.state ?: 0
                        newWatcher.playbackActions = playbackState?.actions ?: 0L
                        if (newWatcher.playbackState == 3 || newWatcher.playbackState == 2) {
                            newWatcher.updateMetadata(mediaController.metadata)
                        }
                    }
                    // A watcher whose registration failed is disconnected and not stored, so its
                    // session is missing from the published list.
                    if (registration.exceptionOrNull() != null) {
                        newWatcher.disconnect()
                    }
                    if (registration.isFailure) null else newWatcher
                }
                if (watcher != null) {
                    sessions[token] = watcher
                }
            }
            for (staleWatcher in previousSessions.values) {
                staleWatcher.disconnect()
            }
            // Always called, but publishSessions sends only when the list has changed.
            publishSessions(sessions, published, scope)
        }

        /**
         * The comparison uses list equality, element by element through IslandTrack's equals. It
         * does not compare identity.
         */
        fun publishSessions(
            sessions: LinkedHashMap<MediaSession.Token, MediaSessionWatcher>,
            published: Ref.ObjectRef<List<IslandTrack>>,
            scope: ProducerScope<List<IslandTrack>>
        ) {
            val list = sessions.values
                .mapNotNull { session ->
                    val state = session.playbackState
                    // Only state 3 counts as playing, while states 3 and 2 both count as active
                    // for the title fallback and the actions.
                    val isPlaying = state == 3
                    // Sessions without playback, stopped or in error are left out.
                    if (state == 0 || state == 1 || state == 7) {
                        return@mapNotNull null
                    }
                    val isPlaybackActive =
                        isPlaying || state == 2
                    val title = session.title
                    // Without a title, an active session shows its package name. An untitled
                    // session in any other state is dropped, for example state 6.
                    val title2 = title
                        ?: session.packageName.takeIf { isPlaybackActive }
                        ?: return@mapNotNull null
                    val controller = session.controller
                    val changeCount = session.changeCount
                    // Inactive sessions publish no actions.
                    val playbackActions =
                        if (isPlaybackActive) session.playbackActions else 0L
                    // This is true whenever the title is null. Otherwise, it follows the watcher's
                    // hasTitle.
                    val hasExactTitle =
                        session.hasTitle || title == null
                    val artist = session.artist
                    // The artist is dropped when it equals the shown title, which includes a
                    // package-name fallback.
                    val artistName = if (artist != null && artist != title2) artist else null
                    IslandTrack(
                        controller,
                        title2,
                        changeCount,
                        isPlaying,
                        playbackActions,
                        hasExactTitle,
                        artistName,
                        isPlaybackActive
                    )
                }
            // Only a changed list is stored and offered. trySend does not suspend, and its result
            // is not checked.
            if (list != published.element) {
                published.element = list
                scope.trySend(list)
            }
        }

    }
}
