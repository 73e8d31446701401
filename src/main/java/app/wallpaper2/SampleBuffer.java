/*
 * Collects sample bytes from a Media3 extractor into one growable buffer and keeps a copy of the
 * first sample flagged as a key frame. The sampleData overloads append at writePos through
 * ensureCapacity, format stores the latest Format, and sampleMetadata cuts each finished sample
 * out and moves trailing bytes to the front. A key sample is kept only if format was called before
 * it, and once sample is set, later samples are dropped.
 */
package app.wallpaper2;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import kotlin.jvm.internal.Intrinsics;
import java.io.EOFException;
import java.util.Arrays;

public final class SampleBuffer implements TrackOutput {
    public Format format;
    public Sample sample;
    public byte[] buffer = new byte[0];
    public int writePos;

    @Override // G1.I_2
    public final void sampleData(ParsableByteArray data, int length) {
        sampleData(data, length, 0);
    }

    @Override // G1.I_2
    public final void sampleData(ParsableByteArray data, int length, int part) {
        Intrinsics.checkNotNullParameter(data, "data");
        ensureCapacity(length);
        data.readBytes(this.buffer, this.writePos, length);
        this.writePos += length;
    }

    @Override // G1.I_2
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput) {
        return sampleData(input, length, allowEndOfInput, 0);
    }

    @Override // G1.I_2
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) {
        try {
            Intrinsics.checkNotNullParameter(input, "input");
            ensureCapacity(length);
            int read = input.read(this.buffer, this.writePos, length);
            // A read of -1 means the input ended; -1 is returned only when the caller allows end
            // of input, otherwise an EOFException is thrown.
            if (read != -1) {
                this.writePos += read;
                return read;
            }
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override // G1.I_2
    public final void sampleMetadata(long time, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        // The last offset bytes belong to data after this sample, so the sample spans start to
        // writePos - offset; e.g. writePos 100, offset 10 and size 60 give bytes 30 to 90.
        int start = (this.writePos - offset) - size;
        // Capture the first sample with flag bit 0 set, once a format is known.
        if (this.sample == null && (flags & 1) != 0 && start >= 0) {
            Format currentFormat = this.format;
            if (currentFormat != null) {
                S.f_2.o(this.writePos - offset, this.buffer.length);
                byte[] copyOfRange = Arrays.copyOfRange(this.buffer, start, this.writePos - offset);
                Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(...)");
                this.sample = new Sample(currentFormat, copyOfRange, time);
            }
        }
        byte[] bytes = this.buffer;
        // Keeps the offset trailing bytes by moving them to the front, so the buffer restarts with
        // only them and writePos becomes offset.
        System.arraycopy(bytes, this.writePos - offset, bytes, 0, offset);
        this.writePos = offset;
    }

    @Override // G1.I_2
    public final void format(Format format) {
        Intrinsics.checkNotNullParameter(format, "format");
        this.format = format;
    }

    public final void ensureCapacity(int needed) {
        int required = this.writePos + needed;
        byte[] bytes = this.buffer;
        if (required <= bytes.length) {
            return;
        }
        if (required > 8388608) {
            throw new IllegalStateException("sample over 8192 KB");
        }
        // Doubles the length, or grows to exactly the needed size when doubling falls short, e.g.
        // an empty buffer goes straight from 0 to writePos + needed.
        int newSize = Math.max(bytes.length * 2, this.writePos + needed);
        byte[] copyOf = Arrays.copyOf(this.buffer, newSize);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        this.buffer = copyOf;
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
