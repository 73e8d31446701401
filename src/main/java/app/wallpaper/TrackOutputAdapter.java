package app.wallpaper;

import kotlin.jvm.internal.Ref;

/**
 * Sample bytes are passed to sink or skipped and sample metadata is ignored. Only the format
 * reaches holder.
 */
public final class TrackOutputAdapter implements G1.I_2 {
    public final G1.n_2 sink;
    public final Ref.ObjectRef holder;

    public TrackOutputAdapter(Ref.ObjectRef holder) {
        this.holder = holder;
        this.sink = new G1.n_2();
    }

    @Override
    public final void a(int length, m1.t_2 data) {
        b(data, length, 0);
    }

    @Override
    public final void b(m1.t_2 data, int length, int part) {
        data.J(length);
    }

    @Override
    public final int c(j1.i_2 dataSource, int length, boolean bl) {
        return d(dataSource, length, bl);
    }

    @Override
    public final int d(j1.i_2 dataSource, int length, boolean bl) {
        return this.sink.d(dataSource, length, bl);
    }

    @Override
    public final void e(long time, int flags, int size, int offset, G1.H_2 extra) {
        this.sink.getClass();
    }

    @Override
    public final void f(j1.q_2 format) {
        // Each call overwrites holder, so the last format reported is the one kept.
        this.holder.element = format;
    }
}
