/*
 * Runs as a two-argument suspendable block that turns an incoming value into the BacklightApi
 * notice held in a shared state. Each call to h makes a fresh instance through l, which stores the
 * value in result, then runs n with unit. Kind 0 maps an UpdateState: downloading gives a progress
 * notice, the install state gives a timed notice stamped with UpdateManager.stateChangedAt, and
 * anything else clears the state. Kind 1 re-checks a given notice and clears it once its 6 second
 * window has passed.
 */
package app.ui;

import android.os.SystemClock;

import app.update2.DownloadingState;
import app.update2.InstallState;
import app.update2.UpdateManager;
import app.update2.UpdateState;

public final class ExpiringValueLambda extends h3.i_2 implements p3.e_2 {

    /**
     * Value passed to l for this run; n reads it back.
     */
    public Object result;
    public final int kind;
    public final C.g0_2 state;

    public ExpiringValueLambda(C.g0_2 state, f3.c_2 completion, int kind) {
        this.kind = kind;
        this.state = state;
        super(2, completion);
    }

    @Override
    public final Object h(Object value, Object completion) {
        switch (this.kind) {
            case 0: {
                UpdateState updateState = (UpdateState) value;
                // The instance returned by l is a new copy, so its result is set there and this
                // instance is left unchanged.
                ExpiringValueLambda lambda = (ExpiringValueLambda) l((f3.c_2) completion, updateState);
                a3.n_2 unit = a3.n_2.a;
                lambda.n(unit);
                return unit;
            }
            default: {
                BacklightApi notice = (BacklightApi) value;
                ExpiringValueLambda lambda = (ExpiringValueLambda) l((f3.c_2) completion, notice);
                a3.n_2 unit = a3.n_2.a;
                lambda.n(unit);
                return unit;
            }
        }
    }

    @Override
    public final f3.c_2 l(f3.c_2 completion, Object value) {
        switch (this.kind) {
            case 0: {
                ExpiringValueLambda expiringValueLambda = new ExpiringValueLambda(this.state, completion, 0);
                expiringValueLambda.result = value;
                return expiringValueLambda;
            }
            default: {
                ExpiringValueLambda expiringValueLambda = new ExpiringValueLambda(this.state, completion, 1);
                expiringValueLambda.result = value;
                return expiringValueLambda;
            }
        }
    }

    @Override
    public final Object n(Object outcome) {
        int currentKind = this.kind;
        a3.n_2 unit = a3.n_2.a;
        C.g0_2 targetState = this.state;
        BacklightApi shown = null;
        switch (currentKind) {
            case 0: {
                UpdateState updateState = (UpdateState) this.result;
                S0.e_2.a0(outcome);
                boolean downloading = updateState instanceof DownloadingState;
                ContentKind contentKind = ContentKind.Update;
                BacklightApi candidate;
                if (downloading) {
                    // Scales the fraction to 20 steps and truncates, e.g. 0.47 gives 9. What
                    // t0.k_2.j returns for bounds 0 and 20 is then multiplied by 5, so progress
                    // moves in steps of 5.
                    int percent = t0.k_2.j((int) (((DownloadingState) updateState).fraction * 20), 0, 20) * 5;
                    Integer progress = Integer.valueOf(percent);
                    candidate = new BacklightApi(contentKind, progress, null, 4);
                    shown = candidate;
                } else if (q3.j_2.a(updateState, InstallState.INSTANCE)) {
                    long changedAt = UpdateManager.stateChangedAt;
                    long now = SystemClock.elapsedRealtime();
                    A0.D_2 timer = SourceWrapper.timer;
                    Long startedAt = changedAt;
                    candidate = new BacklightApi(contentKind, null, startedAt, 2);
                    Number start = candidate.startedAt;
                    // time left of the 6 second display window, clamped at zero
                    Long remaining;
                    if (start != null) {
                        // With startedAt 10000 and now 13500, left is 2500 and the notice shows.
                        // At now 17000, left is -1000, clamped to 0, and the notice is dropped.
                        long left = start.longValue() + 6000L - now;
                        remaining = left < 0L ? 0L : left;
                    } else {
                        remaining = null;
                    }
                    // A null start gives a null remaining, which keeps the notice; only an exact
                    // zero hides it.
                    if (remaining == null || remaining.longValue() != 0L) {
                        shown = candidate;
                    }
                }
                // shown is still null for states other than downloading or install, so the state
                // is cleared.
                targetState.setValue(shown);
                return unit;
            }
            default: {
                BacklightApi notice = (BacklightApi) this.result;
                S0.e_2.a0(outcome);
                // A null notice leaves shown null and clears the state.
                if (notice != null) {
                    long now = SystemClock.elapsedRealtime();
                    Number start = notice.startedAt;
                    Long remaining;
                    if (start != null) {
                        long left = start.longValue() + 6000L - now;
                        remaining = left < 0L ? 0L : left;
                    } else {
                        remaining = null;
                    }
                    if (remaining == null || remaining.longValue() != 0L) {
                        shown = notice;
                    }
                }
                targetState.setValue(shown);
                return unit;
            }
        }
    }
}
