/*
 * Cancels the FutureTask kept in futureHolder and then passes the fallback value to
 * LauncherScreen.deliverImage with the mode, callback and holders.
 */
package app.launcher;

import java.util.concurrent.FutureTask;

public final class TaskCancelRunnable implements Runnable {
    public final p3.c_2 callback;
    public final Object fallback;
    public final q3.s_2 futureHolder;
    public final q3.s_2 imageHolder;
    public final int mode;
    public final LauncherScreen owner;

    public TaskCancelRunnable(int mode, LauncherScreen launcherScreen, Object obj, p3.c_2 function1, q3.s_2 futureHolder, q3.s_2 imageHolder) {
        this.mode = mode;
        this.callback = function1;
        this.owner = launcherScreen;
        this.fallback = obj;
        this.futureHolder = futureHolder;
        this.imageHolder = imageHolder;
    }

    @Override
    public final void run() {
        q3.s_2 futureHolder = this.futureHolder;
        // futureHolder.i must already hold a FutureTask; a null value or another type fails here,
        // before any delivery.
        FutureTask future = (FutureTask) futureHolder.i;
        // cancel(true) also interrupts the task's thread if the task has already started.
        future.cancel(true);
        LauncherScreen.deliverImage(this.mode, this.owner, this.fallback, this.callback, futureHolder, this.imageHolder);
    }
}
