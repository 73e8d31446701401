/*
 * Acts as an extractor track output that keeps only the track's Format, written into
 * holder.element, and drops sample data: bytes from a ParsableByteArray are skipped in place, and
 * bytes from a DataReader go to a DiscardingTrackOutput. The shorter sampleData overloads forward
 * with part 0, and sample metadata is not stored.
 */
package app.wallpaper;

import kotlin.jvm.internal.Ref;

public final class TrackOutputAdapter implements androidx.media3.extractor.TrackOutput {
    public final androidx.media3.extractor.DiscardingTrackOutput sink;
    public final Ref.ObjectRef holder;

    public TrackOutputAdapter(Ref.ObjectRef holder) {
        this.holder = holder;
        this.sink = new androidx.media3.extractor.DiscardingTrackOutput();
    }

    @Override
    public final void sampleData(androidx.media3.common.util.ParsableByteArray data, int length) {
        sampleData(data, length, 0);
    }

    @Override
    public final void sampleData(androidx.media3.common.util.ParsableByteArray data, int length, int part) {
        data.skipBytes(length);
    }

    @Override
    public final int sampleData(androidx.media3.common.DataReader dataSource, int length, boolean bl) throws java.io.IOException {
        return sampleData(dataSource, length, bl, 0);
    }

    @Override
    public final int sampleData(androidx.media3.common.DataReader dataSource, int length, boolean bl, int part) throws java.io.IOException {
        return this.sink.sampleData(dataSource, length, bl, part);
    }

    @Override
    public final void sampleMetadata(long time, int flags, int size, int offset, androidx.media3.extractor.TrackOutput.CryptoData extra) {
        this.sink.getClass();
    }

    @Override
    public final void format(androidx.media3.common.Format format) {
        // Each format call replaces the previous value, so holder ends with the last Format
        // reported.
        this.holder.element = format;
    }
}
