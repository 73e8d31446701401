/*
 * Reads camera motion samples from its sample stream and hands each decoded rotation, with its
 * timestamp, to the listener set through message 8. w keeps pulling samples until k() holds or the
 * last read sample is stamped 100 ms or more past the playback position. p and n both call the
 * listener's d(). D remembers the last sample time, and the buffer A and parser B are reused
 * across calls.
 */
package app.camera;

import app.util.ContextPrefs;

import j1.q_2;

import java.nio.ByteBuffer;

import m1.t_2;
import m1.z_2;

import o0.P0_2;

import r1.g_2;

import s1.C_2;
import s1.e_2;

public final class CameraMotionRenderer extends e_2 {
    public final g_2 A = new g_2(1);
    /**
     * Holds the last read sample time in microseconds; p sets it to Long.MIN_VALUE so the
     * look-ahead test in w passes again.
     */
    public long D;
    public C_2 C;
    public final t_2 B = new t_2();


    public CameraMotionRenderer() {
        super(6);
    }


    @Override
    public final void c(int messageType, Object payload) {
        if (messageType == 8) {
            this.C = (C_2) payload;
        }
    }

    @Override
    public final String j() {
        return "CameraMotionRenderer";
    }

    @Override
    public final boolean l() {
        return k();
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final void n() {
        C_2 cameraMotionListener = this.C;
        if (cameraMotionListener != null) {
            cameraMotionListener.d();
        }
    }

    @Override
    public final void p(long positionUs, boolean reset) {
        this.D = Long.MIN_VALUE;
        C_2 cameraMotionListener = this.C;
        if (cameraMotionListener != null) {
            cameraMotionListener.d();
        }
    }

    @Override
    public final void w(long positionUs, long elapsedRealtimeUs) {
        // With positionUs 2,000,000, samples are read until one is stamped at 2,100,000 or later.
        while (!k() && this.D < 100000 + positionUs) {
            g_2 decoderInputBuffer = this.A;
            decoderInputBuffer.e();
            P0_2 formatHolder = this.k_3;
            formatHolder.c();
            // Any other result from v, or a buffer carrying flag 4, ends this call; reading
            // resumes on the next w.
            if (v(formatHolder, decoderInputBuffer, 0) == -4 && !decoderInputBuffer.d(4)) {
                long sampleTimeUs = decoderInputBuffer.o;
                this.D = sampleTimeUs;
                // Samples stamped before t are still consumed and advance D, but they are not
                // delivered.
                boolean beforeStart = sampleTimeUs < this.t;
                if (this.C != null && !beforeStart) {
                    decoderInputBuffer.j();
                    ByteBuffer byteBuffer = decoderInputBuffer.m;
                    String unusedValue = z_2.a;
                    float[] rotation = null;
                    // A motion sample is a 4-byte header followed by three floats
                    if (byteBuffer.remaining() == 16) {
                        byte[] array = byteBuffer.array();
                        int limit = byteBuffer.limit();
                        t_2 scratch = this.B;
                        scratch.G(array, limit);
                        // The offset includes arrayOffset because the buffer's data can start
                        // partway into its backing array.
                        scratch.I(byteBuffer.arrayOffset() + 4);
                        float[] values = new float[3];
                        for (int index = 0; index < 3; index++) {
                            values[index] = Float.intBitsToFloat(scratch.l());
                        }
                        rotation = values;
                    }
                    if (rotation != null) {
                        this.C.b(sampleTimeUs, rotation);
                    }
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final int z(q_2 format) {
        // Only the camera motion MIME type yields capabilities with first argument 4; every other
        // format gets all zeros.
        return "application/x-camera-motion".equals(format.n)
            ? ContextPrefs.capabilities(4, 0, 0, 0)
            : ContextPrefs.capabilities(0, 0, 0, 0);
    }
}
