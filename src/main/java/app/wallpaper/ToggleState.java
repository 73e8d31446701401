/*
 * Holds two independent mutable boolean flags, both false until set.
 */
package app.wallpaper;

public final class ToggleState {
    public boolean firstFlag;
    public boolean secondFlag;
}
