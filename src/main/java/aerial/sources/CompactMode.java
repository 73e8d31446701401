package aerial.sources;

import app.orchard.tv.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Whether the home screen shows the device's memory and storage capacity. The position is what
 * the "device_capacity_position" preference stores.
 */
public enum CompactMode {
    Off(0),
    Compact(1);

    public static final EnumEntries<CompactMode> entries = EnumEntriesKt.enumEntries(values());

    public final int position;

    CompactMode(int position) {
        this.position = position;
    }

    /** Every mode in declaration order. */
    public static EnumEntries<CompactMode> getEntries() {
        return entries;
    }

    /** The string resource that labels this mode in the settings. */
    public int getLabelRes() {
        return this == Off ? R.string.device_capacity_off : R.string.device_capacity_compact;
    }
}
