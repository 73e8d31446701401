/*
 * Two no-argument actions on a shared Context and boolean state: kind 0 refreshes the state from
 * the notification-access status, and any other kind tries to open the system notification
 * listener settings screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

import app.aerial.guard.SettingsRepository;
import kotlin.Result.Failure;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import aerial.sources.InputSourceHelper;
import app.support.Failures;

public final class IslandSettingsAction implements Function0 {

    public final int kind;

    public final Context context;

    public final MutableState enabledState;

    public IslandSettingsAction(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.enabledState = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.enabledState;
        Context context = this.context;
        switch (kind) {
            case 0: {
                Set set = MediaUtils.SUPPORTED_PACKAGES;
                // The state takes whatever hasNotificationAccess reports at call time.
                state.setValue(MediaUtils.hasNotificationAccess(context));
                return unit;
            }
            default: {
                Object b;
                try {
                    InputSourceHelper helper = InputSourceHelper.INSTANCE;
                    // The intent is started only when the helper returns one; a null result
                    // launches nothing.
                    Intent resolveIfCallable = helper.withNewTaskIfLaunchable(context, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                    boolean started;
                    if (resolveIfCallable == null) {
                        started = false;
                    } else {
                        context.startActivity(resolveIfCallable);
                        started = true;
                    }
                    b = started;
                } catch (Throwable b2) {
                    b = Failures.createFailure(b2);
                }
                Boolean boolean_ = Boolean.FALSE;
                // The state ends false only when the activity was started; a null intent or any
                // thrown error leaves started false, or yields a Failure, and sets the state true.
                state.setValue(!(Boolean) (b instanceof Failure ? boolean_ : b));
                return unit;
            }
        }
    }
}
