package app.ui;

import app.player.SettingsScreenKt;
import app.update2.DeviceHelper;

/**
 * Replays one of two settings calls. The constructor used fixes kind, and the roles of changed and
 * bits swap between the two kinds.
 */
public final class ComposableInvoker implements p3.e_2 {
    public final int kind;
    public final int flags;
    public final int changed;
    public final boolean flag;
    public final p3.c_2 callback;
    public final Object owner;
    public final int bits;

    public ComposableInvoker(int flags, int changed, boolean flag, p3.c_2 callback, p3.c_2 owner, int bits) {
        this.kind = 1;
        this.flags = flags;
        this.changed = changed;
        this.flag = flag;
        this.callback = callback;
        this.owner = owner;
        this.bits = bits;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                T.t_2 focusRequester = (T.t_2) this.owner;
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).getClass();
                // Kind 0: changed, with its lowest bit set, becomes the flags for drawSettingRow,
                // and bits is passed through last.
                int changedFlags = C.b_2.G(this.changed | 1);
                DeviceHelper.drawSettingRow(this.flags, this.flag, focusRequester, this.callback, composer, changedFlags, this.bits);
                break;
            }
            default: {
                p3.c_2 ownerCallback = (p3.c_2) this.owner;
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).getClass();
                // Kind 1: bits supplies the flags, while changed is an ordinary second argument to
                // SettingsItem.
                int changedFlags = C.b_2.G(this.bits | 1);
                SettingsScreenKt.SettingsItem(this.flags, this.changed, this.flag, this.callback, ownerCallback, composer, changedFlags);
                break;
            }
        }
        return a3.n_2.a;
    }

    /**
     * Builds kind 0, where owner must be a T.t_2 for the cast in h.
     */
    public ComposableInvoker(int flags, boolean flag, T.t_2 owner, p3.c_2 callback, int changed, int bits) {
        this.kind = 0;
        this.flags = flags;
        this.flag = flag;
        this.owner = owner;
        this.callback = callback;
        this.changed = changed;
        this.bits = bits;
    }
}
