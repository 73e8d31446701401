package app.theme;

/**
 * Scrollbar thumb colors, as packed Compose Color values.
 */
public final class Palette {
    /** The thumb while its list is active: plain white. Chosen; no file of the first commit gives the value. */
    public static final long thumbActive = V.M_2.c(0xFFFFFFFF);
    /** The thumb while its list is idle: white at 40% alpha. Chosen; no file of the first commit gives the value. */
    public static final long thumbIdle = V.M_2.c(0x66FFFFFF);

    private Palette() {
    }
}
