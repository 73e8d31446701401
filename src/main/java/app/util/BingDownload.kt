// Bing photo download helpers of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

import aerial.sources.TlsConnector
import android.graphics.BitmapFactory
import android.os.SystemClock
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile

/**
 * Downloads into a temp file in the destination's directory, forces it to disk with fd.sync and
 * checks it with isValidJpeg. Only after that is it renamed onto the destination, so a failed
 * download or check leaves the destination untouched. 32 shl 20 is 33554432 bytes, the same upper
 * bound isValidJpeg accepts.
 */
fun downloadBingPhoto(destination: File, path: String) {
    val temp = File.createTempFile("bing-", ".part", destination.parentFile)
    try {
        FileOutputStream(temp).use {
            downloadBingImage(path, 32 shl 20, it)
            it.fd.sync()
        }
        if (!temp.isValidJpeg()) throw IOException("Invalid Bing photo")
        if (!temp.renameTo(destination)) throw IOException("Could not publish Bing photo")
    } finally {
        // After a successful rename the temp path no longer exists, so this delete matters only
        // when an exception skipped the rename.
        temp.delete()
    }
}

/**
 * Streams a path from the fixed Bing host into output under a byte cap and a 120-second time cap.
 * The path must start with exactly one slash, so the appended text always begins the URL path on
 * that host.
 */
fun downloadBingImage(path: String, maxBytes: Int, output: OutputStream) {
    if (!path.startsWith("/") || path.startsWith("//")) throw IOException("Invalid Bing path")
    val connection = TlsConnector.openConnection2("https://cn.bing.com".plus(path))
    try {
        // Redirects are not followed, so any status other than 200, a redirect included, fails. A
        // declared length above maxBytes fails before reading; an unknown length (-1) passes and
        // the cap is enforced while streaming.
        connection.instanceFollowRedirects = false
        if (connection.responseCode != 200 || connection.contentLength > maxBytes) {
            throw IOException("Invalid Bing response")
        }
        val startTime = SystemClock.elapsedRealtime()
        val received = connection.inputStream.use { input ->
            var total = 0L
            val buffer = ByteArray(16 * 1024)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                total += count
                // Both limits are checked after each chunk, so the time cap fires only once a read
                // returns; a stalled read is not interrupted here.
                if (total > maxBytes || SystemClock.elapsedRealtime() - startTime > 120_000) {
                    throw IOException("Bing download limit exceeded")
                }
                output.write(buffer, 0, count)
            }
            total
        }
        // The declared length is compared only when the body has no content encoding, since only
        // then should the received bytes equal it.
        if (connection.contentLength >= 0 && connection.contentEncoding.isNullOrEmpty() &&
            received != connection.contentLength.toLong()
        ) {
            throw IOException("Incomplete Bing response")
        }
    } finally {
        connection.disconnect()
    }
}

// Accepts JPEG files whose end marker may be followed only by padding bytes.
fun File.isValidJpeg(): Boolean {
    // The size must lie between 4 and 33554432 bytes (32 MiB), the same cap downloadBingPhoto
    // uses.
    if (!isFile) return false
    val size = length()
    if (size !in 4L..33554432L) return false
    return runCatching {
        val complete = RandomAccessFile(this, "r").use { input ->
            if (input.readUnsignedShort() != 0xffd8) {
                false
            } else {
                val fileLength = input.length()
                input.seek(fileLength - 2)
                if (input.readUnsignedShort() == 0xffd9) {
                    true
                } else {
                    // The tail holds at most 4098 bytes, so up to 4096 padding bytes after the two
                    // marker bytes are accepted. Bytes are signed, which is why 0xD9 and 0xFF
                    // appear as -39 and -1. index > 0 keeps tail[index - 1] in range.
                    val tailSize = minOf(fileLength, 4098L).toInt()
                    val tail = ByteArray(tailSize)
                    input.seek(fileLength - tailSize)
                    input.readFully(tail)
                    var index = tailSize - 1
                    while (index > 0) {
                        val byte = tail[index].toInt()
                        if (byte != 0 && byte != 13 && byte != 32 && byte != 9 && byte != 10) break
                        index--
                    }
                    index > 0 && tail[index].toInt() == -39 && tail[index - 1].toInt() == -1
                }
            }
        }
        // Decodes bounds only, no pixels, and only when the markers passed. Each dimension must be
        // 1 to 16384 and the detected type must be image/jpeg; any exception gives false.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        if (complete) {
            BitmapFactory.decodeFile(path, options)
        }
        complete && options.outWidth in 1..16384 && options.outHeight in 1..16384 &&
            options.outMimeType == "image/jpeg"
    }.getOrDefault(false)
}
