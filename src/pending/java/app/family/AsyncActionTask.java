package app.family;

/**
 * One Runnable serving two jobs picked by kind; the Object fields are cast back in run() to the
 * types the matching constructor took.
 */
public final class AsyncActionTask implements java.lang.Runnable {
    public final int kind;
    public final java.lang.Object target;
    public final boolean enabled;
    public final java.lang.Object payload;
    public final java.lang.Object resultSink;

    public AsyncActionTask(android.content.Context context, boolean enabled, s1.D_2 payload, t1.i_2 resultSink) {
        // Kind 1 selects the default branch of run(), which registers media metrics.
        this.kind = 1;
        this.target = context;
        this.enabled = enabled;
        this.payload = payload;
        this.resultSink = resultSink;
    }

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

                // A failed save is logged and reported as false, so the continuation always gets a
                // result.
                try {
                    asyncOutcome = guard.savePin(sharedPreferences, pin, arrowsOnly);
                } catch (Exception e) {
                    android.util.Log.w("HaloTV-PIN", "Could not save parental PIN", e);
                    asyncOutcome = false;
                }

                ((android.os.Handler) app.family.PinGuard.handlerLazy.getValue()).post(new app.family.DispatchRunnable(asyncContinuation, asyncOutcome, 1));
                return;
            }
            default: {
                // Registers the media metrics listener and hands its log session id to the session holder.
                final android.content.Context context = (android.content.Context) this.target;
                final boolean collectorEnabled = this.enabled;
                final s1.D_2 exoPlayer = (s1.D_2) this.payload;
                final t1.i_2 sessionLock = (t1.i_2) this.resultSink;

                // When the service is unavailable the failure is only logged, and the session
                // holder is left unchanged.
                t1.h_2 mms = t1.h_2.p(context);
                if (mms == null) {
                    m1.b_2.x("ExoPlayerImpl", "MediaMetricsService unavailable.");
                } else {
                    // Only the collector registration depends on enabled; the log session id is
                    // handed over either way.
                    if (collectorEnabled) {
                        t1.d_2 analyticsCollector = exoPlayer.A;
                        analyticsCollector.f.a(mms);
                    }

                    android.media.metrics.LogSessionId logSessionId = mms.r();
                    // The result sink's own monitor is held while its b field records the session
                    // id.
                    synchronized (sessionLock) {
                        t0.i_2 sessionRecorder = sessionLock.b;
                        sessionRecorder.b(logSessionId);
                    }
                }
                return;
            }
        }
    }

    public AsyncActionTask(android.content.SharedPreferences sharedPreferences, java.lang.String pin, boolean enabled, app.animation.ActionContinuation resultSink) {
        // Kind 0 selects the PIN-saving branch of run().
        this.kind = 0;
        this.target = sharedPreferences;
        this.payload = pin;
        this.enabled = enabled;
        this.resultSink = resultSink;
    }
}
