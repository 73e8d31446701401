/*
 * Decides which activity value, if any, to publish into a shared state holder, and clears it to
 * null otherwise. It has two modes chosen by kind. Kind 0 takes an incoming activity and publishes
 * it unless it has a start time more than 6000 ms in the past. Kind 1 builds an activity from a
 * progress value: a percent for the L2.m_2 type, or a start time of L2.C_2.j for the L2.s_2.a
 * marker, under the same 6000 ms window. h never works on the receiving instance itself: it calls
 * k for a fresh copy bound to the value, then runs n on that copy. All copies share the same state
 * target.
 */
package island;

import android.os.SystemClock;

public final class ActivityStateCollector extends h3.i_2 implements p3.e_2 {
    /**
     * The value this copy works on; k sets it right after construction and n reads it, so n must
     * run only on an instance that k has filled.
     */
    public Object item;
    /**
     * 0 treats item as an activity, any other value as a progress value; k passes the mode on to
     * each copy it creates.
     */
    public final int kind;
    public final C.g0_2 state;

    public ActivityStateCollector(C.g0_2 state, f3.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.state = state;
    }

    /**
     * Both branches differ only in the cast: a new copy is made through k with the given
     * continuation, n runs on it with the unit value, and unit is returned.
     */
    @Override
    public final Object h(Object value, Object continuation) {
        switch (kind) {
            case 0:
                {
                    Q_2 activity = (Q_2) value;
                    ActivityStateCollector collector = (ActivityStateCollector) k((f3.c_2) continuation, activity);
                    a3.n_2 unit = a3.n_2.a;
                    collector.n(unit);
                    return unit;
                }
            default:
                {
                    L2.u_2 progress = (L2.u_2) value;
                    ActivityStateCollector collector = (ActivityStateCollector) k((f3.c_2) continuation, progress);
                    a3.n_2 unit = a3.n_2.a;
                    collector.n(unit);
                    return unit;
                }
        }
    }

    @Override
    public final f3.c_2 k(f3.c_2 continuation, Object value) {
        switch (kind) {
            case 0:
                {
                    ActivityStateCollector collector = new ActivityStateCollector(state, continuation, 0);
                    collector.item = value;
                    return collector;
                }
            default:
                {
                    ActivityStateCollector collector = new ActivityStateCollector(state, continuation, 1);
                    collector.item = value;
                    return collector;
                }
        }
    }

    /**
     * Publishes the activity or null to state. Example for kind 0: with a start time of 1000 and a
     * current time of 4000, 1000 + 6000 - 4000 = 3000 ms remain, so the activity is published; at
     * a current time of 8000 the remainder clamps to 0 and null is published instead. An activity
     * without a start time is published whatever the time.
     */
    @Override
    public final Object n(Object result) {
        int kind = this.kind;
        a3.n_2 unit = a3.n_2.a;
        C.g0_2 target = this.state;
        Q_2 visible = null;
        switch (kind) {
            case 0:
                {
                    Q_2 activity = (Q_2) item;
                    S0.e_2.c0(result);
                    if (activity != null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Number startedAt = activity.c;
                        Long remaining;
                        // An activity with a start time stays visible for 6000 ms after it.
                        if (startedAt != null) {
                            long left = startedAt.longValue() + 6000L - elapsedRealtime;
                            remaining = left < 0L ? 0L : left;
                        } else {
                            remaining = null;
                        }
                        if (remaining == null || remaining.longValue() != 0L) {
                            visible = activity;
                        }
                    }
                    target.setValue(visible);
                    return unit;
                }
            default:
                {
                    L2.u_2 progress = (L2.u_2) item;
                    S0.e_2.c0(result);
                    // Progress that is neither L2.m_2 nor the L2.s_2.a marker leaves visible null,
                    // so null is published.
                    boolean inProgress = progress instanceof L2.m_2;
                    u0_2 updateType = u0_2.Update;
                    Q_2 activity;
                    if (inProgress) {
                        // Progress fraction rounded down to steps of 5 percent.
                        int percent = t0.k_2.k((int) (((L2.m_2) progress).a * 20), 0, 20) * 5;
                        // Example: a fraction of 0.47 gives 9.4, which the int cast truncates to 9
                        // before the call with bounds 0 and 20; a result of 9 gives 45 percent.
                        Integer percentValue = new Integer(percent);
                        activity = new Q_2(updateType, percentValue, null, 4);
                        visible = activity;
                    } else if (q3.j_2.a(progress, L2.s_2.a)) {
                        // The completion case uses the same window with L2.C_2.j as the start
                        // time, so it is shown only until 6000 ms after that time.
                        long finishedAt = L2.C_2.j;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        A0.D_2 defaults = w0_2.a;
                        Long startTime = finishedAt;
                        activity = new Q_2(updateType, null, startTime, 2);
                        Number startedAt = activity.c;
                        Long remaining;
                        if (startedAt != null) {
                            long left = startedAt.longValue() + 6000L - elapsedRealtime;
                            remaining = left < 0L ? 0L : left;
                        } else {
                            remaining = null;
                        }
                        if (remaining == null || remaining.longValue() != 0L) {
                            visible = activity;
                        }
                    }
                    // Each path ends in exactly one setValue, so an expired or unknown value
                    // replaces an older activity with null rather than leaving it in place.
                    target.setValue(visible);
                    return unit;
                }
        }
    }
}
