package app.guard;

import java.util.Set;

/**
 * The value type each extra of a config broadcast must have; an extra of another type is
 * refused. Keys in no set take any value (the receiver reads them as it needs).
 */
public final class SettingKeys {
    /** Extras that must be booleans. */
    public static final Set<String> flagKeys = kotlin.collections.SetsKt.setOf(new String[]{
            "list_sources", "large_clock", "clock_right", "one_row_home", "peek_next_row", "home_plate",
            "show_all_names", "diag", "soft_layer", "saver_fade_offscreen", "check_update", "keep_adb",
            "guard_off_in_standby", "own_screensaver", "halo_guard_recovery"});
    /** Extras that must be ints. */
    public static final Set<String> displayKeys = kotlin.collections.SetsKt.setOf(new String[]{
            "preview_apps", "home_columns", "clock_position", "clock_size_mode", "adb_probe_port"});
    /** Extras that must be strings. */
    public static final Set<String> hardwareKeys = kotlin.collections.SetsKt.setOf(new String[]{
            "export_tiles", "device_profile", "open_source", "screensaver", "wallpaper", "skip_layers", "effects",
            "aerial_quality", "cec_home_input", "cec_home_player", "cec_home_input_setting"});
    /** Extras that are booleans, or "auto" to go back to the default. */
    public static final Set<String> betaKeys = kotlin.collections.SetsKt.setOf(new String[]{
            "soft_clock", "film_in_app", "uhd_canvas"});

    private SettingKeys() {
    }
}
