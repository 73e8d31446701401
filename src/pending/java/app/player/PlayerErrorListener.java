package app.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Player listener registered by {@link AttachablePlayerView}. On an error from the current
 * player it reports {@code false} to the view's callback; on the first rendered frame it hands
 * the current media id to the view.
 */
public final class PlayerErrorListener implements j1.M_2 {

    public final s1.D_2 player;
    public final AttachablePlayerView view;

    public PlayerErrorListener(final s1.D_2 p,
                               final AttachablePlayerView view) {
        this.player = p;
        this.view = view;
    }

    @Override
    public void b(final j1.H_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Identity check against the view's current player. Once detach clears player2, or a new
        // player replaces it, errors from this player no longer reach the callback.
        if (view.player2 == player) {
            view.callback.a(false);
        }
    }

    @Override
    public void l() {
        // With no current item or no id, nothing is handed to the view.
        final j1.z_2 item = player.c();
        if (item == null) {
            return;
        }
        final String id = item.a;
        if (id == null) {
            return;
        }
        // Uses the captured player, not view.player2, so it refers to the player this listener was
        // added to.
        view.setPosterWhenReady(new C.o_2(view, player, id, 14));
    }

    // ---- remaining callbacks (empty) ----

    @Override public void a(final j1.d0_2 event) {}
    /**
     * The remaining events are ignored; these empty bodies only satisfy j1.M_2.
     */
    @Override public void c(final int x) {}
    @Override public void d() {}
    @Override public void e(final int state) {}
    @Override public void f(final int reason, final j1.N_2 oldPos, final j1.N_2 newPos) {}
    @Override public void g(final j1.Z_2 timeline) {}
    @Override public void i(final j1.I_2 event) {}
    @Override public void j(final s1.D_2 d, final j1.L_2 events) {}
    @Override public void k(final boolean loading) {}
    @Override public void m(final boolean playWhenReady) {}
    @Override public void n(final List list) {}
    @Override public void o(final int state, final boolean a0) {}
    @Override public void p(final int state, final boolean playing) {}
    @Override public void q(final float v) {}
    @Override public void r(final j1.H_2 h) {}
    @Override public void s(final int state) {}
    @Override public void u(final int state) {}
    @Override public void v(final j1.K_2 state) {}
    @Override public void w(final j1.z_2 item, final int reason) {}
    @Override public void x(final j1.X_2 state) {}
    @Override public void y() {}
    @Override public void z(final l1.d_2 info) {}
    @Override public void A(final int state, final int type) {}
    @Override public void C(final j1.E_2 error) {}
    @Override public void D(final j1.C_2 state) {}
    @Override public void G(final boolean x) {}
}
