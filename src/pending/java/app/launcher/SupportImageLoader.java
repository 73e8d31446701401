/*
 * Calls a p3.a_2 loader as a Callable, then posts an ImageResultRunnable to the screen's
 * mainHandler carrying the outcome, the fallback, both holders, the mode and the callback. A
 * failed load is logged and still posted, so the screen receives a delivery after both success and
 * failure.
 */
package app.launcher;

import android.util.Log;

import java.util.concurrent.Callable;

public final class SupportImageLoader implements Callable {
    public final p3.c_2 callback;
    public final Object fallback;
    public final q3.s_2 futureHolder;
    public final q3.s_2 imageHolder;
    public final p3.a_2 loader;
    public final int mode;
    public final LauncherScreen owner;

    public SupportImageLoader(p3.a_2 function0, LauncherScreen launcherScreen, Object obj, q3.s_2 imageHolder, q3.s_2 futureHolder, int mode, p3.c_2 function1) {
        this.loader = function0;
        this.owner = launcherScreen;
        this.fallback = obj;
        this.imageHolder = imageHolder;
        this.futureHolder = futureHolder;
        this.mode = mode;
        this.callback = function1;
    }

    @Override
    public final Object call() {
        p3.a_2 loader = this.loader;
        Object result;
        try {
            result = loader.b();
        } catch (Throwable th) {
            result = S0.e_2.q(th);
        }
        // If the loader throws, result holds S0.e_2.q's value; a non-null a3.j_2.a of it is logged
        // as a warning, and the raw result is still posted.
        Throwable error = a3.j_2.a(result);
        if (error != null) {
            Log.w("HaloSupport", "Could not load support image", error);
        }
        LauncherScreen launcherScreen = this.owner;
        launcherScreen.mainHandler.post(new ImageResultRunnable(result, this.fallback, launcherScreen, this.imageHolder, this.futureHolder, this.mode, this.callback));
        return a3.n_2.a;
    }
}
