/*
 * Holds the suspended state of FilmController.fetchFrame for its owner.
 */
package app.wallpaper;

public final class ContinuationWithOwner extends h3.c_2 {
    public Object result;
    public int labelState;
    public final FilmController owner;

    public ContinuationWithOwner(FilmController owner, h3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit on labelState comes before re-entry into fetchFrame with this
        // continuation.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.fetchFrame(null, 0L, 0, 0, this);
    }
}
