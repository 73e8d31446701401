/*
 * Composable body for an announcement, built with androidx.compose, where h takes one of two paths
 * depending on which constructor set kind. Kind 0 emits a node whose modifier carries a background
 * made from a color at 0.26F and a shape. Inside that node it calls MathUtil.b with the
 * announcement and two cached actions, a LaterAction and a DispatchTask. Kind 1 passes the
 * announcement and callback to MathUtil.a with fixed flags. Both paths return a3.n_2.a.
 */
package app.announcement;

import A.l_2;
import C.c0_2;
import C.n_2;
import C.u_2;
import C.w0_2;
import O.p;
import V.K_2;
import V.L_2;
import V.t_2;
import app.halo.wallpaper.DispatchTask;
import dialog.MathUtil;
import l0.J_2;
import n0.f_2;
import n0.g_2;
import q3.h_2;
import q3.j_2;
import s.i_2;

public final class AnnouncementContent implements p3.e_2 {
    public final int kind;
    public final RemoteAnnouncement announcement;
    public final p3.a_2 callback;

    /**
     * Selects kind 0, the path in h that builds the node and caches both actions.
     */
    public AnnouncementContent(RemoteAnnouncement remoteAnnouncement, p3.a_2 callback) {
        this.kind = 0;
        this.announcement = remoteAnnouncement;
        this.callback = callback;
    }

    /**
     * Selects kind 1; the extra int argument only picks this overload.
     */
    public AnnouncementContent(RemoteAnnouncement remoteAnnouncement, p3.a_2 callback, int marker) {
        this.kind = 1;
        this.announcement = remoteAnnouncement;
        this.callback = callback;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        u_2 composer = (u_2) obj;
        Integer changed = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                int changedFlags = changed;
                // Both arguments come from the changed bits: for changed = 2, changedFlags & 1 is
                // 0 and (changedFlags & 3) != 2 is false. When the call returns false, the body is
                // skipped through composer.V().
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    long scrim = t_2.b(t_2.b, 0.26F);
                    K_2 shape = L_2.a;
                    p backgroundModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c, scrim, shape);
                    J_2 measurePolicy = i_2.d(O.c_2.m, false);
                    long keyHash = composer.T;
                    // Folds the 64-bit key into an int by XORing its high and low halves, e.g.
                    // 0x0000000100000002 gives 1 ^ 2 = 3. This value is compared with composer.P()
                    // below to decide whether it gets written.
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    w0_2 localMap = composer.l();
                    p modifier = O.a_2.b(composer, backgroundModifier);
                    g_2.g.getClass();
                    n0.e_2 factory = f_2.b;
                    composer.e0();
                    // composer.S chooses between creating the node from factory and calling o0,
                    // and it is checked again below before the key hash is written.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.B(composer, measurePolicy, f_2.f);
                    C.b_2.B(composer, localMap, f_2.e);
                    n0.d_2 setKeyHash = f_2.g;
                    if (composer.S || !j_2.a(composer.P(), compositeKeyHash)) {
                        l_2.J(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    C.b_2.B(composer, modifier, f_2.d);
                    RemoteAnnouncement remoteAnnouncement = this.announcement;
                    // The group is keyed by key(), which joins id and revision, so a new revision
                    // of the same announcement gets a different key.
                    composer.Z(423203060, remoteAnnouncement.key());
                    // The non-short-circuit | makes both composer.h and composer.f run on every
                    // pass; the cached LaterAction is kept only if neither reports a change and
                    // the slot does not hold n_2.a.
                    boolean laterChanged = composer.h(remoteAnnouncement) | composer.f(this.callback);
                    Object laterValue = composer.P();
                    c0_2 empty = n_2.a;
                    if (laterChanged || laterValue == empty) {
                        laterValue = new LaterAction(remoteAnnouncement, this.callback, 1);
                        composer.l0(laterValue);
                    }
                    p3.a_2 later = (p3.a_2) (h_2) laterValue;
                    // The same reuse rule applies to the dispatch action, read from the slot that
                    // follows the LaterAction one.
                    boolean dispatchChanged = composer.h(remoteAnnouncement) | composer.f(this.callback);
                    Object dispatchValue = composer.P();
                    if (dispatchChanged || dispatchValue == empty) {
                        dispatchValue = new DispatchTask(remoteAnnouncement, 14, this.callback);
                        composer.l0(dispatchValue);
                    }
                    MathUtil.b(remoteAnnouncement, later, (p3.a_2) dispatchValue, composer, 0);
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return a3.n_2.a;
            }
            default: {
                // getClass throws only when changed is null; apart from that check the value is
                // ignored, because the flags come from C.b_2.E(57).
                changed.getClass();
                int updatedFlags = C.b_2.E(57);
                MathUtil.a(this.announcement, this.callback, composer, updatedFlags);
                return a3.n_2.a;
            }
        }
    }
}
