/*
 * Polls the phone page address every five seconds while the scope is active, and keeps a shown
 * link state and a cached link in step with it. The class is itself a suspend function of a
 * CoroutineScope. Its secondary constructor fixes duration at 2 and passes the Context and both
 * states through the untyped fields.
 */
package app.wallpaper

import android.content.Context
import app.player.AerialFetchTask
import app.player.PhoneLink
import app.player.PhoneLinkState
import app.orchard.tv.R
import app.wallpaper2.WebRouter
import kotlin.coroutines.Continuation
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class FilmWallpaperTask(
    private val duration: Int,
    private val title: Boolean,
    private val x: MutableState<*>,
    private val item: Any?,
    private val data: Any?,
    private val state: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The phone-link task: fills [x] with the link state for the current phone page address. */
    constructor(title: Boolean, data: Context, x: MutableState<*>, state: MutableState<*>, completion: Continuation<*>?) :
        this(2, title, x, null, data, state)

    /**
     * data must be a Context. The two states are cast without a runtime check, so states with the
     * wrong contents only fail later, when they are read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (duration) {
            else -> {
                if (title) {
                    val context = data as Context
                    val wm = x as MutableState<PhoneLinkState>
                    val cache = state as MutableState<PhoneLink?>
                    // Poll the current film every few seconds while the scope is alive
                    while (scope.isActive) {
                        val strip = withContext(Dispatchers.IO) { WebRouter.avatarStore.getPhonePageUrl(context) }
                        // Work happens only when the address has changed or no link is held; while
                        // no link is held, this branch runs on every pass.
                        if (strip != wm.value.link?.url || wm.value.link == null) {
                            val film = if (strip != null) {
                                // A cached link with the same url is reused before fetching again;
                                // a null address skips the fetch and yields a null link.
                                cache.value?.takeIf { it.url == strip }
                                    ?: withContext(Dispatchers.Default, AerialFetchTask(strip, null, 0) as suspend CoroutineScope.() -> PhoneLink?)
                            } else {
                                null
                            }
                            cache.value = film
                            wm.value = PhoneLinkState(film, if (film == null) R.string.phone_link_same_network else R.string.phone_link_hint)
                        }
                        delay(5_000)
                    }
                }
            }
        }
    }
}
