/*
 * Works as a media track output that keeps only the track's format. format() stores the given
 * Format in the shared ObjectRef, where the caller reads it from target.element. Bytes from a
 * ParsableByteArray are skipped, bytes from a DataReader go to a DiscardingTrackOutput, and sample
 * metadata is dropped.
 */
package app.wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class SampleOutputWrapper implements androidx.media3.extractor.TrackOutput {
    public final kotlin.jvm.internal.Ref.ObjectRef target;
    /**
     * Consumes data read from a DataReader, so the input still advances while nothing is kept.
     */
    public final androidx.media3.extractor.DiscardingTrackOutput buffer = new androidx.media3.extractor.DiscardingTrackOutput();

    public SampleOutputWrapper(kotlin.jvm.internal.Ref.ObjectRef target) {
        this.target = target;
    }

    @Override
    public final void sampleData(androidx.media3.common.util.ParsableByteArray parsableByteArray, int i) {
        sampleData(parsableByteArray, i, 0);
    }

    @Override
    public final void sampleData(androidx.media3.common.util.ParsableByteArray parsableByteArray, int i, int part) {
        Intrinsics.checkNotNullParameter(parsableByteArray, "p0");
        // Advances the array's read position by i bytes, just as if the data had been stored.
        parsableByteArray.skipBytes(i);
    }

    @Override
    public final int sampleData(androidx.media3.common.DataReader streamInput, int i, boolean z) throws java.io.IOException {
        return sampleData(streamInput, i, z, 0);
    }

    @Override
    public final int sampleData(androidx.media3.common.DataReader streamInput, int i, boolean z, int part) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(streamInput, "p0");
        return this.buffer.sampleData(streamInput, i, z, part);
    }

    @Override
    public final void sampleMetadata(long timeUs, int i, int size, int offset, androidx.media3.extractor.TrackOutput.CryptoData sampleInfo) {
        this.buffer.getClass();
    }

    @Override
    public final void format(androidx.media3.common.Format seekTarget) {
        Intrinsics.checkNotNullParameter(seekTarget, "f");
        // Each call overwrites the previous value, so the last format reported is the one the
        // caller sees.
        this.target.element = seekTarget;
    }
}
