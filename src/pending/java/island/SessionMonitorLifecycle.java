/*
 * Stops session monitoring in two steps chosen by phase. Phase 0 builds a copy of itself with
 * phase 1 and either runs it at once or posts it to handler wrapped in a DelegatingRunnable,
 * depending on q3.j_2.a applied to the current looper and the handler's looper. Any other phase
 * does the teardown: it runs the task stored in holder.i if there is one, calls F0_2.p with the
 * shared session state, then quits the thread.
 */
package island;

import C.F0_2;

import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Set;

public final class SessionMonitorLifecycle implements p3.a_2 {
    public final Handler handler;
    public final HandlerThread thread;
    public final C3.r_2 ref;
    public final q3.o_2 settings;
    public final MediaSessionManager manager;
    public final SessionsChangedListener listener;
    public final LinkedHashMap sessionsById;
    public final q3.s_2 sink;
    public final Set ids;
    public final int phase;
    public final q3.s_2 holder;

    public SessionMonitorLifecycle(q3.s_2 holder, HandlerThread thread, q3.o_2 settings, C3.r_2 ref, MediaSessionManager manager, SessionsChangedListener listener, LinkedHashMap sessionsById, Set ids, q3.s_2 sink, Handler handler, int phase) {
        this.phase = phase;
        this.holder = holder;
        this.thread = thread;
        this.settings = settings;
        this.ref = ref;
        this.manager = manager;
        this.listener = listener;
        this.sessionsById = sessionsById;
        this.ids = ids;
        this.sink = sink;

        this.handler = handler;
    }

    @Override
    public Object b() {
        switch (phase) {
            case 0: {
                // Run the shutdown on the handler's thread.
                SessionMonitorLifecycle stopTask = new SessionMonitorLifecycle(holder, this.thread, this.settings, this.ref, this.manager, this.listener, this.sessionsById, this.ids, this.sink, this.handler, 1);
                if (q3.j_2.a(Looper.myLooper(), this.handler.getLooper())) {
                    stopTask.b();
                } else {
                    this.handler.post(new DelegatingRunnable(stopTask, 0));
                }

                return a3.n_2.a;
            }
            default: {
                // holder.i may be null, e.g. when nothing was ever stored there; the teardown then
                // goes straight to F0_2.p.
                p3.a_2 it = (p3.a_2)this.holder.i;
                if (it != null) {
                    it.b();
                }

                F0_2.p(this.settings, this.ref, this.manager, this.listener, this.sessionsById, this.ids, this.sink, this.handler);
                // thread may be null and is then skipped; quitSafely comes after F0_2.p, so the
                // teardown call runs before the thread is asked to stop.
                HandlerThread internalHandlerThread = this.thread;
                if (internalHandlerThread != null) {
                    internalHandlerThread.quitSafely();
                }

                return a3.n_2.a;
            }
        }
    }
}
