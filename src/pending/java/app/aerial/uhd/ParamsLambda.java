package app.aerial.uhd;

import app.util.SystemUtilsKt;

/**
 * Restart body for FocusPair. changed is the change mask and changed2 the defaults mask.
 */
public final class ParamsLambda implements p3.e_2 {
    public final int type;
    public final T.t_2 first;
    public final T.t_2 second;
    public final int changed;
    public final int changed2;

    public ParamsLambda(T.t_2 callback, T.t_2 callback2, int i, int i2, int i3) {
        this.type = i3;
        this.first = callback;
        this.second = callback2;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int i = this.type;
        C.u_2 u_ = (C.u_2) obj;
        ((Integer) obj2).getClass();
        // Every value of type leads to the same FocusPair call.
        switch (i) {
            case 0:
                {
                    int i2 = C.b_2.G(this.changed | 1);
                    SystemUtilsKt.FocusPair(this.first, this.second, u_, i2, this.changed2);
                    break;
                }
            default:
                {
                    int i3 = C.b_2.G(this.changed | 1);
                    SystemUtilsKt.FocusPair(this.first, this.second, u_, i3, this.changed2);
                    break;
                }
        }
        return a3.n_2.a;
    }
}
