/*
 * Holds every argument of one DeviceUtils.settingItem call and replays that call when invoked with
 * a composer and an Integer. This lets the same setting row be emitted again with identical
 * inputs.
 */
package island;

import app.device.DeviceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowContentInvoker implements Function2 {
    /**
     * Never modified; each invoke derives fresh flags from it.
     */
    public final int changedBits;
    public final String label;
    public final String description;
    public final T.t_2 focusRequester;
    public final boolean enabled;
    public final boolean checked;
    public final O.p modifier;
    public final Function0 icon;
    public final int defaultBits;

    public RowContentInvoker(final String label, final String description, final T.t_2 focusRequester, final boolean b, final boolean b2, final O.p modifier, final Function0 icon, final int changedBits, final int defaultBits) {
        super();
        this.label = label;
        this.description = description;
        this.focusRequester = focusRequester;
        this.enabled = b;
        this.checked = b2;
        this.modifier = modifier;
        this.icon = icon;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final C.u_2 composer = (C.u_2)o;
        ((Integer)o2).getClass();
        // The Integer argument is only null-checked above, and its value is unused. The flags come
        // from changedBits with bit 0 set; for example, 4 becomes 5 before C.b_2.E.
        final int flags = C.b_2.E(this.changedBits | 0x1);
        // defaultBits and all captured row arguments pass through unchanged, with the composer
        // supplied by the caller.
        DeviceUtils.settingItem(this.label, this.description, this.focusRequester, this.enabled, this.checked, this.modifier, this.icon, composer, flags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
