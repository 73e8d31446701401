package app.update;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.TimerTask;

import kotlin.ResultKt;

/**
 * A [TimerTask] that closes a [BufferedInputStream].
 *
 * @param stream The [BufferedInputStream] to close.
 */
public final class StreamCloser extends TimerTask {

    public final InputStream stream;

    public StreamCloser(final BufferedInputStream stream) {
        this.stream = stream;
    }

    /**
     * Any failure from close is caught and dropped, so the timer thread never sees it.
     */
    public void run() {
        try {
            this.stream.close();
        } catch (final Throwable $error) {
            ResultKt.createFailure($error);
        }
    }
}
