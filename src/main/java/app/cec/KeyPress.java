package app.cec;

/**
 * Mutable repeat state that KeyRepeatFilter keeps for each key. equals and hashCode read fields
 * that change, so the hash shifts as the press is updated; it is stored only as a map value.
 */
public final class KeyPress {
    // Down time of the key press this entry currently tracks.
    public long downTime;
    // Down time of the first press of this entry; repeat timing is measured from it.
    public final long started;
    // Event time of the last step that was let through.
    public long lastStep;
    // Whether the ACTION_UP of this press arrived.
    public boolean released;
    // Whether the ACTION_UP of this press is to be suppressed.
    public boolean suppressLift;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof KeyPress &&
                    ((KeyPress) obj).downTime == this.downTime &&
                    ((KeyPress) obj).started == this.started &&
                    ((KeyPress) obj).lastStep == this.lastStep &&
                    ((KeyPress) obj).released == this.released &&
                    ((KeyPress) obj).suppressLift == this.suppressLift;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        long downTime = this.downTime;
        long started = this.started;
        long lastStep = this.lastStep;

        // Each long is folded to an int as its high 32 bits XOR its low 32 bits, the same way
        // Long.hashCode does it.
        int ret = 31 * (31 * ((int) (downTime ^ (downTime >>> 32))) + (int) (started ^ (started >>> 32))) + (int) (lastStep ^ (lastStep >>> 32));
        if (released) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            ret = 31 * ret + 1231;
        } else {
            ret = 31 * ret + 1237;
        }
        if (suppressLift) {
            ret = ret * 31 + 1231;
        } else {
            ret = ret * 31 + 1237;
        }
        return ret;
    }

    public final String toString() {
        return "Press(down=" + downTime + ", started=" + started +
                ", lastStep=" + lastStep + ", released=" + released +
                ", suppressLift=" + suppressLift + ')';
    }

    public KeyPress(long downTime, long started, long lastStep, boolean suppressLift) {
        this.downTime = downTime;
        this.started = started;
        this.lastStep = lastStep;
        this.released = false;
        this.suppressLift = suppressLift;
    }
}
