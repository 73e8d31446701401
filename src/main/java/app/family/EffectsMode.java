package app.family;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How much visual effect the UI draws; Auto means Lite on low-end devices. The key is what the
 * "effects" preference stores.
 */
public enum EffectsMode {
    Lite("lite"),
    Auto("auto"),
    Full("full");

    public static final EnumEntries<EffectsMode> entries = EnumEntriesKt.enumEntries(values());

    public final String key;

    EffectsMode(String key) {
        this.key = key;
    }

    /** Every mode in declaration order. */
    public static EnumEntries<EffectsMode> getEntries() {
        return entries;
    }
}
