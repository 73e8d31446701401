package app.ui;

/**
 * Remembers whether an element had focus at its last focus change.
 */
public final class FocusMemory {
    public boolean focused;
}
