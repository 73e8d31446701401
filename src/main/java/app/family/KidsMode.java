package app.family;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The two restricted audiences. The key is what preferences and the phone page store.
 */
public enum KidsMode {
    Kids("kids"),
    Elders("elders");

    public static final EnumEntries<KidsMode> entries = EnumEntriesKt.enumEntries(values());

    public final String key;

    KidsMode(String key) {
        this.key = key;
    }

    /** Every mode in declaration order. */
    public static EnumEntries<KidsMode> getEntries() {
        return entries;
    }
}
