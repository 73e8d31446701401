/*
 * Maps a fixed mode index to one value and passes it to the selection callback each time the
 * lambda runs, then returns Unit. Modes 0, 1 and 3 pass KidsMode constants, modes 2, 4, 5 and 6
 * pass Integers, and any other mode passes -1, so the callback must accept both kinds of value.
 */
package app.halo.ui;

import app.family.KidsMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Passes a fixed mode or number to the selection callback, chosen by {@code mode}. */
public final class FilterSelector implements Function0 {
    public final int mode;
    public final Function1 onSelect;

    public FilterSelector(Function1 function1, int i) {
        this.mode = i;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        // Example: mode 6 passes 1440, and mode 9 falls to the default and passes -1.
        switch (this.mode) {
            case 0:
                this.onSelect.invoke(KidsMode.Kids);
                break;
            case 1:
                this.onSelect.invoke(KidsMode.Elders);
                break;
            case 2:
                this.onSelect.invoke(3);
                break;
            case 3:
                this.onSelect.invoke(KidsMode.Elders);
                break;
            case 4:
                this.onSelect.invoke(11);
                break;
            case 5:
                this.onSelect.invoke(0);
                break;
            case 6:
                this.onSelect.invoke(1440);
                break;
            default:
                this.onSelect.invoke(-1);
                break;
        }
        return Unit.INSTANCE;
    }
}
