/*
 * Wraps one of two settings-row composables as a Function2 over a Composer and a changed-flags
 * integer. The constructor picks the kind. The kind then decides which integer field feeds the
 * recomputed changed flags. Kind 0 recomputes from changed and passes bits through, while kind 1
 * passes changed through as an ordinary argument and recomputes from bits.
 */
package app.ui;

import app.player.SettingsScreenKt;
import app.update2.DeviceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final int flags;
    public final int changed;
    public final boolean flag;
    public final Function1 callback;
    /**
     * Holds a FocusRequester for kind 0 and a Function1 for kind 1, and invoke casts it to match.
     */
    public final Object owner;
    public final int bits;

    /**
     * Builds kind 1, so owner must be a Function1 and bits carries the caller's changed flags.
     */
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
            case 0: {
                FocusRequester focusRequester = (FocusRequester) this.owner;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = C.b_2.G(this.changed | 1);
                DeviceHelper.drawSettingRow(this.flags, this.flag, focusRequester, this.callback, composer, changedFlags, this.bits);
                break;
            }
            default: {
                Function1 ownerCallback = (Function1) this.owner;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = C.b_2.G(this.bits | 1);
                // Both leading integers go through as ordinary arguments; only bits, with bit 0
                // set, is recomputed.
                SettingsScreenKt.SettingsItem(this.flags, this.changed, this.flag, this.callback, ownerCallback, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds kind 0, where owner must be a FocusRequester for the cast in invoke.
     */
    public ComposableInvoker(int flags, boolean flag, FocusRequester owner, Function1 callback, int changed, int bits) {
        this.kind = 0;
        this.flags = flags;
        this.flag = flag;
        this.owner = owner;
        this.callback = callback;
        this.changed = changed;
        this.bits = bits;
    }
}
