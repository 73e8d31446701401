/*
 * Adapts one of two row composables to the two-argument callback h. Kind 0, set by the first
 * constructor, forwards to SystemHelper.SettingRow with an O.p content; kind 1, set by the second
 * constructor, forwards to HomeScreens.SwitchRow with a p3.c_2 content. content is typed Object so
 * both constructors can share the field, and h casts it back according to kind. Every call returns
 * a3.n_2.a.
 */
package island;

import app.halo.wallpaper.HomeScreens;
import app.update.SystemHelper;

public final class IslandWrapper implements p3.e_2 {
    public final int kind;
    public final String text;
    public final Object content;
    public final boolean compact;
    public final T.t_2 shape;
    public final p3.a_2 onClick;
    public final int flags;

    public IslandWrapper(String text, O.p content, boolean compact, T.t_2 shape, p3.a_2 onClick, int flags) {
        this.kind = 0;
        this.text = text;
        this.content = content;
        this.compact = compact;
        this.shape = shape;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object h(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    O.p content = (O.p) this.content;
                    C.u_2 composer = (C.u_2) o;
                    ((Integer) o1).getClass();
                    // The stored flags, with bit 1 forced on, go through C.b_2.E. For example,
                    // flags 6 becomes 7 before the call.
                    int changed = C.b_2.E(flags | 1);
                    SystemHelper.SettingRow(text, content, compact, shape, onClick, composer, changed);
                    break;
                }
            default:
                {
                    p3.c_2 content = (p3.c_2) this.content;
                    C.u_2 composer = (C.u_2) o;
                    ((Integer) o1).getClass();
                    // Kind 1 passes the fixed value 49 through C.b_2.E and sends its stored flags
                    // separately as the last argument.
                    int changed = C.b_2.E(49);
                    HomeScreens.SwitchRow(text, shape, compact, content, onClick, composer, changed, flags);
                    break;
                }
        }
        return a3.n_2.a;
    }

    public IslandWrapper(String text, T.t_2 shape, boolean compact, p3.c_2 content, p3.a_2 onClick, int i, int flags) {
        this.kind = 1;
        this.text = text;
        this.shape = shape;
        this.compact = compact;
        this.content = content;
        this.onClick = onClick;
        this.flags = flags;
    }
}
