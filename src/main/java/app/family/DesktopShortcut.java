package app.family;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A shortcut button the home screen can show. The key is what the comma-separated
 * "desktop_shortcuts" preference stores.
 */
public enum DesktopShortcut {
    Input("input"),
    Network("network"),
    Clean("clean"),
    Power("power"),
    Photo("photo");

    public static final EnumEntries<DesktopShortcut> entries = EnumEntriesKt.enumEntries(values());

    public final String key;

    DesktopShortcut(String key) {
        this.key = key;
    }

    /** Every shortcut in declaration order. */
    public static EnumEntries<DesktopShortcut> getEntries() {
        return entries;
    }
}
