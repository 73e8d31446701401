package app.wallpaper;

import app.core.NoValue;
import app.family.KidsMode;
import app.functions.Action;
import app.functions.ArgAction;

public final class ActionInvoker implements Action {
    public final KidsMode $kids;
    public final ArgAction action;
    public final int mode;

    public ActionInvoker(ArgAction action, KidsMode kids, int mode) {
        this.mode = mode;
        this.action = action;
        this.$kids = kids;
    }

    @Override
    public final Object invoke() {
        // All three modes make the same call with the same argument, so mode does not change the
        // outcome.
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
        return NoValue.INSTANCE;
    }
}
