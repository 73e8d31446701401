/*
 * Captures every argument of one MediaUtils.AnimatedVisibilityBlock call so it can be run later
 * through h, whose first argument must be the composer. h ignores its second argument, sets bit 0
 * of the stored changed bits, passes them through C.b_2.E, replays the call with the captured
 * values and returns the shared a3.n_2.a value.
 */
package app.frost;

import app.media.util.MediaUtils;

public final class ComposeLambda implements p3.e_2 {
    public final int kind;
    public final Object target;
    public final int index;
    public final l.u_2 state;
    public final O.p options;
    public final String label;
    public final boolean enabled;
    public final K.d_2 config;
    public final int changedBits;
    public final int defaultBits;

    public ComposeLambda(Object target, int index, l.u_2 state, O.p options, String label, boolean enabled, K.d_2 config, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.state = state;
        this.options = options;
        this.label = label;
        this.enabled = enabled;
        this.config = config;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Both branches make the same call, so the stored kind does not alter what h does.
        switch (this.kind) {
            case 0: {
                C.u_2 composer = (C.u_2) obj;
                // The stored changedBits field stays unchanged; the OR with 1 is recomputed on
                // each call.
                int changed = C.b_2.E(this.changedBits | 1);
                MediaUtils.AnimatedVisibilityBlock(this.target, this.index, this.state, this.options, this.label, this.enabled, this.config, composer, changed, this.defaultBits);
                break;
            }
            default: {
                C.u_2 composer = (C.u_2) obj;
                int changed = C.b_2.E(this.changedBits | 1);
                MediaUtils.AnimatedVisibilityBlock(this.target, this.index, this.state, this.options, this.label, this.enabled, this.config, composer, changed, this.defaultBits);
                break;
            }
        }
        return a3.n_2.a;
    }
}
