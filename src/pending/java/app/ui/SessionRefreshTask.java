/*
 * Binds eleven values from a session-watching coroutine into a no-argument function reference.
 * When invoked, it calls MediaSessionMonitor.refresh with them in constructor order and returns
 * Unit. The fields are final and set once, so every invocation refreshes against the same context,
 * manager, maps and refs. Any difference between calls comes only from changes made to those
 * shared objects.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaSessionManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class SessionRefreshTask extends q3.h_2 implements Function0 {
    public final Context p1;
    public final C3.r_2 p2;
    public final Ref.BooleanRef p3;
    public final MediaSessionManager p4;
    public final SessionsChangedListener p5;
    public final LinkedHashMap p6;
    public final Set p7;
    public final HashMap p8;
    public final Ref.ObjectRef p9;
    public final Handler p10;
    public final ComponentName p11;

    public SessionRefreshTask(Context context, C3.r_2 producerScope, Ref.BooleanRef booleanRef, MediaSessionManager mediaSessionManager, SessionsChangedListener sessionsChangedListener, LinkedHashMap linkedHashMap, Set set, HashMap hashMap, Ref.ObjectRef objectRef, Handler handler, ComponentName componentName) {
        // Arity 0, the name and the JVM signature identify the referenced function. The
        // signature's parameter list follows p1 through p11 in the order invoke forwards them.
        super(0, q3.i_2.class, "refresh", "invokeSuspend$refresh(Landroid/content/Context;Lkotlinx/coroutines/channels/ProducerScope;Lkotlin/jvm/internal/Ref$BooleanRef;Landroid/media/session/MediaSessionManager;Landroid/media/session/MediaSessionManager$OnActiveSessionsChangedListener;Ljava/util/LinkedHashMap;Ljava/util/Set;Ljava/util/HashMap;Lkotlin/jvm/internal/Ref$ObjectRef;Landroid/os/Handler;Landroid/content/ComponentName;)V", 0);
        this.p1 = context;
        this.p2 = producerScope;
        this.p3 = booleanRef;
        this.p4 = mediaSessionManager;
        this.p5 = sessionsChangedListener;
        this.p6 = linkedHashMap;
        this.p7 = set;
        this.p8 = hashMap;
        this.p9 = objectRef;
        this.p10 = handler;
        this.p11 = componentName;
    }

    @Override
    public final Object invoke() {
        MediaSessionMonitor.refresh(this.p1, this.p2, this.p3, this.p4, this.p5, this.p6, this.p7, this.p8, this.p9, this.p10, this.p11);
        return Unit.INSTANCE;
    }
}
