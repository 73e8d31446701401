package app.wallpaper;

/**
 * Paddings of the home timeline's track, in dp at size level 1. No file of either version holds
 * their values: they are chosen to fit the neighbouring geometry (86 dp side margins, 24-34 dp
 * gaps between cards).
 */
public final class Spacing {
    /** Vertical gap between the track and the rows (chosen). */
    public static final float trackGap = 20.0f;

    /** How far the track reaches left of the card grid's margin (chosen). */
    public static final float trackInset = 24.0f;

    private Spacing() {
    }
}
