package app.wallpaper;

import android.content.Context;
import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;

import app.core.Pair2;
import app.net.Connections;
import app.support.Support;
import app.text.Numbers;
import app.text.Strings;
import app.util.IoUtils;

/**
 * Serves a remote file to MediaDataSource readers by fetching byte ranges on demand and keeping
 * fetched chunks in an LRU map keyed by chunk index.
 */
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
        // Chunk 0 is fetched in the constructor so the total length from Content-Range is known
        // before any read. A network failure here makes construction throw IOException.
        Pair2 result = loadChunk(0L);
        byte[] firstChunk = (byte[]) result.first;
        long totalLength = ((Number) result.second).longValue();
        this.chunkCache.put(0L, firstChunk);
        this.size = totalLength;
    }

    public final Pair2 loadChunk(long index) throws IOException {
        Connections connections = Connections.INSTANCE;
        HttpsURLConnection conn = Connections.open(this.context, this.url);
        try {
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            // Chunks are 512 KiB each
            conn.setRequestProperty("Range", "bytes=" + index * 524288L + "-" + ((index + 1L) * 524288L - 1L));
            // Only 206 Partial Content is accepted. A server that ignores Range and answers 200
            // causes an IOException.
            if (conn.getResponseCode() != 206) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // The total length follows the last '/' of the Content-Range header
            String headerField = conn.getHeaderField("Content-Range");
            Long length;
            // For "bytes 0-524287/3000000" the length is 3000000. A missing header or a
            // non-numeric total throws IOException.
            if (headerField == null || (length = Numbers.parseLongOrNull(Strings.afterLast(headerField, '/', headerField))) == null) {
                throw new IOException("no length");
            }
            InputStream inputStream = conn.getInputStream();
            byte[] bytes;
            try {
                bytes = IoUtils.readAll(inputStream);
            } catch (Throwable th) {
                Support.closeWith(inputStream, th);
                throw th;
            }
            inputStream.close();
            return new Pair2(bytes, length);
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
                chunk = (byte[]) loadChunk(chunkIndex).first;
                this.chunkCache.put(Long.valueOf(chunkIndex), chunk);
            }
            int offset2 = (int) (pos - (chunkIndex * 524288L));
            // A chunk shorter than 524288 bytes, normally the last one, ends the read early.
            if (offset2 >= chunk.length) {
                break;
            }
            int iMin = Math.min(length - offset, chunk.length - offset2);
            System.arraycopy(chunk, offset2, buffer, bufferOffset + offset, iMin);
            offset += iMin;
        }
        // Returns -1 when nothing was copied. This includes a request with length 0.
        return offset == 0 ? -1 : offset;
    }
}
