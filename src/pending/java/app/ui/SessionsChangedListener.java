/*
 * Forwards active media session changes to MediaSessionMonitor.updateSessions, together with the
 * shared session map, id set, scope, callback and handler it was built with. The enabled flag is
 * read from prefs on each change, so toggling it takes effect at the next callback.
 */
package app.ui;

import android.content.Context;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Ref;

public final class SessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final kotlin.jvm.internal.Ref.BooleanRef prefs;
    public final Context context;
    public final LinkedHashMap sessions;
    public final Set ids;
    public final HashMap map;
    public final kotlinx.coroutines.channels.ProducerScope scope;
    public final Ref.ObjectRef callback;
    public final Handler handler;

    public SessionsChangedListener(kotlin.jvm.internal.Ref.BooleanRef prefs, Context context, LinkedHashMap sessions, Set ids, HashMap map, kotlinx.coroutines.channels.ProducerScope scope, Ref.ObjectRef callback, Handler handler) {
        this.prefs = prefs;
        this.context = context;
        this.sessions = sessions;
        this.ids = ids;
        this.map = map;
        this.scope = scope;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        boolean enabled = this.prefs.element;
        Context context = this.context;
        LinkedHashMap sessions = this.sessions;
        Set ids = this.ids;
        HashMap map = this.map;
        kotlinx.coroutines.channels.ProducerScope scope = this.scope;
        Ref.ObjectRef callback = this.callback;
        Handler handler = this.handler;
        List controllers = kotlin.collections.CollectionsKt.emptyList();
        // When the flag is off or notification access is missing, the reported list is ignored and
        // an empty list is passed instead.
        if (!enabled || !MediaUtils.hasNotificationAccess(context)) {
            MediaSessionMonitor.updateSessions(sessions, context, ids, map, scope, callback, handler, controllers);
            return;
        }
        // A null list is also replaced by the empty list, so updateSessions always receives a
        // non-null list.
        MediaSessionMonitor.updateSessions(sessions, context, ids, map, scope, callback, handler, list != null ? list : controllers);
    }
}
