/*
 * Adapts a two-argument call into a single call of DeviceUtils.settingsScreen. It passes along the
 * settings, item list, focus requester and selection callback captured at construction, plus the
 * composer it receives.
 */
package island;

import java.util.List;

import app.device.DeviceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final IslandSettings settings;
    public final List items;
    public final T.t_2 focusRequester;
    public final Function1 onSelect;
    public final int changed;

    public ComposeInvoker(IslandSettings islandSettings, List list, T.t_2 focusRequester, Function1 function1, int i) {
        this.settings = islandSettings;
        this.items = list;
        this.focusRequester = focusRequester;
        this.onSelect = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        ((Integer) obj2).intValue();
        // The incoming integer is ignored. The flags come only from the captured changed value
        // with its lowest bit forced on, so 4 is passed on as C.b_2.E(5).
        int flags = C.b_2.E(this.changed | 1);
        DeviceUtils.settingsScreen(this.settings, this.items, this.focusRequester, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
