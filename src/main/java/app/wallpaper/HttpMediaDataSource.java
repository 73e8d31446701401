/*
 * Serves a remote media file to MediaDataSource readers by fetching it in 512 KiB HTTPS byte-range
 * requests and keeping fetched chunks in a map keyed by chunk index. The constructor fetches chunk
 * 0 at once, both to learn the total size from Content-Range and to cache that first chunk, so
 * construction does network I/O and throws IOException on failure. readAt maps each requested
 * position to a chunk, fetches missing chunks on demand and copies across chunk boundaries. readAt
 * and close are synchronized, so the cache is not cleared during a read.
 */
package app.wallpaper;

import android.content.Context;
import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Pair;
import aerial.sources.TlsConnector;
import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

public final class HttpMediaDataSource extends MediaDataSource {
    public final LruMap chunkCache;
    public final Context context;
    public final long size;
    public final String url;

    public HttpMediaDataSource(Context context, String url) throws IOException {
        super();
        this.context = context;
        this.url = url;
        this.chunkCache = new LruMap(8, 0.75f, true, 1);
        Pair result = loadChunk(0L);
        byte[] firstChunk = (byte[]) result.getFirst();
        long totalLength = ((Number) result.getSecond()).longValue();
        this.chunkCache.put(0L, firstChunk);
        this.size = totalLength;
    }

    /**
     * Index n covers bytes n*524288 through (n+1)*524288-1, so index 2 requests
     * bytes=1048576-1572863. Each call opens its own connection and disconnects it in the finally
     * block.
     */
    public final Pair loadChunk(long index) throws IOException {
        TlsConnector connections = TlsConnector.INSTANCE;
        HttpsURLConnection conn = connections.openSecureConnection(this.context, this.url);
        try {
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            // Chunks are 512 KiB each
            conn.setRequestProperty("Range", "bytes=" + index * 524288L + "-" + ((index + 1L) * 524288L - 1L));
            // Only a 206 partial response is accepted; a server that ignores Range and answers 200
            // with the whole file raises an IOException.
            if (conn.getResponseCode() != 206) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // The total length follows the last '/' of the Content-Range header
            String headerField = conn.getHeaderField("Content-Range");
            Long length;
            // With the header "bytes 0-524287/1500000" the length is 1500000; a missing header or
            // a non-numeric tail raises IOException("no length").
            if (headerField == null || (length = StringsKt.toLongOrNull(StringsKt.substringAfterLast(headerField, '/', headerField))) == null) {
                throw new IOException("no length");
            }
            InputStream inputStream = conn.getInputStream();
            byte[] bytes;
            try {
                bytes = ByteStreamsKt.readBytes(inputStream);
            } catch (Throwable th) {
                CloseableKt.closeFinally(inputStream, th);
                throw th;
            }
            inputStream.close();
            return new Pair(bytes, length);
        } finally {
            conn.disconnect();
        }
    }

    @Override
    public final synchronized void close() {
        this.chunkCache.clear();
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final synchronized int readAt(long position, byte[] buffer, int bufferOffset, int length) throws IOException {
        // Reading at or beyond the total size reports end of stream as -1.
        if (position >= this.size) {
            return -1;
        }
        int offset = 0;
        while (offset < length) {
            long pos = offset + position;
            long total = this.size;
            if (pos >= total) {
                break;
            }
            long chunkIndex = pos / 524288L;
            byte[] chunk = (byte[]) this.chunkCache.get(Long.valueOf(chunkIndex));
            if (chunk == null) {
                chunk = (byte[]) loadChunk(chunkIndex).getFirst();
                this.chunkCache.put(Long.valueOf(chunkIndex), chunk);
            }
            // Position 600000 falls in chunk 1, at offset 600000 - 524288 = 75712.
            int offset2 = (int) (pos - (chunkIndex * 524288L));
            // Copying stops when a chunk is shorter than the offset needs, as the final chunk of a
            // file can be.
            if (offset2 >= chunk.length) {
                break;
            }
            int iMin = Math.min(length - offset, chunk.length - offset2);
            System.arraycopy(chunk, offset2, buffer, bufferOffset + offset, iMin);
            offset += iMin;
        }
        // Returns the count of bytes copied, or -1 if none could be copied.
        return offset == 0 ? -1 : offset;
    }
}
