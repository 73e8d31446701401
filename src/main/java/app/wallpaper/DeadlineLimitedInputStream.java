/*
 * Forwards reads to a FileDataSource only while the thread is uninterrupted, the deadline has not
 * passed and a caller-supplied shared counter is below 2,097,152. Once any of these fails, every
 * read throws IllegalStateException.
 */
package app.wallpaper;

public final class DeadlineLimitedInputStream implements androidx.media3.common.DataReader {
    public final long deadlineNanos;
    public final kotlin.jvm.internal.Ref.IntRef counter;
    public final androidx.media3.datasource.FileDataSource source;

    public DeadlineLimitedInputStream(long deadlineNanos, kotlin.jvm.internal.Ref.IntRef counter, androidx.media3.datasource.FileDataSource source) {
        this.deadlineNanos = deadlineNanos;
        this.counter = counter;
        this.source = source;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws androidx.media3.datasource.FileDataSource.FileDataSourceException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buffer, "buffer");
        if (!Thread.currentThread().isInterrupted() && System.nanoTime() < deadlineNanos) {
            
            kotlin.jvm.internal.Ref.IntRef counter = this.counter;
            // Each read is clamped to what is left in the budget. For example, with counter
            // 2,096,000 and length 4,096, at most 1,152 bytes are read.
            int remaining = 2097152 - counter.element;
            if (remaining >= 1) {
                int read = source.read(buffer, offset, Math.min(length, remaining));
                // Only positive results are added, so an end-of-input result leaves the shared
                // counter unchanged.
                if (read > 0) {
                    counter.element += read;
                }
                return read;
            }
        }
        throw new IllegalStateException("Check failed.");
    }
}
