package app.ui;

import app.player.SettingsScreenKt;
import app.update2.DeviceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Replays one of two settings calls. The constructor used fixes kind, and the roles of changed and
 * bits swap between the two kinds.
 */
public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final int flags;
    public final int changed;
    public final boolean flag;
    public final Function1 callback;
    public final Object owner;
    public final int bits;

    public ComposableInvoker(int flags, int changed, boolean flag, Function1 callback, Function1 owner, int bits) {
        this.kind = 1;
        this.flags = flags;
        this.changed = changed;
        this.flag = flag;
        this.callback = callback;
        this.owner = owner;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default: {
                Function1 ownerCallback = (Function1) this.owner;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 1: bits supplies the flags, while changed is an ordinary second argument to
                // SettingsItem.
                int changedFlags = C.b_2.G(this.bits | 1);
                SettingsScreenKt.SettingsItem(this.flags, this.changed, this.flag, this.callback, ownerCallback, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
