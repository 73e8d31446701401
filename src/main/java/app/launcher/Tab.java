package app.launcher;

/**
 * Control-center tabs. Declaration order fixes ordinal(), which ControlCenterState.resolve and
 * the settings section dispatch on.
 */
public enum Tab {
    Main,
    Inputs,
    InputSettings,
    Update,
    Setup
}
