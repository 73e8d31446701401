/*
 * Counts the bytes passing through a buffered stream and publishes the percentage done into the
 * tracker's transfer list under its key. Every read and skip path adds only the bytes actually
 * consumed to bytesRead. reportProgress then replaces the key's entry with a new IslandProgress
 * while holding the tracker's lock, and calls notifyChanged.
 */
package app.ui;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressInputStream extends FilterInputStream {
    public final TransferProgress key;
    public final long totalLength;
    public long bytesRead;
    /**
     * Long.MIN_VALUE marks that nothing has been reported yet, so the first counted read always
     * publishes.
     */
    public long lastUpdate = Long.MIN_VALUE;
    public final InputStream wrapped;

    public ProgressInputStream(BufferedInputStream stream, TransferProgress key, long totalLength) {
        super(stream);
        this.wrapped = stream;
        this.key = key;
        this.totalLength = totalLength;
    }

    @Override
    public final int read() throws IOException {
        int read = this.wrapped.read();
        // End of stream (-1) is not counted.
        if (read != -1) reportProgress(1L);
        return read;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        int read = this.wrapped.read(bytes, offset, length);
        if (read > 0) reportProgress(read);
        return read;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skip = this.wrapped.skip(n);
        if (skip > 0) reportProgress(skip);
        return skip;
    }

    public final void reportProgress(long delta) {
        this.bytesRead += delta;
        this.key.tracker.getClass();
        long now = ((Number) ElapsedRealtimeFunction.elapsedRealtime.invoke()).longValue();
        long bytes = this.bytesRead;
        long total = this.totalLength;
        // Updates are throttled to one every 300 ms until the stream is complete
        if (bytes >= total || this.lastUpdate == Long.MIN_VALUE || now - this.lastUpdate >= 300) {
            this.lastUpdate = now;
            TransferProgress host = this.key;
            TransferTracker canvas = host.tracker;
            // Bytes beyond total count as total, so 1500 of 1000 gives 100 and 250 of 1000 gives
            // 25.
            int percent = (int) ((bytes <= total ? bytes : total) * 100 / total);
            synchronized (canvas) {
                TransferList animator = canvas.transfers;
                if (animator != null) {
                    // Only an entry already present for this key is replaced; a key no longer in
                    // the map is not added back.
                    if (!((LinkedHashMap) animator.map).containsKey(host)) animator = null;
                    if (animator != null) {
                        ((LinkedHashMap) animator.map).put(host, new IslandProgress((ContentKind) host.kind, t0.k_2.j(percent, 0, 100), null, 4));
                        animator.notifyChanged();
                    }
                }
            }
        }
    }
}
