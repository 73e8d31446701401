package island;

import a3.Unit;
import app.device.DeviceUtils;
import p3.Function1;
import p3.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;

    public final boolean enabled;
    public final T.t_2 state;
    public final Function1 handler;
    public final int flags;
    public final int changed;

    /**
     * The first int becomes kind, and the next two become flags and changed.
     */
    public ActionLambda(int i, boolean enabled, T.t_2 state, Function1 handler, int i2, int i3) {
        this.enabled = enabled;
        this.state = state;
        this.handler = handler;
        this.flags = i2;
        this.changed = i3;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind is passed on to settingRow rather than choosing a branch, and only flags gets its
        // low bit forced on.
        DeviceUtils.settingRow(this.kind, this.enabled, this.state, this.handler, (C.u_2) obj, C.b_2.E(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
