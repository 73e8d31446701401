/*
 * Zero-argument action whose b() passes the stored announcement and callback to MathUtil.d and
 * returns n_2.a. Both kind values make the same call, so kind does not change what happens.
 */
package app.announcement;

import a3.n_2;
import dialog.MathUtil;
import q3.h_2;
import q3.i_2;

public final class LaterAction extends h_2 implements p3.a_2 {
    public final int kind;
    public final p3.a_2 callback;
    public final RemoteAnnouncement announcement;

    public LaterAction(RemoteAnnouncement remoteAnnouncement, p3.a_2 callback, int kind) {
        this.kind = kind;
        this.announcement = remoteAnnouncement;
        this.callback = callback;
        super(0, i_2.class, "later", "AnnouncementDialog$later(Lapp/orchard/tv/announcements/RemoteAnnouncement;Lkotlin/jvm/functions/Function0;)V", 0);
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                MathUtil.d(this.announcement, this.callback);
                return n_2.a;
            default:
                MathUtil.d(this.announcement, this.callback);
                return n_2.a;
        }
    }
}
