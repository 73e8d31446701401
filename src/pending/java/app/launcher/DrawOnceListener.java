/*
 * Draw listener that, on the first frame drawn, posts one GuardMultiTask built from the activity,
 * this listener, an id and 5 to the activity's UI handler; every later draw returns immediately.
 */
package app.launcher;

import android.view.ViewTreeObserver;

import app.aerial.guard.GuardMultiTask;
import app.orchard.tv.MainActivity;

public final class DrawOnceListener implements ViewTreeObserver.OnDrawListener {
    public boolean posted;
    public final MainActivity activity;
    public final int id;

    public DrawOnceListener(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onDraw() {
        if (this.posted) return;
        this.posted = true;
        MainActivity activity = this.activity;
        activity.uiHandler.post(new GuardMultiTask(activity, this, this.id, 5));
    }
}
