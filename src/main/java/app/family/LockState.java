package app.family;

/**
 * Why restricted use is blocked right now: outside the allowed hours, the daily limit used up,
 * quiz renewals used up, or a break.
 */
public interface LockState {
}
