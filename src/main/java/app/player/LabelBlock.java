/*
 * Stores the arguments of one DestinationScreens.DestinationContent call and replays them when
 * invoked with a Composer, so the destination content can be recomposed alone.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.launcher.Tab;

public final class LabelBlock implements Function2 {
    public final PhoneLink state;
    public final Tab tab;
    public final Modifier modifier;
    public final int changedFlags;
    public final int flags;
    public final int defaults;

    public LabelBlock(PhoneLink state, Tab tab, Modifier modifier, int changedFlags, int flags, int defaults) {
        this.state = state;
        this.tab = tab;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Only the flags field gets bit 1 ORed in and passed through C.b_2.G. The changedFlags
        // field is handed to DestinationContent unchanged as a plain argument, and defaults goes
        // last, also unchanged.
        int updatedFlags = C.b_2.G(flags | 1);
        DestinationScreens.DestinationContent(this.state, tab, modifier, changedFlags, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
