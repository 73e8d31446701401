package app.wallpaper2;

/**
 * The numbers behind render tickets: the last number issued and the pinned one, if any. Callers
 * read and write both only while holding the counter's lock.
 */
public final class TicketCounter {
    /** The number of the newest ticket; 0 before the first. */
    public long issued;
    /** The ticket that holds the turn until it is released, or null. */
    public Long pinned;
}
