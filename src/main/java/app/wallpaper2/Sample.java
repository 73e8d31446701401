/*
 * Holds one captured media sample: its bytes, its non-null Format and its timestamp, all fixed at
 * construction.
 */
package app.wallpaper2;

import androidx.media3.common.Format;
import kotlin.jvm.internal.Intrinsics;

public final class Sample {
    public final byte[] data;
    public final Format format;
    public final long timestamp;

    public Sample(Format format, byte[] data, long timestamp) {
        Intrinsics.checkNotNullParameter(format, "format");
        this.format = format;
        this.data = data;
        this.timestamp = timestamp;
    }
}
