package app.update;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * A download failure.
 */
public final class DownloadException extends IOException {

    /**
     * Constructs a download failure.
     *
     * @param message The failure message.
     */
    public DownloadException(final String message) {
        super(message);
        // A null message throws here, after super has already run.
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
