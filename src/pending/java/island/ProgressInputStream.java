/*
 * Counts the bytes that pass through a buffered stream and publishes a download percentage for one
 * cache key. Each read or skip that moves data calls reportProgress. That method adds up the
 * count, throttles updates by the ElapsedClock time, and then, under the owner's lock, replaces
 * the key's entry in the owner's FontFallbackChain with a new IslandProgress. It then refreshes
 * the chain.
 */
package island;

import app.fonts.CacheKey;
import app.fonts.DragState;
import app.fonts.FontFallbackChain;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressInputStream extends FilterInputStream {
    public long bytesRead;
    public final CacheKey cacheKey;
    public long lastReportTime = Long.MIN_VALUE;
    public final long totalLength;
    public final InputStream upstream;

    public ProgressInputStream(BufferedInputStream bufferedInputStream, CacheKey cacheKey, long j) {
        super(bufferedInputStream);
        this.upstream = bufferedInputStream;
        this.cacheKey = cacheKey;
        this.totalLength = j;
    }

    public final void reportProgress(long j) {
        this.bytesRead += j;
        DragState owner = (DragState) this.cacheKey.owner;
        owner.getClass();
        long longValue = ((Number) ElapsedClock.instance.invoke()).longValue();
        long j2 = this.bytesRead;
        long j3 = this.totalLength;
        // Throttle updates to one every 300 ms until the download completes.
        if (j2 < j3) {
            long j4 = this.lastReportTime;
            // lastReportTime starts at Long.MIN_VALUE, so the first report always gets through.
            if (j4 != Long.MIN_VALUE && longValue - j4 < 300) {
                return;
            }
        }
        this.lastReportTime = longValue;
        CacheKey cacheKey = this.cacheKey;
        DragState progressOwner = (DragState) cacheKey.owner;
        // Bytes read are capped at totalLength before scaling, so the result stays within 0 to
        // 100; for example, 150 of 600 bytes gives 25. totalLength must be non-zero, because it is
        // the divisor.
        int min = (int) ((j2 > j3 ? j3 : j2) * 100 / j3);
        synchronized (progressOwner) {
            FontFallbackChain fontFallbackChain = (FontFallbackChain) progressOwner.chain;
            if (fontFallbackChain != null) {
                // An entry is updated only while its key is still in the chain, so a progress
                // report never adds back a key that was removed.
                if (!((LinkedHashMap) fontFallbackChain.entries).containsKey(cacheKey)) {
                    fontFallbackChain = null;
                }
                if (fontFallbackChain != null) {
                    ((LinkedHashMap) fontFallbackChain.entries).put(cacheKey, new IslandProgress((IslandKind) cacheKey.kind, t0.k_2.k(min, 0, 100), null, 4));
                    fontFallbackChain.refresh();
                }
            }
        }
    }

    @Override
    public final int read() throws IOException {
        int read = this.upstream.read();
        // End of stream (-1) reports nothing. Likewise, reads or skips that return zero or less
        // are not counted.
        if (read != -1) {
            reportProgress(1L);
        }
        return read;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skip = this.upstream.skip(n);
        if (skip > 0) {
            reportProgress(skip);
        }
        return skip;
    }

    /**
     * FilterInputStream.read(byte[]) delegates to this method, so reads into a whole array are
     * counted too.
     */
    @Override
    public final int read(byte[] bytes, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        int read = this.upstream.read(bytes, off, len);
        if (read > 0) {
            reportProgress(read);
        }
        return read;
    }
}
