/*
 * Draws the screensaver's screens by driving the Compose Composer directly: online video playback,
 * a rotating daily photo, a local photo slideshow, an ambient backdrop, a clock-and-caption
 * overlay, a full-screen message, and the animated container that hosts them. Each screen reads
 * its remembered slots in a fixed order on every composition. Long-running work goes to effect
 * objects that are rebuilt when the values they capture change. The video screen passes its
 * playlist, player and shared states to listener, start, caption, skip, limit, watch and failure
 * effects, which rely on startPlaylist, retryWithLowerQuality, skipToNext and stepVideo here.
 * qualityFallback is the only module-level var: retryWithLowerQuality writes it and
 * screensaverScreen reads it when its slots are first filled.
 */
@file:OptIn(InternalComposeApi::class)

package app.wallpaper

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import kotlin.random.Random
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.media3.common.MediaItem
import app.wallpaper2.AerialPhoneLink as VideoCatalog
import androidx.compose.runtime.InternalComposeApi
import app.animation.DrawCanvas
import app.compose.RenderLambda
import app.ui.render.ComposeLambdaHolder
import app.font.TextStyles as SaverType
import app.wallpaper.ComposableUpdater as MessageRestart
import app.wallpaper.DateTimeRowRenderer as ClockRestart
import app.wallpaper.ListenerEffect as PlayerListenerEffect
import app.wallpaper.ScreenSaverContent as ScreensaverContent
import app.wallpaper.SettingToggleAction as ShowContentDefault
import app.wallpaper.TileLayoutAction as ScreensaverRestart
import app.wallpaper.UpdateScopeBinder as SlideshowRestart
import app.wallpaper.WaitRunCoroutine as SkipCounterEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.platform.LocalContext
import app.backdrop.Backdrop
import app.preview.StateUpdater as StateLambdas
import app.effects.EffectLambdas
import app.ui.ViewCaptureLambda as FrameLambdas
import app.effects.LayerLambdas
import app.effects.RestartLambdas
import app.gallery.GalleryItem
import aerial.sources.DiagLog as SaverLog
import app.wallpaper2.PlaybackStatusTracker as PlaybackStats
import app.wallpaper2.DecoderCapabilities as QualityPicker
import app.wallpaper2.ScreensaverOption as SaverMode
import app.wallpaper2.AerialWallpaperState as SaverSettings
import app.wallpaper2.WallpaperKind as SourceKind
import app.wallpaper2.CatalogueEntry as VideoAsset
import app.wallpaper2.AerialPlayer as VideoPrefetch
import app.wallpaper2.AerialQuality as VideoQuality
import app.wallpaper2.Wallpaper as WallpaperSource
import app.family.AppSettings
import app.font.cache as LocalReducedMotion
import app.font.Palette as SaverMotion
import app.ui.SaverText
import java.time.LocalDateTime
import java.util.Collections
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.modifier.ModifierUtils
import androidx.compose.foundation.layout.fillMaxSize
import app.compose.layout.BoxLayout
import node.ComposeNodeSetters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import app.wallpaper.UiCallback as CaptionLambdas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import app.font.Palette
import app.util.getSavedSelection
import app.util.getVideoDurationMillis
import app.util.isSingleSelection

// Quality and url that playback fell back to, reused by the next cached-only start.
@JvmField
var qualityFallback: Pair<*, *>? = null

/**
 * Held in a Lazy, so the initializer passed in runs on first access rather than when this file's
 * statics load.
 */
@JvmField
val clockTextSource: Lazy<*> = S.f_2.E(SaverLambdas(14))

/**
 * Largest horizontal drift in dp: driftOffset scales a value in [-1, 1) by this, so the clock and
 * caption move within about ±24 dp sideways.
 */
@JvmField
val driftXDp: Float = 24f

/**
 * Largest vertical drift in dp, used the same way as driftXDp, giving roughly ±14 dp up and down.
 */
@JvmField
val driftYDp: Float = 14f

// Body style in translucent white, at 1.3 times the label font size.
@JvmField
val clockTextStyle: TextStyle = run {
    val base = SaverType.body
    val labelSize = SaverType.label.fontSize
    // TextUnit times a float keeps the unit, so a 20 sp label size gives 26 sp here.
    val size = labelSize * 1.3f
    base.copy(color = Color.White.copy(alpha = 0.92f), fontSize = size)
}

/**
 * Top padding in dp that timeDisplay applies to the clock text, not to the caption.
 */
@JvmField
val captionTopPadding: Float = 40f

/**
 * Start and end padding in dp that timeDisplay applies to the clock text; the caption uses its own
 * 56 dp literal.
 */
@JvmField
val captionHorizontalPadding: Float = 56f

/** Online video screensaver: plays the playlist under a cover image and shows the clock and caption on top. */
fun screensaverScreen(
    time: LocalDateTime,
    skips: Flow<*>,
    onFinished: () -> Unit,
    resumeAt: Pair<*, *>?,
    poster: ImageBitmap?,
    onVideoShown: () -> Unit,
    onVideoLoaded: () -> Unit,
    cachedOnly: Boolean,
    composer: Composer,
    changed: Int,
) {
    // rememberedValue returns this marker for a slot that has not been filled yet, so each "===
    // empty" check below computes its value only once and later compositions reuse the stored one.
    val empty = Composer.Empty
    // Must be paired with endRestartGroup at the end; the scope returned there is given a lambda
    // that calls this function again with the same arguments.
    composer.startRestartGroup(1864730780)
    // Each parameter owns a three-bit field above bit 0: the higher value is ORed in when the
    // composer reports a change, the lower one when it does not. For example, time contributes 4
    // or 2, skips 32 or 16 and cachedOnly 8388608 or 4194304, while bit 0 is carried over from
    // changed.
    val dirty = changed or (if (composer.changedInstance(time)) 4 else 2) or (if (composer.changedInstance(skips)) 32 else 16) or
        (if (composer.changedInstance(onFinished)) 256 else 128) or (if (composer.changed(resumeAt)) 2048 else 1024) or
        (if (composer.changedInstance(poster)) 16384 else 8192) or (if (composer.changedInstance(onVideoShown)) 131072 else 65536) or
        (if (composer.changedInstance(onVideoLoaded)) 1048576 else 524288) or (if (composer.changed(cachedOnly)) 8388608 else 4194304)
    // The mask keeps bit 0 and the "unchanged" bit of every field; the body is skipped only when
    // all eight parameters reported no change and bit 0 is clear, otherwise shouldExecute lets it
    // run.
    if (composer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
        val context = composer.consume(LocalContext) as Context
        var limitSlot = composer.rememberedValue()
        if (limitSlot === empty) {
            // A cached-only start gets a limit of 0 without reading preferences. Otherwise the
            // stored seconds are kept only inside 0..3600: 90 becomes 90000 ms, while -5 or 4000
            // become 0. The result is later handed to the limit effect.
            val limitMs = if (cachedOnly) {
                0L
            } else {
                val seconds = context.getSharedPreferences("online_saver", 0).getInt("video_seconds", 0)
                (if (seconds < 0 || seconds >= 3601) 0 else seconds) * 1000L
            }
            limitSlot = limitMs
            composer.updateRememberedValue(limitSlot)
        }
        val videoLimitMs = (limitSlot as Number).toLong()
        // Read on every composition rather than remembered, so the effects below that compare its
        // ordinal see a change in the app setting.
        val defaultQuality = AppSettings.getAerialQuality()
        var qualitySlot = composer.rememberedValue()
        if (qualitySlot === empty) {
            // Resolved once: a cached-only start asks for the auto quality, any other start asks
            // resolveQuality with false.
            qualitySlot = if (cachedOnly) {
                QualityPicker.INSTANCE.resolveAutoQuality(context)
            } else {
                QualityPicker.INSTANCE.resolveQuality(context, false)
            }
            composer.updateRememberedValue(qualitySlot)
        }
        var quality = qualitySlot as VideoQuality
        var fallbackSlot = composer.rememberedValue()
        if (fallbackSlot === empty) {
            val saved = qualityFallback
            // A saved fallback is used only if its quality's ordinal is strictly below the one
            // just resolved. With ordinals 1 and 2 it is kept; with equal ordinals, or a higher
            // saved one, it is dropped.
            fallbackSlot = if (saved == null || (saved.first as VideoQuality).ordinal >= quality.ordinal) null else saved
            composer.updateRememberedValue(fallbackSlot)
        }
        val fallback = fallbackSlot as Pair<*, *>?
        var statsSlot = composer.rememberedValue()
        if (statsSlot === empty) {
            // Created once per composition of this screen and shared by the listener, start and
            // watch effects and by every restart of the playlist.
            statsSlot = PlaybackStats("saver")
            composer.updateRememberedValue(statsSlot)
        }
        val stats = statsSlot as PlaybackStats
        var urlSlot = composer.rememberedValue()
        if (urlSlot === empty) {
            // The fallback's url wins; without one, the url comes from describeSelection for the
            // default and resolved qualities.
            val url = (fallback?.second as String?) ?: QualityPicker.INSTANCE.describeSelection(context, defaultQuality, quality, false)
            urlSlot = C.b_2.u(url)
            composer.updateRememberedValue(urlSlot)
        }
        val urlState = urlSlot as MutableState<Any?>
        var qualityStateSlot = composer.rememberedValue()
        if (qualityStateSlot === empty) {
            // Only the first composition changes the local quality to the fallback's; later
            // compositions read the current quality from qualityState, which retryWithLowerQuality
            // may lower.
            val fallbackQuality = fallback?.first as VideoQuality?
            if (fallbackQuality != null) {
                quality = fallbackQuality
            }
            qualityStateSlot = C.b_2.u(quality)
            composer.updateRememberedValue(qualityStateSlot)
        }
        val qualityState = qualityStateSlot as MutableState<Any?>
        var resumeSlot = composer.rememberedValue()
        if (resumeSlot === empty) {
            // resumeAt is read as (video id, position in ms). The prefetched pair from
            // VideoPrefetch is accepted only on a non-cached start for the same id and current
            // quality, with a requested position under 6000 ms. Then playback starts at 0: asking
            // for 4000 ms logs "-4000 ms off" and yields (id, 0), while 7000 ms keeps (id, 7000).
            resumeSlot = if (resumeAt != null) {
                val id = resumeAt.first as String
                val positionMs = (resumeAt.second as Number).toLong()
                var prefetched = VideoPrefetch.databaseProvider
                if (prefetched != null) {
                    if (cachedOnly || prefetched.first != id ||
                        (prefetched.second != qualityState.value || Math.abs(0L - positionMs) >= 6000L)
                    ) {
                        prefetched = null
                    }
                }
                if (prefetched != null) {
                    SaverLog.log("screensaver starts at the moment fetched ahead (" + (0L - positionMs) + " ms off)")
                    Pair(id, 0L)
                } else {
                    Pair(id, positionMs)
                }
            } else {
                null
            }
            composer.updateRememberedValue(resumeSlot)
        }
        var resume = resumeSlot as Pair<*, *>?
        var playlistSlot = composer.rememberedValue()
        if (playlistSlot === empty) {
            // For an online start, head is built from the asset whose id matches the resume id
            // (null when none matches). Every asset with a different id is shuffled and appended
            // after it, so the order of the rest changes each time this screen is first composed.
            if (!cachedOnly) {
                val all = VideoCatalog.selectionInstance.getAerials(context) as Iterable<*>
                var first: VideoAsset? = null
                for (item in all) {
                    if ((item as VideoAsset).id == (resume?.first as String?)) {
                        first = item
                        break
                    }
                }
                val head = S0.e_2.H(first)
                val rest = ArrayList<Any?>()
                for (item in all) {
                    if ((item as VideoAsset).id != first?.id) {
                        rest.add(item)
                    }
                }
                val shuffled = rest.toMutableList()
                Collections.shuffle(shuffled)
                playlistSlot = head + shuffled
            } else {
                // A cached-only start takes its order from the catalogue's getPlaylist, given the
                // selected aerial id and the resume id.
                playlistSlot = VideoCatalog.selectionInstance.getPlaylist(context, SaverSettings.selectedAerialId, resume?.first as String?)
            }
            composer.updateRememberedValue(playlistSlot)
        }
        val playlist = playlistSlot as List<*>
        var offsetSlot = composer.rememberedValue()
        if (offsetSlot === empty) {
            // The resume position applies only if the playlist really starts with the resumed
            // video; otherwise playback starts at 0. playlist.first() requires a non-empty
            // playlist.
            val startMs = if (resume != null) {
                val id = resume.first as String
                if ((playlist.first() as VideoAsset).id != id) {
                    resume = null
                }
                if (resume != null) (resume.second as Number).toLong() else 0L
            } else {
                0L
            }
            offsetSlot = startMs
            composer.updateRememberedValue(offsetSlot)
        }
        val startOffsetMs = (offsetSlot as Number).toLong()
        var playerSlot = composer.rememberedValue()
        if (playerSlot === empty) {
            // Built once with the quality current at first composition; later quality changes
            // reach the player through startPlaylist, not through a new player.
            playerSlot = VideoPrefetch.createPlayer(context, qualityState.value as VideoQuality)
            composer.updateRememberedValue(playerSlot)
        }
        val player = playerSlot as ExoPlayer
        val playIndexSlot = composer.rememberedValue()
        // Restored on later compositions and cast to MutableIntState. The listener, watch and
        // failure effects share it and skipToNext advances it.
        val playIndex = (if (playIndexSlot === empty) A.x(0, composer) else playIndexSlot) as MutableIntState
        val finishCountSlot = composer.rememberedValue()
        val finishCount = (if (finishCountSlot === empty) A.x(0, composer) else finishCountSlot) as MutableIntState
        var visibleSlot = composer.rememberedValue()
        if (visibleSlot === empty) {
            visibleSlot = C.b_2.u(false)
            composer.updateRememberedValue(visibleSlot)
        }
        val visible = visibleSlot as MutableState<Any?>
        var bufferingSlot = composer.rememberedValue()
        if (bufferingSlot === empty) {
            bufferingSlot = C.b_2.u(false)
            composer.updateRememberedValue(bufferingSlot)
        }
        val buffering = bufferingSlot as MutableState<Any?>
        var captionSlot = composer.rememberedValue()
        if (captionSlot === empty) {
            captionSlot = C.b_2.u(null)
            composer.updateRememberedValue(captionSlot)
        }
        val captionOverride: MutableState<Any?> = captionSlot as MutableState<Any?>
        val skipCountSlot = composer.rememberedValue()
        val skipCount = (if (skipCountSlot === empty) A.x(0, composer) else skipCountSlot) as MutableIntState
        var preparedSlot = composer.rememberedValue()
        if (preparedSlot === empty) {
            preparedSlot = C.b_2.u(false)
            composer.updateRememberedValue(preparedSlot)
        }
        val prepared = preparedSlot as MutableState<Any?>
        var retryingSlot = composer.rememberedValue()
        if (retryingSlot === empty) {
            retryingSlot = C.b_2.u(false)
            composer.updateRememberedValue(retryingSlot)
        }
        val retrying = retryingSlot as MutableState<Any?>
        var handlerSlot = composer.rememberedValue()
        if (handlerSlot === empty) {
            handlerSlot = Handler(Looper.getMainLooper())
            composer.updateRememberedValue(handlerSlot)
        }
        val handler = handlerSlot as Handler
        // The shown asset wraps around the playlist: playIndex 7 with 5 assets gives index 2. The
        // mod needs a non-zero size.
        val count = playIndex.intValue
        val size = playlist.size
        val current = playlist[count.mod(size)] as VideoAsset
        var surfaceSlot = composer.rememberedValue()
        if (surfaceSlot === empty) {
            surfaceSlot = C.b_2.u(null)
            composer.updateRememberedValue(surfaceSlot)
        }
        val surface = surfaceSlot as MutableState<Any?>
        var frozenSlot = composer.rememberedValue()
        if (frozenSlot === empty) {
            frozenSlot = C.b_2.u(null)
            composer.updateRememberedValue(frozenSlot)
        }
        val frozenFrame = frozenSlot as MutableState<Any?>
        // A frozen frame grabbed by stepVideo wins, then the poster argument, then the shared
        // display image.
        var cover = frozenFrame.value as ImageBitmap?
        if (cover == null) {
            cover = if (poster == null) SaverSettings.display else poster
        }
        // Once video frames are visible the cover aims for 0, otherwise for 1. The second argument
        // below is 240 while visible and 0 otherwise.
        val coverTarget = if (isStateTrue(visible)) 0.0f else 1.0f
        val coverSpec = l.d_2.l(if (visible.value as Boolean) 240 else 0, 6, null)
        var coverDoneSlot = composer.rememberedValue()
        if (coverDoneSlot === empty) {
            coverDoneSlot = StateLambdas(frozenFrame, 27)
            composer.updateRememberedValue(coverDoneSlot)
        }
        // The remembered callback built from frozenFrame is passed on together with the cover
        // target.
        val coverAlpha = l.e_2.b(coverTarget, coverSpec, "video transition", coverDoneSlot as Function1<*, *>, composer, 27648, 4)
        // The listener effect captures these objects, so it is rebuilt when any of them or the
        // default quality's ordinal changes. The rest of its state goes through the shared state
        // holders.
        val listenerChanged = composer.changedInstance(stats) or composer.changedInstance(player) or composer.changedInstance(playlist) or
            composer.changedInstance(context) or composer.changedInstance(handler) or composer.changed(defaultQuality.ordinal)
        var listenerSlot = composer.rememberedValue()
        if (listenerChanged || listenerSlot === empty) {
            listenerSlot = PlayerListenerEffect(
                player, stats, playlist, visible, context, prepared, finishCount, playIndex, skipCount, buffering,
                handler, retrying, qualityState, startOffsetMs, defaultQuality, urlState,
            )
            composer.updateRememberedValue(listenerSlot)
        }
        // The listener effect is handed over together with the player.
        C.b_2.d(player, listenerSlot as Function1<*, *>, composer)
        // The first two tests read dirty: bits 0x380000 equal to 1048576 mean onVideoLoaded
        // changed, and bits 0x70000 equal to 131072 mean onVideoShown changed.
        val startChanged = ((dirty and 0x380000) == 1048576) or ((dirty and 0x70000) == 131072) or
            composer.changedInstance(player) or composer.changedInstance(stats) or composer.changed(defaultQuality.ordinal) or composer.changedInstance(playlist)
        var startSlot = composer.rememberedValue()
        if (startChanged || startSlot === empty) {
            // Receives startOffsetMs, so the first item starts at the resume position computed
            // above.
            startSlot = SaverEffect(
                onVideoLoaded, onVideoShown, player, startOffsetMs, stats, defaultQuality, playlist, qualityState,
                urlState, null,
            )
            composer.updateRememberedValue(startSlot)
        }
        C.b_2.f(composer, player, startSlot as Function2<*, *, *>)
        val index = playIndex.intValue
        // Rebuilt when the shown asset or the player changes, and run again for each new playIndex
        // value passed next to it.
        val captionChanged = composer.changedInstance(current) or composer.changedInstance(player)
        var captionEffectSlot = composer.rememberedValue()
        if (captionChanged || captionEffectSlot === empty) {
            captionEffectSlot = EffectLambdas(current, player, captionOverride, visible, null, 6)
            composer.updateRememberedValue(captionEffectSlot)
        }
        C.b_2.f(composer, index, captionEffectSlot as Function2<*, *, *>)
        // The skip effect reacts to the skips flow and takes the surface and frozen frame that
        // stepVideo uses to grab a cover frame before moving.
        val skipChanged = composer.changedInstance(skips) or composer.changedInstance(playlist) or composer.changedInstance(player) or composer.changedInstance(handler)
        var skipSlot = composer.rememberedValue()
        if (skipChanged || skipSlot === empty) {
            skipSlot = VideoSkipEffect(
                skips, playlist, player, handler, skipCount, visible, qualityState, surface, frozenFrame, null,
            )
            composer.updateRememberedValue(skipSlot)
        }
        C.b_2.f(composer, skips, skipSlot as Function2<*, *, *>)
        // The limit effect is given skipCount and the visible flag, so each manual skip and each
        // change in visibility give it new inputs while it enforces videoLimitMs.
        val limitRound = skipCount.intValue
        val limitVisible = visible.value as Boolean
        val limitChanged = composer.changedInstance(playlist) or composer.changedInstance(player) or composer.changedInstance(handler)
        var limitEffectSlot = composer.rememberedValue()
        if (limitChanged || limitEffectSlot === empty) {
            limitEffectSlot = SaverEffect(
                videoLimitMs, playlist, visible, player, handler, skipCount, qualityState, surface, frozenFrame, null,
            )
            composer.updateRememberedValue(limitEffectSlot)
        }
        C.b_2.h(limitRound, limitVisible, limitEffectSlot as Function2<*, *, *>, composer)
        val watchRound = skipCount.intValue
        val watchVisible = visible.value as Boolean
        val watchBuffering = buffering.value as Boolean
        val keysChanged = composer.changedInstance(player) or composer.changedInstance(playlist) or composer.changedInstance(context) or
            composer.changed(defaultQuality.ordinal) or composer.changedInstance(stats)
        // onFinished's field in dirty; 256 means the composer reported it changed, which forces
        // the watch and failure effects to be rebuilt with the new callback.
        val onFinishedBits = dirty and 0x380
        val watchChanged = keysChanged or (onFinishedBits == 256)
        var watchSlot = composer.rememberedValue()
        if (watchChanged || watchSlot === empty) {
            watchSlot = PlaybackWatchEffect(
                player, onFinished, visible, buffering, qualityState, playlist, context, defaultQuality, urlState,
                stats, skipCount, finishCount, prepared, null,
            )
            composer.updateRememberedValue(watchSlot)
        }
        // The watch effect gets the skip round, visibility and buffering as inputs, so a change in
        // any of them gives it a new run.
        C.b_2.g(watchRound, watchVisible, watchBuffering, watchSlot as Function2<*, *, *>, composer)
        val finished = finishCount.intValue
        var finishSlot = composer.rememberedValue()
        if (onFinishedBits == 256 || finishSlot === empty) {
            // The failure effect captures onFinished and finishCount and is given the current
            // finishCount value next.
            finishSlot = FailureLimitEffect(onFinished, finishCount, null)
            composer.updateRememberedValue(finishSlot)
        }
        C.b_2.f(composer, finished, finishSlot as Function2<*, *, *>)
        val fill = Modifier.fillMaxSize()
        val factoryChanged = composer.changedInstance(player)
        var factorySlot = composer.rememberedValue()
        if (factoryChanged || factorySlot === empty) {
            // The factory and update lambdas share the player and surface state and differ only in
            // their last argument, 0 for the factory and 1 for the update.
            factorySlot = PlayerViewLambdas(player, surface, 0)
            composer.updateRememberedValue(factorySlot)
        }
        val factory = factorySlot as Function1<*, *>
        val updateChanged = composer.changedInstance(player)
        var updateSlot = composer.rememberedValue()
        if (updateChanged || updateSlot === empty) {
            updateSlot = PlayerViewLambdas(player, surface, 1)
            composer.updateRememberedValue(updateSlot)
        }
        S.f_2.androidView(factory, fill, updateSlot as Function1<*, *>, null, composer, 48, 20)
        // The cover box exists only while there is an image and its alpha has not reached 0; once
        // faded out, it is removed from the tree.
        if (cover != null && (coverAlpha.value as Number).toFloat() > 0.0f) {
            composer.startReplaceGroup(1099010052)
            val alphaChanged = composer.changed(coverAlpha)
            var layerSlot = composer.rememberedValue()
            if (alphaChanged || layerSlot === empty) {
                layerSlot = LayerLambdas(coverAlpha, 3)
                composer.updateRememberedValue(layerSlot)
            }
            // The layer lambda is rebuilt when coverAlpha changes, so the drawn layer follows the
            // animated value.
            val layered = fill.graphicsLayer(layerSlot as GraphicsLayerScope.() -> Unit)
            val measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compositeKeyHashCode
            // Folds the 64-bit key hash into 32 bits by XORing its halves: 0x0000000100000002
            // becomes 3.
            val compositeHash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentCompositionLocalMap
            val modifier = ModifierUtils.materialize(composer, layered)
            val nodeFactory = ComposeNodeSetters.Constructor
            // Node setup has to follow this order: create or reuse the node, then set the measure
            // policy, locals, key hash and modifier, then emit the children, then endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            C.b_2.D(composer, measurePolicy, ComposeNodeSetters.SetMeasurePolicy)
            C.b_2.D(composer, locals, ComposeNodeSetters.SetResolvedCompositionLocals)
            val setHash = ComposeNodeSetters.SetCompositeKeyHash
            // The key hash is written again only for a new node or when the stored value differs.
            if (composer.inserting || composer.rememberedValue() != compositeHash) {
                j1.r(compositeHash, composer, compositeHash, setHash)
            }
            C.b_2.D(composer, modifier, ComposeNodeSetters.SetModifier)
            ScreensaverParts.cover(cover, composer, 0)
            composer.endNode()
        } else {
            // The branch without a cover still opens a replace group, so both branches close with
            // the same endReplaceGroup.
            composer.startReplaceGroup(1064035046)
        }
        composer.endReplaceGroup()
        // No caption while the video is hidden. An override from the caption effect wins;
        // otherwise the asset's caption is asked for the start second, which is startOffsetMs /
        // 1000 on the first item (75500 ms gives 75) and 0 for later items.
        val caption: String? = if (visible.value as Boolean) {
            (captionOverride.value as String?)
                ?: current.caption(((if (playIndex.intValue == 0) startOffsetMs else 0L) / 1000).toInt())
        } else {
            null
        }
        // Shifting dirty left by 3 and masking 0x70 moves time's change bits into timeDisplay's
        // second field. 0xc00 fills shaded's field so timeDisplay does not compare it, and
        // defaults value 4 makes visible fall back to true.
        timeDisplay(caption, time, false, false, composer, ((dirty shl 3) and 0x70) or 0xc00, 4)
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing in the body can trigger recomposition; otherwise
    // the scope re-invokes this function with the original arguments and changed value.
    composer.endRestartGroup()?.updateScope(VideoSaverRestart(
        time, skips, onFinished, resumeAt, poster, onVideoShown, onVideoLoaded, cachedOnly, changed,
    ) as (Composer, Int) -> Unit)
}

/**
 * Casts the state's value, so a state holding anything other than a Boolean throws
 * ClassCastException.
 */
fun isStateTrue(state: MutableState<Any?>): Boolean = state.value as Boolean

/**
 * Records the selection in stats, then replaces the player's items with one media item per asset
 * at the current quality, starting at the given index and position and playing once prepared.
 */
@JvmName("preparePlayer")
fun startPlaylist(
    stats: PlaybackStats,
    defaultQuality: VideoQuality,
    player: ExoPlayer,
    list: List<*>,
    qualityState: MutableState<Any?>,
    urlState: MutableState<Any?>,
    index: Int,
    positionMs: Long,
) {
    // Stats are told the default quality, the current quality and the url before the new items are
    // built.
    stats.beginSelection(defaultQuality, qualityState.value as VideoQuality, urlState.value as String?)
    val items = ArrayList<Any?>(list.size)
    for (asset in list) {
        // Every asset is built with the same current quality; list order becomes the player's
        // order, so index refers to the same position in list.
        items.add(VideoPrefetch.buildMediaItem(asset as VideoAsset, qualityState.value as VideoQuality))
    }
    val impl = player
    // setMediaItems replaces the player's whole item list and seeks to index at positionMs, so the
    // caller must pass an index valid for list.
    impl.setMediaItems(items as List<MediaItem>, index, positionMs)
    impl.prepare()
    impl.playWhenReady = true
}

/** Bing photo screensaver: cycles the daily photos with their titles as caption. */
fun photoScreen(time: LocalDateTime, skips: Flow<*>, placeholder: ImageBitmap?, composer: Composer, changed: Int) {
    composer.startRestartGroup(150357502)
    val dirtyBase = changed or (if (composer.changedInstance(time)) 4 else 2) or (if (composer.changedInstance(skips)) 32 else 16)
    val dirty = dirtyBase or (if (composer.changedInstance(placeholder)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val context = composer.consume(LocalContext) as Context
        var holdSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (holdSlot === empty) {
            val sharedPreferences = context.getSharedPreferences("online_saver", 0)
            val defaultSeconds = 30
            val seconds = sharedPreferences.getInt("photo_seconds", 30)
            // Seconds outside 1..3600 fall back to 30: 0 gives 30000 ms and 45 gives 45000 ms. The
            // value is read once, so a later preference change takes effect on the next first
            // composition.
            holdSlot = (if (1 > seconds || seconds >= 3601) defaultSeconds else seconds) * 1000L
            composer.updateRememberedValue(holdSlot)
        }
        val holdMs = (holdSlot as Number).toLong()
        var photoSlot = composer.rememberedValue()
        if (photoSlot === empty) {
            photoSlot = C.b_2.u(null)
            composer.updateRememberedValue(photoSlot)
        }
        val photo = photoSlot as MutableState<Any?>
        var titleSlot = composer.rememberedValue()
        val blank = ""
        if (titleSlot === empty) {
            titleSlot = C.b_2.u("")
            composer.updateRememberedValue(titleSlot)
        }
        val title = titleSlot as MutableState<Any?>
        var prefsSlot = composer.rememberedValue()
        if (prefsSlot === empty) {
            prefsSlot = context.getSharedPreferences("online_saver", 0)
            composer.updateRememberedValue(prefsSlot)
        }
        val preferences = prefsSlot as SharedPreferences
        var lastPhotoSlot = composer.rememberedValue()
        if (lastPhotoSlot === empty) {
            // A missing stored value reads as null and is replaced by blank before being wrapped.
            val stored = preferences.getString("last_photo", "")
            lastPhotoSlot = C.b_2.u(stored ?: blank)
            composer.updateRememberedValue(lastPhotoSlot)
        }
        val lastPhoto = lastPhotoSlot as MutableState<Any?>
        var loadingSlot = composer.rememberedValue()
        if (loadingSlot === empty) {
            loadingSlot = C.b_2.u(false)
            composer.updateRememberedValue(loadingSlot)
        }
        val loading = loadingSlot as MutableState<Any?>
        val refreshSlot = composer.rememberedValue()
        val refresh = (if (refreshSlot === empty) A.x(0, composer) else refreshSlot) as MutableIntState
        val skipsChanged = composer.changedInstance(skips)
        var skipSlot = composer.rememberedValue()
        if (skipsChanged || skipSlot === empty) {
            // Connects the skips flow to the refresh counter, and is rebuilt only when a different
            // flow is passed.
            skipSlot = SkipCounterEffect(skips, refresh, null, 0)
            composer.updateRememberedValue(skipSlot)
        }
        C.b_2.f(composer, skips, skipSlot as Function2<*, *, *>)
        val fetching = loading.value as Boolean
        val contextChanged = composer.changedInstance(context)
        var fetchSlot = composer.rememberedValue()
        if (contextChanged || fetchSlot === empty) {
            // Given the loading flag's current value next, so it runs again whenever loading
            // flips; it writes the photo and title states.
            fetchSlot = BingFetchEffect(loading, photo, context, title, null, 0)
            composer.updateRememberedValue(fetchSlot)
        }
        C.b_2.f(composer, fetching, fetchSlot as Function2<*, *, *>)
        val round = refresh.intValue
        val cycleChanged = composer.changedInstance(context) or composer.changedInstance(preferences)
        var cycleSlot = composer.rememberedValue()
        if (cycleChanged || cycleSlot === empty) {
            // Given refresh.intValue next, so each change of that counter starts a new cycle with
            // holdMs, lastPhoto, preferences and the photo, title and loading states.
            cycleSlot = SaverEffect(holdMs, lastPhoto, context, preferences, photo, title, loading, refresh, null)
            composer.updateRememberedValue(cycleSlot)
        }
        C.b_2.f(composer, round, cycleSlot as Function2<*, *, *>)
        val black = V.u_2.b
        val shape = V.M_2.a
        val fill = Modifier.fillMaxSize()
        // The black background fills the screen, so every child below draws on it.
        val background = fill.background(Color(black.toULong()), shape)
        val measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compositeKeyHashCode
        val compositeHash = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = composer.currentCompositionLocalMap
        val modifier = ModifierUtils.materialize(composer, background)
        val nodeFactory = ComposeNodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        C.b_2.D(composer, measurePolicy, ComposeNodeSetters.SetMeasurePolicy)
        C.b_2.D(composer, locals, ComposeNodeSetters.SetResolvedCompositionLocals)
        val setHash = ComposeNodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeHash) {
            j1.r(compositeHash, composer, compositeHash, setHash)
        }
        C.b_2.D(composer, modifier, ComposeNodeSetters.SetModifier)
        val shown = photo.value as ImageBitmap?
        s3.a_2.a(
            shown ?: placeholder, 900, SaverMotion.accent, fill, "bing-saver", false,
            ScreensaverParts.bingFrame, composer, 1600944, 32,
        )
        // While no photo has loaded, a centred message is shown; the loading flag picks which of
        // the two resource strings is used.
        if ((photo.value as ImageBitmap?) == null) {
            composer.startReplaceGroup(1388661453)
            val message = s0.e_2.r(if (loading.value as Boolean) 2131493197 else 2131493196, composer)
            val style = SaverType.message
            val center = Alignment.Center
            SaverText.shadowedText(
                message, androidx.compose.foundation.layout.b_2.a.a(center), style, null, 0, false, 0, 0,
                composer, 384, 248,
            )
        } else {
            composer.startReplaceGroup(1349445182)
        }
        composer.endReplaceGroup()
        // A blank title drops the caption entirely; otherwise a title "Lake" becomes "Bing ·
        // Lake".
        var shownTitle: String? = title.value as String
        if (shownTitle!!.isBlank()) {
            shownTitle = null
        }
        timeDisplay(
            if (shownTitle != null) "Bing \u00b7 " + shownTitle else null, time, false, false, composer,
            (dirty shl 3) and 0x70, 12,
        )
        // Closes the background box opened above; the photo, the message and the clock overlay are
        // all its children.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(RestartLambdas(changed, 7, time, skips, placeholder) as (Composer, Int) -> Unit)
}

/** Ambient backdrop seeded by the current minute: an image and two random drift values. */
@JvmName("timeDisplay")
fun ambientScreen(list: List<*>, time: LocalDateTime, composer: Composer, changed: Int) {
    composer.startRestartGroup(465276475)
    // A parameter is compared only when its field in changed is still 0; the field for list covers
    // bits 6 and time's covers 0x30.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(list)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(time)) 32 else 16)
    }
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // Seconds and nanoseconds are dropped, so every time within one minute gives the same key
        // and the same look.
        val minute = time.withSecond(0).withNano(0)
        val size = list.size
        val background = SaverSettings.display
        val minuteChanged = composer.changed(minute)
        // The look is rebuilt when the list size, the minute or the shared display image changes.
        val keysChanged = composer.changed(size) or minuteChanged or composer.changed(background)
        var lookSlot = composer.rememberedValue()
        if (keysChanged || lookSlot === Composer.Empty) {
            // Seeding from the minute's hash makes the picks repeatable: the same list size and
            // minute give the same image and offsets on each rebuild.
            val seed = minute.hashCode()
            val random: Random = Random(seed)
            var image = SaverSettings.display
            // The shared display image takes priority; otherwise a random gallery item's bitmap is
            // used, and an empty list leaves no image.
            if (image == null) {
                val items = if (!list.isEmpty()) list else null
                image = if (items != null) {
                    val item = items[random.nextInt(0, list.size)] as GalleryItem?
                    item?.info?.bitmap
                } else {
                    null
                }
            }
            // Drawn after the image pick, so the offsets for a given minute differ depending on
            // whether a gallery item was chosen with nextInt first.
            val offsetX = random.nextFloat()
            val offsetY = random.nextFloat()
            val look = AmbientLook(image, offsetX, offsetY)
            composer.updateRememberedValue(look)
            lookSlot = look
        }
        val look = lookSlot as AmbientLook
        // The content lambda captures the look and the full time, so the display inside still sees
        // the exact time while the look stays fixed for the minute.
        val content = K.j_2.e(-1742800751, ComposeLambdaHolder(look, 3, time), composer)
        Backdrop.ambient(Modifier.fillMaxSize(), null, content, composer, 3078)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(RenderLambda(list, time, changed, 5) as (Composer, Int) -> Unit)
}

/** Clock and caption overlay; both drift slowly to avoid burn-in. */
@JvmName("captionOverlay")
fun timeDisplay(
    caption: String?,
    time: LocalDateTime,
    visible: Boolean,
    shaded: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var visibleArg = visible
    var shadedArg = shaded
    composer.startRestartGroup(1484592142)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(caption)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(time)) 32 else 16)
    }
    // Defaults bit 4 selects the default for visible and bit 8 the default for shaded. A defaulted
    // parameter gets its field filled (0x180 or 0xc00) so it is not compared.
    val visibleDefault = defaults and 4
    if (visibleDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(visibleArg)) 256 else 128)
    }
    val shadedDefault = defaults and 8
    if (shadedDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(shadedArg)) 2048 else 1024)
    }
    // Runs unless caption, time, visible and shaded all reported no change and bit 0 is clear.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // Both defaulted flags resolve to true, so a caller that defaults them gets a visible
        // clock over a shade.
        if (visibleDefault != 0) {
            visibleArg = true
        }
        if (shadedDefault != 0) {
            shadedArg = true
        }
        // Fades toward 1 when visible and 0 otherwise; the label "time" names this animation.
        val fade = l.e_2.b(if (visibleArg) 1.0f else 0.0f, l.d_2.l(2000, 6, null), "time", null, composer, 3120, 20)
        val topStart = Alignment.TopStart
        val measurePolicy = BoxLayout.boxMeasurePolicy(topStart, false)
        val keyHash = composer.compositeKeyHashCode
        val compositeHash = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = composer.currentCompositionLocalMap
        val fill = Modifier.fillMaxSize()
        val modifier = ModifierUtils.materialize(composer, fill)
        val nodeFactory = ComposeNodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        C.b_2.D(composer, measurePolicy, ComposeNodeSetters.SetMeasurePolicy)
        C.b_2.D(composer, locals, ComposeNodeSetters.SetResolvedCompositionLocals)
        val setHash = ComposeNodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeHash) {
            j1.r(compositeHash, composer, compositeHash, setHash)
        }
        C.b_2.D(composer, modifier, ComposeNodeSetters.SetModifier)
        val empty = Composer.Empty
        // The shade layer is drawn only when shaded is true, and the remembered drawing lambda is
        // created once.
        if (shadedArg) {
            composer.startReplaceGroup(-198872299)
            val shade = a.a_2.A(fill, "shade")
            var drawSlot = composer.rememberedValue()
            if (drawSlot === empty) {
                drawSlot = CaptionLambdas(15)
                composer.updateRememberedValue(drawSlot)
            }
            S.f_2.a(shade, drawSlot as Function1<*, *>, composer, 48)
        } else {
            composer.startReplaceGroup(-1888079794)
        }
        composer.endReplaceGroup()
        // Called on every composition; it returns the packed x and y offset that both the clock
        // layer and the caption layer read.
        val drift = driftOffset(time, composer)
        // The large-clock setting chooses the bold style, and its font size also feeds the clock
        // layer below.
        val bold = AppSettings.largeClock.value as Boolean
        val fontSize = (if (bold) SaverType.clockBold else SaverType.clock).fontSize
        val alpha = (fade.value as Number).toFloat()
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The clock is left out completely once the fade has reached 0 or the clock setting is
        // off.
        if (alpha > 0.0f && AppSettings.isScreensaverClock()) {
            composer.startReplaceGroup(-1868261091)
            val clock = ClockText.format(time, composer)
            // The bold style takes only the colour of clockTextStyle; the normal style keeps
            // clockTextStyle's colour and uses the clock style's font size.
            val style = if (bold) {
                SaverType.clockBold.copy(color = clockTextStyle.color)
            } else {
                clockTextStyle.copy(fontSize = fontSize)
            }
            // The clock sits at the top end when the clock-right setting is on, otherwise at the
            // top start.
            val aligned = boxScope.a(if (AppSettings.getClockRight()) Alignment.TopEnd else topStart)
            val side = captionHorizontalPadding
            val padded = aligned.padding(start = side.dp, top = captionTopPadding.dp, end = side.dp)
            // The clock layer captures fontSize, drift and fade, so it is rebuilt when any of them
            // changes.
            val layerChanged = composer.changed(fontSize) or composer.changed(fade) or composer.changed(drift)
            var layerSlot = composer.rememberedValue()
            if (layerChanged || layerSlot === empty) {
                layerSlot = ClockLayer(fontSize, drift, fade)
                composer.updateRememberedValue(layerSlot)
            }
            SaverText.shadowedText(
                clock, padded.graphicsLayer(layerSlot as GraphicsLayerScope.() -> Unit), style, null, 0, false, 0, 0,
                composer, 0, 248,
            )
        } else {
            composer.startReplaceGroup(-1888079794)
        }
        composer.endReplaceGroup()
        // A null caption becomes an empty string, so the animated content below always gets a
        // String and can move from a caption to nothing.
        val text = caption ?: ""
        // The caption sits at the bottom start, 56 dp in and 44 dp up, and is moved by the same
        // drift as the clock.
        val captionModifier = boxScope.a(Alignment.BottomStart).padding(start = 56.dp, bottom = 44.dp)
        val driftChanged = composer.changed(drift)
        var offsetSlot = composer.rememberedValue()
        if (driftChanged || offsetSlot === empty) {
            offsetSlot = OffsetLayer(1, drift)
            composer.updateRememberedValue(offsetSlot)
        }
        val layered = captionModifier.graphicsLayer(offsetSlot as GraphicsLayerScope.() -> Unit)
        var transitionSlot = composer.rememberedValue()
        if (transitionSlot === empty) {
            transitionSlot = CaptionLambdas(16)
            composer.updateRememberedValue(transitionSlot)
        }
        androidx.compose.animation.b_2.a(
            text, layered, transitionSlot as Function1<*, *>, null, "caption", null, ScreensaverParts.captionContent,
            composer, 1597824, 40,
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(ClockRestart(caption, time, visibleArg, shadedArg, changed, defaults) as (Composer, Int) -> Unit)
}

/** Photo slideshow over the user's photo sources, falling back to daily and then built-in ones. */
fun slideshowScreen(
    time: LocalDateTime,
    skips: Flow<*>,
    selected: WallpaperSource?,
    host: SlideshowHost?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1073444270)
    // time and skips are compared on every call, while selected is compared only when its field in
    // changed is 0.
    var dirtyBase = (if (composer.changedInstance(time)) 4 else 2) or changed or (if (composer.changedInstance(skips)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirtyBase = dirtyBase or (if (composer.changed(selected)) 256 else 128)
    }
    // Defaults bit 8 selects the default for host, which resolves to null inside the body.
    val hostDefault = defaults and 8
    var hostArg = host
    val dirty = if (hostDefault != 0) {
        dirtyBase or 0xc00
    } else {
        dirtyBase or (if (composer.changed(host)) 2048 else 1024)
    }
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (hostDefault != 0) {
            hostArg = null
        }
        val reducedMotion = composer.consume(LocalReducedMotion) as Boolean
        val context = composer.consume(LocalContext) as Context
        val sourcesChanged = composer.changed(SaverSettings.items)
        var playlistSlot = composer.rememberedValue()
        val photoKind = SourceKind.Photo
        val empty = Composer.Empty
        // The pool is rebuilt when the shared source list changes. Photo sources other than
        // "photo:bingrotation" come first; if there are none, Daily sources are used, and if there
        // are none of those either, Builtin ones.
        if (sourcesChanged || playlistSlot === empty) {
            val photos = ArrayList<Any?>()
            for (item in SaverSettings.items as Iterable<*>) {
                val source = item as WallpaperSource
                if (source.kind == photoKind && source.id != "photo:bingrotation") {
                    photos.add(item)
                }
            }
            var pool: List<*> = photos
            if (photos.isEmpty()) {
                val daily = ArrayList<Any?>()
                for (item in SaverSettings.items as Iterable<*>) {
                    if ((item as WallpaperSource).kind == SourceKind.Daily) {
                        daily.add(item)
                    }
                }
                pool = daily
            }
            if (pool.isEmpty()) {
                val builtin = ArrayList<Any?>()
                for (item in SaverSettings.items as Iterable<*>) {
                    if ((item as WallpaperSource).kind == SourceKind.Builtin) {
                        builtin.add(item)
                    }
                }
                pool = builtin
            }
            // In Photos mode with single selection on, only sources whose ids are saved as chosen
            // remain.
            if (SaverSettings.screensaverMode() == SaverMode.Photos) {
                val onlyChosen = isSingleSelection(context, false)
                val chosen = getSavedSelection(context, false) as Set<*>
                if (onlyChosen) {
                    val picked = ArrayList<Any?>()
                    for (item in pool) {
                        if (chosen.contains((item as WallpaperSource).id)) {
                            picked.add(item)
                        }
                    }
                    // When none of the pool is chosen, pool.take(1) of the unfiltered pool
                    // is used instead.
                    pool = if (picked.isEmpty()) pool.take(1) else picked
                }
            }
            // The pool is shuffled. A selected source then goes first, built into head, and every
            // source with a different id follows in shuffled order, so a pool [a, b, c] with b
            // selected starts with b.
            var ordered: List<*> = pool.toMutableList()
            Collections.shuffle(ordered)
            if (selected != null) {
                val head = S0.e_2.F(selected)
                val rest = ArrayList<Any?>()
                for (item in ordered) {
                    if ((item as WallpaperSource).id != selected.id) {
                        rest.add(item)
                    }
                }
                ordered = head + rest
            }
            playlistSlot = ordered
            composer.updateRememberedValue(playlistSlot)
        }
        val playlist = playlistSlot as List<*>
        val counterSlot = composer.rememberedValue()
        val counter = (if (counterSlot === empty) A.x(0, composer) else counterSlot) as MutableIntState
        var shownSlot = composer.rememberedValue()
        if (shownSlot === empty) {
            shownSlot = C.b_2.u(null)
            composer.updateRememberedValue(shownSlot)
        }
        val shownPhoto = shownSlot as MutableState<Any?>
        var ambientSlot = composer.rememberedValue()
        if (ambientSlot === empty) {
            ambientSlot = C.b_2.u(false)
            composer.updateRememberedValue(ambientSlot)
        }
        val showAmbient = ambientSlot as MutableState<Any?>
        var holdSlot = composer.rememberedValue()
        if (holdSlot === empty) {
            val sharedPreferences = context.getSharedPreferences("local_saver_selection", 0)
            val defaultSeconds = 18
            val seconds = sharedPreferences.getInt("photo_seconds", 18)
            // Seconds outside 1..3600 fall back to 18, read from "local_saver_selection" rather
            // than the online preferences.
            holdSlot = (if (1 > seconds || seconds >= 3601) defaultSeconds else seconds) * 1000L
            composer.updateRememberedValue(holdSlot)
        }
        val holdMs = (holdSlot as Number).toLong()
        // Half the hold time, capped at 2000 ms: a 3000 ms hold fades in 1500 ms, and the default
        // 18000 ms hold fades in 2000 ms.
        val fadeMs = Math.min(2000, (holdMs / 2).toInt())
        val round = counter.intValue
        val playlistChanged = composer.changedInstance(playlist)
        // host's field in dirty; 2048 means the composer reported a new host, which forces the
        // cycle and hold effects to be rebuilt.
        val hostBits = dirty and 0x1c00
        val cycleChanged = playlistChanged or (hostBits == 2048)
        var cycleSlot = composer.rememberedValue()
        if (cycleChanged || cycleSlot === empty) {
            cycleSlot = SlideshowEffect(playlist, hostArg, holdMs, showAmbient, counter, shownPhoto, null)
            composer.updateRememberedValue(cycleSlot)
        }
        // Given the playlist and the counter's value, so each counter change or new playlist
        // starts the cycle again.
        C.b_2.h(playlist, round, cycleSlot as Function2<*, *, *>, composer)
        val hasPhoto = (shownPhoto.value as Pair<*, *>?) != null
        val fadeChanged = (hostBits == 2048) or composer.changed(fadeMs)
        var fadeSlot = composer.rememberedValue()
        if (fadeChanged || fadeSlot === empty) {
            fadeSlot = PhotoHoldEffect(hostArg, fadeMs, shownPhoto, null)
            composer.updateRememberedValue(fadeSlot)
        }
        // Given whether a photo is shown, so the hold effect runs again when the first photo
        // appears or the shown photo is cleared.
        C.b_2.f(composer, hasPhoto, fadeSlot as Function2<*, *, *>)
        val skipsChanged = composer.changedInstance(skips)
        var skipSlot = composer.rememberedValue()
        var caption: String? = null
        if (skipsChanged || skipSlot === empty) {
            skipSlot = SkipCounterEffect(skips, counter, null, 1)
            composer.updateRememberedValue(skipSlot)
        }
        C.b_2.f(composer, skips, skipSlot as Function2<*, *, *>)
        // In ambient mode the backdrop is drawn instead. Because this path returns early, it has
        // to close its replace group and the restart group itself and register its own restart
        // lambda.
        if (showAmbient.value as Boolean) {
            composer.startReplaceGroup(1350623464)
            // The shifted dirty bits carry time's change state into ambientScreen's second field,
            // and 6 fills the list field so the empty list is not compared.
            ambientScreen(emptyList<Any?>(), time, composer, ((dirty shl 3) and 0x70) or 6)
            composer.endReplaceGroup()
            composer.endRestartGroup()?.updateScope(SlideshowRestart(time, skips, selected, hostArg, changed, defaults, 0) as (Composer, Int) -> Unit)
            return
        }
        // An empty replace group mirrors the ambient branch, so the group structure matches
        // whichever branch ran.
        composer.startReplaceGroup(1308735024)
        composer.endReplaceGroup()
        s3.a_2.a(
            shownPhoto.value as Pair<*, *>?, fadeMs, LinearOutSlowInEasing, null, "photo", false,
            K.j_2.e(526443676, PhotoFrameContent(reducedMotion), composer), composer, 1597440, 40,
        )
        val current = shownPhoto.value as Pair<*, *>?
        val photoIndex = if (current != null) (current.first as Number).toInt() else 0
        var size = playlist.size
        if (size < 1) {
            size = 1
        }
        val source = playlist.getOrNull(photoIndex.mod(size)) as WallpaperSource?
        if (source != null && source.kind != photoKind) {
            val subtitle = source.caption
            if (subtitle != null) {
                if (!subtitle.isBlank()) {
                    caption = subtitle
                }
                if (caption == null) {
                    caption = source.title
                }
            } else {
                caption = source.title
            }
        }
        // The clock shows when there is no host, or once a photo is on screen; defaults value 8
        // makes shaded fall back to true.
        timeDisplay(
            caption, time, hostArg == null || (shownPhoto.value as Pair<*, *>?) != null, false, composer,
            (dirty shl 3) and 0x70, 8,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(SlideshowRestart(time, skips, selected, hostArg, changed, defaults, 1) as (Composer, Int) -> Unit)
}

/** Animated container that shows the screensaver content for the current mode. */
fun screensaverLayer(
    visible: Boolean,
    list: List<*>?,
    clockNow: MutableState<Any?>,
    skips: DrawCanvas,
    overlay: FilmMarker?,
    image: ImageBitmap?,
    onDismiss: (() -> Unit)?,
    showContent: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(1071528277)
    val dirtyVisible = if ((changed and 6) == 0) changed or (if (composer.changed(visible)) 4 else 2) else changed
    val dirtyKeys = (if ((changed and 0x30) == 0) dirtyVisible or (if (composer.changedInstance(list)) 32 else 16) else dirtyVisible) or
        (if (composer.changed(clockNow)) 256 else 128) or (if (composer.changedInstance(skips)) 2048 else 1024)
    // Defaults bits 0x10, 0x20, 0x40 and 0x80 mark overlay, image, onDismiss and showContent as
    // not passed; each defaulted one gets its field filled so it is not compared.
    val overlayDefault = defaults and 0x10
    var overlayArg = overlay
    val dirtyOverlay = if (overlayDefault != 0) {
        dirtyKeys or 0x6000
    } else {
        dirtyKeys or (if (composer.changed(overlay)) 16384 else 8192)
    }
    val imageDefault = defaults and 0x20
    var imageArg = image
    val dirtyImage = if (imageDefault != 0) {
        dirtyOverlay or 0x30000
    } else {
        dirtyOverlay or (if (composer.changedInstance(image)) 131072 else 65536)
    }
    val dismissDefault = defaults and 0x40
    var dismissArg = onDismiss
    val dirtyDismiss = if (dismissDefault != 0) {
        dirtyImage or 0x180000
    } else {
        dirtyImage or (if (composer.changedInstance(onDismiss)) 1048576 else 524288)
    }
    var showArg = showContent
    val showBits = if ((defaults and 0x80) == 0) {
        if (composer.changedInstance(showContent)) 8388608 else 4194304
    } else {
        4194304
    }
    var dirty = dirtyDismiss or showBits
    // Runs unless every parameter reported no change and bit 0 is clear.
    if (composer.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
        composer.startDefaults()
        // When bit 0 is set and the stored defaults are still valid, the defaults block is skipped
        // and showContent's field (bits 22 to 24, cleared by 0xfe3fffff) is reset.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirty = if ((defaults and 0x80) != 0) dirty and 0xfe3fffff.toInt() else dirty
        } else {
            if (overlayDefault != 0) {
                overlayArg = null
            }
            if (imageDefault != 0) {
                imageArg = null
            }
            val empty = Composer.Empty
            // The default dismiss lambda is created once and then reused across compositions.
            if (dismissDefault != 0) {
                var dismissSlot = composer.rememberedValue()
                if (dismissSlot === empty) {
                    dismissSlot = SaverLambdas(15)
                    composer.updateRememberedValue(dismissSlot)
                }
                dismissArg = dismissSlot as () -> Unit
            }
            if ((defaults and 0x80) != 0) {
                // visible's field equal to 4 means visible changed, so the default showContent,
                // which captures visible, is rebuilt.
                val visibleChanged = (dirty and 0xe) == 4
                var showSlot = composer.rememberedValue()
                if (visibleChanged || showSlot === empty) {
                    showSlot = ShowContentDefault(0, visible)
                    composer.updateRememberedValue(showSlot)
                }
                showArg = showSlot as () -> Unit
                dirty = dirty and 0xfe3fffff.toInt()
            }
        }
        composer.endDefaults()
        // Wraps the chosen showContent lambda so the content below reads the latest one without
        // being rebuilt when it changes.
        val showState = C.b_2.C(showArg, composer)
        val mode = SaverSettings.screensaverMode()
        val desktop = mode == SaverMode.DesktopResume
        // Videos and Aerial enter with no fade, and so does DesktopResume when motion is selected.
        // Every other case fades in over 240 ms with motion selected or 1200 ms without: Photos
        // without motion takes 1200 ms.
        val enterMs = if (mode != SaverMode.Videos && mode != SaverMode.Aerial &&
            (!desktop || !SaverSettings.isMotionSelected())
        ) {
            if (SaverSettings.isMotionSelected()) 240 else 1200
        } else {
            0
        }
        val easing = Palette.accent
        val enter = fadeIn(tween(enterMs, easing = easing))
        val exit = fadeOut(
            tween(if (SaverSettings.isMotionSelected() && !ScreensaverParts.isLiveMode(SaverSettings.screensaverMode())) 0 else 220, easing = easing),
        )
        // The content captures the mode read in this composition, along with every resolved
        // argument and the showContent state.
        val content = K.j_2.e(
            -1142661251,
            ScreensaverContent(clockNow, visible, overlayArg, skips, mode, desktop, imageArg, dismissArg, showState, list),
            composer,
        )
        androidx.compose.animation.b_2.c(
            visible, Modifier.fillMaxSize(), enter, exit, null, content, composer,
            (dirty and 0xe) or 0x30030, 16,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(ScreensaverRestart(
        visible, list, clockNow, skips, overlayArg, imageArg, dismissArg, showArg, changed, defaults,
    ) as (Composer, Int) -> Unit)
}

/** Full-screen message on black; runs the dismiss effect once. */
@JvmName("textMessage")
fun messageScreen(messageRes: Int, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(552512374)
    val dirty = (if (composer.changed(messageRes)) 4 else 2) or changed or (if (composer.changedInstance(onDismiss)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // onDismiss's field equal to 32 means a new callback, so the dismiss effect is rebuilt to
        // capture it.
        val dismissChanged = (dirty and 0x70) == 32
        var dismissSlot = composer.rememberedValue()
        if (dismissChanged || dismissSlot === Composer.Empty) {
            dismissSlot = DismissEffect(onDismiss, null, 2)
            composer.updateRememberedValue(dismissSlot)
        }
        val dismissEffect = dismissSlot as Function2<*, *, *>
        // Keyed on Unit, so the key itself stays the same across recompositions; only the effect
        // object passed with it changes when onDismiss does.
        C.b_2.f(composer, Unit, dismissEffect)
        val black = V.u_2.b
        val shape = V.M_2.a
        val background = Modifier.fillMaxSize().background(Color(black.toULong()), shape)
        // The box centres its single child, the padded message text.
        val measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.Center, false)
        val keyHash = composer.compositeKeyHashCode
        val compositeHash = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = composer.currentCompositionLocalMap
        val modifier = ModifierUtils.materialize(composer, background)
        val nodeFactory = ComposeNodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        C.b_2.D(composer, measurePolicy, ComposeNodeSetters.SetMeasurePolicy)
        C.b_2.D(composer, locals, ComposeNodeSetters.SetResolvedCompositionLocals)
        val setHash = ComposeNodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeHash) {
            j1.r(compositeHash, composer, compositeHash, setHash)
        }
        C.b_2.D(composer, modifier, ComposeNodeSetters.SetModifier)
        // Resolves the string resource inside composition, so the text follows the current
        // configuration.
        val message = s0.e_2.r(messageRes, composer)
        val style = SaverType.message
        SaverText.shadowedText(
            message, Modifier.padding(40.dp), style, null, 0, false, 3, 0,
            composer, 1573296, 184,
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(MessageRestart(messageRes, changed, onDismiss) as (Composer, Int) -> Unit)
}

/** Restarts the playlist one quality step lower at the current position. */
fun retryWithLowerQuality(
    player: ExoPlayer,
    list: List<*>,
    context: Context,
    defaultQuality: VideoQuality,
    qualityState: MutableState<Any?>,
    urlState: MutableState<Any?>,
    stats: PlaybackStats,
    reloads: MutableIntState,
    url: String,
    rememberFallback: Boolean,
) {
    val impl = player
    // The player's current index is clamped into the playlist's index range: -1 becomes 0, and 9
    // with 5 items becomes 4. An empty range throws IllegalArgumentException before any state
    // changes.
    var index = impl.currentMediaItemIndex
    val indices = S0.e_2.z(list)
    val last = indices.last
    if (indices.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $indices.")
    }
    if (index < 0) {
        index = 0
    } else if (index > last) {
        index = last
    }
    val playedMs = impl.currentPosition
    // A negative position reads as 0, so the restart never seeks before the start.
    val positionMs = if (playedMs < 0L) 0L else playedMs
    val failed = qualityState.value as VideoQuality
    // Records the failing quality and url; the Boolean it returns decides below whether this
    // fallback is remembered.
    val exhausted = QualityPicker.INSTANCE.recordFallback(context, defaultQuality, failed, url)
    // DolbyVision steps to Uhd and every other quality to Hd, so an Hd failure restarts at Hd
    // again.
    val lower = when (qualityState.value as VideoQuality) {
        VideoQuality.DolbyVision -> VideoQuality.Uhd
        else -> VideoQuality.Hd
    }
    qualityState.value = lower
    // Stored only when requested and recordFallback returned false; screensaverScreen reads the
    // pair the next time its slots are first filled.
    if (rememberFallback && !exhausted) {
        val fallbackQuality = qualityState.value as VideoQuality
        qualityFallback = Pair(fallbackQuality, url)
    }
    // The url is set before startPlaylist, which passes it to stats.beginSelection for the new
    // selection.
    urlState.value = url
    startPlaylist(stats, defaultQuality, impl, list, qualityState, urlState, index, positionMs)
    // Counted only after the restart has been started, so observers of reloads see the new quality
    // already in qualityState.
    reloads.intValue = reloads.intValue + 1
}

/**
 * Hides the video, counts one more play and seeks to the start of the next item, wrapping from the
 * last item to 0; playbackState 1 is Media3's idle state, which needs prepare before it plays
 * again. With no items only the flag and the counter change.
 */
fun skipToNext(player: ExoPlayer, visible: MutableState<Any?>, playCount: MutableIntState) {
    visible.value = false
    playCount.intValue = playCount.intValue + 1
    val base = player
    if (base.mediaItemCount != 0) {
        val impl = player
        val next = impl.currentMediaItemIndex + 1
        val count = base.mediaItemCount
        base.seekTo(next.mod(count), 0L)
        if (impl.playbackState == 1) {
            impl.prepare()
        }
    }
}

/**
 * Moves by [step] items; when supported, the current frame is grabbed first and kept as cover
 * so the switch does not flash. Nothing happens if another skip started meanwhile.
 */
@JvmName("recycleFrameAfterDelay")
suspend fun stepVideo(
    player: ExoPlayer,
    handler: Handler,
    skipCount: MutableIntState,
    visible: MutableState<Any?>,
    qualityState: MutableState<Any?>,
    surface: MutableState<Any?>,
    frozenFrame: MutableState<Any?>,
    step: Int,
) {
    // With fewer than two items there is nothing to switch to, so no frame is grabbed and nothing
    // moves.
    if (player.mediaItemCount < 2) {
        return
    }
    // The skip round and index are captured before the suspending grab, so a skip or item change
    // during the wait can be detected.
    val round = skipCount.intValue
    val index = player.currentMediaItemIndex
    // A frame is grabbed only while the video is visible, copying is supported and the quality is
    // not DolbyVision. The grab is cut off after 160 ms, and a timeout leaves bitmap null.
    val bitmap: Bitmap? = if (!isStateTrue(visible) || !WallpaperFrames.canCopy() ||
        qualityState.value == VideoQuality.DolbyVision
    ) {
        null
    } else {
        withTimeoutOrNull(160L, FrameLambdas(surface, null, 3) as suspend CoroutineScope.() -> Any?) as Bitmap?
    }
    // Proceeds only if no other skip bumped skipCount and the player is still on the same item;
    // otherwise the grabbed bitmap is recycled below.
    if (round == skipCount.intValue) {
        val impl = player
        if (index == impl.currentMediaItemIndex) {
            if (bitmap != null) {
                // Becomes the cover, so the screen keeps showing this frame until visible turns
                // true again.
                frozenFrame.value = bitmap.asImageBitmap()
            }
            // Drops every pending callback on the shared handler before hiding the video and
            // seeking.
            handler.removeCallbacksAndMessages(null)
            visible.value = false
            // Only the sign of step counts: step 5 moves one item forward and -3 one back. The mod
            // wraps, so index 0 with step -1 and 4 items seeks to 3.
            val target = Integer.signum(step) + index
            val count = impl.mediaItemCount
            impl.seekTo(target.mod(count), 0L)
            // playbackState 1 is Media3's idle state, which needs prepare before playback resumes.
            if (impl.playbackState == 1) {
                impl.prepare()
                return
            }
            return
        }
    }
    // Reached only when the step was abandoned; the unused bitmap is recycled.
    bitmap?.recycle()
}

/** Animates between 0 and 1 forever, one minute each way. */
suspend fun pulseForever(animatable: Animatable<Float, AnimationVector1D>) {
    // The first leg runs from the current value to 1; the loop has no exit, so it ends only when
    // the calling coroutine is cancelled.
    animatable.animateTo(1.0f, tween(60000, easing = LinearOutSlowInEasing))
    while (true) {
        animatable.animateTo(0.0f, tween(60000, easing = LinearOutSlowInEasing))
        animatable.animateTo(1.0f, tween(60000, easing = LinearOutSlowInEasing))
    }
}

/** Whether the desktop wallpaper can simply be resumed instead of starting a separate screensaver. */
fun canResumeDesktopWallpaper(context: Context): Boolean {
    // In DesktopResume mode the answer is simply whether motion is selected.
    if (SaverSettings.screensaverMode() == SaverMode.DesktopResume) {
        return SaverSettings.isMotionSelected()
    }
    // Otherwise only Videos mode with a video selected and no stored video duration can resume;
    // any other case returns false.
    if (SaverSettings.isVideoSelected() && SaverSettings.screensaverMode() == SaverMode.Videos && getVideoDurationMillis(context) == null) {
        val wallpaper = SaverSettings.selectedId
        val videos = ArrayList<Any?>()
        for (item in SaverSettings.items as Iterable<*>) {
            if ((item as WallpaperSource).kind == SourceKind.Video) {
                videos.add(item)
            }
        }
        val ids = ArrayList<Any?>(videos.size)
        for (item in videos) {
            // Ids are compared without their "video:" prefix, the same form used for the saved
            // selection and the current wallpaper.
            ids.add((item as WallpaperSource).id.removePrefix("video:"))
        }
        val onlyChosen = isSingleSelection(context, true)
        val chosen = getSavedSelection(context, true) as Set<*>
        val matches: Boolean
        if (!ids.isEmpty()) {
            // "videos:mine" stands for the whole video list rather than one video.
            val mine = wallpaper == "videos:mine"
            val current = wallpaper.removePrefix("video:")
            // With single selection on, the chosen ids must match: all of them when the wallpaper
            // is "videos:mine", or the list built from the current id otherwise. If no id is
            // chosen, kept is built from the only id when exactly one exists, or from null.
            // Without single selection, "videos:mine" or a single video always matches.
            if (mine || ids.contains(current)) {
                if (onlyChosen) {
                    val picked = ArrayList<Any?>()
                    for (id in ids) {
                        if (chosen.contains(id as String)) {
                            picked.add(id)
                        }
                    }
                    var kept: List<*> = picked
                    if (picked.isEmpty()) {
                        kept = S0.e_2.H(if (ids.size == 1) ids[0] else null)
                    }
                    matches = if (mine) kept == ids else kept == S0.e_2.F(current)
                } else {
                    matches = mine || ids.size == 1
                }
            } else {
                matches = false
            }
        } else {
            matches = false
        }
        if (matches) {
            return true
        }
    }
    return false
}

/**
 * Slow drift against burn-in: a new random target every two minutes, animated over six seconds.
 * Returns the x and y offsets packed as float bits into one long.
 */
fun driftOffset(now: LocalDateTime, composer: Composer): Long {
    // Counts two-minute blocks since the epoch, 720 per day: at 10:35 the minute part is (35 +
    // 600) / 2 = 317, added to the day's 720 multiple.
    val daySlots = now.toLocalDate().toEpochDay() * 720
    val minutes = now.hour * 60
    val slot = daySlots + (now.minute + minutes) / 2
    val slotChanged = composer.changed(slot)
    var randomSlot = composer.rememberedValue()
    val empty = Composer.Empty
    if (slotChanged || randomSlot === empty) {
        // Seeded with the block number, so every composition within the same two minutes draws the
        // same target.
        randomSlot = Random(slot)
        composer.updateRememberedValue(randomSlot)
    }
    val random = randomSlot as Random
    // Keyed on the same block as the Random above, so both slots refresh together and the target
    // is drawn from a fresh Random.
    val targetChanged = composer.changed(slot)
    var targetSlot = composer.rememberedValue()
    if (targetChanged || targetSlot === empty) {
        val first = random.nextFloat()
        val two = 2f
        val one = 1f
        // nextFloat is in [0, 1), so x lands in [-24, 24) dp and y in [-14, 14) dp; a draw of 0.75
        // gives (1.5 - 1) × 24 = 12 dp.
        val x = (first * two - one) * driftXDp
        val y = (random.nextFloat() * two - one) * driftYDp
        // Packs the floats' raw bits as x high and y low, then unpacks them, so the DpOffset holds
        // exactly the drawn values.
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val offset = DpOffset(Float.fromBits((packed ushr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp)
        composer.updateRememberedValue(offset)
        targetSlot = offset
    }
    val target = targetSlot as DpOffset
    val targetX = target.x.value
    val easing = Palette.easeInOut
    val driftX = l.e_2.b(targetX, l.d_2.l(6000, 2, easing), "drift-x", null, composer, 0, 8)
    val driftY = l.e_2.b(target.y.value, l.d_2.l(6000, 2, easing), "drift-y", null, composer, 0, 8)
    val dx = driftX.value as Float
    val dy = driftY.value as Float
    val high = dx.toRawBits().toLong()
    // Returns the animated values packed the same way, x in the high 32 bits and y in the low 32,
    // for the clock and caption layers to unpack.
    return (dy.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}
