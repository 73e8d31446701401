/*
 * Downloads an image over HttpURLConnection and decodes it with decodeSampledBitmap, returning
 * null on any failure. A LoadLimiter permit is held for the whole call. The caller supplies the
 * lock, cancelFlag and connectionHolder, which let another party disconnect the live connection.
 * runCatching catches every Throwable, including a non-200 status, the size limit and
 * CancellationException from ensureActive, so each of these ends as null.
 */
package app.player

import aerial.sources.TlsConnector
import app.player.SettingsScreenKt.LoadPermits as LoadLimiter
import app.player.SettingsScreenKt.decodeSampledBitmap
import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref

class BitmapDownloader(
    private val preferCache: Boolean,
    private val context: Context,
    private val url: String,
    private val lock: Any,
    private val cancelFlag: Ref.BooleanRef,
    private val connectionHolder: Ref.ObjectRef<HttpURLConnection?>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Bitmap? {
        // Acquired before the try, so the release at the end runs only after a permit is actually
        // held.
        LoadLimiter.acquire()
        return try {
            runCatching {
                // When preferCache is true the connection comes from openSecureConnection with the
                // context. Otherwise loadCertBytes runs first, then openConnection2 opens the URL.
                val connection = if (preferCache) {
                    TlsConnector.openSecureConnection(context, url)
                } else {
                    TlsConnector.loadCertBytes(context)
                    TlsConnector.openConnection2(url)
                }
                // The connection is published so that a cancel can disconnect it; a cancel that came first wins.
                val shouldConnect = synchronized(lock) {
                    if (cancelFlag.element) {
                        connection.disconnect()
                        false
                    } else {
                        connectionHolder.element = connection
                        true
                    }
                }
                if (!shouldConnect) {
                    null
                } else {
                    // This finally runs on success, failure and cancellation alike, so the holder
                    // never keeps pointing at a finished connection.
                    try {
                        connection.connectTimeout = 8_000
                        connection.readTimeout = 12_000
                        connection.setRequestProperty("User-Agent", "HaloTV/3.0")
                        // Any other status, for example 404, throws IllegalStateException, which
                        // runCatching turns into null.
                        check(connection.responseCode == HttpURLConnection.HTTP_OK)
                        val bytes = connection.inputStream.use { input ->
                            val out = ByteArrayOutputStream()
                            val buffer = ByteArray(16 * 1024)
                            while (true) {
                                // Checked before every 16 KiB read, so cancelling stops the
                                // download within one chunk.
                                currentCoroutineContext().ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) break
                                // Caps the body at 8,000,000 bytes. For example, 7,990,000 bytes
                                // buffered plus a 16,384-byte read gives 8,006,384, which throws
                                // IllegalArgumentException and yields null.
                                require(out.size() + read <= 8_000_000)
                                out.write(buffer, 0, read)
                            }
                            out.toByteArray()
                        }
                        decodeSampledBitmap(bytes)
                    } finally {
                        connection.disconnect()
                        synchronized(lock) { connectionHolder.element = null }
                    }
                }
            }.getOrNull()
        } finally {
            LoadLimiter.release()
        }
    }
}
