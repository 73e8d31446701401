package app.family;

import app.orchard.tv.R;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The interface sound theme. The key is what the "ui_sounds_kind" preference and the phone page
 * store; System plays the platform's own key sounds, and soundResIds lists the raw sounds a theme
 * loads in SoundEffect order.
 */
public enum UiSounds {
    System("system", CollectionsKt.emptyList()),
    Pop("pop", CollectionsKt.emptyList()),
    Aerial("aerial", CollectionsKt.emptyList()),
    Off("off", CollectionsKt.emptyList());

    public static final EnumEntries<UiSounds> entries = EnumEntriesKt.enumEntries(values());

    public final String key;

    public final List<Integer> soundResIds;

    UiSounds(String key, List<Integer> soundResIds) {
        this.key = key;
        this.soundResIds = soundResIds;
    }

    /** Every theme in declaration order. */
    public static EnumEntries<UiSounds> getEntries() {
        return entries;
    }

    /** The string resource that labels this theme in the settings. */
    public int getLabelRes() {
        switch (this) {
            case System:
                return R.string.ui_sounds_system;
            case Pop:
                return R.string.ui_sounds_pop;
            case Aerial:
                return R.string.ui_sounds_aerial;
            default:
                return R.string.ui_sounds_off;
        }
    }
}
