package app.settings;

/**
 * A settings switch. ActionContinuation state 20 hands it, with its new checked value, to the
 * switch's onToggle callback; nothing in the first commit names any member of it.
 */
public final class Toggle {
}
