/*
 * Keeps a player and an observable visibility flag that starts false. release either hands off
 * entirely to a pending controller or hides the view and then calls k and b0 on the player.
 */
package app.wallpaper;

public final class FilmPlayer {

    public static FilmPlayer instance;

    public final C.p0 visibleState = C.b_2.t(Boolean.FALSE);

    public s1.q_2 player;

    public ActionRunner pendingController;

    public final boolean isVisible() {
        return (Boolean) this.visibleState.getValue();
    }

    public final void release() {
        ActionRunner controller = this.pendingController;
        // When a pending controller is set, it replaces the whole release: visibility and the
        // player are left untouched here.
        if (controller != null) {
            controller.run();
            return;
        }

        setVisible(false);
        s1.q_2 player = this.player;
        // A null player still leaves the view hidden, since setVisible runs first.
        if (player != null) {
            ((M1.e_2) player).k();
            ((s1.E_2) player).b0();
        }
    }

    public final void setVisible(boolean z) {
        this.visibleState.setValue(z);
    }
}
