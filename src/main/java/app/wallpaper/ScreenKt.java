package app.wallpaper;

/**
 * Vertical metrics of the home timeline, in dp. No file of either version holds their values:
 * they are chosen to fit the neighbouring geometry (16:9 cards 50 dp shorter than a row, a 70 dp
 * bottom margin without the track, a 12 dp margin when stacked) on a 540 dp high screen.
 */
public final class ScreenKt {
    /** Extra inset below the rows when a header is shown (chosen). */
    public static final float headerInset = 24.0f;

    /** Gap between a card and the label row under it (chosen). */
    public static final float labelPadding = 20.0f;

    /** Height of the bottom bar under the track (chosen). */
    public static final float barHeight = 48.0f;

    /** Bottom margin when there is no track; the fixed layout uses the same 70 (chosen). */
    public static final float bottomInset = 70.0f;

    /** Gap between the content area and the first row (chosen). */
    public static final float contentSpacing = 16.0f;

    /** Smallest height of the content area above the rows (chosen). */
    public static final float minContentHeight = 120.0f;

    /** Largest height of the content area above the rows (chosen). */
    public static final float maxContentHeight = 200.0f;

    /** Added to one row height for the least title width (chosen). */
    public static final float titleExtra = 48.0f;

    private ScreenKt() {
    }
}
