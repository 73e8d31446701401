/*
 * Resolves a settings intent for the stored context and passes it to the callback, and may refresh
 * the shared PendingIntentBuffer first. The order of the constructor arguments picks the behavior.
 * (Context, Function1) gives kind 1, which refreshes the buffer, and (Function1, Context) gives
 * kind 0, which does not.
 */
package app.halo.ui;

import aerial.sources.InputSourceHelper;
import aerial.sources.PendingIntentBuffer;

import android.content.Context;
import android.os.SystemClock;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DeviceInfoCallback implements Function0 {
    public final Context context;
    public final int kind;
    public final Function1 callback;

    public DeviceInfoCallback(Context context, Function1 function1) {
        this.kind = 1;
        this.context = context;
        this.callback = function1;
    }

    @Override // functions.Action
    public final Object invoke() {
        // Kind 1 replaces the pending receiver list and stamps it with the current uptime before
        // the callback runs. The buffer is therefore already updated when the callback is invoked.
        switch (this.kind) {
            case 0: {
                InputSourceHelper helper = InputSourceHelper.instance;
                this.callback.invoke(InputSourceHelper.resolveSettingsIntent(this.context));
                return Unit.INSTANCE;
            }
            default: {
                List list = PendingIntentBuffer.pending;
                Context context = this.context;
                InputSourceHelper helper = InputSourceHelper.instance;
                PendingIntentBuffer.pending = InputSourceHelper.querySourceReceivers(context);
                PendingIntentBuffer.lastTime = SystemClock.uptimeMillis();
                this.callback.invoke(InputSourceHelper.resolveSettingsIntent(this.context));
                return Unit.INSTANCE;
            }
        }
    }

    public DeviceInfoCallback(Function1 function1, Context context) {
        this.kind = 0;
        this.callback = function1;
        this.context = context;
    }
}
