package app.wallpaper2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Video quality of the aerial films. Declaration order fixes ordinal(): AerialPlayer picks the
 * film URL and buffer size by ordinal, 2 for Uhd and 3 for DolbyVision.
 */
public enum AerialQuality {
    Auto("auto", "auto", 0, "auto"),
    Hd("hd", "hd", 1, "hd"),
    Uhd("uhd", "uhd", 2, "uhd"),
    DolbyVision("dolby_vision", "dolby_vision", 3, "dv");

    public static final EnumEntries<AerialQuality> entries = EnumEntriesKt.enumEntries(values());

    /** Stored in preferences under "aerial_quality" and sent to the phone page. */
    public final String key;
    /** Name used in playback status and log lines. */
    public final String label;
    /** Rank from Auto (0) up to DolbyVision (3). */
    public final int level;
    /** Cache-key suffix of a film fetched at this quality. */
    public final String suffix;

    AerialQuality(String key, String label, int level, String suffix) {
        this.key = key;
        this.label = label;
        this.level = level;
        this.suffix = suffix;
    }

    /** Every quality in declaration order. */
    public static EnumEntries<AerialQuality> getEntries() {
        return entries;
    }
}
