/*
 * Carries a loader's outcome back to the launcher screen: run hands it to
 * LauncherScreen.deliverImage with the mode, callback and both holders, using the fallback instead
 * whenever the outcome is an a3.i_2 instance.
 */
package app.launcher;

public final class ImageResultRunnable implements Runnable {
    public final p3.c_2 callback;
    public final Object fallback;
    public final q3.s_2 futureHolder;
    public final q3.s_2 imageHolder;
    public final int mode;
    public final LauncherScreen owner;
    public final Object result;

    public ImageResultRunnable(Object obj, Object obj2, LauncherScreen launcherScreen, q3.s_2 imageHolder, q3.s_2 futureHolder, int mode, p3.c_2 function1) {
        this.result = obj;
        this.fallback = obj2;
        this.owner = launcherScreen;
        this.imageHolder = imageHolder;
        this.futureHolder = futureHolder;
        this.mode = mode;
        this.callback = function1;
    }

    @Override
    public final void run() {
        Object obj = this.result;
        p3.c_2 callback = this.callback;
        LauncherScreen launcherScreen = this.owner;
        // SupportImageLoader posts this object to the screen's mainHandler, so delivery runs on
        // that handler's thread.
        LauncherScreen.deliverImage(this.mode, launcherScreen, obj instanceof a3.i_2 ? this.fallback : obj, callback, this.imageHolder, this.futureHolder);
    }
}
