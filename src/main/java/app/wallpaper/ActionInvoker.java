/*
 * Runs a stored one-argument action with the stored KidsMode when invoked with no arguments, and
 * returns Unit.
 */
package app.wallpaper;

import kotlin.Unit;
import app.family.KidsMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final KidsMode $kids;
    public final Function1 action;
    public final int mode;

    public ActionInvoker(Function1 action, KidsMode kids, int mode) {
        this.mode = mode;
        this.action = action;
        this.$kids = kids;
    }

    @Override
    public final Object invoke() {
        // Every mode value, including ones other than 0 and 1, passes the same KidsMode to the
        // same action; the mode only selects which branch runs.
        switch (this.mode) {
            case 0:
                this.action.invoke(this.$kids);
                break;
            case 1:
                this.action.invoke(this.$kids);
                break;
            default:
                this.action.invoke(this.$kids);
                break;
        }
        return Unit.INSTANCE;
    }
}
