/*
 * Runs as an action that sets the flag holder to false and then stores the target callback in the
 * second holder; both variants do exactly the same two steps.
 */
package app.halo.ui;

import functions.Action;
import model.Callback;
import runtime.MutableValueHolder;
import values.UnitValue;

public final class ResetStateTask implements Action {
    public final int variant;
    public final Callback target;
    public final MutableValueHolder flag;
    public final MutableValueHolder holder;

    public ResetStateTask(Callback target, MutableValueHolder flag, MutableValueHolder holder, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
        this.holder = holder;
    }

    @Override
    public final Object run() {
        switch (this.variant) {
            case 0:
                // The flag is written before the holder, so anything reading both in between sees
                // false together with the old value.
                this.flag.setValue(Boolean.FALSE);
                this.holder.setValue(this.target);
                return UnitValue.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                this.holder.setValue(this.target);
                return UnitValue.INSTANCE;
        }
    }
}
