/*
 * Player renderer that turns metadata samples into timed output. w reads samples into one reusable
 * buffer, decodes them with a decoder from decoderFactory, and flattens entries that wrap another
 * decodable format. At most one result waits in pendingOutput until the playback position reaches
 * its time. A due result goes to the handler's looper when a looper was given and is rendered at
 * once otherwise; renderMetadata then merges its entries into the player's metadata and posts
 * events. u, p and n rebase or reset this state on stream change, position reset and disable.
 */
package app.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import j1.C_2;
import j1.D_2;
import j1.E_2;
import j1.q_2;
import m1.z_2;
import o0.P0_2;
import s1.B_2;
import s1.e_2;
import app.metadata.a_2;
import z1.A_2;

import java.util.ArrayList;

public final class MetadataRenderer extends e_2 implements Handler.Callback {

    public final B_2 output;
    public final Handler handler;
    public final a_2 decoderFactory;
    public boolean outputEnded;
    public final P1.a_2 buffer;
    public E_2 pendingOutput;
    public s3.a_2 decoder;
    public boolean inputEnded;
    public long subsampleOffsetUs;
    public long streamOffsetUs;

    public MetadataRenderer(B_2 playerHandle, Looper looper) {
        super(5);
        output = playerHandle;
        Handler handler;
        if (looper == null) {
            handler = null;
        } else {
            // Without a looper there is no handler, and w renders metadata on the calling thread.
            handler = new Handler(looper, this);
        }
        this.handler = handler;
        this.decoderFactory = a_2.a;
        this.buffer = new P1.a_2(1);
        // Long.MIN_VALUE + 1 marks the offset as unset; toRendererTime checks for it before
        // subtracting.
        this.streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final String j() {
        return "MetadataRenderer";
    }

    @Override
    public final int z(q_2 format) {
        if (decoderFactory.b(format)) {
            // format.O == 0 gives support 4, any other value gives 2, and a format the factory
            // rejects gives 0.
            int support = format.O == 0 ? 4 : 2;
            return k.z_2.j(support, 0, 0, 0);
        }
        return k.z_2.j(0, 0, 0, 0);
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final boolean l() {
        return outputEnded;
    }

    @Override
    public final void u(q_2[] formats, long startPosition, long offset, A_2 mediaPeriodId) {
        q_2 format = formats[0];
        decoder = decoderFactory.a(format);
        E_2 metadata = pendingOutput;
        if (metadata != null) {
            long presentationTime = metadata.b;
            // Rebases the pending time from the old offset to the new one: a stored time of 5,000
            // with old offset 1,000 and new offset 3,000 becomes 3,000, so the same absolute time
            // stays due.
            long adjustedTime = presentationTime + streamOffsetUs - offset;
            if (presentationTime != adjustedTime) {
                metadata = new E_2(adjustedTime, metadata.a);
            }
            pendingOutput = metadata;
        }
        streamOffsetUs = offset;
    }

    @Override
    public final void p(long position, boolean flag) {
        // Clearing the pending output and both end flags lets reading start again after a position
        // reset.
        pendingOutput = null;
        inputEnded = false;
        outputEnded = false;
    }

    @Override
    public final void n() {
        pendingOutput = null;
        decoder = null;
        streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final void w(long position, long elapsedRealtime) {
        boolean working = true;
        while (working) {
            // A new sample is read only while nothing is pending, so at most one decoded result
            // waits at a time.
            if (!inputEnded && pendingOutput == null) {
                buffer.e();
                P0_2 formatHolder = k_3;
                formatHolder.c();
                int result = v(formatHolder, buffer, 0);
                if (result == -4) {
                    // When buffer.d(4) is true, input is marked ended and the sample is not
                    // decoded.
                    if (buffer.d(4)) {
                        inputEnded = true;
                    } else if (buffer.o >= t) {
                        P1.a_2 decoderInputBuffer = buffer;
                        // The subsample offset from the last format read (result -5) is copied
                        // onto the buffer before decoding.
                        decoderInputBuffer.r = subsampleOffsetUs;
                        decoderInputBuffer.j();
                        s3.a_2 currentDecoder = decoder;
                        String unusedValue = z_2.a;
                        E_2 metadata = currentDecoder.r(buffer);
                        if (metadata != null) {
                            ArrayList<D_2> list = new ArrayList<>(metadata.a.length);
                            decodeMetadata(metadata, list);
                            // An empty entry list, such as when every nested payload fails to
                            // decode, leaves nothing pending.
                            if (!list.isEmpty()) {
                                pendingOutput = new E_2(toRendererTime(buffer.o), list.toArray(new D_2[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    q_2 format = (q_2) formatHolder.j;
                    format.getClass();
                    this.subsampleOffsetUs = format.s;
                }
            }
            E_2 metadata = pendingOutput;
            // Both sides are renderer-relative: with streamOffsetUs 1,000,000, a sample at
            // 1,500,000 is stored as 500,000 and delivered once position reaches 1,500,000.
            if (metadata != null && metadata.b <= toRendererTime(position)) {
                if (handler != null) {
                    handler.obtainMessage(1, metadata).sendToTarget();
                } else {
                    this.renderMetadata(metadata);
                }
                pendingOutput = null;
                // The loop keeps going after a delivery, so another sample can be read and, if it
                // is already due, delivered in the same call.
                working = true;
            } else {
                working = false;
            }
            // Output ends only once input has ended and nothing is left pending.
            if (inputEnded && pendingOutput == null) {
                this.outputEnded = true;
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        int n = message.what;
        if (n == 1) {
            this.renderMetadata((E_2) message.obj);
            return true;
        }
        // Only message 1, which w sends, is expected; any other what value throws.
        throw new IllegalStateException();
    }

    public final long toRendererTime(long timeUs) {
        m1.b_2.j(timeUs != -9223372036854775807L);
        m1.b_2.j(streamOffsetUs != -9223372036854775807L);
        return timeUs - streamOffsetUs;
    }

    public final void decodeMetadata(E_2 metadata, ArrayList<D_2> arrayList) {
        int n = 0;
        while (true) {
            D_2[] entries = metadata.a;
            if (n >= entries.length) {
                return;
            }
            q_2 wrappedFormat = entries[n].b();
            // An entry whose b() format the factory accepts is unwrapped: its c() bytes are
            // decoded with a decoder for that format, and the result is flattened recursively.
            // Entries without such a format are kept as they are.
            if (wrappedFormat != null && decoderFactory.b(wrappedFormat)) {
                s3.a_2 wrappedDecoder = decoderFactory.a(wrappedFormat);
                byte[] wrappedBytes = entries[n].c();
                wrappedBytes.getClass();
                P1.a_2 decoderInputBuffer = buffer;
                // Reuses the buffer that w fills, clearing it before each nested payload.
                decoderInputBuffer.e();
                decoderInputBuffer.i(wrappedBytes.length);
                decoderInputBuffer.m.put(wrappedBytes);
                decoderInputBuffer.j();
                E_2 decoded = wrappedDecoder.r(buffer);
                // A null decode drops the wrapped entry.
                if (decoded != null) {
                    this.decodeMetadata(decoded, arrayList);
                }
            } else {
                arrayList.add(entries[n]);
            }
            ++n;
        }
    }

    public final void renderMetadata(E_2 metadata) {
        B_2 playerHandle = output;
        s1.E_2 exoPlayer = playerHandle.i;
        j1.B_2 builder = exoPlayer.n0.a();
        int n = 0;
        while (true) {
            D_2[] entries = metadata.a;
            if (n >= entries.length) break;
            // Each entry writes itself into the builder, so entries later in the array are applied
            // after earlier ones.
            entries[n].a(builder);
            ++n;
        }
        exoPlayer.n0 = new C_2(builder);
        C_2 combined = exoPlayer.q();
        // Event 14 is posted only when the combined value from q() differs from U. Event 28,
        // carrying the raw metadata, is posted on every delivery, and then u.b() runs.
        if (!combined.equals(exoPlayer.U)) {
            exoPlayer.U = combined;
            exoPlayer.u.c(14, new B1.e_2(11, playerHandle));
        }
        exoPlayer.u.c(28, new B1.e_2(12, metadata));
        exoPlayer.u.b();
    }
}
