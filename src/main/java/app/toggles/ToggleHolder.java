package app.toggles;

/** A boolean that a toggle callback writes. */
public final class ToggleHolder {
    public boolean value;
}
