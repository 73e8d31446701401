/*
 * Maps an integer kind to one zero-argument action, so a single class can stand in for many small
 * factory and callback lambdas. Each invoke runs the branch for the stored kind again. Factory
 * kinds build new objects on every call: main-thread or fresh-thread handlers, thread pools, TLS
 * socket factories and a gradient bitmap. Other kinds look up optional vendor classes by
 * reflection, or change update and CEC settings and return Unit. The class keeps no state besides
 * the kind, so repeated calls of a thread-creating kind start another thread each time.
 */
package providers

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import java.time.LocalDateTime
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlin.math.roundToInt
import app.family.AppSettings
import app.aerial.guard.NamedThreadFactory
import aerial.sources.TlsConnector
import aerial.sources.TlsSocketFactory
import app.update2.UpdateManager
import androidx.core.math.MathUtils

class SystemProvider(
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return null
            }

            1 -> {
                // Kind 1 always throws IllegalStateException, so any invoke with this kind fails
                // at the caller.
                error("Unexpected call to default provider")
            }

            2 -> {
                return Handler(Looper.getMainLooper())
            }

            3 -> {
                // Every call starts and returns a new HandlerThread; nothing here quits it, so the
                // caller owns its lifetime.
                val thread = HandlerThread("AerialGuardUsage")
                thread.start()
                return thread
            }

            4 -> {
                // With zero core threads and an unbounded queue, at most one worker exists: tasks
                // run one at a time in order, and the worker exits after 30 idle seconds.
                return ThreadPoolExecutor(
                    0, 1, 30L, TimeUnit.SECONDS,
                    LinkedBlockingQueue<Runnable>(),
                    NamedThreadFactory(0)
                )
            }

            5 -> {
                return UpdateManager.currentState()
            }

            6 -> {
                // A new started thread backs each returned Handler, so posted work runs off the
                // main thread; the thread itself is not kept here.
                val thread = HandlerThread("HaloTV-PIN")
                thread.start()
                return Handler(thread.looper)
            }

            7 -> {
                return Handler(Looper.getMainLooper())
            }

            8 -> {
                // Any read failure becomes null, and a blank file also yields null after trimming,
                // so callers only ever see a non-empty id or null.
                val bootId = runCatching {
                    File("/proc/sys/kernel/random/boot_id").readText().trim()
                }.getOrNull()
                return if (bootId != null && bootId.length > 0) bootId else null
            }

            9 -> {
                val ctx = SSLContext.getInstance("TLS")
                // Null key managers and a null random source make the context use its defaults;
                // only the trust managers come from TlsConnector.
                ctx.init(null, TlsConnector.buildTrustManagers(null), null)
                val socketFactory = ctx.socketFactory
                return TlsSocketFactory(socketFactory)
            }

            10 -> {
                // A missing certBytes (requireNotNull throws) or any TLS setup error falls back to
                // the shared primary socket factory instead of failing.
                return runCatching {
                    val certBytes = requireNotNull(TlsConnector.certBytes)
                    val ctx = SSLContext.getInstance("TLS")
                    ctx.init(null, TlsConnector.buildTrustManagers(certBytes), null)
                    val socketFactory = ctx.socketFactory
                    TlsSocketFactory(socketFactory)
                }.getOrElse { TlsConnector.primarySocketFactory.value }
            }

            11 -> {
                // One thread with room for 128 queued tasks; DiscardPolicy silently drops any task
                // submitted while the queue is full.
                return ThreadPoolExecutor(
                    1, 1, 0L, TimeUnit.SECONDS,
                    ArrayBlockingQueue<Runnable>(128),
                    NamedThreadFactory(1),
                    ThreadPoolExecutor.DiscardPolicy()
                )
            }

            12 -> {
                return Unit
            }

            13 -> {
                return runCatching {
                    // Returns the Class object when present on the device and null when the lookup
                    // throws, so callers can probe for the vendor API.
                    Class.forName("com.jamdeo.tv.TvManager")
                }.getOrNull()
            }

            14 -> {
                // Creates a ClipboardManager without running its constructor
                return runCatching {
                    // Any failure in the reflective chain, such as the class or field being
                    // absent, makes this kind return null.
                    val cls = Class.forName("sun.misc.Unsafe")
                    val f = cls.getDeclaredField("theUnsafe")
                    f.isAccessible = true
                    val unsafe = f.get(null)
                    cls.getMethod("allocateInstance", Class::class.java)
                        .invoke(unsafe, ClipboardManager::class.java) as ClipboardManager
                }.getOrNull()
            }

            15 -> {
                return runCatching {
                    Class.forName("com.xgimi.gmpf.api.DisplayManager")
                }.getOrNull()
            }

            16 -> {
                val thread = HandlerThread("whaley-cec")
                thread.start()
                return Handler(thread.looper)
            }

            17 -> {
                return runCatching {
                    Class.forName("tv.whaley.api.listener.OnWtvCecEventListener")
                }.getOrNull()
            }

            18 -> {
                val heightPx = 96
                val widthPx = 1
                val bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
                for (i in 0 until heightPx) {
                    // Traced: row 0 gives alpha 1 - 0.5/96/0.45 ≈ 0.988, squared ≈ 0.977, times
                    // 25.5 ≈ 25; from row 43 on, (i+0.5)/96 reaches 0.45, so alpha clamps to 0 and
                    // the rest of the column stays transparent.
                    val alpha = 1.0f - (i + 0.5f) / heightPx / 0.45f
                    val normalized = MathUtils.clamp(alpha, 0.0f, 1.0f)
                    val gradientEasing = normalized * normalized
                    val alphaValue = (gradientEasing * 0.1f * 255).roundToInt()
                    bitmap.setPixel(0, i, Color.argb(alphaValue, 255, 255, 255))
                }
                return bitmap.asImageBitmap()
            }

            19 -> {
                return true
            }

            20 -> {
                return null
            }

            21 -> {
                UpdateManager.checkForUpdates(true)
                return Unit
            }

            22 -> {
                // Flips the flag, stores the new value in prefs with apply (written
                // asynchronously), and only when turning it on starts a download attempt and an
                // update check.
                val enabled = UpdateManager.autoDownload.value
                val newValue = !enabled
                UpdateManager.autoDownload.value = newValue
                val prefs = UpdateManager.prefs
                val editor = prefs.edit()
                editor.putBoolean("auto_download", newValue)
                editor.apply()
                if (!enabled) {
                    UpdateManager.autoDownloadIfEnabled()
                    UpdateManager.checkForUpdates()
                }
                return Unit
            }

            23 -> {
                return false
            }

            24 -> {
                return Unit
            }

            25 -> {
                AppSettings.setCecSwitch(true)
                return Unit
            }

            26 -> {
                AppSettings.setCecSwitch(false)
                return Unit
            }

            27 -> {
                return 1.0f
            }

            28 -> {
                // Only the seconds field of the current local time, so the result is 0–59.
                return LocalDateTime.now().second
            }

            else -> {
                // Any kind outside 0–28, negatives included, yields 0.0f rather than throwing.
                return 0.0f
            }
        }
    }
}
