package app.wallpaper;

import q3.Intrinsics;

/**
 * Stream reads go into its own buffer, and it records only the last seek target. Sample metadata
 * passed to e is not kept.
 */
public final class SampleOutputWrapper implements G1.I_2 {
    public final q3.t_2 target;
    public final G1.n_2 buffer = new G1.n_2();

    public SampleOutputWrapper(q3.t_2 target) {
        this.target = target;
    }

    @Override
    public final void a(int i, m1.t_2 parsableByteArray) {
        b(parsableByteArray, i, 0);
    }

    @Override
    public final void b(m1.t_2 parsableByteArray, int i, int part) {
        Intrinsics.checkNotNullParameter(parsableByteArray, "p0");
        parsableByteArray.J(i);
    }

    @Override
    public final int c(j1.i_2 streamInput, int i, boolean z) {
        return d(streamInput, i, z);
    }

    @Override
    public final int d(j1.i_2 streamInput, int i, boolean z) {
        Intrinsics.checkNotNullParameter(streamInput, "p0");
        return this.buffer.d(streamInput, i, z);
    }

    @Override
    public final void e(long timeUs, int i, int size, int offset, G1.H_2 sampleInfo) {
        this.buffer.getClass();
    }

    @Override
    public final void f(j1.q_2 seekTarget) {
        Intrinsics.checkNotNullParameter(seekTarget, "f");
        // Each call replaces the previous value in target.i.
        this.target.i = seekTarget;
    }
}
