package aerial.sources;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The interface sounds SoundEffectPlayer plays: focus move, select, back, and the bump at the end
 * of a row.
 */
public enum SoundEffect {
    Move,
    Select,
    Back,
    Limit;

    public static final EnumEntries<SoundEffect> ENTRIES = EnumEntriesKt.enumEntries(values());
}
