/*
 * Four fixed screen kinds, each a constant of this enum.
 */
package app.wallpaper;

public enum ScreenKind {
    Main,
    Folders,
    Rename,
    Device;

    ScreenKind() {
    }
}
