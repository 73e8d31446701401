package app.wallpaper2;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Objects;

/**
 * The types of the two values depend on which interface method is used. Each method casts them, so
 * a mismatched pair throws ClassCastException.
 */
public final class BoundConsumer implements p1.g_2, m1.l_2, m1.m_2, m1.h_2 {
    public final Object first;
    public final Object second;

    public BoundConsumer(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(Object arg) {
        t1.a_2 time = (t1.a_2) this.first;
        z1.w_2 loadData = (z1.w_2) this.second;
        t1.b_2 listener = (t1.b_2) arg;
        listener.i(time, loadData);
    }

    @Override
    public void accept(Object x) {
        v1.d_2 value = (v1.d_2) this.first;
        z1.w_2 loadData = (z1.w_2) this.second;
        z1.G_2 dispatcher = (z1.G_2) x;
        dispatcher.E(value.a, value.b, loadData);
    }

    @Override
    public void b(Object listener, j1.o_2 flags) {
        t1.d_2 collector = (t1.d_2) this.first;
        j1.O_2 player = (j1.O_2) this.second;
        t1.b_2 analyticsListener = (t1.b_2) listener;
        SparseArray eventTimes = collector.e;
        p1.l_2 result = new p1.l_2();
        result.i = flags;
        SparseBooleanArray flagSet = flags.a;
        SparseArray lastTimes = new SparseArray<>(flagSet.size());
        for (int i = 0; i < flagSet.size(); i++) {
            int flag = flags.a(i);
            t1.a_2 eventTime = (t1.a_2) eventTimes.get(flag);
            // Every flag set in flags must have an event time in collector.e, or this throws
            // NullPointerException.
            Objects.requireNonNull(eventTime);
            lastTimes.append(flag, eventTime);
        }
        result.j = lastTimes;
        analyticsListener.h(player, result);
    }

    @Override
    public p1.h_2 r() {
        Context context = (Context) this.first;
        p1.g_2 dataSourceFactory = (p1.g_2) this.second;
        q1.s_2 cache = AerialPlayer.INSTANCE.getCache(context);
        p1.q_2 cacheReadFactory = new p1.q_2();
        p1.h_2 upstream = dataSourceFactory.r();
        q1.d_2 sink = upstream == null ? null : new q1.d_2(cache);
        return new q1.e_2(cache, upstream, cacheReadFactory.r(), sink, 2);
    }
}
