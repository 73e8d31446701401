package app.player;

/**
 * Sizes shared by the settings option lists.
 */
public final class OptionList {
    /** Height of a compact option label, in dp (39 when not compact). */
    public static final float compactHeight = SettingsScreenKt.CompactHeight;

    private OptionList() {
    }
}
