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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Phase 0 routes teardown onto the handler thread, phase 1 performs teardown, and phase 2 sets up
 * listening.
 */
public final class SessionSetupTask implements Function0 {
    public final int phase;
    public final Ref.ObjectRef holder;
    public final kotlin.jvm.internal.Ref.BooleanRef owner;
    public final kotlinx.coroutines.channels.ProducerScope scope;
    public final MediaSessionManager manager;
    public final SessionsChangedListener listener;
    public final LinkedHashMap sessions;
    public final Context context;
    public final Set ids;
    public final HashMap map;
    public final Ref.ObjectRef tracker;
    public final Handler handler;
    public final Object target; // HandlerThread or ComponentName

    /**
     * Used for phases 0 and 1, with the HandlerThread as target.
     */
    public SessionSetupTask(Ref.ObjectRef holder, HandlerThread thread, kotlin.jvm.internal.Ref.BooleanRef owner, kotlinx.coroutines.channels.ProducerScope scope, MediaSessionManager manager, SessionsChangedListener listener, LinkedHashMap sessions, Context context, Set ids, HashMap map, Ref.ObjectRef tracker, Handler handler, int phase) {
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

    /**
     * Always phase 2, with the ComponentName as target.
     */
    public SessionSetupTask(Ref.ObjectRef holder, Context context, Handler handler, kotlinx.coroutines.channels.ProducerScope scope, kotlin.jvm.internal.Ref.BooleanRef owner, MediaSessionManager manager, SessionsChangedListener listener, LinkedHashMap sessions, Set ids, HashMap map, Ref.ObjectRef tracker, ComponentName target) {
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
    public final Object invoke() {
        switch (this.phase) {
            case 0 -> {
                HandlerThread thread = (HandlerThread) this.target;
                // Builds the phase 1 task from the same fields.
                SessionSetupTask task = new SessionSetupTask(holder, thread, owner, scope, manager, listener, sessions, context, ids, map, tracker, handler, 1);
                Handler handler = this.handler;
                // Teardown runs on the handler's own thread
                if (Intrinsics.areEqual(Looper.myLooper(), handler.getLooper())) {
                    task.invoke();
                } else {
                    // Called from another thread, the teardown is queued instead of run inline.
                    handler.post(new InvokeRunnable(task, 0));
                }
            }
            case 1 -> {
                HandlerThread thread = (HandlerThread) this.target;
                // holder.i holds the action phase 2 registered. It runs before stopListening, and
                // is skipped if setup never ran.
                Function0 deferredAction = (Function0) holder.element;
                if (deferredAction != null) {
                    deferredAction.invoke();
                }
                MediaSessionMonitor.stopListening(owner, scope, manager, listener, sessions, context, ids, map, tracker, handler);
                if (thread != null) {
                    // quitSafely lets messages already queued finish before the looper stops. A
                    // null thread is skipped.
                    thread.quitSafely();
                }
            }
            default -> {
                ComponentName target = (ComponentName) this.target;
                SessionRefreshTask refreshTask = new SessionRefreshTask(context, scope, owner, manager, listener, sessions, ids, map, tracker, handler, target);
                DeferredAction deferredAction = MediaUtils.registerListenerObserver(context, handler, refreshTask);
                // Stored before startListening so a later teardown can always find it.
                holder.element = deferredAction;
                MediaSessionMonitor.startListening(context, scope, owner, manager, listener, sessions, ids, map, tracker, handler, target);
            }
        }
        return Unit.INSTANCE;
    }
}
