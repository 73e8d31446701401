package app.family;

import app.orchard.tv.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A shortcut button the home screen can show. The key is what the comma-separated
 * "desktop_shortcuts" preference stores.
 */
public enum DesktopShortcut {
    Input("input", R.string.desktop_shortcut_input),
    Network("network", R.string.desktop_shortcut_network),
    Clean("clean", R.string.desktop_shortcut_clean),
    Power("power", R.string.desktop_shortcut_power),
    Photo("photo", R.string.desktop_shortcut_photo);

    public static final EnumEntries<DesktopShortcut> entries = EnumEntriesKt.enumEntries(values());

    public final String key;
    /** The shortcut's label as a string resource. */
    public final int labelRes;

    DesktopShortcut(String key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }

    /** Every shortcut in declaration order. */
    public static EnumEntries<DesktopShortcut> getEntries() {
        return entries;
    }
}
