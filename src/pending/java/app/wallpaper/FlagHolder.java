/*
 * Mutable holder for two independent boolean flags, both false until set.
 */
package app.wallpaper;

public final class FlagHolder {
    public boolean active;
    public boolean pending;
}
