package aerial.tiles;

import app.orchard.tv.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The kinds of device a TV input tile can stand for: its stored key, label, plate gradient and
 * glyph.
 */
public enum IconSpec {
    AppleTv("apple_tv", R.string.input_device_apple_tv, -12895429, -15658733,
            "M4 5h16a2 2 0 0 1 2 2v9a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2V7a2 2 0 0 1 2-2zM8 19.5h8V21H8z"),
    SetTopBox("set_top_box", R.string.input_device_set_top_box, -13422924, -15724480,
            "M2 8h20v8H2zM4 17h3v2H4zM17 17h3v2h-3z"),
    GameConsole("game_console", R.string.input_device_game_console, -10354450, -13434778,
            "M7 6h10a6 6 0 0 1 0 12H7A6 6 0 0 1 7 6z"),
    Computer("computer", R.string.input_device_computer, -16738680, -16758465,
            "M3 4h18v12H3zM9 17h6v1.5h2V20H7v-1.5h2z"),
    MediaPlayer("media_player", R.string.input_device_media_player, -3394765, -7860657,
            "M7 4v16l13-8z"),
    DiscPlayer("disc_player", R.string.input_device_disc_player, -14575885, -15906911,
            "M12 2a10 10 0 1 1 0 20a10 10 0 1 1 0-20z"),
    Camera("camera", R.string.input_device_camera, -689152, -4560696,
            "M3 7h4l2-3h6l2 3h4v13H3z");

    /** Every constant in declaration order. */
    public static final List<IconSpec> entries = Collections.unmodifiableList(Arrays.asList(values()));

    /** The key stored for an input's look and sent to the phone page. */
    public final String key;
    public final int labelRes;
    public final int startColor;
    public final int endColor;
    /** A filled SVG path in a {@link #viewSize} square box. */
    public final String pathData;
    public final float viewSize;

    IconSpec(String key, int labelRes, int startColor, int endColor, String pathData) {
        this.key = key;
        this.labelRes = labelRes;
        this.startColor = startColor;
        this.endColor = endColor;
        this.pathData = pathData;
        this.viewSize = 24f;
    }
}
