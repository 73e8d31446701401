/*
 * Holds the arguments for one GuardScreensKt.toggleRow call and replays them when invoked with a
 * composer, so the row can be recomposed with the same id, label, content, state, action and
 * padding.
 */
package app.wallpaper;

public final class ContentRowRenderer implements p3.e_2 {
    public final int id;
    public final String label;
    public final p3.c_2 content;
    public final boolean enabled;
    public final boolean checked;
    public final K.d_2 action;
    public final int flags;
    public final int padding;

    public ContentRowRenderer(int id, String label, p3.c_2 content, boolean enabled, boolean checked, K.d_2 action, int flags, int padding) {
        this.id = id;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.checked = checked;
        this.action = action;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        ((Integer) obj2).getClass();
        // flags are passed on with bit 0 set, e.g. 6 becomes 7; the Integer argument is only
        // null-checked.
        int changed = C.b_2.G(this.flags | 1);
        GuardScreensKt.toggleRow(this.id, this.label, this.content, this.enabled, this.checked, this.action, composer, changed, this.padding);
        return a3.n_2.a;
    }
}
