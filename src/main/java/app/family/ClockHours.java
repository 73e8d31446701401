package app.family;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The clock's hour format: the system's choice, 24-hour or 12-hour. The key is what the
 * "clock_hours" preference stores.
 */
public enum ClockHours {
    System("system"),
    H24("h24"),
    H12("h12");

    public static final EnumEntries<ClockHours> entries = EnumEntriesKt.enumEntries(values());

    public final String key;

    ClockHours(String key) {
        this.key = key;
    }

    /** Every format in declaration order. */
    public static EnumEntries<ClockHours> getEntries() {
        return entries;
    }
}
