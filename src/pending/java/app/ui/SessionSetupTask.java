/*
 * Starts and stops media session monitoring as a task whose phase selects the work, and shares the
 * monitor's state objects with MediaSessionMonitor and SessionRefreshTask. Phase 2, built by the
 * ComponentName constructor, registers an observer, keeps the returned DeferredAction in holder.i
 * and then starts listening. Phase 0 arranges teardown by creating a phase 1 task, which runs the
 * stored action, stops listening and quits the HandlerThread. Setup must run before teardown for
 * holder.i to hold anything to undo.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class SessionSetupTask implements p3.a_2 {
    public final int phase;
    public final q3.t_2 holder;
    public final q3.p owner;
    public final C3.r_2 scope;
    public final MediaSessionManager manager;
    public final SessionsChangedListener listener;
    public final LinkedHashMap sessions;
    public final Context context;
    public final Set ids;
    public final HashMap map;
    public final q3.t_2 tracker;
    public final Handler handler;
    /**
     * Holds a HandlerThread for phases 0 and 1 and a ComponentName for the default phase, and each
     * branch casts it back, so phase and constructor must agree.
     */
    public final Object target; // HandlerThread or ComponentName

    public SessionSetupTask(q3.t_2 holder, HandlerThread thread, q3.p owner, C3.r_2 scope, MediaSessionManager manager, SessionsChangedListener listener, LinkedHashMap sessions, Context context, Set ids, HashMap map, q3.t_2 tracker, Handler handler, int phase) {
        this.phase = phase;
        this.holder = holder;
        this.target = thread;
        this.owner = owner;
        this.scope = scope;
        this.manager = manager;
        this.listener = listener;
        this.sessions = sessions;
        this.context = context;
        this.ids = ids;
        this.map = map;
        this.tracker = tracker;
        this.handler = handler;
    }

    public SessionSetupTask(q3.t_2 holder, Context context, Handler handler, C3.r_2 scope, q3.p owner, MediaSessionManager manager, SessionsChangedListener listener, LinkedHashMap sessions, Set ids, HashMap map, q3.t_2 tracker, ComponentName target) {
        this.phase = 2;
        this.holder = holder;
        this.context = context;
        this.handler = handler;
        this.scope = scope;
        this.owner = owner;
        this.manager = manager;
        this.listener = listener;
        this.sessions = sessions;
        this.ids = ids;
        this.map = map;
        this.tracker = tracker;
        this.target = target;
    }

    @Override
    public final Object b() {
        switch (this.phase) {
            case 0 -> {
                HandlerThread thread = (HandlerThread) this.target;
                SessionSetupTask task = new SessionSetupTask(holder, thread, owner, scope, manager, listener, sessions, context, ids, map, tracker, handler, 1);
                Handler handler = this.handler;
                // Teardown runs on the handler's own thread
                if (q3.j_2.a(Looper.myLooper(), handler.getLooper())) {
                    task.b();
                } else {
                    handler.post(new InvokeRunnable(task, 0));
                }
            }
            case 1 -> {
                HandlerThread thread = (HandlerThread) this.target;
                p3.a_2 deferredAction = (p3.a_2) holder.i;
                // holder.i is null if setup never stored an action; otherwise it runs first,
                // before listening stops.
                if (deferredAction != null) {
                    deferredAction.b();
                }
                MediaSessionMonitor.stopListening(owner, scope, manager, listener, sessions, context, ids, map, tracker, handler);
                // A null thread is allowed; quitSafely lets messages that are already due finish
                // before the looper exits.
                if (thread != null) {
                    thread.quitSafely();
                }
            }
            default -> {
                ComponentName target = (ComponentName) this.target;
                SessionRefreshTask refreshTask = new SessionRefreshTask(context, scope, owner, manager, listener, sessions, ids, map, tracker, handler, target);
                DeferredAction deferredAction = MediaUtils.registerListenerObserver(context, handler, refreshTask);
                // Stored before startListening so that a later teardown can find it and run it.
                holder.i = deferredAction;
                MediaSessionMonitor.startListening(context, scope, owner, manager, listener, sessions, ids, map, tracker, handler, target);
            }
        }
        return a3.n_2.a;
    }
}
