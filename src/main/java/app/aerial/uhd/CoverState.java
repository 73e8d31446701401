/*
 * Holds a cover's timestamp and its shown and armed flags, which CoverTask compares before acting.
 */
package app.aerial.uhd;

public final class CoverState {
    public long timestamp;
    public boolean shown;
    public boolean armed;
}
