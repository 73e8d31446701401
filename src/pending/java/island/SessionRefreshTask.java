/*
 * Wraps one refresh of the session list as a reusable task: the constructor captures context, ref,
 * settings, manager, listener, the sessions map, id set, sink, handler and component, and each
 * call to b passes all ten unchanged to F0_2.u.
 */
package island;

import C.F0_2;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaSessionManager;
import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.Set;

public final class SessionRefreshTask extends q3.h_2 implements p3.a_2 {
    public final Context context;
    public final C3.r_2 ref;
    public final q3.o_2 settings;
    public final Handler handler;
    public final MediaSessionManager manager;
    public final SessionsChangedListener listener;
    public final LinkedHashMap sessionsById;
    public final q3.s_2 sink;
    public final Set ids;
    public final ComponentName component;

    public SessionRefreshTask(Context context, C3.r_2 ref, q3.o_2 settings, MediaSessionManager manager, SessionsChangedListener listener, LinkedHashMap sessionsById, Set ids, q3.s_2 sink, Handler handler, ComponentName component) {
        // The q3.h_2 superclass receives only a name and JVM method descriptor; none of the
        // captured fields is passed to it.
        super(0, q3.i_2.class, "refresh", "invokeSuspend$refresh(Landroid/content/Context;Lkotlinx/coroutines/channels/ProducerScope;Lkotlin/jvm/internal/Ref$BooleanRef;Landroid/media/session/MediaSessionManager;Landroid/media/session/MediaSessionManager$OnActiveSessionsChangedListener;Ljava/util/LinkedHashMap;Ljava/util/Set;Lkotlin/jvm/internal/Ref$ObjectRef;Landroid/os/Handler;Landroid/content/ComponentName;)V", 0);

        this.context = context;
        this.ref = ref;
        this.settings = settings;
        this.manager = manager;
        this.listener = listener;
        this.sessionsById = sessionsById;
        this.ids = ids;
        this.sink = sink;
        this.handler = handler;
        this.component = component;
    }

    @Override
    public Object b() {
        Handler handler = this.handler;
        ComponentName component = this.component;
        // Nothing is cached between calls, so every b call repeats the full F0_2.u refresh against
        // the current contents of the shared map and set.
        F0_2.u(this.context, this.ref, this.settings, this.manager, this.listener, this.sessionsById, this.ids, this.sink, handler, component);
        return a3.n_2.a;
    }
}
