/*
 * Starts session monitoring: b builds a SessionRefreshTask over the shared state, hands it with
 * context and handler to s3.a_2.O, stores the returned MediaObserverTask in state.i, and then runs
 * one refresh directly through F0_2.u. The refresh task and the direct call receive the same ten
 * values, so the first refresh and any later runs of the refresh task work on one shared map, id
 * set and sink.
 */
package island;

import C.F0_2;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaSessionManager;
import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.Set;

public final class SessionMonitorStarter implements p3.a_2 {
    public final Context context;
    public final MediaSessionManager manager;
    public final SessionsChangedListener listener;
    public final q3.o_2 settings;
    public final Handler handler;
    public final q3.s_2 sink;
    public final LinkedHashMap sessionsById;
    public final ComponentName component;
    public final Set ids;
    public final C3.r_2 ref;
    public final q3.s_2 state;

    public SessionMonitorStarter(q3.s_2 state, Context context, Handler handler, C3.r_2 ref, q3.o_2 settings, MediaSessionManager manager, SessionsChangedListener listener, LinkedHashMap sessionsById, Set ids, q3.s_2 sink, ComponentName component) {
        this.state = state;
        this.context = context;
        this.handler = handler;
        this.ref = ref;
        this.settings = settings;
        this.manager = manager;
        this.listener = listener;
        this.sessionsById = sessionsById;
        this.ids = ids;
        this.sink = sink;
        this.component = component;
    }

    @Override
    public Object b() {
        Context context = this.context;
        C3.r_2 ref = this.ref;
        q3.o_2 settings = this.settings;
        MediaSessionManager manager = this.manager;
        SessionsChangedListener listener = this.listener;
        LinkedHashMap sessionsById = this.sessionsById;
        Set ids = this.ids;
        q3.s_2 sink = this.sink;
        Handler handler = this.handler;
        ComponentName component = this.component;
        // The refresh task captures the fields in the same order F0_2.u takes them.
        SessionRefreshTask refreshTask = new SessionRefreshTask(context, ref, settings, manager, listener, sessionsById, ids, sink, handler, component);
        // Keep the observer so it can be unregistered when monitoring stops.
        MediaObserverTask observer = s3.a_2.O(context, handler, refreshTask);
        this.state.i = observer;
        // Runs after state.i is set, so the observer is already recorded even if this first
        // refresh throws.
        F0_2.u(context, ref, settings, manager, listener, sessionsById, ids, sink, handler, component);
        return a3.n_2.a;
    }
}
