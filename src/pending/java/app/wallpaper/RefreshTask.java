/*
 * Adapts a two-argument call into ActionRunner.run. It forwards the captured name, owner and icon
 * together with the first argument cast to C.u_2 and the result of C.b_2.E(1). Both kind branches
 * do the same thing.
 */
package app.wallpaper;

import app.icons.Icon;

public final class RefreshTask implements p3.e_2 {
    public final String name;
    public final O.p owner;
    public final Icon source;
    public final int kind;

    public RefreshTask(String str, O.p modifier, Icon icon, int i, int kind) {
        this.kind = kind;
        this.name = str;
        this.owner = modifier;
        this.source = icon;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        a3.n_2 unit;
        C.u_2 composer = (C.u_2) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                int count = C.b_2.E(1);
                ActionRunner.run(this.name, this.owner, this.source, composer, count);
                unit = a3.n_2.a;
                break;
            default:
                int count2 = C.b_2.E(1);
                ActionRunner.run(this.name, this.owner, this.source, composer, count2);
                unit = a3.n_2.a;
                break;
        }
        return unit;
    }
}
