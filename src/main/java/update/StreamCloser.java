package update;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.TimerTask;

/**
 * Closes a phone upload stream when its deadline passes, so a stalled transfer ends its read.
 */
public final class StreamCloser extends TimerTask {
    public final InputStream stream;

    public StreamCloser(BufferedInputStream stream) {
        this.stream = stream;
    }

    /** A failure to close is dropped, so the timer thread never sees it. */
    @Override
    public void run() {
        try {
            stream.close();
        } catch (Throwable ignored) {
            // already closed or broken; the reader fails either way
        }
    }
}
