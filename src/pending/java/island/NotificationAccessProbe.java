/*
 * Runs one of two actions on a stored value holder, picked by mode. Mode 0 stores the result of
 * ServiceChecks.check for the context. Any other mode tries to open the notification listener
 * settings screen and stores true only if that could not be done.
 */
package island;

import android.content.Context;
import android.content.Intent;

import app.cec.CecHelper;
import app.guard.ServiceChecks;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationAccessProbe implements Function0 {
    public final Context context;
    public final C.g0_2 state;
    public final int mode;

    public NotificationAccessProbe(final Context value, final C.g0_2 value2, final int value3) {
        this.mode = value3;
        this.context = value;
        this.state = value2;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                this.state.setValue(ServiceChecks.check(this.context));
                break;
            }
            default: {
                Object opened;
                try {
                    final CecHelper helper = CecHelper.INSTANCE;
                    // A null result from CecHelper.resolveIntent counts as not started, and
                    // nothing is launched.
                    final Intent intent = CecHelper.resolveIntent(this.context, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                    boolean started;
                    if (intent == null) {
                        started = false;
                    }
                    else {
                        this.context.startActivity(intent);
                        started = true;
                    }
                    opened = started;
                }
                catch (Throwable exception) {
                    // Any exception, including one from startActivity, becomes a value that is
                    // treated as not opened when it is a Result.Failure.
                    opened = S0.e_2.q(exception);
                }
                final C.g0_2 state = this.state;
                // Stores the negation: a successful launch gives false, while a null intent or an
                // exception gives true.
                state.setValue(!(Boolean)(opened instanceof Result.Failure ? Boolean.FALSE : opened));
                break;
            }
        }
        return instance;
    }
}
