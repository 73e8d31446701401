/*
 * Receives active-session change callbacks from MediaSessionManager and forwards them to F0_2.v
 * with the shared sessions map, id set, sink, ref and handler. Only the list argument varies: the
 * callback's list when settings.i is true and s3.a_2.H accepts the context, otherwise the empty
 * list b3.y_2.i.
 */
package island;

import C.F0_2;

import android.content.Context;
import android.media.session.MediaSessionManager;
import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class SessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final Context context;
    public final C3.r_2 ref;
    public final q3.o_2 settings;
    public final Handler handler;
    public final q3.s_2 sink;
    public final LinkedHashMap sessionsById;
    public final Set ids;

    public SessionsChangedListener(q3.o_2 settings, Context context, LinkedHashMap sessionsById, Set ids, q3.s_2 sink, C3.r_2 ref, Handler handler) {
        this.context = context;
        this.ref = ref;
        this.settings = settings;
        this.handler = handler;
        this.sink = sink;
        this.sessionsById = sessionsById;
        this.ids = ids;
    }

    @Override
    public void onActiveSessionsChanged(List list) {
        // settings.i is read once per callback, and s3.a_2.H is evaluated only when it is true.
        boolean enabledUpdate = this.settings.i;
        LinkedHashMap sessionsById = this.sessionsById;
        Set ids = this.ids;
        q3.s_2 sink = this.sink;
        C3.r_2 ref = this.ref;
        Handler handler = this.handler;

        List empty = b3.y_2.i;

        // Sessions are only reported while enabled and permitted; otherwise the list is cleared.
        if (enabledUpdate && s3.a_2.H(this.context)) {
            // A null list from the callback is replaced by b3.y_2.i, so F0_2.v is never handed
            // null here.
            List returnOrEmpty = list != null ? list : empty;
            F0_2.v(
                    sessionsById,
                    ids,
                    sink,
                    ref,
                    handler,
                    returnOrEmpty
            );
            return;
        }

        F0_2.v(
                sessionsById,
                ids,
                sink,
                ref,
                handler,
                empty
        );
    }
}
