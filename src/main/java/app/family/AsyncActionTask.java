/*
 * Runs a parental PIN save away from the calling thread and hands the outcome back on the
 * main-looper handler. The constructor always sets kind to 0, so run takes its one branch. That
 * branch calls PinGuard.savePin, turns any exception into a false outcome after logging it, and
 * then posts a DispatchRunnable that carries the continuation and the outcome.
 */
package app.family;

public final class AsyncActionTask implements java.lang.Runnable {
    public final int kind;
    public final java.lang.Object target;
    public final boolean enabled;
    public final java.lang.Object payload;
    public final java.lang.Object resultSink;

    @Override
    public final void run() {
        boolean asyncOutcome;
        switch (kind) {
            case 0: {
                // Saves the parental PIN and reports the result on the handler.
                final android.content.SharedPreferences sharedPreferences = (android.content.SharedPreferences) this.target;
                final java.lang.String pin = (java.lang.String) this.payload;
                final boolean arrowsOnly = this.enabled;
                final app.animation.ActionContinuation asyncContinuation = (app.animation.ActionContinuation) this.resultSink;
                app.family.PinGuard guard = app.family.PinGuard.INSTANCE;

                try {
                    asyncOutcome = guard.savePin(sharedPreferences, pin, arrowsOnly);
                } catch (Exception e) {
                    android.util.Log.w("HaloTV-PIN", "Could not save parental PIN", e);
                    asyncOutcome = false;
                }

                ((android.os.Handler) app.family.PinGuard.handlerLazy.getValue()).post(new app.family.DispatchRunnable(asyncContinuation, asyncOutcome, 1));
                return;
            }
        }
    }

    public AsyncActionTask(android.content.SharedPreferences sharedPreferences, java.lang.String pin, boolean enabled, app.animation.ActionContinuation resultSink) {
        this.kind = 0;
        this.target = sharedPreferences;
        this.payload = pin;
        this.enabled = enabled;
        this.resultSink = resultSink;
    }
}
