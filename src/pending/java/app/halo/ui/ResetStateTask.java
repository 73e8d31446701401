package app.halo.ui;

import kotlin.jvm.functions.Function0;
import model.Callback;
import androidx.compose.runtime.State;
import kotlin.Unit;

/**
 * Runnable that clears the flag holder to false and then stores the target callback in the second
 * holder. Every variant does the same two writes, flag first.
 */
public final class ResetStateTask implements Function0 {
    public final int variant;
    public final Callback target;
    public final State flag;
    public final State holder;

    public ResetStateTask(Callback target, State flag, State holder, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                this.holder.setValue(this.target);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                this.holder.setValue(this.target);
                return Unit.INSTANCE;
        }
    }
}
