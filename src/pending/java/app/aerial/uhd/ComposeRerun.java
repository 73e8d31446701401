/*
 * Captures the arguments of one AerialSupport.animateContent call and replays that call when h is
 * invoked with a composer as its first argument. Before each call, changedBits gets its lowest bit
 * set and is passed through C.b_2.G. The other fields are passed unchanged, and the same call is
 * made whatever mode holds. h returns a3.n_2.a.
 */
package app.aerial.uhd;

import app.aerial.AerialSupport;

public final class ComposeRerun implements p3.e_2 {
    public final int mode;
    public final Object target;
    public final int key;
    public final l.u_2 style;
    public final O.p modifier;
    public final String label;
    public final boolean enabled;
    public final K.d_2 shape;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Fields are stored once and reused on every replay, so each replay sees the same arguments.
     */
    public ComposeRerun(Object target, int key, l.u_2 style, O.p modifier, String label, boolean enabled, K.d_2 shape, int changedBits, int defaultBits, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
        this.style = style;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.shape = shape;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                C.u_2 composer = (C.u_2) obj;
                int changed = C.b_2.G(this.changedBits | 1);
                AerialSupport.animateContent(this.target, this.key, this.style, this.modifier, this.label, this.enabled, this.shape, composer, changed, this.defaultBits);
                break;
            }
            default: {
                C.u_2 composer = (C.u_2) obj;
                int changed = C.b_2.G(this.changedBits | 1);
                AerialSupport.animateContent(this.target, this.key, this.style, this.modifier, this.label, this.enabled, this.shape, composer, changed, this.defaultBits);
                break;
            }
        }
        return a3.n_2.a;
    }
}
