package app.aerial.guard;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import app.family.DispatchRunnable;
import app.family.PinGuard;
import app.wallpaper.ViewStateLambda;

/**
 * Checks a PIN typed on the TV off the main thread (kind 3) and hands the answer to the PIN
 * screen's callback on the main thread.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final SharedPreferences prefs;
    public final String pin;
    public final ViewStateLambda callback;

    public DeferredTask(SharedPreferences prefs, String pin, ViewStateLambda callback, int kind) {
        this.kind = kind;
        this.prefs = prefs;
        this.pin = pin;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean correct;
        // A failed check is logged and answered as wrong, so the screen always leaves its
        // checking state.
        try {
            correct = PinGuard.verifyPin(this.prefs, this.pin, false);
        } catch (Exception e) {
            Log.w("HaloTV-PIN", "Could not check parental PIN", e);
            correct = false;
        }
        ((Handler) PinGuard.handlerLazy.getValue()).post(new DispatchRunnable(this.callback, correct, 0));
    }
}
