/*
 * Groups device-level helpers for a TV app in the companion of an abstract class. Subclasses
 * supply only decodeBuffer, which decode calls after checking the buffer layout. The device
 * profile is resolved once per process: from a JSON string in shared preferences, else from a
 * bundled asset matched by model and build, else an empty profile. That result is kept in
 * DeviceProfile.cached. Backlight reads and writes go through vendor picture-manager classes found
 * by reflection, and sticky flags switch a path off once a write fails its read-back. The rest is
 * a Compose settings screen with its dialog host, plus self-contained numeric, string, array,
 * bit-packing and blur helpers.
 */
package app.device

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadata
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.DragEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import app.apps.AppEntry
import app.backlight.PictureSettings
import app.cec.DeviceProfile
import app.cec.ProviderQuery
import app.fonts.DisplayInfo
import app.fonts.DragState
import app.frost.DialogSurface
import app.guard.GuardManager
import app.guard.ServiceChecks
import app.guard.SettingsChangeObserver
import app.launcher.ModePickerList
import app.ui.LocalRestoreFocus
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import checks.Conditions
import decoder.InputBuffer
import diagnostics.CompositionTraceException
import dialog.DialogContentLayoutPolicy
import dialog.DialogOptions
import dialog.DialogWindow
import island.AppPickerList
import island.IslandSettings
import island.ObserverRegistration
import island.PanelKind
import island.SettingRowContent
import metadata.MetadataBundle
import numbers.MathChecks
import org.json.JSONObject
import richtext.AnnotatedText
import richtext.LinkMarker
import richtext.RangeMath
import slots.SlotStack
import unit.ConstraintsCodec
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs
import kotlin.math.min
import kotlin.random.Random

/**
 * Subclasses implement only decodeBuffer; every other member is a stateless companion function,
 * apart from the backlightUnsupported flag.
 */
abstract class DeviceUtils {
    /**
     * The check below throws through Conditions.checkArgument unless the data buffer is at
     * position 0, array-backed and at array offset 0, so index 0 of its backing array is the
     * buffer's first byte when decodeBuffer runs; a null data field throws before that.
     */
    fun decode(buffer: InputBuffer): MetadataBundle? {
        val data = buffer.data!!
        Conditions.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return decodeBuffer(buffer, data)
    }

    /**
     * Receives the original buffer together with its non-null data buffer, already checked by
     * decode.
     */
    abstract fun decodeBuffer(buffer: InputBuffer, data: ByteBuffer): MetadataBundle?

    companion object {
        // Set once the Changhong picture manager refused a backlight change.
        @Volatile
        var backlightUnsupported: Boolean = false

        // Bit 1 means the display info compares at or above DisplayInfo.MINIMUM, and bit 2 means
        // mode is 1. For example, a supported display in mode 2 gives 1, and an unsupported one in
        // mode 1 gives 2.
        fun capabilityFlags(info: DisplayInfo, mode: Int): Int {
            val supported = info.compareTo(DisplayInfo.MINIMUM) >= 0
            val exclusive = mode == 1
            if (exclusive && supported) {
                return 3
            }
            if (supported) {
                return 1
            }
            if (exclusive) {
                return 2
            }
            return 0
        }

        // The cast throws ClassCastException if the state does not hold a DragEvent.
        fun dragPosition(state: DragState): Long {
            val event = state.event as DragEvent
            val x = event.x
            val y = event.y
            // x's raw float bits fill the high 32 bits and y's fill the low 32. The 0xffffffff
            // mask stops a negative y's sign extension from overwriting x, the same layout
            // packFloats uses.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        // Every free-text field passes through redactSensitive. The model name is also stripped of
        // control characters and cut to 80 characters, and a null Build.MODEL becomes an empty
        // string.
        fun buildReport(screen: String, health: String): JSONObject = JSONObject()
            .put("model", redactSensitive(Build.MODEL ?: "").filter { !it.isISOControl() }.take(80))
            .put("android", "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})")
            .put("version", redactSensitive("4.1"))
            .put("edition", redactSensitive("Standard"))
            .put("evidence", redactSensitive("Screen: $screen\n$health"))

        // Runs one box-blur pass along every row or every column, averaging each ARGB channel
        // separately over a window of 2·radius+1 pixels. Indices past an edge are clamped, so edge
        // pixels repeat. boxBlur passes width as objectInfo and height as threadSafe.
        fun objectBlurPass(
            source: IntArray,
            destination: IntArray,
            objectInfo: Int,
            threadSafe: Int,
            radius: Int,
            wrapping: Boolean,
        ) {
            // The number of lines to blur: one per row (height many) when wrapping, otherwise one
            // per column (width many).
            val length =
                if (wrapping) {
                    threadSafe
                } else {
                    objectInfo
                }
            // The number of pixels along one line: the width for rows, the height for columns.
            val focusable =
                if (wrapping) {
                    objectInfo
                } else {
                    threadSafe
                }
            // The stride between neighbouring pixels on a line: 1 along a row, width down a
            // column.
            val index = if (wrapping) 1 else objectInfo
            // The divisor is always the full window size, because clamped indices count the edge
            // pixel several times instead of shrinking the window. Radius 2 gives 5.
            val index2 = radius * 2 + 1
            for (i in 0..<length) {
                // Offset of the line's first pixel: the row start i·width when wrapping, or column
                // i otherwise.
                val obj = if (wrapping) i * objectInfo else i
                var objectInfo3 = -radius
                var allocationCount = 0
                var allocationSize = 0
                var totalObjectSize = 0
                var totalShallowSize = 0
                // Seeds the sums for a window centred on position 0. With radius 2, positions −2,
                // −1 and 0 all clamp to 0, so the first pixel counts three times, plus pixels 1
                // and 2.
                while (objectInfo3 <= radius) {
                    val pixel = source[objectInfo3.coerceIn(0, focusable - 1) * index + obj]
                    // Alpha uses ushr so the top bit is not sign-extended; the other channels are
                    // shifted and masked to 8 bits.
                    allocationCount += pixel ushr 24
                    allocationSize += pixel shr 16 and 0xFF
                    totalObjectSize += pixel shr 8 and 0xFF
                    totalShallowSize += pixel and 0xFF
                    objectInfo3++
                }
                for (position in 0 until focusable) {
                    // Each channel sum is non-negative, so the integer division truncates the
                    // average downward before the channels are packed back into one ARGB int.
                    destination[position * index + obj] = (((allocationCount / index2) shl 24) or
                            ((allocationSize / index2) shl 16) or
                            ((totalObjectSize / index2) shl 8) or
                            (totalShallowSize / index2))
                    // Slides the window one step for the next position by dropping position−radius
                    // and adding position+radius+1, both clamped. With radius 1 at position 0,
                    // index −1 clamps to 0 and index 2 enters. The slide is skipped after the last
                    // pixel.
                    if (position != focusable - 1) {
                        val leaving = source[(position - radius).coerceIn(0, focusable - 1) * index + obj]
                        val entering = source[(position + radius + 1).coerceIn(0, focusable - 1) * index + obj]
                        totalShallowSize += (entering and 0xFF) - (leaving and 0xFF)
                        totalObjectSize += (entering shr 8 and 0xFF) - (leaving shr 8 and 0xFF)
                        allocationSize += (entering shr 16 and 0xFF) - (leaving shr 16 and 0xFF)
                        allocationCount += (entering ushr 24) - (leaving ushr 24)
                    }
                }
            }
        }

        // Blurs pixels in place. Each pass blurs the rows into scratch and then the columns from
        // scratch back into pixels, so the result always ends in the caller's array.
        fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int, passes: Int) {
            // The size check multiplies in Long so that a large width·height cannot overflow Int
            // and falsely match pixels.size; a failing require throws IllegalArgumentException.
            require(!(width <= 0 || height <= 0 || width.toLong() * height != pixels.size.toLong()))

            // Radius must lie in 0..1024 and passes must not be negative.
            require(!(radius < 0 || radius >= 1025 || passes < 0))
            // A zero radius or zero passes leaves the image untouched and returns before
            // allocating scratch.
            if (radius == 0 || passes == 0) {
                return
            }
            val cur: IntArray = pixels
            // Allocated once and reused by every pass; the row pass writes every entry before the
            // column pass reads it.
            val scratch: IntArray = IntArray(cur.size)
            for (n in 0 until passes) {
                objectBlurPass(cur, scratch, width, height, radius, true)
                objectBlurPass(scratch, cur, width, height, radius, false)
            }
        }

        fun isSupportedDevice(context: Context): Boolean = ServiceChecks.hasAccess(context)

        // Matches the two prefixes case-sensitively; an empty route gives false.
        fun isAttachedOrPending(route: String): Boolean {
            return route.startsWith("attached:") || route.startsWith("pending:")
        }

        // Returns the 5-bit field that starts at bit shift. For example, x = 96 (binary 1100000)
        // with shift 5 gives 3.
        fun bitField5(x: Int, shift: Int): Int {
            return x shr shift and 31
        }

        // Same computation as bitField5.
        fun bitField5Alt(x: Int, shift: Int): Int {
            return x shr shift and 31
        }

        // Line breaks become spaces before trim, so breaks at either end are trimmed too. The
        // 120-character cap counts UTF-16 units and can split a surrogate pair. The backward scan
        // then cuts after the last character that is not a high surrogate, and a result made only
        // of high surrogates, or empty, gives "".
        fun sanitizeLabel(value: String): String {
            val shortened = value.replace('\n', ' ').replace('\r', ' ').trim().take(120)
            // Never end on a lone high surrogate.
            for (i in shortened.lastIndex downTo 0) {
                if (!Character.isHighSurrogate(shortened[i])) {
                    return shortened.substring(0, i + 1)
                }
            }
            return ""
        }

        // True as soon as one annotation holds a LinkMarker and RangeMath.intersects reports
        // overlap with 0 to the text length. Null annotations or no such marker give false.
        fun hasLinkAnnotation(text: AnnotatedText): Boolean {
            val length = text.text.length
            val annotations = text.annotations ?: return false
            for (i in annotations.indices) {
                val range = annotations[i]
                if (range.item is LinkMarker && RangeMath.intersects(0, length, range.start, range.end)) {
                    return true
                }
            }
            return false
        }

        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                // Each argument is turned into a string in place: null becomes "null", and a
                // toString that throws is logged at WARNING and replaced by "<ClassName@hash threw
                // ExceptionClass>", so formatting itself never fails on a bad argument.
                values[i] =
                    if (arg == null) {
                        "null"
                    } else {
                        try {
                            arg.toString()
                        } catch (e: Exception) {
                            val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                            Logger.getLogger("com.google.common.base.Strings")
                                .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                            "<" + objectToString + " threw " + e.javaClass.name + ">"
                        }
                    }
            }
            // The capacity is only a size hint: 16 characters per argument plus the template
            // length.
            val builder = StringBuilder(values.size * 16 + template.length)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                val placeholderStart = template.indexOf("", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            // Whatever template text follows the last substitution is copied unchanged.
            builder.append(template, templateStart, template.length)
            // Arguments left over when the placeholders run out are appended in brackets. Two
            // extras x and y give " [x, y]".
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (next in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[next])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Builds a DeviceProfile from one JSON object. Missing keys fall back to an empty set, an
        // empty map, false or 0. Malformed entries, such as a non-integer in "hidden" or a
        // non-numeric label key, throw; resolveDeviceProfile catches that, but findMatchingProfile
        // lets it propagate to its caller.
        fun parseProfile(j: JSONObject): DeviceProfile {
            val arr = j.optJSONArray("hidden")
            // Collecting into a set merges duplicate hidden ids.
            val hidden = if ((arr != null)) (0 until arr.length()).map { arr.getInt(it) }.toSet() else emptySet<Int>()
            val labels: Map<Int, String> = run {
                val lj = j.optJSONObject("labels")
                // Label keys are trimmed and parsed as Int, and label text is cut to 24
                // characters.
                if ((lj != null)) lj.keys().asSequence().associate { k -> k.trim().toInt() to lj.getString(k).take(24) } else emptyMap<Int, String>()
            }
            val sources = readIntMap(j, "")
            val fallback = readIntMap(j, "xiaomiFallbackSources")
            val optBoolean = j.optBoolean("ignoresPictureBacklight", false)
            // Clamped to 0..45000, so 60000 becomes 45000 and −5 becomes 0.
            val bootStockMs = j.optInt("bootStockMs", 0).coerceIn(0, 45000)
            val optBoolean2 = j.optBoolean("ignoresScreenBrightness", false)
            val optBoolean3 = j.optBoolean("filterHomeAlways", false)
            val optBoolean4 = j.optBoolean("neverFilterKeys", false)
            val optBoolean5 = j.optBoolean("localVideoTexture", false)
            return DeviceProfile(hidden, labels, sources, fallback, optBoolean, bootStockMs, optBoolean2, optBoolean3, optBoolean4, optBoolean5)
        }

        // A missing or non-object key gives an empty map. Keys are trimmed before parsing, so " 5"
        // and "5" collapse to 5 and whichever is iterated later wins.
        fun readIntMap(j: JSONObject, key: String): Map<Int, Int> {
            val m = j.optJSONObject(key)
            return if ((m != null)) m.keys().asSequence().associate { k -> k.trim().toInt() to m.getInt(k) } else emptyMap<Int, Int>()
        }

        // Returns the process-wide cached pair when present. Otherwise it tries the stored profile
        // (ThisTv), then the bundled asset (BuiltIn), then an empty profile (None). Even the None
        // result is cached, so a later change to preferences or assets is not seen until
        // DeviceProfile.cached is cleared. The check and the store are not synchronized here.
        fun resolveDeviceProfile(context: Context): Pair<DeviceProfile, ProviderQuery> {
            val cached = DeviceProfile.cached
            if (cached != null) {
                return cached
            }
            // Mode 0 is Context.MODE_PRIVATE.
            val prefs = context.getSharedPreferences("system", 0)
            val key = prefs.getString("device_profile", null)
            // Malformed stored JSON or a failed parse yields null, which falls through to the
            // bundled asset instead of throwing.
            val fromCache: DeviceProfile? = key?.let { json -> runCatching { parseProfile(JSONObject(json)) }.getOrNull() }
            val result =
                if (fromCache != null) {
                    fromCache to ProviderQuery.ThisTv
                } else {
                    val bundled =
                        runCatching {
                            val raw = context.assets.open("devices.json").bufferedReader().use { it.readText() }
                            // The major version is the text before the first dot and the minor is
                            // the second dot-separated field, with non-numeric parts read as 0.
                            // "12.3.4" gives major 12 and minor 3.
                            val build = android.os.Build.DISPLAY
                            findMatchingProfile(
                                build.substringBefore('.').toIntOrNull() ?: 0,
                                build.split('.').getOrNull(1)?.toIntOrNull() ?: 0,
                                raw,
                            )
                        }.getOrNull()
                    if (bundled != null) {
                        bundled to ProviderQuery.BuiltIn
                    } else {
                        // The fallback hides nothing, relabels nothing, maps no sources, leaves
                        // every flag false and uses a boot delay of 0.
                        DeviceProfile(emptySet(), emptyMap(), emptyMap(), emptyMap(), false, 0, false, false, false, false) to ProviderQuery.None
                    }
                }
            DeviceProfile.cached = result
            return result
        }

        // Returns null once backlightUnsupported is set or when the vendor manager class is
        // absent. Otherwise it calls the static getInstance(Context) and then getPictureManager()
        // on that instance, and any reflection failure gives null.
        fun getPictureManager(context: Context): Any? {
            if (backlightUnsupported) return null
            val tvManager = loadChanghongTvManager(context) ?: return null
            return runCatching {
                // The receiver is null because getInstance is static; the application context is
                // passed rather than the caller's context.
                val instance = tvManager.getMethod("getInstance", Context::class.java).invoke(null, context.applicationContext)

                instance?.let { tvManager.getMethod("getPictureManager").invoke(it) }
            }.getOrNull()
        }

        // Scans profiles in array order and returns the first that lists Build.MODEL and passes
        // both build guards. buildMajorBelow rejects builds whose major is at or above it.
        // buildAtLeast compares major, then minor. With "12.3", build 12.2 is skipped and 13.0
        // matches.
        fun findMatchingProfile(buildMajor: Int, buildMinor: Int, raw: String): DeviceProfile? {
            val model = Build.MODEL
            val profiles = JSONObject(raw).getJSONArray("profiles")
            for (i in 0 until profiles.length()) {
                val profile = profiles.getJSONObject(i)
                val models = profile.getJSONArray("models")
                if ((0 until models.length()).none { idx -> models.getString(idx) == model }) {
                    continue
                }
                if (profile.has("buildMajorBelow") && buildMajor >= profile.getInt("buildMajorBelow")) continue
                if (profile.has("buildAtLeast")) {
                    // A missing minor part counts as 0.
                    val wanted = profile.getString("buildAtLeast").split('.').map { it.toInt() } + listOf(0)
                    val wantMajor = wanted[0]
                    val wantMinor = wanted[1]
                    if (buildMajor < wantMajor || (buildMajor == wantMajor && buildMinor < wantMinor)) continue
                }
                return parseProfile(profile)
            }
            return null
        }

        // Watches the secure enabled_notification_listeners setting, without descendants, and
        // calls onChange on the handler's thread when it changes.
        fun observeNotificationListeners(context: Context, handler: Handler, onChange: () -> Unit): ObserverRegistration {
            val resolver = context.contentResolver
            val observer = SettingsChangeObserver(handler, onChange)
            val registered =
                runCatching {
                    resolver.registerContentObserver(
                        Settings.Secure.getUriFor("enabled_notification_listeners"),
                        false,
                        observer,
                    )
                }.isSuccess
            // If registration threw, the failure is swallowed and recorded as registered = false.
            // The caller owns the returned registration and must close it, as IslandSettingsScreen
            // does in onDispose.
            return ObserverRegistration(0, resolver, observer, registered)
        }

        // Both this accessor and getDeviceProfile go through resolveDeviceProfile, so whichever is
        // called first fills the shared cache.
        fun getProfileSource(context: Context): ProviderQuery = resolveDeviceProfile(context).second

        fun getDeviceProfile(context: Context): DeviceProfile = resolveDeviceProfile(context).first

        // Reads the graphic backlight reflectively; a missing manager, a reflection error, a
        // non-Int result or a value outside 1..100 gives null.
        fun readGraphicBacklight(context: Context): Int? {
            val manager = getTclPictureManager(context) ?: return null
            val level =
                runCatching {
                    manager.javaClass.getMethod("getGraphicBacklight").invoke(manager) as Int
                }.getOrNull()
            return level?.takeIf { it in 1..100 }
        }

        // Uses the one-argument Class.forName, which loads through the caller's class loader and
        // initializes the class, unlike loadChanghongTvManager. Any failure returns null.
        fun getTclPictureManager(context: Context): Any? {
            return runCatching {
                val tcl = Class.forName("com.tcl.tvmanager.TTvPictureManager")
                tcl.getMethod("getInstance", Context::class.java).invoke(null, context.applicationContext)
            }.getOrNull()
        }

        // Loads with initialize = false through the context's class loader, so static initializers
        // do not run here; an absent class gives null.
        fun loadChanghongTvManager(context: Context): Class<*>? =
            runCatching {
                Class.forName("com.changhong.tvos.common.TVManager", false, context.classLoader)
            }.getOrNull()

        // Writes the clamped level and verifies it by reading back getBackLight. Any mismatch,
        // non-true return or exception sets backlightUnsupported, after which getPictureManager
        // keeps returning null. With no manager it returns without setting the flag.
        fun setBacklightLevel(application: Application, percent: Int) {
            val manager = getPictureManager(application) ?: return
            // For example, 150 becomes 100 and 0 becomes 1.
            val level = percent.coerceIn(1, 100)
            val failed =
                runCatching {
                    // Any result other than Boolean true, including null, counts as failure.
                    if (manager.javaClass.getMethod("setBackLight", Int::class.javaPrimitiveType)
                            .invoke(manager, level) != true
                    ) {
                        // This return leaves only the runCatching lambda, with true meaning
                        // failed.
                        return@runCatching true
                    }
                    // A read-back of 99 after writing 100 also marks the backlight unsupported.
                    val set = manager.javaClass.getMethod("getBackLight").invoke(manager) as Int
                    set != level
                }.getOrDefault(true)
            if (failed) {
                backlightUnsupported = true
            }
        }

        // When the graphic backlight cannot be read and PictureSettings finds a service, it writes
        // through the PictureSettings handle and requires both a true setter result and an exact
        // read-back, otherwise setting PictureSettings.unsupported. In every other case it writes
        // through the other picture manager with no read-back.
        fun setGraphicBacklight(application: Application, percent: Int) {
            val current = readGraphicBacklight(application)
            if (current == null && PictureSettings.findService(application) != null) {
                val level = percent.coerceIn(1, 100)
                // A null handle returns without marking anything unsupported.
                val handle = PictureSettings.resolveBacklight(application) ?: return
                val applied =
                    runCatching {
                        val target = handle.target
                        handle.setter.invoke(target, handle.propertyId, level, handle.flag) == true &&
                            handle.getter.invoke(target) as Int == level
                    }.getOrDefault(false)
                if (!applied) {
                    PictureSettings.unsupported = true
                }
            } else {
                val manager = getTclPictureManager(application) ?: return
                manager.javaClass.getMethod("setGraphicBacklight", Int::class.javaPrimitiveType)
                    .invoke(manager, percent.coerceIn(1, 100))
            }
        }

        // Unlike readGraphicBacklight, this accepts 0 as a valid level.
        fun readBackLight(context: Context): Int? {
            val manager = getPictureManager(context) ?: return null
            val level =
                runCatching {
                    manager.javaClass.getMethod("getBackLight").invoke(manager) as Int
                }.getOrNull()
            return level?.takeIf { it in 0..100 }
        }

        // Returns a uniformly random index in 0 until count that differs from exclude whenever
        // exclude is in range. count must be positive or require throws.
        fun randomIndexExcluding(exclude: Int, count: Int): Int {
            require(count > 0)
            // With only one index, 0 is returned even when exclude is 0.
            if (count == 1) {
                return 0
            }
            if (exclude >= 0 && exclude < count) {
                // Draws from count−1 values and shifts those at or above exclude up by one. With
                // count 5 and exclude 2, draws 0..3 map to 0, 1, 3, 4.
                val candidate = Random.nextInt(count - 1)
                return if (candidate >= exclude) candidate + 1 else candidate
            }
            // An out-of-range exclude, such as −1, leaves every index possible.
            return Random.nextInt(count)
        }

        // Rejects NaN, saturates to the Int bounds, and otherwise rounds halves toward positive
        // infinity, so 2.5 gives 3 and −2.5 gives −2.
        fun roundDoubleToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            if (value > 2.147483647E09) {
                return Int.MAX_VALUE
            }
            if (value < -2.147483648E09) {
                return Int.MIN_VALUE
            }
            return Math.round(value).toInt()
        }

        // Math.round(Float) already saturates at the Int bounds, so only NaN, which it would map
        // to 0, needs a check.
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        // Each edge is rounded on its own, so the rounded width can differ from the rounded float
        // width. Left 0.5 and right 10.4 give 1 and 10, a width of 9 against 9.9.
        fun roundToIntRect(rect: Rect): IntRect =
            IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))

        // Caps input at 100000 characters before running any regex and caps output at 80000. URLs
        // become <url> and storage paths become <private-path>.
        fun redactSensitive(value: String): String {
            var text = value.take(100000)
            // A URL match stops at whitespace, angle brackets or quotes.
            text = Regex("(?i)https?://[^\\s<>\"']+").replace(text, "<url>")
            text = Regex("(?i)(?:/storage/|/sdcard/|/data/user/)[^\\s]+").replace(text, "<private-path>")
            text = Regex("").replace(text, "")
            text = Regex("").replace(text, "<mac>")
            text = Regex("").replace(text, "")
            text = Regex("").replace(text, "<email>")
            // Case-insensitive and per line: the key name is kept and everything after its ":" or
            // "=" to the end of the line is replaced. "Password: x" becomes "Password=<redacted>".
            // The \b means a key glued to a preceding word character, as in "session_token=", is
            // not matched as token.
            text = Regex("(?im)\\b(authorization|proxy-authorization|cookie|set-cookie|password|passwd|api[_-]?key|token|secret|session|pin|ssid)[ \\t]*[:=][ \\t]*[^\\r\\n]*")
                .replace(text, "\$1=<redacted>")
            return text.take(80000)
        }

        // Returns a·b, or Long.MAX_VALUE or Long.MIN_VALUE when the true product overflows. The
        // result takes the sign the product would have.
        fun saturatedMultiply(a: Long, b: Long): Long {
            // Sums the leading zeros and leading ones of both operands. More than 65 proves the
            // product fits. For 3·5 the sum is 62+0+61+0 = 123, so 15 is returned directly.
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) +
                java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
            if (leadingZeros > 65) {
                return a * b
            }
            // The sign bit of a xor b is 1 when the signs differ, and MAX_VALUE+1 wraps to
            // MIN_VALUE, so limit is the saturated value of the right sign.
            val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
            // A sum below 64 always overflows. For 2³²·2³² the sum is 31+0+31+0 = 62, so MAX_VALUE
            // is returned. A negative a times MIN_VALUE also always overflows. Between 64 and 65
            // the product is computed and checked by division.
            if (!(leadingZeros < 64 || (b == Long.MIN_VALUE && a < 0L))) {
                val result = a * b
                if (a == 0L || result / a == b) {
                    return result
                }
            }
            return limit
        }

        // Hosts composable content in a separate DialogWindow. The window is created once per view
        // and density, shown on first composition, and dismissed and disposed when this call
        // leaves composition.
        @Composable
        fun DialogHost(onDismissRequest: () -> Unit, properties: DialogOptions, content: @Composable () -> Unit) {
            val view = LocalView.current
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            // Parenting the dialog's composition to this context lets CompositionLocals and
            // recomposition flow from the caller into the dialog.
            val composition = rememberCompositionContext()
            // The window's content reads this updated reference, so a new content lambda
            // recomposes the dialog without recreating the window.
            val currentContent by rememberUpdatedState(content)
            // Survives configuration changes through saved state, so a recreated window keeps the
            // same id.
            val dialogId = rememberSaveable { UUID.randomUUID() }
            val dialog =
                remember(view, density) {
                    DialogWindow(onDismissRequest, properties, view, layoutDirection, density, dialogId).apply {
                        val layout = contentView
                        layout.setParentCompositionContext(composition)
                        layout.content.value = { DialogContentLayout(Modifier) { currentContent() } }
                        layout.createOnAttach = true
                        // createComposition needs either a parent context or window attachment;
                        // this check reports the missing prerequisite before calling it.
                        if (layout.parentContext == null && !layout.isAttachedToWindow) {
                            throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
                        }
                        layout.createComposition()
                    }
                }
            // Keyed on Unit, so show runs once per entry into composition.
            LaunchedEffect(Unit) { dialog.show() }
            DisposableEffect(dialog) {
                onDispose {
                    dialog.dismiss()
                    dialog.disposeComposition()
                }
            }
            // Runs after every successful recomposition, pushing the latest callback, options and
            // layout direction into the already created window.
            SideEffect { dialog.updateParameters(onDismissRequest, properties, layoutDirection) }
        }

        // Size 0 gives 0.9, size 2 gives 1.1, and any other value gives 1.0.
        fun sizeScale(size: Int): Float {
            if (size != 0) {
                if (size != 2) {
                    return 1.0f
                }
                return 1.1f
            }
            return 0.9f
        }

        @Composable
        fun AppPickerDialog(apps: List<AppEntry>, selected: Set<String>, onDismiss: () -> Unit, onToggle: (AppEntry) -> Unit) {
            val listFocus = remember { FocusRequester() }
            val doneFocus = remember { FocusRequester() }
            // The list starts scrolled to the first selected app, or to the top when none is
            // selected. It is remembered per apps list only, so toggling selection does not
            // rescroll.
            val initialIndex =
                remember(apps) {
                    val first = apps.indexOfFirst { selected.contains(it.packageName) }
                    if (first >= 0) first else 0
                }
            val listState = rememberLazyListState(initialIndex)
            FrostDialog(onDismiss, DialogOptions(3)) {
                AppPickerList(apps, listState, selected, initialIndex, onToggle, doneFocus, onDismiss, listFocus)
            }
        }

        @Composable
        fun ToggleRow(labelRes: Int, checked: Boolean, focusRequester: FocusRequester? = null, onCheckedChange: (Boolean) -> Unit) {
            val title = stringResource(labelRes)
            // The summary resource is chosen by the current checked state.
            val state = stringResource(if (checked) 2131493580 else 2131493579)
            // Re-created when checked changes, so a click always sends the opposite of the value
            // shown.
            val onClick = remember(onCheckedChange, checked) { { onCheckedChange(!checked) } }
            SettingRow(title, state, focusRequester, onClick = onClick)
        }

        @Composable
        fun ModePickerDialog(current: PanelKind, onDismiss: () -> Unit, onSelect: (PanelKind) -> Unit) {
            val focusRequester = remember { FocusRequester() }
            FrostDialog(onDismiss, DialogOptions(3)) {
                ModePickerList(current, focusRequester, onSelect, onDismiss)
            }
        }

        // Writes into the top frame's slot window, which starts at slotsEnd minus that frame's
        // slotCount. With slotsEnd 10, slotCount 4 and index 1, slots[7] is written. At least one
        // frame must exist.
        fun setSlot(stack: SlotStack, index: Int, value: Any?) {
            stack.slots[stack.slotsEnd - stack.frames[stack.frameCount - 1].slotCount + index] = value
        }

        // A full-width clickable row. When LocalRestoreFocus is non-null, moving focus left goes
        // to that requester, and the dialogs in IslandSettingsScreen provide null so their rows
        // keep default left navigation.
        @Composable
        fun SettingRow(
            title: String,
            summary: String? = null,
            focusRequester: FocusRequester? = null,
            opensDetail: Boolean = false,
            emphasized: Boolean = false,
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
        ) {
            // The integer form takes a percentage, giving corners at 12 percent of the row's size;
            // it is passed to the row content.
            val shape = RoundedCornerShape(12)
            val restoreFocus = LocalRestoreFocus.current
            val rowModifier =
                modifier.fillMaxWidth().focusProperties {
                    if (restoreFocus != null) {
                        left = restoreFocus
                    }
                }
            DialogSurface(onClick, rowModifier, false, focusRequester, 1.0f) {
                SettingRowContent(shape, title, summary, opensDetail, emphasized)
            }
        }

        // Computes the top frame's base once and writes both values relative to it, as setSlot
        // does for one.
        fun setSlots(stack: SlotStack, firstIndex: Int, firstValue: Any?, secondIndex: Int, secondValue: Any?) {
            val base = stack.slotsEnd - stack.frames[stack.frameCount - 1].slotCount
            val slots = stack.slots
            slots[firstIndex + base] = firstValue
            slots[base + secondIndex] = secondValue
        }

        // Settings screen that keeps dialog visibility, focus-return flags and the
        // notification-access status in remembered state. Dismissing a picker sets a return flag,
        // and an effect keyed on that flag moves focus back to the row that opened it.
        @Composable
        fun IslandSettingsScreen(
            settings: IslandSettings,
            apps: List<AppEntry>,
            master: FocusRequester,
            verifySystemAccess: (Context) -> Unit,
        ) {
            val context = LocalContext.current
            val options = settings.currentOptions()
            val appsFocus = remember { FocusRequester() }
            val packageName = context.packageName
            val visibleApps =
                remember(apps, packageName) {
                    // Drops this app's own package, keeps the first entry per package and sorts by
                    // label ignoring case. It is recomputed only when apps or the package name
                    // change.
                    apps.asSequence()
                        .filter { it.packageName != context.packageName }
                        .distinctBy { it.packageName }
                        .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label })
                        .toList()
                }
            val showAppPicker = remember { mutableStateOf(false) }
            val showModePicker = remember { mutableStateOf(false) }
            val modeFocus = remember { FocusRequester() }
            val returnToMode = remember { mutableStateOf(false) }
            val returnToApps = remember { mutableStateOf(false) }
            // The initial value is checked once; the observer and the window-focus effect below
            // refresh it.
            val accessGranted = remember { mutableStateOf(ServiceChecks.hasAccess(context)) }
            val accessRequested = remember { mutableStateOf(false) }
            // Reading this value makes the screen recompose when window focus changes, which
            // relaunches the access check below.
            val windowFocused = LocalWindowInfo.current.isWindowFocused
            val appFilterEnabled = options.appFilterEnabled
            // Both effects exist only while the feature and the app filter are on. Leaving this
            // branch disposes them, which closes the observer registration.
            if (options.enabled && appFilterEnabled) {
                DisposableEffect(context) {
                    val registration =
                        observeNotificationListeners(context, Handler(Looper.getMainLooper())) {
                            accessGranted.value = ServiceChecks.hasAccess(context)
                        }
                    onDispose { registration.close() }
                }
                LaunchedEffect(windowFocused) {
                    accessGranted.value = ServiceChecks.hasAccess(context)
                }
            }
            if (showAppPicker.value) {
                // Inside a picker, LocalRestoreFocus is null so its rows do not redirect left
                // focus out of the dialog.
                CompositionLocalProvider(LocalRestoreFocus provides null) {
                    AppPickerDialog(
                        visibleApps,
                        options.selectedPackages,
                        {
                            showAppPicker.value = false
                            returnToApps.value = true
                        },
                    ) { settings.toggleApp(it.packageName) }
                }
            }
            if (showModePicker.value) {
                CompositionLocalProvider(LocalRestoreFocus provides null) {
                    ModePickerDialog(
                        options.mode,
                        {
                            showModePicker.value = false
                            returnToMode.value = true
                        },
                    ) { settings.setMode(it) }
                }
            }
            // Give focus back to the row that opened a picker.
            LaunchedEffect(returnToMode.value) {
                // Resetting the flag after requesting focus re-keys the effect to false, where it
                // does nothing, so the next dismiss can trigger it again.
                if (returnToMode.value) {
                    modeFocus.requestFocus()
                    returnToMode.value = false
                }
            }
            // Same handshake as the mode picker, for the app picker row.
            LaunchedEffect(returnToApps.value) {
                if (returnToApps.value) {
                    appsFocus.requestFocus()
                    returnToApps.value = false
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(7.dp)) {
                ToggleRow(2131493257, options.enabled, master) { settings.setEnabled(it) }
                BasicText(
                    stringResource(2131493254) + "\n" + stringResource(2131493268),
                    Modifier.padding(horizontal = 4.dp),
                    AppTypography.caption.copy(color = AppColors.muted),
                )
                if (options.enabled) {
                    ToggleRow(2131493265, options.appFilterEnabled) { settings.setAppFilterEnabled(it) }
                    if (appFilterEnabled) {
                        // Only visible apps count, so selected packages missing from apps, or this
                        // app's own package, are left out of the summary.
                        val selected = visibleApps.filter { options.selectedPackages.contains(it.packageName) }
                        // Zero selected shows a fixed string, one shows that app's label, and more
                        // shows a string formatted with the count.
                        val summary =
                            when (selected.size) {
                                0 -> stringResource(2131493266)
                                1 -> selected.single().label
                                else -> stringResource(2131493280, selected.size)
                            }
                        SettingRow(stringResource(2131493277), summary, appsFocus, true) { showAppPicker.value = true }
                        SettingRow(
                            stringResource(2131493249),
                            stringResource(if (accessGranted.value) 2131493253 else 2131493252),
                            null,
                            true,
                        ) {
                            // Marking the request switches the caption below to its second text
                            // before verifySystemAccess runs.
                            accessRequested.value = true
                            verifySystemAccess(context)
                        }
                        BasicText(
                            stringResource(if (accessRequested.value) 2131493251 else 2131493250) + "\n" + stringResource(2131493260),
                            Modifier.padding(horizontal = 4.dp),
                            AppTypography.caption.copy(color = AppColors.muted),
                        )
                    }
                    SettingRow(stringResource(2131493269), stringResource(options.mode.labelRes), modeFocus, true) {
                        showModePicker.value = true
                    }
                    ToggleRow(2131493282, options.secondaryToggle) { settings.setSecondaryToggle(it) }
                    ToggleRow(2131493284, options.tertiaryToggle) { settings.setTertiaryToggle(it) }
                }
            }
        }

        // Thin wrapper over DialogHost with DialogOptions(7) as the default.
        @Composable
        fun FrostDialog(onDismissRequest: () -> Unit, properties: DialogOptions = DialogOptions(7), content: @Composable () -> Unit) {
            DialogHost(onDismissRequest, properties) { content() }
        }

        // Computes a tile width from the available width. It subtracts 172 and the gaps between
        // columns, divides by the column count and then scales by sizeScale(size). With 960, 5
        // columns and size 1: (960 − 172 − 28·4) / 5 = 135.2.
        fun tileWidth(availableWidth: Float, columns: Int, size: Int): Float {
            // The gap is 34 for 4 columns, 24 for 6 and 28 otherwise.
            val gap =
                if (columns != 4) {
                    if (columns != 6) 28.0f else 24.0f
                } else {
                    34.0f
                }
            val width = (availableWidth - 172.0f - sizeScale(1) * gap * (columns - 1)) / columns
            return sizeScale(size) * width
        }

        // Same layout as dragPosition: first fills the high 32 bits, and second is masked into the
        // low 32 bits.
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Lowercases only A to Z. It returns the same instance when no such letter exists, so the
        // common case allocates nothing.
        fun toLowerAscii(value: String): String {
            val length = value.length
            var i = 0
            while (i < length) {
                val c = value[i]
                if (c >= 'A' && c <= 'Z') {
                    // The copy starts at the first uppercase letter; earlier characters are
                    // already lowercase.
                    val chars = value.toCharArray()
                    while (i < length) {
                        val current = chars[i]
                        if (current >= 'A' && current <= 'Z') {
                            // XOR with 0x20 toggles case for ASCII letters: 'B' (0x42) becomes 'b'
                            // (0x62).
                            chars[i] = (current.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return value
        }

        @Composable
        fun DialogContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
            // The policy is an object, so remember just keeps the same instance across
            // recompositions.
            val measurePolicy = remember { DialogContentLayoutPolicy }
            Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
        }

        // Mirror of toLowerAscii for a to z, returning the same instance when nothing changes.
        fun toUpperAscii(value: String): String {
            val length = value.length
            var i = 0
            while (i < length) {
                val c = value[i]
                if (c >= 'a' && c <= 'z') {
                    val chars = value.toCharArray()
                    while (i < length) {
                        val current = chars[i]
                        if (current >= 'a' && current <= 'z') {
                            chars[i] = (current.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return value
        }

        // Returns a new array two longer with first and second at index and index+1, shifting
        // later entries right. [a, b] with index 1 gives [a, first, second, b]. index must be in
        // 0..size.
        fun insertPair(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = first
            result[index + 1] = second
            return result
        }

        // Uses TITLE unless it is null or blank, then DISPLAY_TITLE under the same rule, and caps
        // the result at 220 characters. Both missing or blank give null.
        fun mediaTitle(metadata: MediaMetadata): String? {
            val title =
                metadata.getString("android.media.metadata.TITLE")?.takeUnless { it.isBlank() }
                    ?: metadata.getString("android.media.metadata.DISPLAY_TITLE")?.takeUnless { it.isBlank() }
            return title?.take(220)
        }

        // Returns a new array two shorter without the entries at index and index+1. index+2 must
        // not exceed the size.
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        // Adds the composition trace to error as a suppressed exception at most once. It returns
        // true only when a non-empty trace was attached.
        fun attachCompositionTrace(error: Throwable, traceProvider: () -> List<Any?>): Boolean {
            // An existing CompositionTraceException means an earlier call already attached one, so
            // nothing is added.
            if (error.suppressedExceptions.any { it is CompositionTraceException }) {
                return false
            }
            var attached: Throwable? = null
            var hasTrace = false
            try {
                // An empty trace attaches nothing and returns false.
                val trace = traceProvider()
                hasTrace = trace.isNotEmpty()
                if (hasTrace) {
                    attached = CompositionTraceException(trace)
                }
            } catch (e: Throwable) {
                // If the trace provider throws, that throwable is attached instead, and the result
                // stays false.
                attached = e
            }
            if (attached != null) {
                error.addSuppressed(attached)
            }
            return hasTrace
        }

        // Returns a new array one shorter without the entry at index.
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        // Adds two Longs and throws ArithmeticException on overflow.
        fun checkedAdd(a: Long, b: Long): Long {
            val result = a + b
            // Overflow is possible only when a and b share a sign, and it shows as a result whose
            // sign differs from a. Long.MAX_VALUE + 1 throws.
            if (!((a xor b) < 0L || (a xor result) >= 0L)) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        // Divides by the reference tile width of 135.2 (960 wide, 5 columns, size 1) and clamps to
        // 1..1.32, so a width of 162.24 gives 1.2.
        fun scaleForWidth(width: Float): Float = (width / tileWidth(960.0f, 5, 1)).coerceIn(1.0f, 1.32f)

        // Long division with a chosen rounding mode. Truncating division gives the quotient, and
        // the mode decides whether to step it once away from zero toward the true quotient's sign.
        // A zero divisor throws ArithmeticException at the first division.
        fun divide(dividend: Long, divisor: Long, mode: RoundingMode): Long {
            val quotient = dividend / divisor
            val remainder = dividend - divisor * quotient
            if (remainder == 0L) {
                return quotient
            }
            // −1 when the operands' signs differ and 1 otherwise; OR-ing with 1 makes it never 0.
            val signum = ((dividend xor divisor) shr 63).toInt() or 1
            val increment =
                when (mode) {
                    // The remainder is already known to be non-zero here, so this mode always
                    // throws when reached.
                    RoundingMode.UNNECESSARY -> {
                        if (remainder != 0L) {
                            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                        }
                        false
                    }
                    RoundingMode.DOWN -> false
                    RoundingMode.FLOOR -> signum < 0
                    RoundingMode.UP -> true
                    RoundingMode.CEILING -> signum > 0
                    // comparison is 2·|r| − |divisor|: zero means exactly half, and positive means
                    // past half.
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val absRemainder = abs(remainder)
                        val comparison = absRemainder - (abs(divisor) - absRemainder)
                        if (comparison == 0L) {
                            // Ties go up for HALF_UP, down for HALF_DOWN, and to the even quotient
                            // for HALF_EVEN. 5/2 gives 2 and 7/2 gives 4 under HALF_EVEN. For 2.5
                            // rounded down toward zero, the quotient stays unchanged.
                            mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                        } else {
                            comparison > 0L
                        }
                    }
                    else -> throw AssertionError()
                }
            // For example, −7/2 with FLOOR: quotient −3, remainder −1, signum −1 and increment
            // true, giving −4.
            return if (increment) quotient + signum else quotient
        }

        // Runs only when GuardManager reports the feature enabled. It makes sure an account whose
        // type is the package name exists and is syncable with automatic sync on for the
        // "settings" authority. Any exception is logged rather than thrown.
        fun ensureSyncAccount(context: Context) {
            if (!GuardManager.isEnabled(context)) {
                return
            }
            val failure =
                runCatching {
                    val packageName = context.packageName
                    val manager = AccountManager.get(context)
                    // Reuses the first existing account of this type, so repeated calls do not add
                    // more.
                    var account = manager.getAccountsByType(packageName).firstOrNull()
                    if (account == null) {
                        account = Account("HaloTV", packageName)
                        // runCatching is inline, so this return leaves ensureSyncAccount itself,
                        // silently and without the failure log.
                        if (!manager.addAccountExplicitly(account, null, null)) {
                            return
                        }
                        Log.i("AerialGuard", "added the account that lets the sync framework revive Aerial")
                    }
                    // Only a value above 0 means syncable (0 is not syncable, negative is
                    // unknown), and the setting is written only when needed.
                    if (ContentResolver.getIsSyncable(account, "settings") <= 0) {
                        ContentResolver.setIsSyncable(account, "settings", 1)
                    }
                    if (!ContentResolver.getSyncAutomatically(account, "settings")) {
                        ContentResolver.setSyncAutomatically(account, "settings", true)
                    }
                    // The global auto-sync switch is only reported, never changed.
                    if (!ContentResolver.getMasterSyncAutomatically()) {
                        Log.w("AerialGuard", "auto-sync is off on this TV; the sync framework cannot revive Aerial")
                    }
                }.exceptionOrNull()
            if (failure != null) {
                Log.w("AerialGuard", "could not set up the sync revival", failure)
            }
        }

        // Compares ignoring case for ASCII letters only; other characters must match exactly.
        fun equalsIgnoreAsciiCase(a: String, b: String): Boolean {
            val length = a.length
            // Same instance short-circuits; different lengths can never match.
            if (a === b) {
                return true
            }
            if (length != b.length) {
                return false
            }
            for (i in 0 until length) {
                val ca = a[i]
                val cb = b[i]
                if (ca != cb) {
                    // OR-ing 0x20 folds A to Z onto a to z, and subtracting 97 maps letters to
                    // 0..25. Non-letters fall outside, and negatives wrap to large Char values.
                    val alphaIndex = ((ca.code or 0x20) - 97).toChar()
                    // '@' against '`' maps to −1, which wraps as a Char to 0xFFFF, at least 26, so
                    // the result is false.
                    if (alphaIndex >= '\u001a' || alphaIndex != ((cb.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        fun cubeRoot(value: Float): Float {
            // Bit-level first guess, refined by two Newton steps.
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step applies Newton's iteration for x³ = value, x − (x − value/x²)/3,
            // multiplying by 0.33333334f in place of dividing by 3.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        // Builds packed constraints through ConstraintsCodec while keeping the height. Heights are
        // clamped to 262142 unless the maximum is unbounded, and the height then selects the
        // largest width allowed.
        fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            val clampedMinHeight = min(minHeight, 262142)
            val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
            // The tier uses the maximum height, or the minimum when the maximum is unbounded.
            val heightSize = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
            // Below 8191 allows 262142, below 32767 allows 65534, below 65535 allows 32766, and
            // below 262143 allows 8190. A max height of 40000 caps width at 32766.
            val maxWidthAllowed =
                when {
                    heightSize < 8191 -> 262142
                    heightSize < 32767 -> 65534
                    heightSize < 65535 -> 32766
                    heightSize < 262143 -> 8190
                    else -> ConstraintsCodec.invalidSize(heightSize)
                }
            // The minimum width is capped by the same limit, while an unbounded maximum width
            // stays unbounded.
            val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) min(maxWidthAllowed, maxWidth) else Int.MAX_VALUE
            return ConstraintsCodec.create(min(maxWidthAllowed, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }

        // Mirror of fitPrioritizingHeight with the roles swapped: the width is kept and selects
        // the largest height allowed.
        fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            val clampedMinWidth = min(minWidth, 262142)
            val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
            val widthSize = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
            val maxHeightAllowed =
                when {
                    widthSize < 8191 -> 262142
                    widthSize < 32767 -> 65534
                    widthSize < 65535 -> 32766
                    widthSize < 262143 -> 8190
                    else -> ConstraintsCodec.invalidSize(widthSize)
                }
            val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) min(maxHeightAllowed, maxHeight) else Int.MAX_VALUE
            return ConstraintsCodec.create(clampedMinWidth, clampedMaxWidth, min(maxHeightAllowed, minHeight), clampedMaxHeight)
        }

        // Greatest common divisor of two non-negative Longs. The shared power of two is factored
        // out first, and then the odd parts are reduced by subtraction.
        fun gcd(a: Long, b: Long): Long {
            MathChecks.checkNonNegative(a, "")
            MathChecks.checkNonNegative(b, "")
            // gcd(0, b) is b and gcd(a, 0) is a, so gcd(0, 0) is 0.
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            // Strips trailing zero bits so both x and y start odd; the smaller count is restored
            // at the end.
            val aTwos = java.lang.Long.numberOfTrailingZeros(a)
            var x = a shr aTwos
            val bTwos = java.lang.Long.numberOfTrailingZeros(b)
            var y = b shr bTwos
            // Binary GCD on the odd parts.
            while (x != y) {
                val delta = x - y
                // delta shr 63 is all ones for a negative delta, so this yields delta when
                // negative and 0 otherwise, with no branch.
                val minDeltaOrZero = delta shr 63 and delta
                // Equals |x − y|.
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                // Leaves y as min(x, y).
                y += minDeltaOrZero
                // The odd minus odd difference is even, so its trailing zeros are stripped to keep
                // x odd.
                x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
            }
            // gcd(12, 18): x = 3 with 2 twos, y = 9 with 1 two. One step gives y = 3 and x = 6 shr
            // 1 = 3. The result is 3 shl 1 = 6.
            return x shl min(aTwos, bTwos)
        }
    }
}
