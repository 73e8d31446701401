package app.launcher;

/**
 * Tabs: the pages of the control center (Main to Setup), and the destinations of the settings
 * panel's phone-link and media panes (Settings, Avatar, Media). Declaration order fixes
 * ordinal(), which ControlCenterState.resolve and the settings section dispatch on.
 */
public enum Tab {
    Main,
    Inputs,
    InputSettings,
    Update,
    Setup,
    Settings,
    Avatar,
    Media
}
