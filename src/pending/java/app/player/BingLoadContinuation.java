/*
 * Holds the resume state for owner.load and calls it again when resumed.
 */
package app.player;

public final class BingLoadContinuation extends h3.c_2 {
    public Object result;
    public int label;
    public final NestedScrollNode owner;

    public BingLoadContinuation(NestedScrollNode owner, h3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Sets the top bit of label, then calls owner.load again with itself and two null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
