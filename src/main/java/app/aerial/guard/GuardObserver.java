package app.aerial.guard;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.functions.Function0;

/**
 * Content observer that runs the given action on every change. selfChange is not looked at.
 */
public final class GuardObserver extends ContentObserver {
    public final Function0 action;

    public GuardObserver(Handler handler, Function0 action) {
        super(handler);
        this.action = action;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        this.action.invoke();
    }
}
