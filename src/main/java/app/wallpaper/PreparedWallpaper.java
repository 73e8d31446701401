/*
 * Immutable bundle of a wallpaper path, a film path, a duration in milliseconds and the ClipFrames
 * prepared for them. The constructor rejects null for each of the three object arguments, while
 * durationMs is stored with no range check.
 */
package app.wallpaper;

import app.wallpaper2.ClipFrames;
import kotlin.jvm.internal.Intrinsics;

public final class PreparedWallpaper {

    public final String wallpaperPath;

    public final String filmPath;

    public final long durationMs;

    public final ClipFrames prepared;

    public PreparedWallpaper(String wallpaperPath, String filmPath, long durationMs, ClipFrames prepared) {
        super();
        Intrinsics.checkNotNullParameter(wallpaperPath, "wallpaper");
        Intrinsics.checkNotNullParameter(filmPath, "film");
        Intrinsics.checkNotNullParameter(prepared, "prepared");
        this.wallpaperPath = wallpaperPath;
        this.filmPath = filmPath;
        this.durationMs = durationMs;
        this.prepared = prepared;
    }
}
