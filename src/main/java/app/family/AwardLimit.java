/*
 * The two kinds of limit an Award can report as its bound.
 */
package app.family;

public enum AwardLimit {
    DAILY_VIEWING,
    VIEWING_CUTOFF;
}
