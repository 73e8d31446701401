/*
 * Downloads a URL into a target file in up to three attempts, resuming a partial file with an HTTP
 * Range request once an earlier attempt in the same call has recorded a strong entity tag. Each
 * attempt checks the response status, encoding, entity tag, final URL and Content-Range against
 * the etag, total length and final URL kept from earlier attempts. It then streams the body while
 * enforcing the size cap and stall check and reporting progress. A ColumnLimits failure ends the
 * download at once, while any other IOException moves on to the next attempt. Any throwable that
 * escapes deletes the target.
 */
package app.update2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLConnection
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal object RangeDownloader {
    /**
     * Matches a whole Content-Range value such as "bytes 100-199/500", capturing the start, the
     * inclusive end and the total length.
     */
    private val CONTENT_RANGE_PATTERN = Regex("bytes (\\d+)-(\\d+)/(\\d+)")

    /**
     * Returns normally only when the target holds the complete body. The clock is used only for
     * differences compared with stallCheckInterval, and onProgress receives a percentage each time
     * the value changes within an attempt.
     */
    @Suppress("ThrowsCount")
    suspend fun download(
        uri: String,
        target: File,
        maxBytes: Long,
        stallCheckInterval: Long,
        minBytesPerInterval: Long,
        clock: () -> Long,
        openConnection: (String) -> URLConnection,
        configureConnection: (HttpURLConnection) -> Unit,
        onProgress: suspend (Int) -> Unit
    ) {
        // Starts from an empty target so that a leftover file is never taken as a resumable
        // partial.
        target.delete()
        var currentEtag: String? = null
        var totalLength: Long? = null
        var currentFinalUri: String? = null
        var errorFailure: IOException? = null
        try {
            repeat(3) {
                currentCoroutineContext().ensureActive()
                // Resumes only after this call has recorded a strong etag, so 4000 bytes already
                // on disk leads to a "bytes=4000-" request.
                var resumeOffset = if (currentEtag != null && target.isFile) target.length() else 0L
                val connection = openConnection(uri) as HttpURLConnection
                try {
                    configureConnection(connection)
                    connection.connectTimeout = 10_000
                    connection.readTimeout = 60_000
                    // Keep resume offsets and progress aligned with raw downloaded bytes.
                    connection.setRequestProperty("Accept-Encoding", "identity")
                    if (resumeOffset > 0L) {
                        connection.setRequestProperty("Range", "bytes=$resumeOffset-")
                        // With If-Range, a server whose entity no longer matches the etag can send
                        // the full body with status 200 instead of a range.
                        connection.setRequestProperty("If-Range", currentEtag)
                    }
                    val responseCode = connection.responseCode
                    val contentEncoding = connection.getHeaderField("Content-Encoding")
                    if (
                        !contentEncoding.isNullOrBlank() &&
                        !contentEncoding.equals("identity", ignoreCase = true)
                    ) {
                        throw ColumnLimits("encoded response")
                    }
                    // Only strong entity tags are used to validate a resumed range.
                    val strongEtag = connection.getHeaderField("ETag")?.trim()?.takeIf {
                        it.startsWith('"') && it.endsWith('"') && !it.startsWith("W/")
                    }
                    if (responseCode == 416 && resumeOffset > 0L) {
                        val knownLength = totalLength
                        // The partial file already holds the whole entity.
                        if (
                            knownLength != null &&
                            resumeOffset == knownLength &&
                            resumeOffset <= maxBytes &&
                            connection.url.toExternalForm() == currentFinalUri &&
                            strongEtag == currentEtag &&
                            connection.getHeaderField("Content-Range") == "bytes */$resumeOffset"
                        ) {
                            return
                        }
                    }
                    // A 206 to a request without a Range header is not treated as partial, so it
                    // reaches the non-200 branch and is retried as a plain IOException.
                    val partial = resumeOffset > 0L && responseCode == 206
                    val contentLength = connection.contentLength.toLong()
                    val expectedLength: Long
                    val rangeEnd: Long?
                    if (partial) {
                        // Appending a range from another URL or entity would join two different
                        // bodies, so both must match what produced the bytes on disk.
                        if (currentFinalUri != connection.url.toExternalForm()) {
                            throw ColumnLimits("changed final URL")
                        }
                        if (strongEtag == null || strongEtag != currentEtag) {
                            throw ColumnLimits("changed entity tag")
                        }
                        val match = CONTENT_RANGE_PATTERN.matchEntire(
                            connection.getHeaderField("Content-Range") ?: ""
                        ) ?: throw ColumnLimits("invalid content range")
                        val start = match.groupValues[1].toLongOrNull()
                            ?: throw ColumnLimits("invalid range start")
                        val end = match.groupValues[2].toLongOrNull()
                            ?: throw ColumnLimits("invalid range end")
                        val total = match.groupValues[3].toLongOrNull()
                            ?: throw ColumnLimits("invalid range total")
                        val knownLength = totalLength
                        if (knownLength != null && total != knownLength) {
                            throw ColumnLimits("changed entity length")
                        }
                        totalLength = total
                        // For example, with 4000 bytes on disk, "bytes 4000-9999/10000" with a
                        // Content-Length of 6000 passes, but a start of 3999 or a length of 5000
                        // is rejected.
                        if (
                            start != resumeOffset ||
                            end < start ||
                            end >= total ||
                            contentLength >= 0L && contentLength != end - start + 1L
                        ) {
                            throw ColumnLimits("inconsistent content range")
                        }
                        expectedLength = total
                        rangeEnd = end
                    } else {
                        if (responseCode != 200) {
                            // Client errors other than 408 and 429 are thrown as ColumnLimits and
                            // are not retried, while every other status is retried.
                            if (responseCode in 400..499 && responseCode != 408 && responseCode != 429) {
                                throw ColumnLimits("HTTP $responseCode")
                            }
                            throw IOException("HTTP $responseCode")
                        }
                        if (target.exists() && !target.delete()) {
                            throw ColumnLimits("cannot discard old partial")
                        }
                        // A full response replaces the recorded validators. Without a strong etag,
                        // currentEtag stays null and no later attempt can resume.
                        currentEtag = strongEtag
                        currentFinalUri = connection.url.toExternalForm()
                        // The body starts over, so the partial is measured from zero.
                        resumeOffset = 0L
                        // An unknown Content-Length of -1 leaves totalLength null and
                        // expectedLength at -1, which turns off the length checks below.
                        totalLength = contentLength.takeIf { it >= 0L }
                        expectedLength = contentLength
                        rangeEnd = null
                    }
                    // Rejects an empty body declared by the server, while an unknown length (-1)
                    // passes.
                    if (expectedLength > maxBytes || expectedLength == 0L) {
                        throw ColumnLimits("Invalid APK size")
                    }
                    // Counts bytes already on disk, so the size cap and percentage cover the whole
                    // file.
                    var written = if (partial) resumeOffset else 0L
                    var lastPercent = -1
                    var lastCheckAt = clock()
                    var writtenAtLastCheck = written
                    connection.inputStream.use { input ->
                        FileOutputStream(target, partial).use { output ->
                            val buffer = ByteArray(65536)
                            while (true) {
                                currentCoroutineContext().ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) break
                                written += read
                                // The check comes before the write, so an oversized chunk never
                                // reaches the disk.
                                if (written > maxBytes || expectedLength >= 0L && written > expectedLength) {
                                    throw ColumnLimits("APK too large or response exceeds declared size")
                                }
                                output.write(buffer, 0, read)
                                val timestamp = clock()
                                // For example, with an interval of 30000 and a minimum of 1000,
                                // fewer than 1000 bytes in that span throws "stalled download".
                                // The check runs only after a read returns, so a read that blocks
                                // is bounded by readTimeout.
                                if (timestamp - lastCheckAt >= stallCheckInterval) {
                                    if (written - writtenAtLastCheck < minBytesPerInterval) {
                                        throw IOException("stalled download")
                                    }
                                    lastCheckAt = timestamp
                                    writtenAtLastCheck = written
                                }
                                // For example, 2500 of 10000 bytes gives 25, while an unknown
                                // length always reports 0.
                                val percent = if (expectedLength > 0L) (written * 100 / expectedLength).toInt() else 0
                                if (percent == lastPercent) continue
                                lastPercent = percent
                                onProgress(percent)
                            }
                        }
                    }
                    // A range ending at 9999 needs exactly 10000 bytes written. A short body is
                    // retried, but an overlong one is not.
                    if (rangeEnd != null && written < rangeEnd + 1L) {
                        throw IOException("incomplete range body")
                    }
                    if (rangeEnd != null && written > rangeEnd + 1L) {
                        throw ColumnLimits("range body length mismatch")
                    }
                    // When the length is unknown, only a non-empty body is required.
                    if (written == 0L || expectedLength >= 0L && written != expectedLength) {
                        throw IOException("incomplete response")
                    }
                    return
                } catch (failure: IOException) {
                    errorFailure = failure
                    if (failure is ColumnLimits) throw failure
                    // Drop the partial and its validators unless this attempt added to it.
                    if (currentEtag == null || !target.isFile || target.length() <= resumeOffset) {
                        target.delete()
                        currentEtag = null
                        totalLength = null
                        currentFinalUri = null
                    }
                } finally {
                    connection.disconnect()
                }
            }
            // After three failed attempts, the last recorded failure is thrown.
            throw errorFailure ?: IOException("download failed")
        } catch (failure: Throwable) {
            // Any failure, including cancellation, removes the partial file before the failure is
            // rethrown.
            target.delete()
            throw failure
        }
    }
}
