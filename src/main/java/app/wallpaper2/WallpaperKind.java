/*
 * Lists the seven kinds a Wallpaper's kind field may hold.
 */
package app.wallpaper2;

public enum WallpaperKind {
    Daily,
    Builtin,
    Photo,
    Auto,
    Live,
    Video,
    Source
}
