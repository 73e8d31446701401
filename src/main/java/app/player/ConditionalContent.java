/*
 * Calls back into SettingsScreenKt with a stored callback and int when invoked with a Composer as
 * its first argument; the second argument is never read. mode 0 selects Showcase, and every other
 * value selects QualityPicker.
 */
package app.player;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
    public final int mode;
    public final Function1 callback;
    public final int argument;

    public ConditionalContent(Function1 callback, int argument, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // The `| 1` sets the lowest bit before C.b_2.G sees the value: an argument of 4
                // becomes 5, while 5 stays 5.
                SettingsScreenKt.Showcase(this.callback, composer, C.b_2.G(this.argument | 1));
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.QualityPicker(this.callback, composer, C.b_2.G(this.argument | 1));
                return Unit.INSTANCE;
        }
    }
}
