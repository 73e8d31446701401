/*
 * Mutable holder pairing a count, a time and an arbitrary value.
 */
package app.wallpaper;

public final class CacheSlot {
    public int count;
    public long time;
    public Object value;
}
