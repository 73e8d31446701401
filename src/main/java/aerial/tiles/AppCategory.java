package aerial.tiles;

import app.font.IconType;

/**
 * Built-in kinds of system apps whose tile is drawn from a glyph over a two-colour gradient
 * instead of the app's own art.
 */
public enum AppCategory {
    Home(0xFF3D7BF5, 0xFF1F47B8, IconType.Home),
    Settings(0xFF7A8599, 0xFF434B5C, IconType.Gear),
    Photos(0xFFF5A623, 0xFFD9531E, IconType.Photo),
    Calendar(0xFFEF5350, 0xFFB71C1C, IconType.Calendar),
    Weather(0xFF4FC3F7, 0xFF1E6FC0, IconType.CloudSun),
    Cast(0xFF26C6DA, 0xFF00838F, IconType.Cast),
    Security(0xFF66BB6A, 0xFF2E7D32, IconType.Shield),
    Store(0xFFFF7043, 0xFFD84315, IconType.Bag),
    Media(0xFFAB47BC, 0xFF6A1B9A, IconType.Play),
    Browser(0xFF42A5F5, 0xFF1565C0, IconType.Globe),
    Kids(0xFFFFCA28, 0xFFF57F17, IconType.Kids);

    /** Top colour of the tile's gradient (ARGB). */
    public final int background;
    /** Bottom colour of the tile's gradient (ARGB). */
    public final int foreground;
    /** The glyph drawn on the tile. */
    public final IconType glyph;

    AppCategory(int background, int foreground, IconType glyph) {
        this.background = background;
        this.foreground = foreground;
        this.glyph = glyph;
    }
}
