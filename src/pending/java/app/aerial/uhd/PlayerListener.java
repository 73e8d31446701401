package app.aerial.uhd;

import java.util.List;

/**
 * Only event callback j acts; every other callback is deliberately empty.
 */
public final class PlayerListener implements j1.M_2 {
    public final VideoTextureView owner;

    public PlayerListener(VideoTextureView owner) {
        this.owner = owner;
    }

    @Override
    public final void A(int i, int i2) {
    }

    @Override
    public final void C(j1.E_2 error) {
    }

    @Override
    public final void D(j1.C_2 deviceInfo) {
    }

    @Override
    public final void G(boolean z) {
    }

    @Override
    public final void a(j1.d0_2 commands) {
    }

    @Override
    public final void b(j1.H_2 metadata) {
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e(int i) {
    }

    @Override
    public final void f(int i, j1.N_2 oldPosition, j1.N_2 newPosition) {
    }

    @Override
    public final void g(j1.Z_2 timeline) {
    }

    @Override
    public final void i(j1.I_2 item) {
    }

    @Override
    public final void j(s1.D_2 player, j1.L_2 events) {
        j1.o_2 flags = events.a;
        // Event flag 4 or 5 during a pending restore reschedules the cover. scheduleCover rechecks
        // its own conditions.
        if (this.owner.pendingRestore && (flags.a.get(4) || flags.a.get(5))) {
            this.owner.scheduleCover();
        }
    }

    @Override
    public final void k(boolean z) {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void m(boolean z) {
    }

    @Override
    public final void n(List list) {
    }

    @Override
    public final void o(int i, boolean z) {
    }

    @Override
    public final void p(int i, boolean z) {
    }

    @Override
    public final void q(float f) {
    }

    @Override
    public final void r(j1.H_2 metadata) {
    }

    @Override
    public final void s(int i) {
    }

    @Override
    public final void u(int i) {
    }

    @Override
    public final void v(j1.K_2 parameters) {
    }

    @Override
    public final void w(j1.z_2 item, int i) {
    }

    @Override
    public final void x(j1.X_2 size) {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z(l1.d_2 cues) {
    }
}
