/*
 * Reads an image file through a media3 extractor whose format number fixes both the sniff test and
 * the container MIME type. The constructor maps format 1 to HEIF, 2 to WebP and any other value to
 * AVIF, and allocates a four-byte scratch buffer. sniff checks header words itself with that
 * buffer, while init, read and seek all forward to the one SingleSampleExtractor, so the player
 * must call init before read, as with any Extractor.
 */
package app.belmeria;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

// Sniffs an AVIF, HEIF or WebP image file, chosen by format, and reads it as a single sample.
public final class ImageExtractor implements Extractor {
    public final int format;

    /**
     * Scratch buffer for one big-endian 32-bit word; each check calls reset(4) before peeking, so
     * readUnsignedInt always starts at offset 0 of freshly peeked bytes.
     */
    public final ParsableByteArray header;

    public final SingleSampleExtractor sampleExtractor;

    public ImageExtractor(int format) {
        this.format = format;
        switch (format) {
            case 1:
                header = new ParsableByteArray(4);
                // The -1 signature arguments are never used for detection here, because sniff
                // below does its own header checks and never calls sampleExtractor.sniff.
                sampleExtractor = new SingleSampleExtractor(-1, -1, "image/heif");
                return;
            case 2:
                header = new ParsableByteArray(4);
                sampleExtractor = new SingleSampleExtractor(-1, -1, "image/webp");
                return;
            default:
                header = new ParsableByteArray(4);
                sampleExtractor = new SingleSampleExtractor(-1, -1, "image/avif");
                return;
        }
    }

    private void prepare() {
    }

    private void flush() {
    }

    private void reset() {
    }

    @Override
    public void release() {
        int type = format;
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        int type = format;
        // Returns this object itself, not the wrapped SingleSampleExtractor, for every format.
        return this;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        switch (format) {
            case 0: {
                // Formats 0 and 1 skip the first four bytes, compare the next word with a constant
                // both share, then compare the following word with a format-specific constant.
                // Peeks move only the peek position, so the read position is left untouched; with
                // allowEndOfInput false, input shorter than twelve bytes raises an EOFException
                // rather than returning false.
                input.advancePeekPosition(4, false);
                header.reset(4);
                input.peekFully(header.getData(), 0, 4, false);
                boolean flag = false;
                if (header.readUnsignedInt() == 1718909296) {
                    header.reset(4);
                    input.peekFully(header.getData(), 0, 4, false);
                    if (header.readUnsignedInt() == 1635150182) {
                        flag = true;
                    }
                }
                return flag;
            }
            case 1: {
                input.advancePeekPosition(4, false);
                header.reset(4);
                input.peekFully(header.getData(), 0, 4, false);
                boolean detected = false;
                if (header.readUnsignedInt() == 1718909296) {
                    header.reset(4);
                    input.peekFully(header.getData(), 0, 4, false);
                    if (header.readUnsignedInt() == 1751476579) {
                        detected = true;
                    }
                }
                return detected;
            }
            default: {
                // The default layout compares the first word, skips four bytes, then compares the
                // word at bytes 8 to 11; the result is true only when both words match.
                header.reset(4);
                input.peekFully(header.getData(), 0, 4, false);
                boolean recognized = false;
                if (header.readUnsignedInt() == 1380533830L) {
                    input.advancePeekPosition(4, false);
                    header.reset(4);
                    input.peekFully(header.getData(), 0, 4, false);
                    if (header.readUnsignedInt() == 1464156752L) {
                        recognized = true;
                    }
                }
                return recognized;
            }
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        SingleSampleExtractor track;
        switch (format) {
            case 0:
                track = sampleExtractor;
                break;
            case 1:
                track = sampleExtractor;
                break;
            default:
                track = sampleExtractor;
                break;
        }
        // Every branch picks the same sampleExtractor, so read, seek and init behave alike for all
        // formats apart from the MIME type fixed in the constructor.
        return track.read(input, seekPosition);
    }

    @Override
    public void seek(long offset, long timeUs) {
        SingleSampleExtractor track;
        switch (format) {
            case 0:
                track = sampleExtractor;
                break;
            case 1:
                track = sampleExtractor;
                break;
            default:
                track = sampleExtractor;
                break;
        }
        track.seek(offset, timeUs);
    }

    @Override
    public List getSniffFailureDetails() {
        switch (format) {
            default:
                // No failure details are kept, so the list is empty for every format.
                return ImmutableList.of();
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        SingleSampleExtractor track;
        switch (format) {
            case 0:
                track = sampleExtractor;
                break;
            case 1:
                track = sampleExtractor;
                break;
            default:
                track = sampleExtractor;
                break;
        }
        track.init(output);
    }
}
