/*
 * Holds the suspended state of FilmController.loadFrame: two flags, an index, a start time, a
 * count, the resumed value and the label.
 */
package app.wallpaper;

public final class ContinuationWithFlags extends h3.c_2 {
    public boolean flagA;
    public int index;
    public boolean flagB;
    public long startTime;
    public int count;
    public Object value;
    public int labelState;
    public final FilmController owner;

    public ContinuationWithFlags(FilmController owner, h3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.value = obj;
        // The sign bit is set on labelState before loadFrame is re-entered on the same owner with
        // this object as continuation.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.loadFrame(null, 0L, 0, 0, false, false, this);
    }
}
