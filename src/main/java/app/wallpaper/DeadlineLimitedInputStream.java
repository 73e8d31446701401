package app.wallpaper;

/**
 * Read wrapper that stops on interrupt, at deadlineNanos, or once the shared counter reaches
 * 2097152 bytes.
 */
public final class DeadlineLimitedInputStream implements j1.i_2 {
    public final long deadlineNanos;
    public final q3.r_2 counter;
    public final p1.s_2 source;

    public DeadlineLimitedInputStream(long deadlineNanos, q3.r_2 counter, p1.s_2 source) {
        this.deadlineNanos = deadlineNanos;
        this.counter = counter;
        this.source = source;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws p1.r_2 {
        q3.j_2.e(buffer, "buffer");
        if (!Thread.currentThread().isInterrupted() && System.nanoTime() < deadlineNanos) {
            
            q3.r_2 counter = this.counter;
            // The counter is shared, so the cap covers all reads together. Each request is shrunk
            // to what remains; results of 0 or below leave the counter unchanged.
            int remaining = 2097152 - counter.i;
            if (remaining >= 1) {
                int read = source.read(buffer, offset, Math.min(length, remaining));
                if (read > 0) {
                    counter.i += read;
                }
                return read;
            }
        }
        // Interrupt, deadline and an exhausted budget all end here.
        throw new IllegalStateException("Check failed.");
    }
}
