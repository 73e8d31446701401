package app.wallpaper2;

import j1.q_2;
import q3.j_2;

/**
 * One captured sample: a copied byte range, its format and its time.
 */
public final class Sample {
    public final byte[] data;
    public final q_2 format;
    public final long timestamp;

    public Sample(q_2 format, byte[] data, long timestamp) {
        j_2.e(format, "format");
        this.format = format;
        this.data = data;
        this.timestamp = timestamp;
    }
}
