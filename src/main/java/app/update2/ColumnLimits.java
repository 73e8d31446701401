package app.update2;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * A download failure that retrying cannot fix.
 */
public final class ColumnLimits extends IOException {

    /**
     * Constructs a download failure.
     *
     * @param message The failure message.
     */
    public ColumnLimits(final String message) {
        super(message);
        // A null message throws here, after super has already run.
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
