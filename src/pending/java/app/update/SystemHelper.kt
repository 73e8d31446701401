/*
 * Collects static helpers on the companion of an abstract class whose subclasses supply applyLevel
 * and notifyLevel. The helpers cover device probing through system properties and reflection,
 * pausing or stopping another app's media session with a delayed recheck, scope bookkeeping in
 * scatter maps, color contrast math, TLS trust on old Android releases, permission checks, and
 * several Compose dialogs and layout helpers. Most helpers stand alone. The shared pieces are
 * these: relativeLuminance feeds pickTextColor, x509TrustManager feeds the socket factory cached
 * in legacySocketFactory, loadBacklightController feeds readBacklightLevel, and addScope and the
 * two removeScope functions share one value layout. The file-wide suppression lets the code reach
 * library members that are not public, such as the coroutine and font-resolver internals used
 * below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.update

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.Trace
import android.provider.Settings
import android.util.Log
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.cec.BacklightEnvelope
import app.cec.CompositeTrustManager
import app.peltedex.SessionStore
import app.frost.FrostButton
import app.guard.ForegroundRecord
import app.guard.SessionRecheckTask
import app.guard.SessionState
import app.home.ActiveQuiz
import app.home.DisplayViewModel
import app.home.QuizDialogContent
import island.IslandTrack
import island.MediaAction
import island.PlayerBarContent
import island.PressableContent
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Subclasses implement applyLevel and notifyLevel. Everything else lives in the companion as
 * JvmStatic functions that Java can call without an instance.
 */
@Suppress("DEPRECATION")
abstract class SystemHelper {
    abstract fun applyLevel(backlight: Int)

    abstract fun notifyLevel(level: Int)

    companion object {
        private const val TAG = "HaloQuizPause"

        // Built lazily by applyLegacyTrust under the class lock and reused by every later call. It
        // stays null until the first HTTPS connection on a release below API 24 succeeds in
        // building it.
        @JvmField
        var legacySocketFactory: SSLSocketFactory? = null

        // When set, loadBacklightController, and therefore readBacklightLevel, return null before
        // any reflection is attempted.
        @JvmField
        var tclBacklightBlocked: Boolean = false

        // Calls the hidden SystemProperties.get(String) by reflection. A missing class or method,
        // an access failure or a non-string result all become null, so callers treat null and an
        // empty value alike with ?: "".
        @JvmStatic
        fun getSystemProperty(name: String): String? =
            runCatching {
                Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
                    .invoke(null, name) as String
            }.getOrNull()

        // Performs the same reflective lookup as getSystemProperty, with the same null-on-failure
        // result; findHomepageComponent uses this variant.
        @JvmStatic
        fun getSystemPropertyOrNull(name: String): String? =
            runCatching {
                Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
                    .invoke(null, name) as String
            }.getOrNull()

        /** True when [component] belongs to another package and resolves to an installed activity. */
        @JvmStatic
        fun Context.isExternalComponent(component: ComponentName): Boolean {
            // Empty package or class parts can never name a real activity, so they are rejected
            // before the package manager is asked.
            if (component.packageName.isEmpty() || component.className.isEmpty()) return false
            // A component in the calling app's own package does not count as external.
            if (component.packageName == packageName) return false
            // getActivityInfo throws when the activity is not installed, and runCatching turns
            // that throw into false instead of propagating it.
            return runCatching { packageManager.getActivityInfo(component, 0) }.isSuccess
        }

        @JvmStatic
        fun isSetTopBox(): Boolean {
            // The property is a comma list. For example, "4" gives true and "0,4" gives false. A
            // missing property yields one empty entry, so the check falls through to the build
            // characteristics.
            val deviceTypes = (getSystemProperty("ro.hdmi.device_type") ?: "").split(',').map { it.trim() }
            if (deviceTypes.contains("4") && !deviceTypes.contains("0")) return true
            val characteristics = getSystemProperty("ro.build.characteristics") ?: ""
            // This is a substring match, so any characteristics value containing stb or mbx
            // counts, including a combined list.
            return characteristics.contains("stb") || characteristics.contains("mbx")
        }

        @JvmStatic
        fun Context.findHomepageComponent(): ComponentName? {
            // Builds the fallback candidate as pkg/cls from two properties. With both properties
            // unset it is just "/", which is rejected later because its parts are empty.
            val key =
                "${getSystemPropertyOrNull("persist.service.homepage.pkg") ?: ""}/" +
                    (getSystemPropertyOrNull("persist.service.homepage.cls") ?: "")
            // Reads the default homepage from a per-device config file. Any exception, a missing
            // model or type property, an unreadable file or a missing entry yields null.
            val deviceValue =
                runCatching {
                    val skyModel = getSystemPropertyOrNull("ro.build.skymodel") ?: ""
                    val skyType = getSystemPropertyOrNull("ro.build.skytype") ?: ""
                    if (skyModel.isEmpty() || skyType.isEmpty()) return@runCatching null
                    // The directory name joins the two properties with an underscore; for example,
                    // model A and type B give /system/pcfg/A_B.
                    val deviceRoot = File("/system/pcfg/${skyModel}_$skyType")
                    val size = getSystemPropertyOrNull("persist.sys.panel_size") ?: ""
                    val category = getSystemPropertyOrNull("third.get.panel.param") ?: ""
                    // Most specific panel configuration first, device root last.
                    val roots =
                        buildList {
                            if (size.isNotEmpty()) {
                                if (category.isNotEmpty()) {
                                    add(File(deviceRoot, "${size}_$category"))
                                }
                                add(File(deviceRoot, size))
                            }
                            add(deviceRoot)
                        }
                    // Only the first readable general_config.xml is parsed. A more specific file
                    // that exists but lacks the entry does not fall back to the broader ones.
                    roots.map { File(it, "config/general_config.xml") }.firstOrNull { it.canRead() }
                        ?.let {
                            // Captures the quoted value that follows name="DEFAULT_HOMEPAGE" with
                            // whitespace in between. find() must succeed before group(1) is read,
                            // otherwise group would throw.
                            Pattern.compile("name=\"DEFAULT_HOMEPAGE\"\\s+value=\"([^\"]+)\"")
                                .matcher(it.readText())
                                .also { matcher -> if (!matcher.find()) return@runCatching null }
                                .group(1)
                        }
                }.getOrNull()

            // The config-file value is tried before the property value. Each candidate must parse
            // as pkg/cls and pass isExternalComponent; the first that does is returned, and if
            // none does the result is null.
            return sequenceOf(deviceValue, key)
                .mapNotNull { value -> value?.let { ComponentName.unflattenFromString(it) } }
                .firstOrNull { isExternalComponent(it) }
        }

        @JvmStatic
        fun relativeLuminance(color: Int): Double {
            // Weights the linearized channels by coefficients that sum to 1, giving 0.0 for black
            // and 1.0 for white. Alpha is ignored.
            val red = linearizeChannel(Color.red(color)) * 0.2126
            val green = linearizeChannel(Color.green(color)) * 0.7152 + red
            return linearizeChannel(Color.blue(color)) * 0.0722 + green
        }

        @JvmStatic
        fun linearizeChannel(channel: Int): Double {
            // Undoes the sRGB transfer curve: small values are scaled linearly and larger ones use
            // the 2.4 power. For example, channel 128 is about 0.502 before and about 0.216 after.
            val value = channel / 255.0
            if (value <= 0.04045) {
                return value / 12.92
            }
            return Math.pow((value + 0.055) / 1.055, 2.4)
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun x509TrustManager(store: KeyStore?): X509TrustManager {
            // A null store makes the factory fall back to the platform's default trust anchors.
            // applyLegacyTrust relies on this to obtain the system roots.
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(store)
            for (manager in factory.trustManagers) {
                if (manager is X509TrustManager) {
                    return manager
                }
            }
            // Reached only when the factory offers no X509 manager at all, since the first X509
            // manager found is returned.
            throw GeneralSecurityException("No X509 trust manager")
        }

        // Only fractions below 1 scale the alpha; for example, alpha 0.8 with fraction 0.5 becomes
        // 0.4. NaN or any fraction of 1 or more returns the color unchanged.
        @JvmStatic
        fun multiplyAlpha(color: ComposeColor, fraction: Float): ComposeColor =
            if (!fraction.isNaN() && fraction < 1f) color.copy(alpha = color.alpha * fraction) else color

        /** Copies [staged] into a world-readable, read-only file the package installer can open. */
        @JvmStatic
        @Throws(IOException::class)
        fun stageApkForInstaller(context: Context, staged: File): File {
            // getDir creates the private directory if needed. It is then made executable for
            // everyone so that another process can reach files inside it by path.
            val dir = context.getDir("installer_handoff", Context.MODE_PRIVATE)
            // check throws IllegalStateException when the directory cannot be made traversable,
            // and this happens before any temp file exists.
            check(dir.setExecutable(true, false))
            val target = File(dir, "HaloTV-from-317.apk")
            // The copy goes to a unique temp file first, so a partial copy never appears under the
            // target name.
            val temp = File.createTempFile("apk-", ".part", dir)
            try {
                FileInputStream(staged).use { input ->
                    FileOutputStream(temp).use { output ->
                        input.copyTo(output, 65536)
                        // Forces the copied bytes to storage before the file is exposed to another
                        // process.
                        output.fd.sync()
                    }
                }
                // The file is made world-readable and then writable by no one. Each check throws
                // IllegalStateException on failure, and the finally block then removes the temp
                // file.
                check(temp.setReadable(true, false))
                check(temp.setWritable(false, false))
                // The rename puts the finished file under the target name in one step. renameTo
                // returns false rather than throwing, which is why it is wrapped in check.
                check(temp.renameTo(target))
            } finally {
                // After a successful rename the temp path no longer exists, so this only removes
                // leftovers from a failed copy or a failed permission step.
                temp.delete()
            }
            return target
        }

        @JvmStatic
        fun pickForegroundPackage(previous: ForegroundRecord?, current: ForegroundRecord?): String? {
            // Without a current record the previous package stands, and a finished current record
            // clears the answer to null.
            if (current == null) {
                return previous?.packageName
            }
            if (current.finished) {
                return null
            }
            // A conflict arises only when the packages differ and the current record is not newer.
            // For example, previous A at 10 with current B at 5 gives A, B at 10 gives null, and B
            // at 12 gives B.
            if (previous != null && previous.packageName != current.packageName &&
                current.timestamp <= previous.timestamp
            ) {
                // An equal timestamp is ambiguous.
                return if (previous.timestamp > current.timestamp) previous.packageName else null
            }
            return current.packageName
        }

        // Map values are either a single scope or a MutableScatterSet of scopes.
        @JvmStatic
        fun removeScope(map: MutableScatterMap<Any, Any>, key: Any, scope: Any): Boolean {
            // A missing key means there is nothing to remove. For a set value, the key is dropped
            // once its last scope goes. A set left with one scope stays a set rather than
            // collapsing back to a single value.
            val value = map[key] ?: return false
            if (value is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                val set = value as MutableScatterSet<Any>
                val removed = set.remove(scope)
                if (removed && set.isEmpty()) {
                    map.remove(key)
                }
                return removed
            }
            // A single value is matched with equals here, whereas addScope compares single values
            // by identity.
            if (value == scope) {
                map.remove(key)
                return true
            }
            return false
        }

        @JvmStatic
        fun removeScopeEverywhere(map: MutableScatterMap<Any, Any>, scope: Any) {
            // Each set loses scope, and its entry is removed only if that left the set empty. A
            // single value is removed only when it is the same instance as scope.
            map.removeIf { _, value ->
                if (value is MutableScatterSet<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val set = value as MutableScatterSet<Any>
                    set.remove(scope)
                    set.isEmpty()
                } else {
                    value === scope
                }
            }
        }

        /** Pauses the single playing (or buffering) session of [pkg] and schedules a recheck. */
        @JvmStatic
        fun pauseMediaSession(
            context: Context,
            pkg: String,
            listener: ComponentName,
            shouldPause: () -> Boolean,
        ): SessionState {
            // A missing service, a failed getActiveSessions call (for example when the listener
            // lacks notification access), or no session belonging to pkg all give NoSession.
            val manager = context.getSystemService("media_session") as? MediaSessionManager
                ?: return SessionState.NoSession
            val sessions = runCatching { manager.getActiveSessions(listener) }.getOrNull()
                ?: return SessionState.NoSession
            val matching = sessions.filter { it.packageName == pkg }
            if (matching.isEmpty()) {
                return SessionState.NoSession
            }
            // Exactly one playing session is the target. Otherwise, only a package with a single
            // session that is buffering qualifies, so two playing sessions give null here.
            val controller =
                matching.singleOrNull { it.playbackState?.state == PlaybackState.STATE_PLAYING }
                    ?: matching.singleOrNull()?.takeIf { it.playbackState?.state == PlaybackState.STATE_BUFFERING }
            if (controller == null) {
                Log.i(TAG, "session: no unambiguous playing or buffering target")
                // Recheck means a playing or buffering session exists but the choice was
                // ambiguous, such as two playing sessions. Finished means none was active.
                if (matching.any {
                        it.playbackState?.state == PlaybackState.STATE_PLAYING ||
                            it.playbackState?.state == PlaybackState.STATE_BUFFERING
                    }
                ) {
                    return SessionState.Recheck
                }
                return SessionState.Finished
            }
            // shouldPause is asked only after a target is found, so a late change of mind skips
            // the pause entirely.
            if (!shouldPause()) {
                return SessionState.Finished
            }
            // The media id and active queue item id are read before pausing and handed to the
            // recheck task together with the controller.
            val mediaId = controller.metadata?.getString(MediaMetadata.METADATA_KEY_MEDIA_ID)
            val queueItemId = controller.playbackState?.activeQueueItemId
            runCatching { controller.transportControls.pause() }
                .onSuccess { Log.i(TAG, "session: pause requested") }
                .onFailure { Log.i(TAG, "session: transport request failed: ".plus(it.javaClass.simpleName)) }
            // The recheck runs on the main looper 500 ms later, whether or not the pause call
            // threw. This method itself then reports Finished.
            Handler(Looper.getMainLooper()).postDelayed(
                SessionRecheckTask(shouldPause, manager, listener, controller, queueItemId, mediaId, pkg),
                500L,
            )
            return SessionState.Finished
        }

        @JvmStatic
        fun isPlaybackComplete(
            mode: Int,
            durationMs: Long,
            positionMs: Long,
            fallback: Boolean,
            forced: Boolean,
        ): Boolean {
            // Mode 0 never completes, even when forced; forced completes for every other mode.
            if (mode == 0) return false
            if (forced) return true
            // Mode -1 defers to fallback. Other modes need a positive duration and a position at
            // or past it; for example, 60000 and 60000 is complete, while a duration of 0 never
            // is.
            val reached = if (mode != -1) durationMs > 0L && positionMs >= durationMs else fallback
            return reached
        }

        /** Alpha-weighted average of a 3x3 sample grid around a layout-dependent point. */
        @JvmStatic
        fun sampleAccentColor(bitmap: Bitmap?, layout: Int): Int? {
            if (bitmap == null || bitmap.isRecycled) return null
            // Layout 1 samples at (0.77, 0.37), layout 2 at (0.5, 0.27), layout 3 at (0.19, 0.08),
            // and any other layout at (0.19, 0.27).
            val centerX =
                when (layout) {
                    1 -> 0.77f
                    2 -> 0.5f
                    else -> 0.19f
                }
            val centerY =
                when (layout) {
                    1 -> 0.37f
                    3 -> 0.08f
                    else -> 0.27f
                }
            // Any exception while reading pixels yields null instead of a color.
            return runCatching {
                var red = 0
                var green = 0
                var blue = 0
                for (dx in -1 until 2) {
                    for (dy in -1 until 2) {
                        // Neighbours sit 8% of the width and 7% of the height away from the
                        // center, clamped into the bitmap. On a 101-pixel-wide bitmap with layout
                        // 2, the x positions are about 42, 50 and 58.
                        val x = ((dx * 0.08f + centerX).coerceIn(0f, 1f) * (bitmap.width - 1)).toInt()
                        val y = ((dy * 0.07f + centerY).coerceIn(0f, 1f) * (bitmap.height - 1)).toInt()
                        val pixel = bitmap.getPixel(x, y)
                        val alpha = Color.alpha(pixel)
                        // Channels are weighted by alpha, so a fully transparent sample adds
                        // nothing while the divisor stays fixed. The sum is at most 9*255*255 and
                        // fits in an Int.
                        red += Color.red(pixel) * alpha
                        green += Color.green(pixel) * alpha
                        blue += Color.blue(pixel) * alpha
                    }
                }
                // 9 samples * 255 alpha
                Color.rgb(red / 2295, green / 2295, blue / 2295)
            }.getOrNull()
        }

        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun <R, T> startCoroutineCancellable(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
            // Creates the coroutine without a dispatcher, wraps it with the interceptor from
            // completion's context, and starts it by resuming with Unit through the cancellable
            // resume path.
            try {
                block.createCoroutineUnintercepted(receiver, completion).intercepted()
                    .resumeCancellableWith(Result.success(Unit))
            } catch (e: Throwable) {
                // A failure while creating or starting the coroutine is reported to completion and
                // also rethrown to the caller.
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun stopMediaSession(
            context: Context,
            pkg: String,
            listener: ComponentName,
            shouldStop: () -> Boolean,
        ): Boolean {
            // Returns false only when there is no session service or pkg has no sessions. A failed
            // session query counts as having no sessions.
            val manager = context.getSystemService("media_session") as? MediaSessionManager ?: return false
            val sessions =
                runCatching { manager.getActiveSessions(listener) }.getOrNull()
                    ?.filter { it.packageName == pkg }
                    ?: emptyList()
            if (sessions.isEmpty()) {
                return false
            }
            // Only a single playing or buffering session is acted on; zero or several such
            // sessions give null.
            val controller =
                sessions.singleOrNull {
                    it.playbackState?.state in listOf(PlaybackState.STATE_PLAYING, PlaybackState.STATE_BUFFERING)
                }
            if (controller != null && shouldStop()) {
                val actions = controller.playbackState?.actions ?: 0L
                // Stop is used when the session advertises it, and pause otherwise. A session with
                // neither is only logged.
                if (actions and PlaybackState.ACTION_STOP != 0L) {
                    controller.transportControls.stop()
                    Log.i(TAG, "rest: targeted media stop requested")
                } else if (actions and PlaybackState.ACTION_PAUSE != 0L) {
                    controller.transportControls.pause()
                    Log.i(TAG, "rest: stop unsupported, targeted pause requested")
                } else {
                    Log.i(TAG, "rest: session exposes neither stop nor pause")
                }
                return true
            }
            // Reached when no unique active session exists or when shouldStop returned false. The
            // result is still true whenever pkg had sessions.
            Log.i(TAG, "rest: no unique active media session")
            return true
        }

        /** Converts two ints packed into a long into two floats packed the same way. */
        @JvmStatic
        fun intPairToFloatPair(packed: Long): Long {
            // Each 32-bit half is read as a signed Int, converted to Float and stored as raw bits.
            // For example, (3 shl 32) or 5 becomes 0x40400000 in the high half and 0x40A00000 in
            // the low half.
            val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            // The low half is masked because negative floats have the sign bit set, and toLong
            // would fill the high half with ones. The high half needs no mask, since shl 32 drops
            // the extension.
            return ((packed and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
        }

        // A missing audio service, a failed cast or any other exception reads as not fixed.
        @JvmStatic
        fun isVolumeFixed(context: Context): Boolean =
            runCatching { (context.getSystemService("audio") as AudioManager).isVolumeFixed }.getOrDefault(false)

        // Wraps one hint string in a single-element set; autofillHintsOf reads it back as an
        // array.
        @JvmStatic
        fun autofillTypeOf(value: String): AndroidContentType =
            AndroidContentType(setOf(value))

        // Density and font scale are both 1, so dp, sp and px convert one to one.
        @JvmStatic
        fun unitDensity(): Density =
            Density(1f, 1f)

        // Shows the player bar in a dialog. The offered action is Pause while playing and Play
        // otherwise, and whether it is enabled comes from the track's action flags.
        @JvmStatic
        @Composable
        fun TrackDialog(
            track: IslandTrack,
            artwork: ImageBitmap?,
            subtitle: String?,
            onClose: () -> Unit,
        ) {
            val context = LocalContext.current
            // The focus requesters are remembered so they survive recomposition and stay attached
            // to the same targets.
            val primaryFocus = remember { FocusRequester() }
            val secondaryFocus = remember { FocusRequester() }
            val isPlaying = track.isPlaying
            val action = if (isPlaying) MediaAction.Pause else MediaAction.Play
            val actionEnabled = action.isEnabled(track.actions, isPlaying)
            val shape = RoundedCornerShape(22)
            Dialog(onDismissRequest = onClose) {
                PlayerBarContent(
                    shape,
                    track,
                    actionEnabled,
                    secondaryFocus,
                    onClose,
                    artwork,
                    action,
                    primaryFocus,
                    context,
                    subtitle,
                )
            }
        }

        // A frost button that grows to 103.5% when focused. It shows label, and the selected state
        // is passed to both the button and its content.
        @JvmStatic
        @Composable
        fun FocusLabelButton(
            label: String,
            modifier: Modifier,
            selected: Boolean,
            focusRequester: FocusRequester,
            onClick: () -> Unit,
        ) {
            FrostButton(
                onClick = onClick,
                modifier = modifier,
                selected = selected,
                focusRequester = focusRequester,
                focusedScale = 1.035f,
            ) {
                PressableContent(label, selected)
            }
        }

        @JvmStatic
        @Composable
        fun QuizDialogHost(vm: DisplayViewModel) {
            // Nothing is shown unless the state is an active quiz, quizzes are enabled and the
            // model is not paused. Once any of these checks fails, the dialog leaves composition.
            val quiz = vm.state as? ActiveQuiz ?: return
            if (!vm.isQuizEnabled || vm.isPaused) return
            // Remembered per vm, so the lambda keeps its identity across recompositions.
            val dismiss: () -> Unit = remember(vm) { { vm.dismissQuiz() } }
            // Holds the chosen answer between recompositions. The dialog's own dismiss request
            // clears it before dismissing, while the content receives the plain dismiss that
            // leaves it alone.
            val pendingAnswer = remember { mutableStateOf<Any?>(null) }
            val onDismissRequest: () -> Unit =
                remember(dismiss) {
                    {
                        pendingAnswer.value = null
                        dismiss()
                    }
                }
            // Taps outside do not close the quiz. The dialog ignores the platform default width,
            // and its content is not inset for system windows.
            Dialog(
                onDismissRequest = onDismissRequest,
                properties =
                    DialogProperties(
                        dismissOnClickOutside = false,
                        usePlatformDefaultWidth = false,
                        decorFitsSystemWindows = false,
                    ),
            ) {
                QuizDialogContent(quiz, vm, dismiss, pendingAnswer)
            }
        }

        /** Before Android 7 only codecs that look like hardware OMX components count. */
        @JvmStatic
        fun isHardwareCodec(sdkInt: Int, codecName: String, enabled: Boolean): Boolean {
            // Below API 21, or when disabled, nothing counts. From API 24 every enabled codec
            // counts without any name checks.
            if (sdkInt < 21 || !enabled) return false
            if (sdkInt < 24) {
                val name = codecName.lowercase(Locale.ROOT)
                // Matching is case-insensitive. For example, OMX.vendor.video.decoder.avc passes,
                // while OMX.google.h264.decoder, any name containing soft, or anything not
                // starting with omx. is rejected.
                if (!name.startsWith("omx.") || name.startsWith("omx.google.") || name.startsWith("omx.android.") ||
                    name.startsWith("omx.ffmpeg.") || name.startsWith("omx.pv.") || name.startsWith("omx.k3.ffmpeg.") ||
                    name.contains(".sw.") || name.contains(".software.") ||
                    name.contains("soft") || name.contains("ffmpeg")
                ) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun addScope(map: MutableScatterMap<Any, Any>, key: Any, scope: Any) {
            // The first scope for key is stored bare. A second distinct instance turns the entry
            // into a set holding both, and an existing set simply gains scope.
            map.compute(key) { _, value ->
                when (value) {
                    null -> scope
                    is MutableScatterSet<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        (value as MutableScatterSet<Any>).add(scope)
                        value
                    }
                    else ->
                        if (value !== scope) {
                            // The identity check means the same instance added twice stays a
                            // single value, but an equal yet distinct object promotes the entry to
                            // a set.
                            MutableScatterSet<Any>().also {
                                it.add(value)
                                it.add(scope)
                            }
                        } else {
                            value
                        }
                }
            }
        }

        @JvmStatic
        fun Context.loadBacklightController(): BacklightEnvelope? {
            // Returns null early when the blocked flag is set. Otherwise every failed reflective
            // step, including a null singleton, turns into null.
            if (tclBacklightBlocked) return null
            return runCatching {
                val appContext = applicationContext
                // The classes are resolved and initialized through the application context's class
                // loader.
                val loader = appContext.classLoader
                val manager = Class.forName("com.tcl.tv.pq.TvBacklightManager", true, loader)
                val applyType = Class.forName("com.tcl.tv.pq.EnApplyType", true, loader)
                val actionType = Class.forName("com.tcl.tv.pq.EnTclActType", true, loader)
                val instance =
                    manager.getMethod("getInstance").invoke(null) ?: return@runCatching null
                // Bundles the singleton, its getter, its three-argument setter and the two enum
                // constants the setter needs. The !! operator makes a missing constant throw,
                // which runCatching turns into null.
                BacklightEnvelope(
                    receiver = instance,
                    getter = manager.getMethod("getBacklight"),
                    setter = manager.getMethod("setBacklight", applyType, Int::class.javaPrimitiveType, actionType),
                    applyCurrent = applyType.getField("EN_APPLY_CURRENT").get(null)!!,
                    executeSave = actionType.getField("EN_TCL_ACT_EXEC_SAVE").get(null)!!,
                )
            }.getOrNull()
        }

        @JvmStatic
        fun Context.readBacklightLevel(): Int? {
            val binding = loadBacklightController() ?: return null
            // Values outside 1..100, a non-Int result or an invocation failure all yield null.
            return runCatching { binding.getter.invoke(binding.receiver) as Int }.getOrNull()
                ?.takeIf { it in 1..100 }
        }

        @JvmStatic
        fun Context.getBootId(): String =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                runCatching { Settings.Global.getInt(contentResolver, Settings.Global.BOOT_COUNT) }
                    .getOrNull()
                    ?.let { "boot-$it" }
                    ?: SessionStore.SCHEMA_V1
            } else {
                SessionStore.SCHEMA_V1
            }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indices run from 0 up to but excluding size, so index == size throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Position indices may equal size; for example, inserting at the end of a list of 3
            // accepts 3.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. So from 2, to 1 in size 5 throws
            // IllegalArgumentException, while to 6 in size 5 throws IndexOutOfBoundsException
            // first.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /** Returns 0 when granted, -1 when the permission is denied, -2 when its app op is denied. */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            // The manifest-level check comes first, and only a granted permission moves on to its
            // app op.
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }
            val sdkInt = Build.VERSION.SDK_INT
            // Permissions with no app op, and every release before API 23, skip the op check and
            // return 0 once the permission is granted.
            val op = if (sdkInt >= 23) AppOpsManager.permissionToOp(permission) else null
            if (op != null) {
                // The package name falls back to the uid's first package only when the context
                // reports none. A uid with no packages counts as denied.
                if (packageName == null) {
                    val packages = context.packageManager.getPackagesForUid(uid)
                    if (packages == null || packages.isEmpty()) {
                        return -1
                    }
                    packageName = packages[0]
                }
                val selfUid = Process.myUid()
                val selfPackage = context.packageName
                // On API 29+, for the app's own uid and package, the op is checked for the calling
                // uid and then for the app's uid with its op package; both checks must allow it.
                val mode =
                    if (selfUid == uid && selfPackage == packageName && sdkInt >= 29) {
                        val appOps = context.getSystemService(AppOpsManager::class.java)
                        // A missing AppOpsManager maps to mode 1, which is treated as denied.
                        var result = appOps?.checkOpNoThrow(op, Binder.getCallingUid(), packageName) ?: 1
                        if (result == 0) {
                            result = appOps?.checkOpNoThrow(op, uid, context.opPackageName) ?: 1
                        }
                        result
                    } else if (sdkInt >= 23) {
                        // Otherwise, from API 23, the op is noted as a proxy op for packageName.
                        context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
                    } else {
                        1
                    }
                // Any mode other than 0 reports -2.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }

        /** Before Android 7 the bundled ISRG Root X1 is trusted in addition to the system roots. */
        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun applyLegacyTrust(context: Context, connection: HttpURLConnection) {
            // Only HTTPS connections on releases below API 24 are changed; all others keep their
            // default socket factory.
            if (Build.VERSION.SDK_INT < 24 && connection is HttpsURLConnection) {
                val factory =
                    synchronized(SystemHelper::class.java) {
                        if (legacySocketFactory == null) {
                            // The certificate comes from a bundled raw resource. use closes the
                            // stream even if parsing or TLS setup throws, and a throw leaves the
                            // cache empty so the next call tries again.
                            context.resources.openRawResource(2131427333).use { stream ->
                                val sslContext = SSLContext.getInstance("TLS")
                                val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                                keyStore.load(null, null)
                                keyStore.setCertificateEntry(
                                    "isrg-root-x1",
                                    CertificateFactory.getInstance("X.509").generateCertificate(stream),
                                )
                                // Installs one composite manager that combines the system trust
                                // manager from a null store with a manager that trusts only the
                                // bundled certificate.
                                sslContext.init(
                                    null,
                                    arrayOf<TrustManager>(
                                        CompositeTrustManager(x509TrustManager(null), x509TrustManager(keyStore), 1),
                                    ),
                                    null,
                                )
                                legacySocketFactory = sslContext.socketFactory
                            }
                        }
                        legacySocketFactory
                    }
                connection.sslSocketFactory = factory
            }
        }

        @JvmStatic
        fun createMap(): MutableScatterMap<Any, Any> =
            MutableScatterMap()

        @JvmStatic
        fun createFontResolver(context: Context): FontFamily.Resolver {
            // On API 31+ the context's font weight adjustment is passed to the interceptor so
            // resolved weights follow that setting. Older releases use 0.
            val loader = AndroidFontLoader(context)
            val adjustment =
                if (Build.VERSION.SDK_INT >= 31) FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context) else 0
            val interceptor = AndroidFontResolveInterceptor(adjustment)
            return FontFamilyResolverImpl(loader, interceptor)
        }

        /** True when the newest valid yyyyMMddHHmm UTC timestamp is less than a day before [nowMs]. */
        @JvmStatic
        fun hasRecentSuccessfulBoth(timestampsUtc: ArrayList<String>, nowMs: Long): Boolean {
            // Non-lenient UTC parsing rejects impossible fields such as month 13. Strings that are
            // not exactly 12 characters are skipped as well.
            val format: DateFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.isLenient = false
            val latest =
                timestampsUtc
                    .mapNotNull { value ->
                        value.takeIf { it.length == 12 }
                            ?.let { runCatching { format.parse(it)?.time }.getOrNull() }
                    }
                    .maxOrNull()
            // Only the newest parsed time matters; for example, 23 hours old gives true and 25
            // hours old gives false. An empty or fully invalid list gives false, and a time after
            // nowMs also passes because the difference is negative.
            return latest != null && nowMs - latest < 86_400_000L
        }

        @JvmStatic
        fun Modifier.traceDraw(label: String): Modifier =
            drawWithContent {
                // Wraps only the draw phase of this node in a named trace section. finally keeps
                // beginSection and endSection paired even if drawing throws.
                Trace.beginSection(label)
                try {
                    drawContent()
                } finally {
                    Trace.endSection()
                }
            }

        // Identity short-circuits, and equals is called only on a non-null first value. So two
        // nulls are equal, and null versus non-null is not.
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean =
            first === second || first != null && first == second

        @JvmStatic
        fun finalConstraints(
            constraints: Constraints,
            softWrap: Boolean,
            overflow: TextOverflow,
            maxIntrinsicWidth: Float,
        ): Constraints {
            // The width stays bounded only when the text can wrap or ellipsize and the incoming
            // width is bounded; otherwise it is unbounded.
            val maxWidth =
                if ((softWrap || overflow == TextOverflow.Ellipsis || overflow == TextOverflow.StartEllipsis ||
                        overflow == TextOverflow.MiddleEllipsis) && constraints.hasBoundedWidth
                ) {
                    constraints.maxWidth
                } else {
                    Constraints.Infinity
                }
            // Unless the min and max width coincide, the width becomes the rounded-up intrinsic
            // width clamped into range; for example, intrinsic 120.4 with a range of 0..300 gives
            // 121.
            val width =
                if (constraints.minWidth != maxWidth) {
                    ceil(maxIntrinsicWidth).roundToInt().coerceIn(constraints.minWidth, maxWidth)
                } else {
                    maxWidth
                }
            // The minimums reset to 0 and the chosen width becomes the maximum.
            // fitPrioritizingWidth keeps that width and lowers the height limit if both cannot be
            // encoded together.
            return Constraints.fitPrioritizingWidth(
                minWidth = 0,
                maxWidth = width,
                minHeight = 0,
                maxHeight = constraints.maxHeight,
            )
        }

        // The cast throws for null or for any ContentType not built as an AndroidContentType.
        @JvmStatic
        fun autofillHintsOf(contentType: ContentType?): Array<String> =
            (contentType as AndroidContentType).androidAutofillHints.toTypedArray()

        @JvmStatic
        fun getSignificand(value: Double): Long {
            // NaN and infinity are rejected through isFinite. Zero passes and returns 0.
            require(isFinite(value)) { "not a normal value" }
            val exponent = Math.getExponent(value)
            // Keeps the 52 stored fraction bits. Normal values gain the implicit bit 2^52; for
            // example, 1.0 returns 1 shl 52.
            val bits = value.toRawBits() and 0xFFFFFFFFFFFFFL
            // Subnormal values have no implicit leading bit.
            return if (exponent == -1023) bits shl 1 else bits or 0x10000000000000L
        }

        /** Text color for a layout; layout 3 picks a tint of [accent] with at least 4.5:1 contrast if possible. */
        @JvmStatic
        fun pickTextColor(layout: Int, accent: Int?): Int {
            // Layouts 1 and 2 use fixed colors, layout 3 needs an accent, and every other case
            // ends in white.
            if (layout == 1) return -14341584
            if (layout == 2) return Color.BLACK
            if (layout == 3 && accent != null) {
                // light blends the accent 80% toward white, and dark keeps 23% of each channel.
                // For a black accent these are gray 204 and black.
                val light =
                    Color.rgb(
                        ((Color.red(accent) - 255) * 0.2f + 255f).toInt().coerceIn(0, 255),
                        ((Color.green(accent) - 255) * 0.2f + 255f).toInt().coerceIn(0, 255),
                        ((Color.blue(accent) - 255) * 0.2f + 255f).toInt().coerceIn(0, 255),
                    )
                val dark =
                    Color.rgb(
                        (Color.red(accent) * 0.23f + 0f).toInt().coerceIn(0, 255),
                        (Color.green(accent) * 0.23f + 0f).toInt().coerceIn(0, 255),
                        (Color.blue(accent) * 0.23f + 0f).toInt().coerceIn(0, 255),
                    )
                val luminance = relativeLuminance(accent)
                // Each contrast ratio puts the lighter luminance on top, with 0.05 added to each
                // side. For a black accent the light tint scores about 13 and is chosen.
                val lightContrast = (relativeLuminance(light) + 0.05) / (luminance + 0.05)
                val darkContrast = (luminance + 0.05) / (relativeLuminance(dark) + 0.05)
                if (lightContrast >= 4.5 && lightContrast >= darkContrast) {
                    return light
                }
                if (darkContrast >= 4.5) {
                    return dark
                }
                // If neither tint reaches 4.5, black is chosen for accents with luminance of 0.179
                // or more, and white for those below.
                if (!(luminance < 0.179)) {
                    return Color.BLACK
                }
            }
            return Color.WHITE
        }

        // Math.getExponent returns 1024 only for NaN and infinities, so every finite value passes,
        // including subnormals and zero.
        @JvmStatic
        fun isFinite(value: Double): Boolean =
            Math.getExponent(value) <= 1023
    }
}
