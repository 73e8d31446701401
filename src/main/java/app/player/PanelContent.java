package app.player;

/**
 * Replays StatusIndicator with captured arguments.
 */
public final class PanelContent implements p3.e_2 {
    public final V.h_2 content;
    public final boolean enabled;
    public final boolean selected;
    public final boolean pressed;
    public final int style;
    public final int flags;

    public PanelContent(V.h_2 content, boolean enabled, boolean selected, boolean pressed, int style, int flags) {
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.pressed = pressed;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        C.u_2 composer = (C.u_2)composerArg;
        // style goes in with its lowest bit forced on, so 0 becomes 1. flags is passed through
        // unchanged.
        int changed = C.b_2.G(this.style | 1);
        SettingsScreenKt.StatusIndicator(this.content, this.enabled, this.selected, this.pressed, composer, changed, this.flags);
        return a3.n_2.a;
    }
}
