package app.family;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How the focused tile is drawn. The key is what the "focus_style" preference and the phone page
 * store.
 */
public enum FocusStyle {
    HighContrast("high_contrast"),
    Standard("standard"),
    LiquidSlide("liquid_slide"),
    ClassicGlassSlide("classic_glass_slide");

    public static final EnumEntries<FocusStyle> entries = EnumEntriesKt.enumEntries(values());

    public final String key;

    FocusStyle(String key) {
        this.key = key;
    }

    /** Every style in declaration order. */
    public static EnumEntries<FocusStyle> getEntries() {
        return entries;
    }
}
